/*
 * Four client states: registered, not registered, checking and review.
 */
package app.finance;

public enum ClientStatus {
    REGISTERED,
    NOT_REGISTERED,
    CHECKING,
    REVIEW;
}
