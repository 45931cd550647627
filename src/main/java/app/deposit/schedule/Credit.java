/*
 * Holds the figures of a credit, and two nested subclasses fill them in from a requested sum
 * through setCreditSum, each with its own formulas. The private constructor means only these
 * nested classes can extend it. ScheduleCalculator reads percentOnCredit and bodyCredit back
 * through the getters as monthly credit payments.
 */
package app.deposit.schedule;

import app.finance.RateStore;

import java.io.Serializable;

public abstract class Credit implements Serializable {

    private double allSum;
    private double sumOnInvest;
    private double percentOnCredit;
    private double bodyCredit;
    private double service;

    public final double getAllSum() {
        return this.allSum;
    }

    public final double getSumOnInvest() {
        return this.sumOnInvest;
    }

    public final double getPercentOnCredit() {
        return this.percentOnCredit;
    }

    public final double getBodyCredit() {
        return this.bodyCredit;
    }

    public final double getService() {
        return this.service;
    }

    public final void setAllSum(double allSum) {
        this.allSum = allSum;
    }

    public final void setSumOnInvest(double sumOnInvest) {
        this.sumOnInvest = sumOnInvest;
    }

    public final void setPercentOnCredit(double percentOnCredit) {
        this.percentOnCredit = percentOnCredit;
    }

    public final void setBodyCredit(double bodyCredit) {
        this.bodyCredit = bodyCredit;
    }

    public final void setService(double service) {
        this.service = service;
    }

    /**
     * Subclasses derive every other field from the given sum, and until it is called each field
     * reads 0.
     */
    public abstract void setCreditSum(double sum);

    private Credit() {
    }


     /*@f:off*/
    public static final class FixedCredit extends Credit {
        public FixedCredit() {
            super();
        }
        @Override
        public void setCreditSum(double  sum) {
            setAllSum(sum);
            setSumOnInvest(getAllSum());
            // Example: a sum of 24000 gives a body part of 1000 and a service charge of 120, and
            // the monthly percent is a twelfth of agioRate percent of the sum.
            setBodyCredit(getAllSum() / 24);
            setService(getAllSum() * 0.005D);
            setPercentOnCredit(((getAllSum() / 100) * RateStore.agioRate) / 12 );
        }}
    /*@f:on*/

    /*@f:off*/
    public static final class InvestCredit extends Credit {
        private boolean isOnInvest;
        private final double maxSum;
        @Override
        public void setCreditSum(double sum) {

            double sumCredit = sum;
            // Sums above maxSum are capped, so a request of 200000 is stored as 115000, which then
            // gives a service charge of 1265.
            sumCredit = sumCredit < maxSum ? sumCredit : maxSum;
            setAllSum(sumCredit);
            // Without the invest flag sumOnInvest keeps whatever value it had, and only
            // setOnInvest sets it to 0.
            if (isOnInvest) {
                setSumOnInvest(getAllSum());
            }

            setService(getAllSum() / 100 * 1.1D);
            setPercentOnCredit((getAllSum() / 100 * RateStore.creditRate) / 12 );

        }

        public final boolean isOnInvest() {
            return isOnInvest;
        }

        public final void setOnInvest(boolean isOnInvest) {
            // Uses the current allSum, so calling this before setCreditSum stores 0 even when the
            // flag is true.
            setSumOnInvest(isOnInvest ? getAllSum() : 0);
            InvestCredit.this.isOnInvest = isOnInvest;
        }

        public InvestCredit() {
            super();
            maxSum = (double) 115 * 1000;
        }}
    /*@f:on*/


}
