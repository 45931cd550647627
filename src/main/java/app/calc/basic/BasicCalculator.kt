/*
 * Holds the inputs of a basic contract calculation and keeps LiveData sums and validation flags
 * current as the user edits them. Each setter changes a field, the expenses Cart or the credit,
 * then calls calculateViewValues, which recomputes the minimal sum, the balance, the possible
 * credit and the flags, in that order. calculate() runs the same refresh, fixes the sign of the
 * monthly amount, and passes this object as CalcInput to ScheduleCalculator. It then packs the
 * results into a BasicCalculation. The LiveData values are assigned with setValue, so these
 * methods must run on the main thread.
 */
package app.calc.basic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.calculator.model.LeasingCalculator
import app.deposit.schedule.CalcInput
import app.deposit.schedule.Credit
import app.deposit.schedule.ScheduleCalculator
import app.finance.Currency
import app.finance.ProductFlag
import app.finance.RateStore
import app.finance.SumType
import app.finance.TransactionType
import app.leasing.cart.Activation
import app.leasing.cart.Cart
import app.leasing.cart.Insurance
import app.leasing.cart.LifeJournal
import app.leasing.cart.MembershipFee
import app.leasing.cart.card.CardItem
import java.io.Serializable

data class BasicCalculator(
    override var startContractSum:Double = 0.0,
    override var startDepositSum:Double = 0.0
) : Serializable,
    CalcInput {

    override var isNewClient = true

    override var monthlyAction = TransactionType.DEPOSIT

    override var calculatedContractSum = 0.0

    override var calculatedBalanceSum = 0.0

    override var depositOrWithdraw = 0.0

    override val expenses = Cart()

    override var credit:Credit? = null

    @Transient val mCurrency = MutableLiveData<Currency>()

    override val currency:LiveData<Currency>
        get() = mCurrency

    @Transient private val mLeasing = MutableLiveData<LeasingCalculator>()

    override val leasing:LiveData<LeasingCalculator>
        get() = mLeasing

    @Transient private val minimalSum = MutableLiveData<Double>()

    @Transient private val canCalculate = MutableLiveData<Boolean>()

    @Transient private val goodContract = MutableLiveData<Boolean>()

    @Transient private val possibleCreditSum = MutableLiveData<Double>()

    @Transient private val creditInputted = MutableLiveData<Boolean>()

    @Transient private val creditMax = MutableLiveData<Boolean>()

    @Transient private val investCreditMax = MutableLiveData<Boolean>()

    /**
     * New clients must bring RateStore.minimalStandard plus the mandatory cart costs; existing
     * clients have no minimum.
     */
    private fun countMinSum() =
        minimalSum.run {
            value = if(isNewClient) RateStore.minimalStandard.toDouble() + expenses.getMandatorySum() else 0.0
        }

    private fun countPossibleCredit() {
        // Credit is 60% of the deposit left after all expenses, clamped to 0..RateStore.maxCredit;
        // e.g. deposit 20000, expenses 5000 gives 9000 unless maxCredit is lower.
        possibleCreditSum.value = (startDepositSum - expenses.getTotalSum()) * .6
        if (possibleCreditSum.value!! < 0) possibleCreditSum.value = 0.0
        if (possibleCreditSum.value!! > RateStore.maxCredit) possibleCreditSum.value = RateStore.maxCredit.toDouble()
    }

    /**
     * Starts again from startContractSum each call, so repeated calls don't compound the raise
     * below.
     */
    private fun countBalanceSum() {
        calculatedContractSum = startContractSum
        calculatedBalanceSum = startDepositSum - expenses.getTotalSum()
        // Money from the credit placed on the invest account adds to the balance, and the credit's
        // service cost is taken off.
        credit?.run { calculatedBalanceSum = sumOnInvest + calculatedBalanceSum - getService() }
        // A balance above the contract sum raises the contract to the balance and charges 6% of
        // the raise; e.g. contract 10000, balance 12000 gives contract 12000 and balance 11880.
        if (calculatedBalanceSum > startContractSum) {
            calculatedContractSum = calculatedBalanceSum
            calculatedBalanceSum -= (calculatedContractSum - startContractSum) * .06
        }
    }

    override fun calculate(): BasicCalculation {

        calculateViewValues()
        countBalanceSum()

        // DEPOSIT forces the monthly amount positive and WITHDRAW forces it negative, whatever
        // sign was entered; e.g. 500 with WITHDRAW becomes -500.
        depositOrWithdraw = when(monthlyAction){
            TransactionType.DEPOSIT -> if (depositOrWithdraw > 0) depositOrWithdraw else -depositOrWithdraw
            TransactionType.WITHDRAW -> if (depositOrWithdraw > 0) -depositOrWithdraw else depositOrWithdraw
        }


        // ScheduleCalculator reads this object, so the balance and the signed monthly amount must
        // be set before this call.
        val tableString = ScheduleCalculator(this).tableCalculate()


        return BasicCalculation(
            startContractSum,
            startDepositSum,
            minimalSum.value!!,
            calculatedBalanceSum,
            isNewClient,
            agio = expenses.agio,
            leasing = mLeasing.value?.calculatedLeasing,
            credit = credit,
            depositInMonth = depositOrWithdraw,
            expenses = expenses,
            currency = mCurrency.value!!,
            calculatedValues = tableString
        )
    }

    /**
     * Order matters: canCalculate needs minimalSum from countMinSum, and creditMax needs
     * possibleCreditSum from countPossibleCredit.
     */
    fun calculateViewValues() {
        countMinSum()
        countBalanceSum()
        countPossibleCredit()
        credit?.run {
            // When credit is null these two flags are not touched and keep their last values.
            creditMax.value = (credit!!.getAllSum() > possibleCreditSum.value!!)
            investCreditMax.value = (credit!!.sumOnInvest > credit!!.getAllSum())
        }
        creditInputted.value = (credit is Credit.InvestCredit) && (credit as Credit.InvestCredit).getAllSum() > 0
        // A contract sum of 0 still counts as good, so an empty field is not flagged; calculating
        // needs at least 10000 and a deposit covering the minimal sum.
        goodContract.value = (startContractSum == 0.0) || (startContractSum >= 10000)
        canCalculate.value = (startContractSum >= 10000) && (startDepositSum >= minimalSum.value!!)
    }


    //СЕТТЕРЫ

    fun setLeasingData(leasing:LeasingCalculator?){
        mLeasing.value = leasing
    }

    fun setCard(newCard:CardItem?) {
        // Card cost is converted to the current currency before it goes into the cart.
        newCard?.changeCost(mCurrency.value!!)
        expenses.card = newCard
        calculateViewValues()
    }

    /**
     * Reprices the cart and its optional items in the new currency, then refreshes the flags with
     * the new costs.
     */
    fun setNewCurrency(currency:Currency) {
        mCurrency.value = currency
        mLeasing.value?.countAll()
        expenses.setCurrency(currency)
        expenses.insurance?.changeCost(currency)
        expenses.membershipFee?.changeCost(currency)
        calculateViewValues()
    }

    fun setNewDoubleValue(typeOfVariable:SumType, value:Double) {
        when (typeOfVariable) {
            SumType.CONTRACT_SUM -> {
                startContractSum = value
                // The agio depends on the contract sum, so it is updated and the cart total
                // recomputed before the flags are refreshed.
                expenses.agio.setContractSum(startContractSum)
                expenses.calculateTotal()
            }
            SumType.DEPOSIT_SUM -> startDepositSum = value
            // Credit sums are ignored when no credit exists.
            SumType.CREDIT_SUM -> credit?.setCreditSum(value)
            SumType.INVEST_CREDIT_SUM -> credit?.sumOnInvest = value
            SumType.MONTH_DEPOSIT_SUM -> depositOrWithdraw = value
        }
        calculateViewValues()
    }

    fun setNewBooleanValue(
        typeOfBooleanVariable: ProductFlag,
        booleanValue: Boolean) {

        when (typeOfBooleanVariable) {
            ProductFlag.LIFEJOURNAL_TAKEN -> {
                // Turning a product on creates it priced in the current currency; turning it off
                // removes it from the cart.
                expenses.lifeJournal = if (booleanValue) LifeJournal().apply {
                    changeCost(mCurrency.value!!)
                } else null
            }
            ProductFlag.AGIO_IN_CREDIT -> {
                // Replaces any existing credit with a fixed credit the size of the agio;
                // CREDIT_TAKEN likewise replaces it with an empty InvestCredit.
                credit = if (booleanValue) Credit.FixedCredit().apply {
                    setCreditSum(expenses.agio.sum)
                } else null
            }
            ProductFlag.INSURANCE_TAKEN-> {
                expenses.insurance = if (booleanValue) Insurance().apply {
                    changeCost(mCurrency.value!!)
                } else null
            }
            ProductFlag.MEMBERSHIP_TAKEN -> {
                expenses.membershipFee = if (booleanValue) MembershipFee().apply {
                    changeCost(mCurrency.value!!)
                } else null
            }
            ProductFlag.IS_NEW_CLIENT -> {
                isNewClient = booleanValue
                // An existing client is treated as having paid the agio already, and only new
                // clients get the activation fee.
                expenses.agio.agioWasPayed(!booleanValue)
                expenses.activation = if (booleanValue) Activation().apply {
                    changeCost(mCurrency.value!!)
                } else null
            }
            ProductFlag.CREDIT_ON_INVEST_ACCOUNT -> {
                (credit as Credit.InvestCredit?)?.isOnInvest = booleanValue
            }
            ProductFlag.CREDIT_TAKEN -> {
                credit = if (booleanValue) Credit.InvestCredit() else null
            }
            ProductFlag.ALL_SUM_ON_INVEST_ACCOUNT -> {
                credit?.run {
                    // Places either the whole credit or nothing on the invest account.
                    sumOnInvest = if (booleanValue) getAllSum() else 0.0
                }
            }
            // No state change, but the flags are still refreshed below.
            ProductFlag.IS_CAPITALIZATION -> {}



        }
        calculateViewValues()
    }

    //ГЕТТЕРЫ



    val calculatedMinimalSum:LiveData<Double> get() = minimalSum

    val calculatedPossibleCreditSum:LiveData<Double> get() = possibleCreditSum

    val isCanCalculate:LiveData<Boolean>
        get() = canCalculate
    val isCreditInputted:LiveData<Boolean>
        get() = creditInputted

    val isCreditMax:LiveData<Boolean>
        get() =  creditMax

    val isGoodContract:LiveData<Boolean>
        get() = goodContract

    val isInvestCreditMax:LiveData<Boolean>
        get() = investCreditMax

    /**
     * Gives mCurrency a starting value, so the non-null reads in the setters and in calculate
     * succeed.
     */
    init { mCurrency.value = Currency.DOLLAR }
}
