/*
 * Five constants naming contract, deposit, credit, invest credit and monthly deposit sums.
 */
package app.finance;

public enum SumType {
    CONTRACT_SUM,
    DEPOSIT_SUM,
    CREDIT_SUM,
    INVEST_CREDIT_SUM,
    MONTH_DEPOSIT_SUM;
}
