/*
 * Four failure kinds passed to Function1<LoadError, Unit> callbacks such as EmptyErrorHandler.
 */
package app.finance;

public enum LoadError {
    NOT_EXIST_ERROR,
    EXPIRE_ERROR,
    NEW_DEVICE_ERROR,
    READ_ERROR
}
