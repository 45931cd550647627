/*
 * Computes a car lease from its term, leased sum, prepayment percent, appreciation percent and
 * insurance percent, and publishes the prepayment, monthly insurance and monthly payment (with and
 * without insurance) through LiveData. Each input setter stores its value and reruns countAll, so
 * observers see fresh values after any change. setAdditionalPayment derives the extra payment,
 * final cost and savings from the current monthly total, so it needs countAll to have run first.
 * getCalculatedLeasing copies the current state into a CalculatedLeasing.
 */
package app.calculator.model;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;

/*
Класс для вычисления всех данных о покупке автомобиля в лизинг
 */
public final class LeasingCalculator implements Serializable {

    private final transient MutableLiveData<Double> _totalSumOfMonth;
    private final transient MutableLiveData<Double> _totalSumOfMonthKasko;
    private final transient MutableLiveData<Double> _kaskoSum;

    private final transient MutableLiveData<Double> mPrepayment;

    private int leasingTerm; // срок лизинга в месяцах
    private double leasingItemSum; // сумма, на которую оформляется лизинг
    private double prepaidPercent; // процент аванса
    private double appreciationPercent; // процент удорожания
    private double insurancePercent; // процент страховки
    private double finalCostCar; // итоговая стоимость автомобиля
    private double finalCostCarNotProgram; // итоговая стоимость автомобиля если бы покупали его не по программе
    private double economy; // экономия
    private double economyPercent; // процент экономии
    private double additionalPayment; // дополнительный платеж
    private double additionalPaymentAll; // сумма всех дополнительных платежей с учетом срока

    public LeasingCalculator() {
        // Appreciation starts at 7 percent per year; the other inputs start at zero until their
        // setters are called.
        appreciationPercent = 7;
        mPrepayment = new MutableLiveData<>();
        _totalSumOfMonth = new MutableLiveData<>();
        _totalSumOfMonthKasko = new MutableLiveData<>();
        _kaskoSum = new MutableLiveData<>();
    }

    private void countAvans() {

        // Prepayment is a percent of the leased sum, e.g. 1,000,000 at 20 gives 200,000.
        mPrepayment.setValue((leasingItemSum / 100) * prepaidPercent);
    }

    private void countKasko() {

        // Yearly insurance spread over 12 months, e.g. 1,200,000 at 5 percent is 60,000 a year, or
        // 5,000 a month.
        _kaskoSum.setValue((leasingItemSum / 100) * insurancePercent / 12);
    }

    private void countPayments() {

        // leasingTerm / 12 is integer division, so only whole years add appreciation (18 months
        // counts as 1). Example: sum 1,000,000, 7 percent, 36 months, prepayment 200,000 gives
        // (1,000,000 + 210,000 - 200,000) / 36 ≈ 28,055.56. A term of 0 divides a double by zero
        // and yields Infinity or NaN rather than an exception.
        _totalSumOfMonth.setValue((leasingItemSum + (((leasingItemSum / 100) * appreciationPercent) * (leasingTerm / 12)) -
                mPrepayment.getValue()) / leasingTerm);

        // Unboxes both LiveData values, so countKasko and countPayments above must already have
        // set them.
        _totalSumOfMonthKasko.setValue(_totalSumOfMonth.getValue() + _kaskoSum.getValue());
    }
    // функция вычисления всех значение при изменении входных данных, которые пользователь вводит итолько потом автоматически рассчитывается
    public final void countAll() {
        // Order matters: countPayments unboxes the prepayment and insurance values, which throw
        // NullPointerException if still unset.
        countKasko();
        countAvans();
        countPayments();
    }

    public final double getAdditionalPayment() {
        return additionalPayment;
    }

    public final double getAppreciationPercent() {
        return appreciationPercent;
    }

    public final CalculatedLeasing getCalculatedLeasing() {
        // The LiveData values passed here are null until countAll has run at least once.
        return new CalculatedLeasing(leasingTerm, leasingItemSum,
                prepaidPercent, appreciationPercent,
                insurancePercent, finalCostCar, finalCostCarNotProgram,
                economy, economyPercent, getPrepayment().getValue(), getKaskoSum().getValue(),
                getTotalSumOfMonth().getValue(), getTotalSumOfMonthKasko().getValue(),
                additionalPayment, additionalPaymentAll);
    }

    public final double getInsurancePercent() {
        return insurancePercent;
    }

    public final LiveData<Double> getKaskoSum() {
        return _kaskoSum;
    }

    public final double getLeasingItemSum() {
        return leasingItemSum;
    }

    public final int getLeasingTerm() {
        return leasingTerm;
    }

    public final double getPrepaidPercent() {
        return prepaidPercent;
    }

    public final LiveData<Double> getPrepayment() {
        return mPrepayment;
    }

    public final LiveData<Double> getTotalSumOfMonth() {
        return _totalSumOfMonth;
    }

    public final LiveData<Double> getTotalSumOfMonthKasko() {
        return _totalSumOfMonthKasko;
    }

    public final void setAdditionalPayment(double newPay) {

        // Subtracts the given monthly amount from the payment with insurance and floors the result
        // at 0. None of these derived fields update when an input setter runs, so call this again
        // after changing inputs.
        additionalPayment = _totalSumOfMonthKasko.getValue() - newPay;
        if (additionalPayment < 0)
            additionalPayment = 0;

        // Example: extra 3,000 a month over 36 months gives 108,000; adding a prepayment of
        // 200,000 makes the final cost 308,000.
        additionalPaymentAll = additionalPayment * leasingTerm;

        finalCostCar = additionalPaymentAll + mPrepayment.getValue();

        // Same total as the payment numerator, but without subtracting the prepayment.
        finalCostCarNotProgram = leasingItemSum + (((leasingItemSum / 100) * appreciationPercent) * (leasingTerm / 12));

        economy = finalCostCarNotProgram - finalCostCar;

        // A zero cost here gives NaN or Infinity instead of an exception.
        economyPercent = economy / finalCostCarNotProgram * 100;
    }

    public final void setAppreciationPercent(double appreciationPercent) {

        this.appreciationPercent = appreciationPercent;
        countAll();
    }

    public final void setInsurancePercent(double insurancePercent) {

        this.insurancePercent = insurancePercent;
        countAll();
    }

    public final void setLeasingItemSum(double leasingItemSum) {

        this.leasingItemSum = leasingItemSum;
        countAll();
    }

    public final void setLeasingTerm(int leasingTerm) {

        this.leasingTerm = leasingTerm;
        countAll();
    }

    public final void setPrepaidPercent(double prepaidPercent) {

        this.prepaidPercent = prepaidPercent;
        countAll();
    }

}
