/*
 * Declares the mutable input that a calculator exposes: ScheduleCalculator reads it, and calculate
 * turns it into a CalcSummary.
 */
package app.deposit.schedule

import androidx.lifecycle.LiveData

import app.calculator.model.LeasingCalculator
import app.finance.Currency
import app.finance.TransactionType
import app.leasing.cart.Cart

/**
 * Mutable calculation input. ScheduleCalculator treats a null credit or a null leasing value as
 * absent.
 */
interface CalcInput {
    fun calculate(): CalcSummary

    /**
     * InsuranceOption.calculate forces the sign of depositOrWithdraw from this value: positive for
     * DEPOSIT, negative for WITHDRAW.
     */
    var monthlyAction: TransactionType

    var isNewClient: Boolean

    var startContractSum: Double

    var startDepositSum: Double

    var calculatedContractSum: Double

    var calculatedBalanceSum: Double

    /**
     * This is the amount added to the saldo each month. ScheduleCalculator lowers it for leasing
     * and sets it to 0 once the leasing term ends.
     */
    var depositOrWithdraw: Double

    val leasing: LiveData<LeasingCalculator>

    var credit: Credit?

    val expenses: Cart

    val currency: LiveData<Currency>
}
