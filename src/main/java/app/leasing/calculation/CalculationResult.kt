package app.leasing.calculation

import app.calculator.model.CalculatedLeasing
import app.deposit.schedule.CalcSummary
import app.deposit.schedule.Credit
import app.deposit.schedule.YearData
import app.finance.Currency
import app.leasing.cart.Agio
import app.leasing.cart.Cart
import java.io.Serializable

/**
 * Result of one calculation. depositInMonth carries the sign set by the monthly action: positive
 * for deposits, negative for withdrawals. Leasing and credit stay null when absent.
 * The VIP result adds the leverage (the credit the deposit carries) and the VIP commission.
 */
data class CalculationResult(
    override val contractSum: Double,
    override val depositSum: Double,
    override val minimalSum: Double,
    override val balanceSum: Double,
    override val isNewClient: Boolean,
    override val capitalization: Boolean,
    override val agio: Agio,

    override val leasing: CalculatedLeasing? = null,
    override val credit: Credit? = null,

    override val depositInMonth: Double,
    override val expenses: Cart,
    override val currency: Currency,
    override val calculatedValues: MutableList<YearData>,
    val leverage: Double,
    val commissionVip: Double
) : CalcSummary(), Serializable
