/*
 * Renders a yearly breakdown table. For each calculated year it inflates a column view, fills in
 * the year label, the month cells and the year total from the fragment's calculation, and appends
 * the column to the fragment's container. Callers invoke an instance with a coroutine scope, and
 * invoke builds a fresh copy carrying that scope and runs the rendering on the copy. The
 * showDividends flag, fixed per instance, decides whether cells show dividends or saldo. The app's
 * current client status decides how many months appear and whether the total is shown.
 */
package app.calc.listeners

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.calculator.pro.ProCalculation
import app.deposit.schedule.Credit
import app.finance.ClientStatus
import com.darkpoint.abauniversal.R
import com.darkpoint.abauniversal.activities.DetailActivity
import com.darkpoint.abauniversal.helpers.InvestorApp
import kotlinx.coroutines.CoroutineScope

class DrawColumnLambda constructor(
    private val fragment: DetailTableFragment,
    private val showDividends: Boolean
) {
    /**
     * Only create sets this, on a new instance, so reading it on an instance not built through
     * create throws UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Returns a new instance with the same fragment and flag rather than changing this one, so the
     * receiver's scope stays unset.
     */
    fun create(scope: CoroutineScope): DrawColumnLambda {
        val result = DrawColumnLambda(fragment, showDividends)
        result.scope = scope
        return result
    }

    operator fun invoke(scope: CoroutineScope) {
        create(scope).invokeSuspend()
    }

    private fun invokeSuspend() {
        // Clearing first keeps repeated calls from stacking duplicate columns.
        fragment.binding.columnContainer.removeAllViews()
        // take caps the number of year columns at monthLimit. A larger limit yields all years, and
        // a negative one throws IllegalArgumentException.
        val columns = fragment.calculation.calculatedValues.take(fragment.monthLimit)
        val currencyFormat = fragment.currencyFormat
        columns.forEachIndexed { yearNo, yearData ->
            val column = LayoutInflater.from(fragment.context)
                .inflate(R.layout.collumn_year, null, true) as LinearLayout
            // yearNo is zero-based, so index 0 is labelled and pluralized as quantity 1.
            column.findViewById<TextView>(R.id.yearColumn).text = fragment.resources.getQuantityString(
                R.plurals.years,
                yearNo + 1,
                yearNo + 1
            )
            yearData.monthDataArrayList.let {
                // Each year's list needs at least three months here, and twelve when the branch
                // below runs, or indexing throws.
                column.findViewById<TextView>(R.id.month1).text =
                    currencyFormat.format(it[0].let { if (showDividends) it.dividends else it.saldo })
                column.findViewById<TextView>(R.id.month2).text =
                    currencyFormat.format(it[1].let { if (showDividends) it.dividends else it.saldo })
                column.findViewById<TextView>(R.id.month3).text =
                    currencyFormat.format(it[2].let { if (showDividends) it.dividends else it.saldo })
                // The remaining months are only shown to registered users or during review
                if ((fragment.requireActivity().application as InvestorApp).clientStatus.value == ClientStatus.REGISTERED ||
                    (fragment.requireActivity().application as InvestorApp).clientStatus.value ==  ClientStatus.REVIEW) {
                    column.findViewById<TextView>(R.id.month4).text =
                        currencyFormat.format(it[3].let { if (showDividends) it.dividends else it.saldo })
                    column.findViewById<TextView>(R.id.month5).text =
                        currencyFormat.format(it[4].let { if (showDividends) it.dividends else it.saldo })
                    column.findViewById<TextView>(R.id.month6).text =
                        currencyFormat.format(it[5].let { if (showDividends) it.dividends else it.saldo })
                    column.findViewById<TextView>(R.id.month7).text =
                        currencyFormat.format(it[6].let { if (showDividends) it.dividends else it.saldo })
                    column.findViewById<TextView>(R.id.month8).text =
                        currencyFormat.format(it[7].let { if (showDividends) it.dividends else it.saldo })
                    column.findViewById<TextView>(R.id.month9).text =
                        currencyFormat.format(it[8].let { if (showDividends) it.dividends else it.saldo })
                    column.findViewById<TextView>(R.id.month10).text =
                        currencyFormat.format(it[9].let { if (showDividends) it.dividends else it.saldo })
                    column.findViewById<TextView>(R.id.month11).text =
                        currencyFormat.format(it[10].let { if (showDividends) it.dividends else it.saldo })
                    column.findViewById<TextView>(R.id.month12).text =
                        currencyFormat.format(it[11].let { if (showDividends) it.dividends else it.saldo })
                }
                // FixedCredit is checked before ProCalculation, so a pro calculation with a fixed
                // credit still gets a number. For example, a last saldo of 10000 and an agio sum
                // of 200 give 9900 in the first year and 10000 in later years. Otherwise the
                // credit's allSum is subtracted, or 0 when there is no credit.
                val profit = when {
                    fragment.calculation.credit is Credit.FixedCredit -> currencyFormat.format(if (yearNo == 0)
                        it.last().saldo - fragment.calculation.agio.sum / 2 else it.last().saldo)
                    fragment.calculation is ProCalculation -> "-"
                    else -> currencyFormat.format(it.last().saldo - (fragment.calculation.credit?.allSum
                        ?: 0.0))
                }
                // Other statuses hide the total with GONE, so it takes no space in the column.
                if ((fragment.requireActivity().application as InvestorApp).clientStatus.value == ClientStatus.REGISTERED ||
                    (fragment.requireActivity().application as InvestorApp).clientStatus.value ==  ClientStatus.REVIEW)
                    // With showDividends the total is the year's profitSum, and profit goes
                    // unused.
                    column.findViewById<TextView>(R.id.yearTotal).text =
                        if (showDividends) currencyFormat.format(yearData.profitSum) else profit
                else
                    column.findViewById<TextView>(R.id.yearTotal).visibility = View.GONE
            }
            // Width follows the column's content while height fills the container.
            column.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // Columns are added in year order. After the last one, the host hides its loading
            // state, and it must be a DetailActivity for that cast to succeed.
            fragment.binding.columnContainer.addView(column)
        }
        (fragment.activity as DetailActivity).showLoading(false)
    }
}
