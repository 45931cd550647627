/*
 * Read-only view of a finished calculation, implemented by CalculationResult; DetailActivity reads
 * its "calculation" extra as this type.
 */
package app.deposit.schedule

import app.calculator.model.CalculatedLeasing
import app.finance.Currency
import app.leasing.cart.Agio
import app.leasing.cart.Cart

/**
 * Exposes only getters: the yearly schedule of a calculation plus the sums, credit, leasing,
 * expenses and agio it was computed from.
 */
abstract class CalcSummary {


    abstract val depositSum: Double

    abstract val minimalSum: Double

    abstract val credit: Credit?

    abstract val depositInMonth: Double

    abstract val contractSum: Double

    abstract val balanceSum: Double

    /**
     * InsuranceOption always passes true.
     */
    abstract val capitalization: Boolean

    abstract val currency: Currency

    abstract val leasing: CalculatedLeasing?

    abstract val expenses: Cart

    abstract val isNewClient: Boolean

    abstract val calculatedValues: List<YearData>

    abstract val agio: Agio


}
