/*
 * Builds a 50-year schedule of twelve monthly balances per year from the values of a CalcInput.
 * The constructor fixes a rate coefficient and a capitalization flag once. tableCalculate then
 * chains each month to the one before it. Deductions are 0.083 % of the balance, at most 300, plus
 * the credit's monthly percent and body. Dividends are coefficient percent of the balance minus
 * those deductions, and a 6 % agio is taken on any excess over the contract sum, which then raises
 * that sum. tableCalculate writes depositOrWithdraw back into the input, so a second call starts
 * from changed data.
 */
package app.deposit.schedule;

import app.calculator.model.LeasingCalculator;
import app.calculator.pro.ProCalculator;
import app.finance.RateStore;
import app.leasing.cart.Insurance;
import app.leasing.cart.MembershipFee;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class ScheduleCalculator {

    private final float coefficient;
    private final boolean isCapitalizationOn;
    private final CalcInput calc;

    public ScheduleCalculator(CalcInput calc) {
        this.calc = calc;

        // the rate depends on the contribution term
        float coef;
        if (calc instanceof ProCalculator) {
            // Only ordinals 0 to 3 of the contribution term have a coefficient, and any other
            // ordinal throws.
            switch (((ProCalculator) calc).getContributionTerm().ordinal()) {
                case 0:
                    coef = RateStore.coef12;
                    break;
                case 1:
                    coef = RateStore.coef24;
                    break;
                case 2:
                    coef = RateStore.coef36;
                    break;
                case 3:
                    coef = RateStore.coef60;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            coef = RateStore.mainRate;
        }
        this.coefficient = coef;

        ProCalculator pro = (ProCalculator) (calc instanceof ProCalculator ? calc : null);
        // Inputs that are not a ProCalculator always capitalize.
        this.isCapitalizationOn = pro != null ? pro.isCapitalizationOn() : true;
    }


    public final ArrayList<YearData> tableCalculate() {
        ArrayList<YearData> years = new ArrayList<>(50);


        double calculatedContractSum;

        // The larger of the two contract sums is the starting threshold for agio.
        if (calc.getCalculatedContractSum() > calc.getStartContractSum()) {
            calculatedContractSum = calc.getCalculatedContractSum();
        } else {
            calculatedContractSum = calc.getStartContractSum();
        }

        double agio = 0.0;
        // 0.083 % of the balance, at most 300, plus the credit payments
        double dividends = calc.getCalculatedBalanceSum() / 100 * 0.083D < 300.0D ? calc.getCalculatedBalanceSum() / 100 * 0.083D : 300.0D;
        // Example: a balance of 100000 gives 83, and above about 361446 the 300 cap applies.
        Credit credit = calc.getCredit();
        double percentOnCredit = credit != null ? credit.getPercentOnCredit() : 0.0D;
        credit = calc.getCredit();
        double bodyCredit = credit != null ? credit.getBodyCredit() : 0.0D;
        dividends = dividends + percentOnCredit + bodyCredit;

        // Here dividends turns from the deduction total into the net monthly yield. With a balance
        // of 100000, a coefficient of 0.5 and no credit, that is 500 - 83 = 417.
        dividends = calc.getCalculatedBalanceSum() / 100 * this.coefficient - dividends;
        LeasingCalculator it = calc.getLeasing().getValue();
        double saldo;

        // With leasing, the first yield is passed on as the additional payment, and the deposit is
        // lowered by the smaller of that yield and the monthly kasko total. The lowered deposit
        // stays in calc for every later month.
        if (it != null) {
            it.setAdditionalPayment(dividends);
            Number totalSumOfMonthKasko = it.getTotalSumOfMonthKasko().getValue();

            if (Double.compare(totalSumOfMonthKasko.doubleValue(), dividends) > 0) {
                calc.setDepositOrWithdraw(calc.getDepositOrWithdraw() - dividends);
            } else {
                calc.setDepositOrWithdraw(calc.getDepositOrWithdraw() - it.getTotalSumOfMonthKasko().getValue().doubleValue());
            }
        }

        saldo = calc.getCalculatedBalanceSum() + (isCapitalizationOn ? dividends : 0.0);
        saldo += calc.getDepositOrWithdraw();

        double resultOfMonth;
        int monthCounter = 0;


        for (int yearIndex = 0; yearIndex <= 49; ++yearIndex) {
            YearData year = new YearData();
            if (yearIndex == 0) {
                // 6 % agio on the amount above the contract sum
                if (saldo > calculatedContractSum) {
                    // Example: a saldo of 110000 over a contract sum of 100000 gives an agio of
                    // 600 and a result of 109400, which becomes the new contract sum.
                    agio = (saldo - calculatedContractSum) / 100D * 6D;
                }
                resultOfMonth = saldo - agio;
                if (saldo > calculatedContractSum) {
                    calculatedContractSum = resultOfMonth;
                }
            } else {
                // Later years start from December, index 11, of the previous year, which must
                // already be in years.
                double deductions = years.get(yearIndex - 1).getMonthDataArrayList().get(11).getSaldo() / 100D * 0.083D < 300.0D ? years.get(yearIndex - 1).getMonthDataArrayList().get(11).getSaldo() / 100D * 0.083D : 300.0D;
                percentOnCredit = years.get(yearIndex - 1).getMonthDataArrayList().get(11).getPercentCredit();
                bodyCredit = years.get(yearIndex - 1).getMonthDataArrayList().get(11).getBodyCredit();
                // Fixed credit payments are cut from the third year on. Its body, a 24th of the
                // sum, is therefore paid for exactly the 24 months of the first two years.
                if (calc.getCredit() instanceof Credit.FixedCredit && yearIndex > 1) {
                    bodyCredit = 0.0;
                    percentOnCredit = 0.0;
                }
                deductions = deductions + percentOnCredit + bodyCredit;

                // Without capitalization, dividends keeps the last value computed and is only
                // recorded, not added to the balance.
                if (this.isCapitalizationOn) {
                    dividends = years.get(yearIndex - 1).getMonthDataArrayList().get(11).getSaldo() / 100D * this.coefficient - deductions;
                }

                saldo = years.get(yearIndex - 1).getMonthDataArrayList().get(11).getSaldo() + (isCapitalizationOn ? dividends : 0.0);
                saldo = calc.getDepositOrWithdraw() + saldo;
                // Insurance and the membership fee are charged only in the first month of each
                // year after the first.
                Insurance insurance = calc.getExpenses().getInsurance();

                if (insurance != null) {
                    saldo -= insurance.getCost();
                }

                double contractSum = calculatedContractSum;
                // No agio is due while the saldo stays within the contract sum.
                agio = 0.0;
                if (saldo > contractSum) {
                    agio = (saldo - calculatedContractSum) / 100D * 6D;
                }

                MembershipFee membershipFee = calc.getExpenses().getMembershipFee();
                // The fee is subtracted after agio, so when the saldo exceeds the contract sum the
                // new contract sum is lowered by the fee as well.
                resultOfMonth = saldo - agio - (membershipFee != null ? membershipFee.getCost() : 0.0);
                if (saldo > contractSum) {
                    calculatedContractSum = resultOfMonth;
                }
            }

            double profitSum = 0.0;

            // Month 0 keeps the year-start values computed above, and months 1 to 11 each derive
            // from the month before in this year.
            for (int i = 0; i <= 11; i++) {
                if (i != 0) {
                    double deductions = year.getMonthDataArrayList().get(i - 1).getSaldo() / 100D * 0.083D < 300.0D ? year.getMonthDataArrayList().get(i - 1).getSaldo() / 100D * 0.083D : 300.0D;
                    percentOnCredit = year.getMonthDataArrayList().get(i - 1).getPercentCredit();
                    bodyCredit = year.getMonthDataArrayList().get(i - 1).getBodyCredit();
                    //Кредит
                    if (calc.getCredit() instanceof Credit.FixedCredit && yearIndex > 1) {
                        percentOnCredit = 0.0;
                        bodyCredit = 0.0;
                    }
                    deductions = deductions + percentOnCredit + bodyCredit;

                    if (this.isCapitalizationOn) {
                        dividends = year.getMonthDataArrayList().get(i - 1).getSaldo() / 100D * this.coefficient - deductions;
                    }

                    saldo = (year.getMonthDataArrayList().get(i - 1).getSaldo() + (isCapitalizationOn ? dividends : 0.0)) + calc.getDepositOrWithdraw();

                    agio = 0.0;
                    if (saldo > calculatedContractSum) {
                        agio = (saldo - calculatedContractSum) / 100D * 6D;
                    }

                    resultOfMonth = saldo - agio;
                    if (saldo > calculatedContractSum) {
                        calculatedContractSum = resultOfMonth;
                    }
                }

                // The stored saldo is the amount after deductions, which the next month reads back
                // as its starting balance.
                MonthData monthData = new MonthData(resultOfMonth, dividends, percentOnCredit, bodyCredit, agio);
                year.addMonthData(monthData);
                profitSum += dividends;
                ++monthCounter;
                LeasingCalculator leasing = calc.getLeasing().getValue();

                if (leasing != null) {
                    // Once the running month count reaches the leasing term, deposits stop for
                    // every later month.
                    if (monthCounter >= leasing.getLeasingTerm()) {
                        calc.setDepositOrWithdraw(0);
                    }
                }
            }

            // The year's profit is the sum of its twelve recorded dividends.
            year.setProfitSum(profitSum);
            years.add(year);
        }

        return years;
    }

}
