/*
 * Immutable record of one schedule month, filled once through the constructor in the order saldo,
 * dividends, credit percent, credit body, agio.
 */
package app.deposit.schedule;

import java.io.Serializable;

public final class MonthData implements Serializable {



    /**
     * The balance after agio and any fees have been subtracted, and the next month starts from
     * this value.
     */
    private final double saldo;

    private final double dividends;

    private final double percentCredit;

    private final double bodyCredit;

    private final double agio;


    public final double getSaldo() {
        return this.saldo;
    }
    public final double getDividends() {
        return this.dividends;
    }

    public final double getPercentCredit() {
        return this.percentCredit;
    }

    public final double getBodyCredit() {
        return this.bodyCredit;
    }

    public final double getAgio() {
        return this.agio;
    }

    public MonthData(double saldo, double dividends, double percentCredit, double bodyCredit, double agio) {
        this.saldo = saldo;
        this.dividends = dividends;
        this.percentCredit = percentCredit;
        this.bodyCredit = bodyCredit;
        this.agio = agio;
    }
}
