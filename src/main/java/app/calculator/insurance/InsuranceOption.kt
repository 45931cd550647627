/*
 * Holds the input of one VIP calculation and derives its sums. Every setter changes the shared
 * Cart or the currency and then calls fastCalculate, so minimalSum, commissionVip, leverage and
 * the calculated contract and balance always follow the latest change. calculate runs the same
 * refresh and forces the sign of the monthly amount. It then lets ScheduleCalculator build the
 * yearly table from this object as a CalcInput, and packs everything into a CalculationResult with
 * capitalization fixed to true.
 */
package app.calculator.insurance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.calculator.model.LeasingCalculator
import app.deposit.schedule.CalcInput
import app.deposit.schedule.Credit
import app.deposit.schedule.ScheduleCalculator
import app.finance.Currency
import app.finance.RateStore
import app.finance.TransactionType
import app.leasing.calculation.CalculationResult
import app.leasing.cart.Activation
import app.leasing.cart.Cart
import app.leasing.cart.card.CardItem
import java.io.Serializable

/**
 * The VIP calculator. Costs come from the cart (activation while the account is new, the card,
 * the agio unless it was paid); the VIP commission is taken from the start deposit.
 */
data class InsuranceOption(
    override var startContractSum: Double = 0.0,
    override var startDepositSum: Double = 0.0
) : Serializable, CalcInput {

    override var isNewClient = true

    override var monthlyAction = TransactionType.DEPOSIT

    override var calculatedContractSum = 0.0

    override var calculatedBalanceSum = 0.0

    override var depositOrWithdraw = 0.0

    override val expenses = Cart()

    override var credit: Credit? = null

    /**
     * Starts as DOLLAR and is set only by setNewCurrency, which takes a non-null value, so the !!
     * reads in calculate and in the setters never meet null while this instance lives.
     */
    @Transient private val mCurrency = MutableLiveData(Currency.DOLLAR)

    override val currency: LiveData<Currency>
        get() = mCurrency

    @Transient private val mLeasing = MutableLiveData<LeasingCalculator>()

    override val leasing: LiveData<LeasingCalculator>
        get() = mLeasing

    var minimalSum = 0.0
        private set

    var leverage = 0.0
        private set

    var commissionVip = 0.0
        private set

    /** Refreshes the minimal sum, the commission, the leverage and the balance. */
    fun fastCalculate() {
        // Done before calculateTotal so that the recomputed total sees this contract sum, not the
        // previous one.
        expenses.agio.setContractSum(startContractSum)
        expenses.calculateTotal()
        // BasicCalculator's rules: the minimum for a new account, and the possible credit
        minimalSum = if (isNewClient) RateStore.minimalStandard + expenses.mandatorySum else 0.0
        commissionVip = startDepositSum / 100 * RateStore.commissionVip
        // 60 % of what remains after costs, held between 0 and maxCredit, so costs above the
        // deposit give 0.
        leverage = ((startDepositSum - expenses.totalSum) * .6).coerceIn(0.0, RateStore.maxCredit.toDouble())
        calculatedContractSum = startContractSum
        calculatedBalanceSum = startDepositSum - expenses.totalSum - commissionVip
        // Example: a deposit of 10000, costs of 500 and a VIP rate of 2 give a commission of 200
        // and a balance of 9300. With a contract sum of 8000, the contract rises to 9300 and the
        // balance loses 6 % of the 1300 rise, which is 78, ending at 9222.
        if (calculatedBalanceSum > startContractSum) {
            calculatedContractSum = calculatedBalanceSum
            calculatedBalanceSum -= (calculatedContractSum - startContractSum) * .06
        }
    }

    override fun calculate(): CalculationResult {
        fastCalculate()
        // DEPOSIT always ends positive and WITHDRAW negative, whatever sign was typed: -150 under
        // DEPOSIT becomes 150, 150 under WITHDRAW becomes -150, and zero stays zero.
        depositOrWithdraw = when (monthlyAction) {
            TransactionType.DEPOSIT -> if (depositOrWithdraw > 0) depositOrWithdraw else -depositOrWithdraw
            TransactionType.WITHDRAW -> if (depositOrWithdraw > 0) -depositOrWithdraw else depositOrWithdraw
        }
        // Runs after the sign is set, because ScheduleCalculator reads depositOrWithdraw from this
        // object.
        val calculatedValues = ScheduleCalculator(this).tableCalculate()
        return CalculationResult(
            startContractSum,
            startDepositSum,
            minimalSum,
            calculatedBalanceSum,
            isNewClient,
            true,
            expenses.agio,
            depositInMonth = depositOrWithdraw,
            expenses = expenses,
            currency = mCurrency.value!!,
            calculatedValues = calculatedValues,
            leverage = leverage,
            commissionVip = commissionVip
        )
    }

    fun setActivation(isOn: Boolean) {
        // Off removes the activation from the cart; on adds a new one priced in the current
        // currency.
        expenses.activation = if (isOn) Activation().apply { changeCost(mCurrency.value!!) } else null
        fastCalculate()
    }

    fun setAgioPayed(isPayed: Boolean) {
        expenses.agio.agioWasPayed(isPayed)
        fastCalculate()
    }

    fun setCard(card: CardItem?) {
        card?.changeCost(mCurrency.value!!)
        expenses.card = card
        fastCalculate()
    }

    fun setNewCurrency(currency: Currency) {
        mCurrency.value = currency
        expenses.setCurrency(currency)
        fastCalculate()
    }
}
