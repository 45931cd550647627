/*
 * Two currency constants, DOLLAR and EURO, in that ordinal order.
 */
package app.finance;

public enum Currency {
    DOLLAR,
    EURO
}
