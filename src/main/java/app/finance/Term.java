/*
 * Four term lengths, ONE_YEAR through FIVE_YEARS, with no four-year constant.
 */
package app.finance;

public enum Term {
  ONE_YEAR,
  TWO_YEARS,
  THREE_YEARS,
  FIVE_YEARS
}
