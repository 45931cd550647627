/*
 * Holds the editable inputs of a deposit calculation, derives a minimal sum, a projected balance
 * and two eligibility flags from them, and publishes the results through LiveData for a view to
 * observe. Every setter changes one input, and sometimes the expense cart, and then reruns
 * calculateViewValues(), so the observable values always follow the latest input. calculate()
 * turns the current state into a ProCalculation by passing this object, as CalcInput, to
 * ScheduleCalculator. equals, hashCode and toString consider only the two start sums.
 */
package app.calculator.pro

import androidx.lifecycle.LiveData
import app.calculator.model.LeasingCalculator
import app.deposit.schedule.CalcInput
import app.deposit.schedule.Credit
import app.deposit.schedule.ScheduleCalculator
import app.finance.Currency
import app.finance.ProductFlag
import app.finance.RateStore
import app.finance.SumType
import app.finance.Term
import app.finance.TransactionType
import app.leasing.cart.Cart
import app.leasing.cart.LifeJournal
import app.leasing.cart.MembershipFee
import app.leasing.cart.card.CardItem
import androidx.lifecycle.MutableLiveData
import java.io.Serializable

data class ProCalculator(
    override var startContractSum: Double = 0.0,
    override var startDepositSum: Double = 0.0
) : Serializable, CalcInput {

    /** Изменяемые данные */
    override var calculatedBalanceSum: Double = 0.0
    /**
     * Derived by countBalanceSum(); it equals startContractSum unless the projected balance
     * exceeds it.
     */
    override var calculatedContractSum: Double = 0.0
    override var depositOrWithdraw: Double = 0.0
    override var isNewClient: Boolean = true
    var isCapitalizationOn: Boolean = false
    override var monthlyAction: TransactionType = TransactionType.DEPOSIT

    @Transient val mCurrency = MutableLiveData(Currency.DOLLAR)
    @Transient private val mLeasing = MutableLiveData<LeasingCalculator>()
    override var credit: Credit? = null

    override val expenses: Cart = Cart()
    var contributionTerm = Term.ONE_YEAR

    /** to view data */
    @Transient private val minimalSum = MutableLiveData<Double>()
    @Transient private val canCalculate = MutableLiveData<Boolean>()
    @Transient private val goodContract = MutableLiveData<Boolean>()


    /*** Расчеты и прогноз начальных данных */
    private fun countMinSum() {

        // Yields 0, 12000 or higher: for a new client the base comes from RateStore by term, is
        // raised to the contract sum if that is larger, then expenses are added; e.g. a 12000
        // contract above the store minimum with 300 expenses gives 12300.
        if (!isNewClient) {    // Существующий клиент: минимальной суммы нет
            minimalSum.setValue(0.0)
        } else {

            minimalSum.setValue(
                if (contributionTerm == Term.FIVE_YEARS) RateStore.minimalProMax.toDouble()
                else RateStore.minimalPro.toDouble()
            )

            // The preceding setValue guarantees a non-null value here.
            if (startContractSum > minimalSum.value!!) minimalSum.setValue(startContractSum)  // не меньше суммы договора

            minimalSum.setValue(minimalSum.value?.plus(expenses.totalSum))   // + расходы на открытие
        }
    }

    // При любых расчетах и сохранении значений прогнозируем остаток вклада
    private fun countBalanceSum() {

        // Resets both outputs from the start sums each time, so repeated calls do not compound.
        calculatedContractSum = startContractSum
        calculatedBalanceSum = startDepositSum - expenses.totalSum   // + пополнили начальной суммой минус расходы

        credit?.let {
            // Adds the credit's invested sum and subtracts its service cost.
            calculatedBalanceSum = it.sumOnInvest + calculatedBalanceSum - it.service   // кредит минус сборы и проценты
        }

        // Остаток больше суммы договора
        if (calculatedBalanceSum > startContractSum) {
            calculatedContractSum = calculatedBalanceSum
            // Only the excess over the contract is reduced by 6%: deposit 20000, expenses 500
            // gives 19500; against a 15000 contract, contractSum becomes 19500 and balance 19500 −
            // 4500 × 0.06 = 19230.
            calculatedBalanceSum -= (calculatedBalanceSum - startContractSum) * 0.06
        }
    }

    override fun calculate(): ProCalculation {

        // Refreshes minimalSum, which is read with `!!` when the result is built.
        calculateViewValues()
        countBalanceSum()

        // Знак суммы зависит от типа ежемесячной операции
        depositOrWithdraw = when (monthlyAction) {
            // A deposit forces the monthly amount positive and a withdrawal forces it negative,
            // e.g. −200 under DEPOSIT becomes 200.
            TransactionType.DEPOSIT -> {
                if (depositOrWithdraw > 0) depositOrWithdraw else -depositOrWithdraw
            }
            TransactionType.WITHDRAW -> {
                if (depositOrWithdraw > 0) -depositOrWithdraw else depositOrWithdraw
            }
        }

        // ScheduleCalculator reads this object's fields, so the sign and balance must be settled
        // before this call.
        val calculatedValues = ScheduleCalculator(this).tableCalculate()  // рассчет вклада

        return ProCalculation(
            startContractSum,
            startDepositSum,
            minimalSum.value!!,
            calculatedBalanceSum,
            isNewClient,
            isCapitalizationOn,
            expenses.agio,
            mLeasing.value?.calculatedLeasing,
            credit,
            depositOrWithdraw,
            expenses,
            mCurrency.value!!,
            calculatedValues,
            contributionTerm)
    }

    fun calculateViewValues() {

        countMinSum()
        countBalanceSum()

        // A zero contract counts as acceptable; otherwise the threshold is 30000 for FIVE_YEARS
        // and 10000 for any other term.
        goodContract.setValue(startContractSum == 0.0
                || startContractSum >= if (contributionTerm == Term.FIVE_YEARS) 30_000 else 10_000)

        // Needs both a contract of at least 10000 and a deposit covering the minimal sum, which
        // includes expenses.
        canCalculate.setValue(startContractSum >= 10_000 && startDepositSum >= minimalSum.value!!)
    }

    fun getCalculatedMinimalSum(): LiveData<Double> = minimalSum
    override val currency: LiveData<Currency> get() = mCurrency

    override val leasing: LiveData<LeasingCalculator> get() = mLeasing
    fun isCanCalculate(): LiveData<Boolean> = canCalculate
    fun isGoodContract(): LiveData<Boolean> = goodContract

    /** Смена валюты для всех расчетов */
    fun setNewCurrency(currency: Currency) {
        // Set first so the changeCost calls below and later view values use the new currency.
        mCurrency.setValue(currency)

        mLeasing.value?.countAll()

        // Re-prices the cart and its optional insurance and membership items in the new currency.
        expenses.apply {
            setCurrency(currency)
            insurance?.changeCost(currency)
            membershipFee?.changeCost(currency)
        }
        calculateViewValues()
    }

    /** Смена начальных сумм; сумма договора меняет расходы */
    fun setNewDoubleValue(typeOfVariable: SumType, value: Double) {

        when (typeOfVariable) {

            // A contract change also updates the agio and the cart total, because both the minimal
            // sum and the balance use expenses.totalSum.
            SumType.CONTRACT_SUM -> {
                startContractSum = value
                expenses.agio.setContractSum(startContractSum)
                expenses.calculateTotal()
            }

            SumType.DEPOSIT_SUM -> startDepositSum = value

            SumType.MONTH_DEPOSIT_SUM -> depositOrWithdraw = value

            else -> {
            }
        }

        calculateViewValues()
    }

    /** Смена карты в расходах */
    fun setCard(card: CardItem?) {

        // The card is re-priced in the current currency before it joins the cart.
        card?.changeCost(mCurrency.value!!)
        expenses.card = card
        calculateViewValues()
    }

    fun setTerm(type: Term) {
        contributionTerm = type

        calculateViewValues()
    }

    /** Включение и выключение опций */
    fun setNewBooleanValue(typeOfBooleanVariable: ProductFlag, isOn: Boolean) {

        when (typeOfBooleanVariable) {

            ProductFlag.LIFEJOURNAL_TAKEN -> {
                // A new item is priced in the current currency; turning the option off sets it to
                // null, removing it from the cart.
                expenses.lifeJournal = if (isOn) LifeJournal().also { it.changeCost(mCurrency.value!!) } else null
            }

            ProductFlag.MEMBERSHIP_TAKEN -> {
                expenses.membershipFee = if (isOn) MembershipFee().also { it.changeCost(mCurrency.value!!) } else null
            }

            ProductFlag.IS_CAPITALIZATION -> isCapitalizationOn = isOn

            else -> {
            }
        }

        calculateViewValues()
    }


    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        // Two calculators are equal when both start sums compare equal via Double.compareTo, so
        // NaN equals NaN and 0.0 differs from −0.0.
        if (other is ProCalculator) {
            if (startContractSum.compareTo(other.startContractSum) == 0) {
                if (startDepositSum.compareTo(other.startDepositSum) == 0) {
                    return true
                }
            }
        }

        return false
    }

    override fun hashCode(): Int {
        val tmp =
            java.lang.Double.doubleToLongBits(startContractSum)
        val result1 = (tmp xor (tmp ushr 32))
        val tmp2 =
            java.lang.Double.doubleToLongBits(startDepositSum)
        val result2 = (tmp2 xor (tmp2 ushr 32))
        // Folds each sum's 64-bit pattern the way Double.hashCode does and combines them with 31,
        // matching the two fields used by equals.
        return 31 * result1.toInt() + result2.toInt()
    }


    override fun toString(): String {
        return "ProCalculator(startContractSum=$startContractSum, startDepositSum=$startDepositSum)"
    }
}
