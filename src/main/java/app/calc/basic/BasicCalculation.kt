/*
 * Holds the inputs and results of one calculation as an immutable record that fills in every
 * property CalcSummary declares and can go through Java serialization.
 */
package app.calc.basic

import app.calculator.model.CalculatedLeasing
import app.deposit.schedule.CalcSummary
import app.deposit.schedule.Credit
import app.deposit.schedule.YearData
import app.finance.Currency
import app.leasing.cart.Agio
import app.leasing.cart.Cart
import java.io.Serializable

/**
 * Being a data class, equality and copy() use all thirteen constructor values; capitalization
 * defaults to true when omitted, and leasing or credit may be null.
 */
data class BasicCalculation(
    override val contractSum: Double,
    override val depositSum: Double,
    override val minimalSum: Double,
    override val balanceSum: Double,
    override val isNewClient: Boolean,
    override val capitalization: Boolean = true,
    override val agio: Agio,
    override val leasing: CalculatedLeasing?,
    override val credit: Credit?,
    override val depositInMonth: Double,
    override val expenses: Cart,
    override val currency: Currency,
    override val calculatedValues: List<YearData>
) : CalcSummary(), Serializable
