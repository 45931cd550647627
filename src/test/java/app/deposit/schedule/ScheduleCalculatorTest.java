/*
 * Checks the calculators directly, without screens: BasicCalculator, ProCalculator,
 * InsuranceOption for VIP, and LeasingCalculator. Each test sets sums and flags, calls calculate()
 * and compares costs, minimal sum, balance and the first months of the yearly schedule with
 * figures worked out from the rates set before each test. Several results are derived in one
 * chain: costs come off the deposit, 6 % of any excess over the contract comes off the balance,
 * and the first month's dividends are computed from that balance.
 */
package app.deposit.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.calc.basic.BasicCalculation;
import app.calc.basic.BasicCalculator;
import app.calculator.insurance.InsuranceOption;
import app.calculator.model.LeasingCalculator;
import app.calculator.pro.ProCalculation;
import app.calculator.pro.ProCalculator;
import app.finance.ProductFlag;
import app.finance.RateKey;
import app.finance.RateStore;
import app.finance.SumType;
import app.finance.Term;
import app.finance.TransactionType;
import app.leasing.calculation.CalculationResult;
import app.leasing.cart.card.MasterCard;
import app.leasing.cart.card.VisaCard;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three calculators through ScheduleCalculator, and the leasing calculator. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCalculatorTest {

    /**
     * RateStore keeps rates statically, so they are set again for every test. Activation 20, Visa
     * 50, Mastercard 60 and journal 100 make up the costs below.
     */
    @Before
    public void setRates() {
        RateStore.setRateFromString("20", RateKey.ACT_DOLLAR);
        RateStore.setRateFromString("50", RateKey.VISA_DOLLAR);
        RateStore.setRateFromString("60", RateKey.MC_DOLLAR);
        RateStore.setRateFromString("100", RateKey.JOURNAL_DOLLAR);
        RateStore.setRateFromString("1000", RateKey.MINIMAL_SUM_STANDARD);
        RateStore.setRateFromString("1", RateKey.MAIN_RATE);
        RateStore.setRateFromString("0.5", RateKey.AGIO_RATE);
        RateStore.setRateFromString("2", RateKey.COEF_60);
        RateStore.setRateFromString("2", RateKey.COMM_VIP);
        RateStore.setRateFromString("30000", RateKey.MINIMAL_SUM_PRO_MAX);
        RateStore.setRateFromString("20000", RateKey.MAX_CREDIT);
    }

    /**
     * The first month of the first year in a result's schedule.
     */
    private static MonthData firstMonth(CalcSummary result) {
        return result.getCalculatedValues().get(0).getMonthDataArrayList().get(0);
    }

    @Test
    public void basicCalculationFollowsTheRules() {
        BasicCalculator calculator = new BasicCalculator();
        calculator.setNewDoubleValue(SumType.CONTRACT_SUM, 20000);
        calculator.setNewDoubleValue(SumType.DEPOSIT_SUM, 25000);
        calculator.setCard(new VisaCard(RateStore.visaDollar, RateStore.visaEuro));
        calculator.setNewBooleanValue(ProductFlag.LIFEJOURNAL_TAKEN, true);
        calculator.setNewDoubleValue(SumType.MONTH_DEPOSIT_SUM, 200);
        BasicCalculation result = calculator.calculate();

        // costs: activation 20, card 50, journal 100 and the agio, 6 % of 20000
        assertEquals(1370, result.getExpenses().getTotalSum(), 1e-9);
        assertEquals(1170, result.getMinimalSum(), 1e-9);
        // the balance 23630 is above the contract sum, which pays 6 % of the excess
        assertEquals(23630 - 3630 * 0.06, result.getBalanceSum(), 1e-9);
        assertEquals(200, result.getDepositInMonth(), 0);
        assertEquals(50, result.getCalculatedValues().size());
        assertEquals(12, result.getCalculatedValues().get(49).getMonthDataArrayList().size());
        // first month: 1 % of the balance less deductions of 0.083 %
        double balance = result.getBalanceSum();
        // MAIN_RATE 1 gives 1 % of the balance, less the 0.083 % deductions, which are under 300
        // here.
        double dividends = balance / 100 - balance / 100 * 0.083;
        assertEquals(dividends, firstMonth(result).getDividends(), 1e-9);
        double saldo = balance + dividends + 200;
        // Agio in the first month is 6 % of how far the saldo rose above 23630.
        assertEquals((saldo - 23630) * 0.06, firstMonth(result).getAgio(), 1e-9);
        assertEquals(saldo - (saldo - 23630) * 0.06, firstMonth(result).getSaldo(), 1e-9);
    }

    @Test
    public void deductionsStopAt300AndWithdrawalsAreNegative() {
        BasicCalculator calculator = new BasicCalculator();
        calculator.setNewDoubleValue(SumType.CONTRACT_SUM, 1_000_000);
        // A balance near a million makes 0.083 % of it far above 300, so the deductions are cut to
        // 300.
        calculator.setNewDoubleValue(SumType.DEPOSIT_SUM, 1_000_000);
        // Withdrawing turns the monthly 500 into -500.
        calculator.setMonthlyAction(TransactionType.WITHDRAW);
        calculator.setNewDoubleValue(SumType.MONTH_DEPOSIT_SUM, 500);
        BasicCalculation result = calculator.calculate();
        assertEquals(-500, result.getDepositInMonth(), 0);
        assertEquals(result.getBalanceSum() / 100 - 300, firstMonth(result).getDividends(), 1e-9);
    }

    @Test
    public void agioIsTakenOnlyFromANewExcess() {
        // the yearly insurance takes the saldo of the second year below the contract sum
        RateStore.setRateFromString("5000", RateKey.INSURANCE_DOLLAR);
        BasicCalculator calculator = new BasicCalculator();
        calculator.setNewDoubleValue(SumType.CONTRACT_SUM, 20000);
        calculator.setNewDoubleValue(SumType.DEPOSIT_SUM, 25000);
        calculator.setNewBooleanValue(ProductFlag.INSURANCE_TAKEN, true);
        BasicCalculation result = calculator.calculate();
        // The first year still pays agio, and its last month is checked here.
        assertEquals(true, result.getCalculatedValues().get(0).getMonthDataArrayList().get(11).getAgio() > 0);
        MonthData first = result.getCalculatedValues().get(1).getMonthDataArrayList().get(0);
        MonthData second = result.getCalculatedValues().get(1).getMonthDataArrayList().get(1);
        assertEquals(0, first.getAgio(), 0);
        assertEquals(0, second.getAgio(), 0);
        // In the second year the saldo is below the level already charged, so no agio is taken and
        // the saldo only grows by dividends.
        assertEquals(first.getSaldo() + second.getDividends(), second.getSaldo(), 1e-9);
    }

    @Test
    public void calculatorsCanBeSerialized() throws Exception {
        ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
        BasicCalculator basic = new BasicCalculator();
        basic.setLeasingData(new LeasingCalculator());
        // The test passes only if writeObject throws nothing. This includes a BasicCalculator that
        // holds a LeasingCalculator.
        out.writeObject(basic);
        out.writeObject(new ProCalculator());
        out.writeObject(new InsuranceOption());
        out.writeObject(new LeasingCalculator());
    }

    @Test
    public void creditsKeepTheirCapsAndTerms() {
        Credit.InvestCredit invest = new Credit.InvestCredit();
        invest.setOnInvest(true);
        invest.setCreditSum(200_000);
        // A requested credit of 200000 comes back as 115000, both in total and on investment.
        assertEquals(115_000, invest.getAllSum(), 0);
        assertEquals(115_000, invest.getSumOnInvest(), 0);

        // agio in credit: a fixed credit of the agio, paid back over the first 24 months only
        BasicCalculator calculator = new BasicCalculator();
        calculator.setNewDoubleValue(SumType.CONTRACT_SUM, 24000);
        calculator.setNewDoubleValue(SumType.DEPOSIT_SUM, 30000);
        calculator.setNewBooleanValue(ProductFlag.AGIO_IN_CREDIT, true);
        BasicCalculation result = calculator.calculate();
        // The agio, 6 % of 24000, becomes the credit.
        assertEquals(1440, result.getCredit().getAllSum(), 0);
        // 1440 over 24 months is 60 a month, still paid in the last month of the second year.
        assertEquals(60, result.getCalculatedValues().get(1).getMonthDataArrayList().get(11).getBodyCredit(), 1e-9);
        // From the third year nothing of the credit body is left to pay.
        assertEquals(0, result.getCalculatedValues().get(2).getMonthDataArrayList().get(0).getBodyCredit(), 0);
    }

    @Test
    public void proUsesTheTermRateAndItsMinimum() {
        ProCalculator calculator = new ProCalculator();
        calculator.setTerm(Term.FIVE_YEARS);
        calculator.setNewDoubleValue(SumType.CONTRACT_SUM, 20000);
        // Under five years a contract of 20000 is below MINIMAL_SUM_PRO_MAX.
        assertEquals(false, calculator.isGoodContract().getValue());
        calculator.setNewDoubleValue(SumType.CONTRACT_SUM, 30000);
        calculator.setNewDoubleValue(SumType.DEPOSIT_SUM, 40000);
        calculator.setNewBooleanValue(ProductFlag.IS_CAPITALIZATION, true);
        ProCalculation result = calculator.calculate();
        assertEquals(Term.FIVE_YEARS, result.getContributionTerm());
        // the minimum is the contract sum above 30000, plus the costs (activation 20, agio 1800)
        assertEquals(31820, result.getMinimalSum(), 1e-9);
        double balance = result.getBalanceSum();
        // COEF_60 of 2 gives 2 % of the balance, less 0.083 % deductions.
        assertEquals(balance * 0.02 - balance / 100 * 0.083, firstMonth(result).getDividends(), 1e-9);

        // without capitalization the dividends are not added to the saldo
        calculator.setNewBooleanValue(ProductFlag.IS_CAPITALIZATION, false);
        result = calculator.calculate();
        // With capitalization off, the saldo at the end of year one equals the starting balance.
        assertEquals(result.getBalanceSum(), result.getCalculatedValues().get(0).getMonthDataArrayList().get(11).getSaldo(), 1e-9);
    }

    @Test
    public void vipTakesItsCommissionAndCarriesLeverage() {
        InsuranceOption calculator = new InsuranceOption();
        calculator.setStartContractSum(50000);
        calculator.setStartDepositSum(60000);
        calculator.setCard(new MasterCard(RateStore.mcDollar, RateStore.mcEuro));
        calculator.setMonthlyAction(TransactionType.WITHDRAW);
        calculator.setDepositOrWithdraw(300);
        CalculationResult result = calculator.calculate();

        // 2 % of the 60000 deposit.
        assertEquals(1200, result.getCommissionVip(), 1e-9);
        // costs: activation 20, card 60, agio 3000; 60 % of what is left, capped at 20000
        assertEquals(3080, result.getExpenses().getTotalSum(), 1e-9);
        assertEquals(20000, result.getLeverage(), 0);
        assertEquals(1080, result.getMinimalSum(), 1e-9);
        assertEquals(-300, result.getDepositInMonth(), 0);
        // 60000 - 3080 - 1200 = 55720, which exceeds the contract by 5720, and 6 % of that is
        // taken off.
        double balance = 60000 - 3080 - 1200;
        assertEquals(balance - (balance - 50000) * 0.06, result.getBalanceSum(), 1e-9);

        // an agio paid before, and no new account: neither agio nor activation
        calculator.setAgioPayed(true);
        calculator.setNewClient(false);
        calculator.setActivation(false);
        // Only the Mastercard's 60 remains in the costs, and the minimal sum falls to 0.
        assertEquals(60, calculator.calculate().getExpenses().getTotalSum(), 1e-9);
        assertEquals(0, calculator.getMinimalSum(), 0);
    }

    @Test
    public void leasingCalculatorFigures() {
        LeasingCalculator leasing = new LeasingCalculator();
        leasing.setLeasingItemSum(30000);
        leasing.setLeasingTerm(36);
        leasing.setPrepaidPercent(20);
        leasing.setInsurancePercent(5);
        // 20 % of 30000.
        assertEquals(6000, leasing.getPrepayment().getValue(), 1e-9);
        // 5 % of 30000 per year, which is 125 a month.
        assertEquals(125, leasing.getKaskoSum().getValue(), 1e-9);
        // 30300 is 30000 plus 7 % a year for three years (6300), less the prepayment of 6000.
        assertEquals(30300.0 / 36, leasing.getTotalSumOfMonth().getValue(), 1e-9);
        assertEquals(30300.0 / 36 + 125, leasing.getTotalSumOfMonthKasko().getValue(), 1e-9);

        // the programme's dividends pay all but 100 of each month
        leasing.setAdditionalPayment(30300.0 / 36 + 25);
        assertEquals(100, leasing.getAdditionalPayment(), 1e-9);
        // 100 for 36 months plus the prepayment of 6000.
        assertEquals(3600 + 6000, leasing.getCalculatedLeasing().getFinalCostCar(), 1e-9);
        // 36300 is the 30300 of leasing plus the 6000 prepaid, so the saving is 26700.
        assertEquals(36300 - 9600, leasing.getCalculatedLeasing().getEconomy(), 1e-9);
        // A BasicCalculator given no leasing yields a result with null leasing.
        assertNull(new BasicCalculator().calculate().getLeasing());
    }
}
