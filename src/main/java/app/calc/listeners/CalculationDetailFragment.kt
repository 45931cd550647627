/*
 * Builds a scrolling detail screen for one saved calculation: income rows first, then an expenses
 * section, then an optional leasing block. onCreate must run first: it reads the calculation from
 * the host activity's intent and finds the largest amount, maxSum. onCreateView then inflates one
 * row per value and appends it to the container held in binding. Rows that carry a bar get its
 * width from fitToWidth, which scales the amount against maxSum. The row helpers read both binding
 * and calculation, so they only work after both lifecycle steps have set them.
 */
package app.calc.listeners

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.ListLayoutBinding
import app.finance.CurrencyFormat
import app.finance.Currency.DOLLAR
import app.finance.Currency.EURO
import app.finance.RateStore
import app.calc.basic.BasicCalculation
import app.deposit.schedule.CalcSummary
import app.deposit.schedule.Credit.FixedCredit
import app.deposit.schedule.Credit.InvestCredit
import app.calculator.pro.ProCalculation
import app.leasing.calculation.CalculationResult
import com.darkpoint.abauniversal.R
import com.darkpoint.abauniversal.helpers.InvestorApp
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Every inflate call here passes a null parent, which this annotation lets through lint.
 */
@SuppressLint("InflateParams")
class CalculationDetailFragment : androidx.fragment.app.Fragment() {
    lateinit var calculation: CalcSummary
    lateinit var binding: ListLayoutBinding
    /**
     * Stays 0.0 until onCreate sets it, and stays 0.0 for subtypes not listed in the when below.
     */
    var maxSum: Double = 0.0
    val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is missing or is not a CalcSummary, so the screen cannot
        // open without it.
        calculation = activity?.intent?.getSerializableExtra("calculation") as CalcSummary

        // With no credit this is 0.0, so it cannot raise maxSum; the ProCalculation branch leaves
        // it out entirely.
        val leasingSum = calculation.credit?.allSum ?: 0.0

        // Largest amount shown, used to scale the value bars
        maxSum = when (calculation) {
            is BasicCalculation -> arrayOf(
                    calculation.contractSum, calculation.depositSum, calculation.minimalSum,
                    calculation.balanceSum, calculation.depositInMonth, leasingSum
            ).max()!!
            is ProCalculation -> arrayOf(
                    calculation.contractSum, calculation.depositSum, calculation.minimalSum,
                    calculation.balanceSum, calculation.depositInMonth
            ).max()!!
            is CalculationResult -> arrayOf(
                    calculation.contractSum, calculation.depositSum, (calculation as CalculationResult).leverage,
                    calculation.balanceSum, calculation.depositInMonth, leasingSum
            ).max()!!
            else -> 0.0
        }

        // The formatter's currency follows the calculation's currency; for any other value
        // onCreate returns early and keeps the US default.
        currencyFormat.currency = Currency.getInstance(when (calculation.currency) {
            DOLLAR -> "USD"
            EURO -> "EUR"
            else -> return
        })
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_detail_data, null, false)

        val contentLayout = rootView.findViewById<LinearLayout>(R.id.detail_container)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.detail_container))
        val scrollView = rootView.findViewById<ScrollView>(R.id.detail_data)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.detail_data))
        // Built by hand from the two required children; rows added later go through
        // binding.contentLayout, which is the same container as contentLayout.
        binding = ListLayoutBinding(rootView as ConstraintLayout, contentLayout, scrollView)

        val displayMetrics = resources.displayMetrics
        // Usable width is the screen width minus 48dp in pixels, e.g. 1080 px at density 2.75
        // gives 1080 − 132 = 948.
        val scrollWidthAtF = displayMetrics.widthPixels.toFloat() - (displayMetrics.density * 48)

        val lineWidth = fitToWidth(calculation.contractSum, scrollWidthAtF)
        addResultRow(getString(R.string.contract_sum),
                formatAmount(calculation.contractSum,
                        calculation.currency), true, lineWidth.toInt())

        val lineWidth1 = fitToWidth(calculation.depositSum, scrollWidthAtF)
        addResultRow(getString(R.string.input_factical_sum),
                formatAmount(calculation.depositSum,
                        calculation.currency), true, lineWidth1.toInt())

        // Shadowing the mutable property with a lambda parameter lets the is checks smart-cast,
        // which Kotlin refuses on a var property.
        calculation.let { calculation ->
            when (calculation) {
                is BasicCalculation -> {
                    // For BasicCalculation the minimum-sum row appears only for new clients;
                    // ProCalculation always shows it.
                    if (calculation.isNewClient) {
                        val lineWidth2 = fitToWidth(calculation.minimalSum, scrollWidthAtF)
                        addResultRow(getString(R.string.min_sum),
                                formatAmount(calculation.minimalSum,
                                        calculation.currency), true, lineWidth2.toInt())
                    }
                }
                is ProCalculation -> {
                    val lineWidth2 = fitToWidth(calculation.minimalSum, scrollWidthAtF)
                    addResultRow(getString(R.string.min_sum),
                            formatAmount(calculation.minimalSum,
                                    calculation.currency), true, lineWidth2.toInt())
                }
                is CalculationResult -> {
                    // CalculationResult shows its leverage in this slot, matching the value that
                    // fed maxSum.
                    val lineWidth2 = fitToWidth(calculation.leverage, scrollWidthAtF)
                    addResultRow(getString(R.string.credit_shoulder),
                            formatAmount(calculation.leverage,
                                    calculation.currency), true, lineWidth2.toInt())
                }
            }
        }

        // A credit bar row is added only when an InvestCredit belongs to a BasicCalculation; other
        // combinations skip it here.
        calculation.credit?.let { credit ->
            if (credit is InvestCredit) {
                if (calculation is BasicCalculation) {
                    val lineWidth = fitToWidth(credit.allSum, scrollWidthAtF)
                    addCreditRow(credit.allSum, width = lineWidth.toInt())
                }
            }
        }

        val lineWidth3 = fitToWidth(calculation.balanceSum, scrollWidthAtF)
        addResultRow(getString(R.string.total_amount),
                formatAmount(calculation.balanceSum,
                        calculation.currency), true, lineWidth3.toInt())

        // A positive monthly amount appears above as a bar row; a negative one is listed later
        // among expenses, and zero is shown in neither place.
        if (calculation.depositInMonth > 0) {
            val lineWidth4 = fitToWidth(calculation.depositInMonth, scrollWidthAtF)
            addResultRow(getString(R.string.add_in_month),
                    formatAmount(calculation.depositInMonth,
                            calculation.currency), true, lineWidth4.toInt())
        }

        // Everything added after this label forms the expenses section.
        val expensesLayout = LayoutInflater.from(requireContext()).inflate(R.layout.label_expenses, null)
        contentLayout.addView(expensesLayout)

        var percentText: String?
        var percentValue: Double?
        if (calculation.credit is FixedCredit) {
            percentText = getString(R.string.service_agio)
            // For a fixed credit, the agio appears as a negated credit row using the agio headers
            // and rate, and the service fee becomes the percent row below it.
            addCreditRow(-calculation.agio.sum, true)
            percentValue = -(calculation.credit as FixedCredit).service
        } else {
            percentText = getString(R.string.ajio)
            // Without a fixed credit, the percent row shows the negated agio sum instead.
            percentValue = -calculation.agio.sum
        }
        addResultRow(percentText!!, formatAmount(percentValue, calculation.currency))
        // Each optional expense is shown only when present, negated so it reads as a deduction.
        calculation.expenses.activation?.let {
            val text = getString(R.string.activation)
            val value = -it.cost
            addResultRow(text, formatAmount(value, calculation.currency))
        }
        calculation.expenses.membershipFee?.let {
            val text = getString(R.string.membership_fee)
            val value = -it.cost
            addResultRow(text, formatAmount(value, calculation.currency))
        }
        (calculation.credit as? InvestCredit)?.let {
            // The service fee appears only when the credit is an InvestCredit.
            val text = getString(R.string.service)
            val value = -it.service
            addResultRow(text, formatAmount(value, calculation.currency))
        }
        calculation.expenses.card?.let {
            val text = getString(R.string.card)
            val value = -it.cost
            addResultRow(text, formatAmount(value, calculation.currency))
        }
        calculation.expenses.insurance?.let {
            val text = getString(R.string.insurance)
            val value = -it.cost
            addResultRow(text, formatAmount(value, calculation.currency))
        }
        calculation.expenses.lifeJournal?.let {
            val text = getString(R.string.life_journal)
            val value = -it.cost
            addResultRow(text, formatAmount(value, calculation.currency))
        }

        if (calculation is CalculationResult) {
            val text = getString(R.string.commission_vip)
            // An explicit cast is needed because the is check on a var property does not
            // smart-cast.
            val value = -(calculation as CalculationResult).commissionVip
            addResultRow(text, formatAmount(value, calculation.currency))
        }

        if (calculation.depositInMonth < 0) {
            val text = getString(R.string.costs_in_month)
            addResultRow(text, formatAmount(calculation.depositInMonth, calculation.currency))
        }

        // The leasing block is appended last, after all expense rows.
        calculation.leasing?.let {
            val view = (layoutInflater.inflate(R.layout.leasing_details_layout, null, false) as LinearLayout).apply {
                val leasingTitle = findViewById<LinearLayout>(R.id.leasing_title)
                        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.leasing_title))
                val dividerTitle = leasingTitle.findViewById<TextView>(R.id.divider_title)
                        ?: throw NullPointerException("Missing required view with ID: " + leasingTitle.resources.getResourceName(R.id.divider_title))
                dividerTitle.text = getString(R.string.leasing_title)
            }

            view.addView(createResultView(getString(R.string.cost_auto), formatAmount(it.contractSum, calculation.currency)))
            view.addView(createResultView(getString(R.string.leasing_prepaid), formatAmount(it.avans, calculation.currency)))
            view.addView(createResultView(getString(R.string.leasing_month_pay), formatAmount(it.totalSumOfMonth, calculation.currency)))
            view.addView(createResultView(getString(R.string.leasing_insurance), formatAmount(it.kaskoSum, calculation.currency)))
            view.addView(createResultView(getString(R.string.leasing_month_pay_kasko), formatAmount(it.totalSumOfMonthKasko, calculation.currency)))
            view.addView(createResultView(getString(R.string.first_dividends),
                    formatAmount(calculation.calculatedValues[0].monthDataArrayList[0].dividends, calculation.currency)))
            view.addView(createResultView(getString(R.string.additional_payment), formatAmount(it.additionalPayment, calculation.currency)))
            view.addView(createResultView(getString(R.string.additional_all), formatAmount(it.additionalPaymentAll, calculation.currency)))
            view.addView(createResultView(getString(R.string.final_cost), formatAmount(it.finalCostCar, calculation.currency)))
            view.addView(createResultView(getString(R.string.final_cost_not_program), formatAmount(it.finalCostCarNotProgram, calculation.currency)))
            view.addView(createResultView(getString(R.string.economy), formatAmount(it.economy, calculation.currency)))

            contentLayout.addView(view)
        }



        return binding.rootView

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the inflated row after adding it to the container. The bar is made visible and sized
     * only when showDivider is true; otherwise the default width of 0 is never applied.
     */
    fun addResultRow(header: String, value: String, showDivider: Boolean = false, dividerWidth: Int = 0) =
         createResultView(header, value).apply {
            if (showDivider) {
                findViewById<View>(R.id.value_line).run {
                    visibility = View.VISIBLE
                    layoutParams.width = dividerWidth
                }
            }
        }.also { binding.contentLayout.addView(it) }

    /**
     * Inflates a header/value row without adding it anywhere; callers decide the parent.
     */
    fun createResultView(header: String, value: String) =
            LayoutInflater.from(requireContext()).inflate(R.layout.item_calculation_result, null).apply {
                findViewById<TextView>(R.id.item_header).text = header
                findViewById<TextView>(R.id.item_value).text = value
            }

    /**
     * Negative rows use agio headers and RateStore.coef36 and get no bar; positive rows use credit
     * headers, RateStore.creditRate and a bar of the given width.
     */
    fun addCreditRow(value: Double, isNegative: Boolean = false, width: Int = 0) {
        LayoutInflater.from(requireContext()).inflate(R.layout.item_credit, null).apply {
            findViewById<TextView>(R.id.credit_header).text = getString(if (isNegative) R.string.ajio_credit else R.string.credit)
            findViewById<TextView>(R.id.credit_rate_header).text = getString(if (isNegative) R.string.stavka_agio_percent else R.string.percent_for_credit)
            findViewById<TextView>(R.id.credit_value).text = formatAmount(value, calculation.currency)
            // The rate is formatted by CurrencyFormat.format and followed by a percent sign.
            findViewById<TextView>(R.id.credit_rate_value).text = "${(if (isNegative) CurrencyFormat.format.format(RateStore.coef36) else CurrencyFormat.format.format(RateStore.creditRate))}%"
            if (!isNegative) {
                findViewById<View>(R.id.credit_line).apply {
                    visibility = View.VISIBLE
                    layoutParams.width = width
                }
            }
            // Added to the container as soon as it is built, so call order sets row order.
            binding.contentLayout.addView(this)
        }
    }

    /**
     * The when has no else, so adding a Currency constant stops this from compiling until a
     * symbol is mapped.
     */
    fun formatAmount(amount: Double, cur: app.finance.Currency): String {
        val sign = when (cur) {
            EURO -> "€"
            DOLLAR -> "$"
        }
        // The symbol comes first, then a space, then InvestorApp.amountFormat's text; e.g. EURO
        // with -50.0 gives "€ " followed by the formatted -50.0.
        return "$sign ${InvestorApp.amountFormat.format(amount)}"
    }

    // Scales a value to a bar width relative to maxSum, kept between 5% and the full width
    fun fitToWidth(number: Double, scrollWidthAtF: Float): Double {
        // The minimum bar is 5% of the usable width, e.g. 47.4 for a width of 948.
        val minLineWidth = scrollWidthAtF * 0.05
        // Example with width 1000 and maxSum 200000: 50000 gives 250; 5000 gives 25, which is
        // below 50 and becomes 50. Negative amounts always get the minimum.
        return if ((number * scrollWidthAtF / maxSum) < minLineWidth) {
            minLineWidth
        } else {
            // This clamp matters when the amount exceeds maxSum, or when maxSum is 0.0 and a
            // positive amount divides to infinity, which yields the full width.
            if ((number * scrollWidthAtF / maxSum) > scrollWidthAtF) {
                scrollWidthAtF.toDouble()
            } else {
                (number * scrollWidthAtF / maxSum)
            }
        }
    }

}
