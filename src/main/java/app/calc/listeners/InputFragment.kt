/*
 * Connects a calculator screen's text fields, toggles and buttons to the calculator held by an
 * ActivationViewModel, and shows the calculator's LiveData results back in the views. The fragment
 * registers itself with the hosting MainActivity as its selection listener. onCreateView builds
 * the view binding by hand, attaches listeners to the inputs and observes the calculator's
 * outputs. onSelected switches leasing mode by installing or dropping a LeasingCalculator.
 * Whenever the calculator's leasing value emits, fresh text watchers are attached for it, after
 * the previous set kept in leasingWatchers has been removed. Listener and observer classes such as
 * CalcCheckListener, CalcClickListener, CalcValueObserver and FormattedValueSetter are shared by
 * several views and told apart only by the integer passed to them, so those numbers must stay
 * distinct per class.
 */
package app.calc.listeners

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.bindings.CardTypeBinding
import app.bindings.DepositFormBinding
import app.bindings.FragmentMainInputBinding
import app.bindings.ItemRowBinding
import app.bindings.RatesBinding
import app.finance.ClientStatus
import app.finance.Currency
import app.finance.CurrencyFormat
import app.finance.RateStore
import app.finance.SelectionListener
import app.finance.SumType
import app.calculator.model.LeasingCalculator
import app.leasing.cart.card.MasterCard
import app.leasing.cart.card.UnionPayCard
import app.leasing.cart.card.VisaCard
import app.leasing.viewmodel.ActivationViewModel
import com.darkpoint.abauniversal.R
import com.darkpoint.abauniversal.activities.MainActivity
import com.darkpoint.abauniversal.helpers.InvestorApp
import java.text.NumberFormat
import java.util.regex.Pattern

/**
 * MainActivity reaches this fragment through SelectionListener.onSelected. That method reads
 * binding directly, so it needs onCreateView to have run first.
 */
class InputFragment : Fragment(), SelectionListener {

    /**
     * Assigned in onCreateView with a plain constructor, so each new view works on the calculator
     * of a fresh ActivationViewModel. All listeners and observers below reach the calculator
     * through this field at the moment they fire.
     */
    lateinit var viewModel: ActivationViewModel

    /**
     * Replaced on every onCreateView. onSelected and clearInputs read it, and reading it before
     * the first onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainInputBinding

    // The leasing watchers of the calculator emitted last, taken off when the next one comes.
    private val leasingWatchers = ArrayList<TextWatcher>()

    // A lone "0" or "." as well as an empty input count as a zero sum.
    fun parseSum(editable: Editable?): Double {
        // Calling toString on a null Editable gives the text "null", which the pattern does not
        // match, so the null check below still decides that case.
        val valueText = editable.toString()
        val regexp = Pattern.compile("^[0.]")
        val isMatches = regexp.matcher(valueText).matches()
        return if (isMatches || editable == null || editable.isEmpty()) {
            0.0
        } else {
            editable.toString().toDouble()
        }
    }

    /**
     * Registers as the receiver of leasing selections as soon as the fragment is attached. The
     * cast throws ClassCastException if the host is not MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as MainActivity).selectionListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Drops the registration when the view goes, so the activity no longer holds this fragment as
     * its listener while binding still points at the old views. onCreateView registers it again
     * for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).selectionListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false, so the root's layout params are not
        // resolved against a container. The fragment manager attaches the returned view itself.
        val contentView = inflater.inflate(R.layout.fragment_main_input, null, false)
        // onDestroyView drops the listener, so each new view hands it on again.
        (activity as MainActivity).selectionListener = this
        // Every view is looked up by ID, and a missing one throws NullPointerException naming the
        // resource through missingView, so a layout without any of these IDs fails here rather
        // than later. root and rootView are the same inflated ConstraintLayout, and the leasing
        // box view is passed to RatesBinding in two positions.
        binding =
            FragmentMainInputBinding(
                barrier = contentView.findViewById(R.id.barrier)
                    ?: throw missingView(contentView, R.id.barrier),
                btnCalc = contentView.findViewById(R.id.btn_calc)
                    ?: throw missingView(contentView, R.id.btn_calc),
                btnNote = contentView.findViewById(R.id.btn_note)
                    ?: throw missingView(contentView, R.id.btn_note),
                btnReset = contentView.findViewById(R.id.btn_reset)
                    ?: throw missingView(contentView, R.id.btn_reset),
                cardSwitch = contentView.findViewById(R.id.card_switch)
                    ?: throw missingView(contentView, R.id.card_switch),
                cardsInclude = CardTypeBinding.bind(
                    contentView.findViewById<View>(R.id.cards_include)
                            ?: throw missingView(contentView, R.id.cards_include)
                ),
                checkBoxAgio = contentView.findViewById(R.id.checkBox_agio)
                    ?: throw missingView(contentView, R.id.checkBox_agio),
                checkBoxAllSum = contentView.findViewById(R.id.checkBox_all_sum)
                    ?: throw missingView(contentView, R.id.checkBox_all_sum),
                checkBoxInsurance = contentView.findViewById(R.id.checkBox_insurance)
                    ?: throw missingView(contentView, R.id.checkBox_insurance),
                checkBoxInvest = contentView.findViewById(R.id.checkBox_invest)
                    ?: throw missingView(contentView, R.id.checkBox_invest),
                checkBoxJournal = contentView.findViewById(R.id.checkBox_journal)
                    ?: throw missingView(contentView, R.id.checkBox_journal),
                checkBoxMembershipFee = contentView.findViewById(R.id.checkBox_membership_fee)
                    ?: throw missingView(contentView, R.id.checkBox_membership_fee),
                checkBoxNewClient = contentView.findViewById(R.id.checkBox_new_client)
                    ?: throw missingView(contentView, R.id.checkBox_new_client),
                creditGroup = contentView.findViewById(R.id.credit_group)
                    ?: throw missingView(contentView, R.id.credit_group),
                creditInvest = contentView.findViewById(R.id.credit_invest)
                    ?: throw missingView(contentView, R.id.credit_invest),
                creditLayout = contentView.findViewById(R.id.credit_layout)
                    ?: throw missingView(contentView, R.id.credit_layout),
                fabCurrency = contentView.findViewById(R.id.fab_currency)
                    ?: throw missingView(contentView, R.id.fab_currency),
                inputContSum = contentView.findViewById(R.id.input_cont_sum)
                    ?: throw missingView(contentView, R.id.input_cont_sum),
                inputCreditSum = contentView.findViewById(R.id.input_credit_sum)
                    ?: throw missingView(contentView, R.id.input_credit_sum),
                inputInputSum = contentView.findViewById(R.id.input_input_sum)
                    ?: throw missingView(contentView, R.id.input_input_sum),
                inputInvestSum = contentView.findViewById(R.id.input_invest_sum)
                    ?: throw missingView(contentView, R.id.input_invest_sum),
                inputSums = contentView.findViewById(R.id.input_sums)
                    ?: throw missingView(contentView, R.id.input_sums),
                inputlayoutContSum = contentView.findViewById(R.id.inputlayout_cont_sum)
                    ?: throw missingView(contentView, R.id.inputlayout_cont_sum),
                inputlayoutCreditSum = contentView.findViewById(R.id.inputlayout_credit_sum)
                    ?: throw missingView(contentView, R.id.inputlayout_credit_sum),
                inputlayoutInputSum = contentView.findViewById(R.id.inputlayout_input_sum)
                    ?: throw missingView(contentView, R.id.inputlayout_input_sum),
                inputlayoutInvestSum = contentView.findViewById(R.id.inputlayout_invest_sum)
                    ?: throw missingView(contentView, R.id.inputlayout_invest_sum),
                investLabel = contentView.findViewById(R.id.invest_label)
                    ?: throw missingView(contentView, R.id.invest_label),
                labelContract = contentView.findViewById(R.id.label_contract)
                    ?: throw missingView(contentView, R.id.label_contract),
                labelDeposit = contentView.findViewById(R.id.label_deposit)
                    ?: throw missingView(contentView, R.id.label_deposit),
                leasingInputBox = (contentView.findViewById<View>(R.id.leasing_input_box)
                        ?: throw missingView(contentView, R.id.leasing_input_box)).let { leasingBox ->
                    // The leasing rows are looked up inside the leasing box itself
                    RatesBinding(
                        leasingBox as LinearLayout,
                        ItemRowBinding.bind(
                            leasingBox.findViewById<View>(R.id.leasing_appreciation)
                                    ?: throw missingView(leasingBox, R.id.leasing_appreciation)
                        ),
                        ItemRowBinding.bind(
                            leasingBox.findViewById<View>(R.id.leasing_auto)
                                    ?: throw missingView(leasingBox, R.id.leasing_auto)
                        ),
                        leasingBox as LinearLayout,
                        ItemRowBinding.bind(
                            leasingBox.findViewById<View>(R.id.leasing_kasko)
                                    ?: throw missingView(leasingBox, R.id.leasing_kasko)
                        ),
                        ItemRowBinding.bind(
                            leasingBox.findViewById<View>(R.id.leasing_kasko_percent)
                                    ?: throw missingView(leasingBox, R.id.leasing_kasko_percent)
                        ),
                        ItemRowBinding.bind(
                            leasingBox.findViewById<View>(R.id.leasing_month)
                                    ?: throw missingView(leasingBox, R.id.leasing_month)
                        ),
                        ItemRowBinding.bind(
                            leasingBox.findViewById<View>(R.id.leasing_month_kasko)
                                    ?: throw missingView(leasingBox, R.id.leasing_month_kasko)
                        ),
                        ItemRowBinding.bind(
                            leasingBox.findViewById<View>(R.id.leasing_prepaid_percent)
                                    ?: throw missingView(leasingBox, R.id.leasing_prepaid_percent)
                        ),
                        ItemRowBinding.bind(
                            leasingBox.findViewById<View>(R.id.leasing_prepaid_sum)
                                    ?: throw missingView(leasingBox, R.id.leasing_prepaid_sum)
                        ),
                        ItemRowBinding.bind(
                            leasingBox.findViewById<View>(R.id.leasing_term)
                                    ?: throw missingView(leasingBox, R.id.leasing_term)
                        )
                    )
                },
                root = contentView as ConstraintLayout,
                rootView = contentView as ConstraintLayout,
                mainInputs = contentView.findViewById(R.id.main_inputs)
                    ?: throw missingView(contentView, R.id.main_inputs),
                monthBox = DepositFormBinding.bind(
                    contentView.findViewById<View>(R.id.month_box)
                            ?: throw missingView(contentView, R.id.month_box)
                ),
                scrollView2 = contentView.findViewById(R.id.scrollView2)
                    ?: throw missingView(contentView, R.id.scrollView2),
                switchCredit = contentView.findViewById(R.id.switch_credit)
                    ?: throw missingView(contentView, R.id.switch_credit),
                tvAddCredit = contentView.findViewById(R.id.tv_add_credit)
                    ?: throw missingView(contentView, R.id.tv_add_credit),
                tvPossibleCredit = contentView.findViewById(R.id.tv_possible_credit)
                    ?: throw missingView(contentView, R.id.tv_possible_credit),
                tvPossibleCreditWarning = contentView.findViewById(R.id.tv_possible_credit_warning)
                    ?: throw missingView(contentView, R.id.tv_possible_credit_warning),
                tvSumCredit = contentView.findViewById(R.id.tv_sum_credit)
                    ?: throw missingView(contentView, R.id.tv_sum_credit)
            )
        // All nine leasing rows are bound with the same ItemRowBinding, so each row gets its label
        // text here.
        binding.leasingInputBox.leasingAuto.itemLabel.text = getString(R.string.cost_auto)
        binding.leasingInputBox.leasingTerm.itemLabel.text = getString(R.string.leasing_term)
        binding.leasingInputBox.leasingAppreciation.itemLabel.text =
            getString(R.string.leasing_appreciation)
        binding.leasingInputBox.leasingPrepaidPercent.itemLabel.text =
            getString(R.string.leasing_prepaid_percent)

        binding.leasingInputBox.leasingPrepaidSum.itemLabel.text =
            getString(R.string.leasing_prepaid)
        // Prepaid sum is a result row. Its field is disabled so it cannot be typed into, and the
        // leasing observer attaches no text watcher to it.
        binding.leasingInputBox.leasingPrepaidSum.itemText.isEnabled = false

        binding.leasingInputBox.leasingKaskoPercent.itemLabel.text =
            getString(R.string.percent_kasko)

        binding.leasingInputBox.leasingMonth.itemLabel.text =
            getString(R.string.leasing_month_pay)
        // The monthly payment is also a result row: disabled, with no watcher.
        binding.leasingInputBox.leasingMonth.itemText.isEnabled = false

        binding.leasingInputBox.leasingMonthKasko.itemLabel.text =
            getString(R.string.leasing_month_pay_kasko)
        // The monthly payment with kasko is handled the same way as the other result rows.
        binding.leasingInputBox.leasingMonthKasko.itemText.isEnabled = false

        binding.leasingInputBox.leasingKasko.itemLabel.text =
            getString(R.string.leasing_insurance)
        // The kasko sum is the fourth disabled result row. clearInputs leaves it as it is.
        binding.leasingInputBox.leasingKasko.itemText.isEnabled = false

        // Created after binding exists, so the observers registered next can reach
        // viewModel.calculator.
        viewModel = ActivationViewModel()

        // The Application must be InvestorApp or this cast throws. Its clientStatus is observed
        // with the view's lifecycle.
        val application = requireActivity().application as InvestorApp
        application.clientStatus.observe(
            viewLifecycleOwner
        ) { status: ClientStatus? ->
            if (status != null) {
                // Branches on the enum's position, not its name. Ordinals 0 and 3 show the
                // client-only controls and enable the currency button; any other ordinal hides
                // them. Reordering the ClientStatus constants therefore changes which statuses see
                // these controls.
                when (status.ordinal) {
                    0, 3 -> {
                        binding.cardSwitch.visibility = View.VISIBLE
                        binding.checkBoxNewClient.visibility = View.VISIBLE
                        binding.monthBox.containerDepositMonth.visibility = View.VISIBLE
                        binding.checkBoxAgio.visibility = View.VISIBLE
                        binding.checkBoxJournal.visibility = View.VISIBLE
                        binding.switchCredit.visibility = View.VISIBLE
                        binding.fabCurrency.isEnabled = true
                        binding.btnNote.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.cardSwitch.visibility = View.GONE
                        binding.checkBoxNewClient.visibility = View.GONE
                        binding.monthBox.containerDepositMonth.visibility = View.GONE
                        binding.checkBoxAgio.visibility = View.GONE
                        binding.checkBoxJournal.visibility = View.GONE
                        // creditInvest is hidden here and in the null branch but is not touched in
                        // the 0/3 branch, so for those statuses it keeps whatever visibility it
                        // already had.
                        binding.creditInvest.visibility = View.GONE
                        binding.switchCredit.visibility = View.GONE
                        binding.fabCurrency.isEnabled = false
                        binding.btnNote.visibility = View.GONE
                    }
                }
            } else {
                // A null status is handled like an unlisted ordinal: the same controls are hidden
                // and the currency button is disabled.
                binding.cardSwitch.visibility = View.GONE
                binding.checkBoxNewClient.visibility = View.GONE
                binding.monthBox.containerDepositMonth.visibility = View.GONE
                binding.checkBoxAgio.visibility = View.GONE
                binding.checkBoxJournal.visibility = View.GONE
                binding.creditInvest.visibility = View.GONE
                binding.switchCredit.visibility = View.GONE
                binding.fabCurrency.isEnabled = false
                binding.btnNote.visibility = View.GONE
            }
        }

        // A null leasing value changes nothing here, so the watchers of the last non-null
        // calculator stay attached to the rows.
        viewModel.calculator.leasing.observe(
            viewLifecycleOwner
        ) { leasing: LeasingCalculator? ->
            if (leasing != null) {
                // These watchers are built around this particular LeasingCalculator, so the ones of
                // the calculator before are taken off first.
                for (row in listOf(binding.leasingInputBox.leasingAuto, binding.leasingInputBox.leasingTerm,
                        binding.leasingInputBox.leasingAppreciation, binding.leasingInputBox.leasingPrepaidPercent,
                        binding.leasingInputBox.leasingKaskoPercent)) {
                    // Removing a watcher from a row it was never added to does nothing. That lets
                    // the loop offer every old watcher to all five rows without tracking which row
                    // held which.
                    leasingWatchers.forEach(row.itemText::removeTextChangedListener)
                }
                // Emptied before the five new watchers are added, so afterwards the list holds
                // exactly the watchers built around this calculator.
                leasingWatchers.clear()
                // Each watcher is stored with also(leasingWatchers::add) as it is attached. The
                // auto-cost, appreciation, prepaid-percent and kasko-percent watchers also receive
                // the fragment; the term watcher receives only the calculator.
                binding.leasingInputBox.leasingAuto.itemText.addTextChangedListener(
                    LeasingItemSumWatcher(
                        leasing,
                        this@InputFragment
                    ).also(leasingWatchers::add)
                )
                binding.leasingInputBox.leasingTerm.itemText.addTextChangedListener(
                    LeasingTermWatcher(
                        leasing
                    ).also(leasingWatchers::add)
                )
                binding.leasingInputBox.leasingAppreciation.itemText.addTextChangedListener(
                    AppreciationPercentWatcher(
                        leasing, this@InputFragment
                    ).also(leasingWatchers::add)
                )
                binding.leasingInputBox.leasingPrepaidPercent.itemText.addTextChangedListener(
                    PrepaidPercentWatcher(
                        leasing, this@InputFragment
                    ).also(leasingWatchers::add)
                )
                binding.leasingInputBox.leasingKaskoPercent.itemText.addTextChangedListener(
                    InsurancePercentWatcher(
                        leasing, this@InputFragment
                    ).also(leasingWatchers::add)
                )
                // The four outputs are observed with the view's lifecycle. The number given to
                // FormattedValueSetter is the only thing that tells the four apart: 0 goes with
                // prepayment, 1 with kaskoSum, 2 with totalSumOfMonth and 3 with
                // totalSumOfMonthKasko.
                leasing.prepayment.observe(
                    viewLifecycleOwner,
                    FormattedValueSetter(0, this@InputFragment)
                )
                leasing.kaskoSum.observe(
                    viewLifecycleOwner,
                    FormattedValueSetter(1, this@InputFragment)
                )
                leasing.totalSumOfMonth.observe(
                    viewLifecycleOwner,
                    FormattedValueSetter(2, this@InputFragment)
                )
                leasing.totalSumOfMonthKasko.observe(
                    viewLifecycleOwner,
                    FormattedValueSetter(3, this@InputFragment)
                )
            }
        }
        // Click code 4 is built once and reused by the possible-credit observer, which attaches it
        // only while a positive credit sum is offered.
        val clickListener = CalcClickListener(4, this@InputFragment)
        // Each sum field pushes its parsed value into the calculator on every change, keyed by
        // SumType. An empty field sends 0.0, and text parseSum cannot read throws from inside
        // afterTextChanged.
        binding.inputContSum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                viewModel.calculator.setNewDoubleValue(SumType.CONTRACT_SUM, parseSum(editable))
            }
        })
        binding.inputInputSum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                viewModel.calculator.setNewDoubleValue(SumType.DEPOSIT_SUM, parseSum(editable))
            }
        })
        // The credit field is editable only while calculatedPossibleCreditSum is positive; the
        // observer further down toggles isEnabled.
        binding.inputCreditSum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                viewModel.calculator.setNewDoubleValue(SumType.CREDIT_SUM, parseSum(editable))
            }
        })
        binding.inputInvestSum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                viewModel.calculator.setNewDoubleValue(SumType.INVEST_CREDIT_SUM, parseSum(editable))
            }
        })
        // The monthly deposit field sets a property instead of calling setNewDoubleValue.
        // onSelected clears this field with setText(""), which runs this watcher and sets
        // depositOrWithdraw to 0.0.
        binding.monthBox.inputDepositSum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                viewModel.calculator.depositOrWithdraw = parseSum(editable)
            }
        })
        binding.fabCurrency.setOnClickListener(CalcClickListener(0, this@InputFragment))
        // One CalcCheckListener class serves all these toggles. The number passed to it, 0 to 11
        // in the order below, is what marks which control fired, so two controls given the same
        // number could not be told apart.
        binding.checkBoxNewClient.setOnCheckedChangeListener(CalcCheckListener(0, this@InputFragment))
        binding.cardSwitch.setOnCheckedChangeListener(CalcCheckListener(1, this@InputFragment))
        // Maps the checked radio ID to a card built from that brand's dollar and euro rates,
        // widened from Float to Double. RadioGroup reports -1 when its selection is cleared, and
        // that ID, like any unlisted one, sets the card to null.
        binding.cardsInclude.cardGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.calculator.setCard(
                when (checkedId) {
                    R.id.card_mastercard -> {
                        MasterCard(RateStore.mcDollar.toDouble(), RateStore.mcEuro.toDouble())
                    }

                    R.id.card_unionpay -> {
                        UnionPayCard(RateStore.upDollar.toDouble(), RateStore.upEuro.toDouble())
                    }

                    R.id.card_visa -> {
                        VisaCard(RateStore.visaDollar.toDouble(), RateStore.visaEuro.toDouble())
                    }

                    else -> {
                        null
                    }
                }
            )
        }
        binding.checkBoxJournal.setOnCheckedChangeListener(CalcCheckListener(2, this@InputFragment))
        binding.checkBoxInsurance.setOnCheckedChangeListener(CalcCheckListener(3, this@InputFragment))
        binding.checkBoxMembershipFee.setOnCheckedChangeListener(CalcCheckListener(4, this@InputFragment))
        binding.checkBoxAgio.setOnCheckedChangeListener(CalcCheckListener(5, this@InputFragment))
        binding.switchCredit.setOnCheckedChangeListener(CalcCheckListener(6, this@InputFragment))
        binding.checkBoxInvest.setOnCheckedChangeListener(CalcCheckListener(7, this@InputFragment))
        binding.checkBoxAllSum.setOnCheckedChangeListener(CalcCheckListener(8, this@InputFragment))
        binding.monthBox.checkBoxAddInMonth.setOnCheckedChangeListener(
            CalcCheckListener(
                9,
                this@InputFragment
            )
        )
        // onSelected checks this button when leasing is turned on, which runs this listener with
        // code 10 if the button was not already checked.
        binding.monthBox.radioBtnDeposit.setOnCheckedChangeListener(
            CalcCheckListener(
                10,
                this@InputFragment
            )
        )
        binding.monthBox.radioBtnCosts.setOnCheckedChangeListener(
            CalcCheckListener(
                11,
                this@InputFragment
            )
        )

        // Switches the shared InvestorApp.currencyFormat to the new currency and relabels the
        // three card rate buttons with it. Later uses of that same format object then also print
        // in the new currency.
        viewModel.calculator.currency.observe(
            viewLifecycleOwner
        ) { currency: Currency? ->
            if (currency != null) {
                var currentRate: Float
                var numFormat: NumberFormat
                var cardButton: RadioButton
                // Ordinal 0 is handled as dollars and 1 as euros, going by the icon and
                // CurrencyFormat value each sets. Any other ordinal returns from the lambda before
                // the final setRateText; that return is also what lets the compiler accept reading
                // the three uninitialised vars there.
                when (currency.ordinal) {
                    0 -> {
                        binding.fabCurrency.setIconResource(R.drawable.ic_dollar)
                        InvestorApp.currencyFormat.currency = CurrencyFormat.usd
                        // MasterCard and UnionPay are labelled inside the branch. For Visa, the
                        // values are only stored here and are applied by the setRateText after the
                        // when.
                        cardButton = binding.cardsInclude.cardMastercard
                        numFormat = InvestorApp.currencyFormat
                        currentRate = RateStore.mcDollar
                        setRateText(currentRate, numFormat, cardButton)
                        cardButton = binding.cardsInclude.cardUnionpay
                        numFormat = InvestorApp.currencyFormat
                        currentRate = RateStore.upDollar
                        setRateText(currentRate, numFormat, cardButton)
                        cardButton = binding.cardsInclude.cardVisa
                        numFormat = InvestorApp.currencyFormat
                        currentRate = RateStore.visaDollar
                    }
                    1 -> {
                        binding.fabCurrency.setIconResource(R.drawable.ic_euro)
                        InvestorApp.currencyFormat.currency = CurrencyFormat.eur
                        cardButton = binding.cardsInclude.cardMastercard
                        numFormat = InvestorApp.currencyFormat
                        currentRate = RateStore.mcEuro
                        setRateText(currentRate, numFormat, cardButton)
                        cardButton = binding.cardsInclude.cardUnionpay
                        numFormat = InvestorApp.currencyFormat
                        currentRate = RateStore.upEuro
                        setRateText(currentRate, numFormat, cardButton)
                        cardButton = binding.cardsInclude.cardVisa
                        numFormat = InvestorApp.currencyFormat
                        currentRate = RateStore.visaEuro
                    }
                    else -> return@observe
                }
                // Labels the Visa button with the rate, format and button that the chosen branch
                // left in the three vars.
                setRateText(currentRate, numFormat, cardButton)
            }
        }

        // Warns only when the starting deposit is non-zero and below the computed minimum. With a
        // minimum of 1000, a start of 500 gets the error suffix and red tint, while 0 or 1500
        // clear both. startDepositSum is read only when the minimum emits, so the warning changes
        // on emissions of calculatedMinimalSum.
        viewModel.calculator.calculatedMinimalSum.observe(
            viewLifecycleOwner
        ) { minimalSum: Double ->
            if (viewModel.calculator.startDepositSum < minimalSum && viewModel.calculator.startDepositSum != 0.0) {
                binding.inputlayoutInputSum.suffixText =
                    "${getString(R.string.error_minimal_sum)} ${CurrencyFormat.format.format(minimalSum)}"
                binding.inputInputSum.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.errorColorLight)
                    )
            } else {
                binding.inputlayoutInputSum.suffixText = null
                binding.inputInputSum.backgroundTintList = null
            }
        }

        // A positive possible credit makes the amount text clickable with code 4 and enables the
        // credit field. Zero or less shows "-", removes the click listener and disables the field.
        // Example: 2500.0 is shown through InvestorApp.sumFormat and credit input is allowed.
        viewModel.calculator.calculatedPossibleCreditSum.observe(
            viewLifecycleOwner
        ) { sum: Double ->
            if (sum > 0) {
                binding.tvPossibleCredit.setOnClickListener(clickListener)
                binding.tvPossibleCredit.text = InvestorApp.sumFormat.format(sum)
                binding.inputCreditSum.isEnabled = true
            } else {
                binding.tvPossibleCredit.setOnClickListener(null)
                binding.tvPossibleCredit.text = "-"
                binding.inputCreditSum.isEnabled = false
            }
        }
        // Five boolean outputs share CalcValueObserver, told apart by codes 0 to 4 in this order:
        // isCreditMax, isInvestCreditMax, isCanCalculate, isGoodContract, isCreditInputted.
        viewModel.calculator.isCreditMax.observe(
            viewLifecycleOwner,
            CalcValueObserver(0, this@InputFragment)
        )
        viewModel.calculator.isInvestCreditMax.observe(
            viewLifecycleOwner,
            CalcValueObserver(1, this@InputFragment)
        )
        viewModel.calculator.isCanCalculate.observe(
            viewLifecycleOwner,
            CalcValueObserver(2, this@InputFragment)
        )
        viewModel.calculator.isGoodContract.observe(
            viewLifecycleOwner,
            CalcValueObserver(3, this@InputFragment)
        )
        viewModel.calculator.isCreditInputted.observe(
            viewLifecycleOwner,
            CalcValueObserver(4, this@InputFragment)
        )

        // Calculate, reset and note use click codes 1, 2 and 3. The same CalcClickListener class
        // also serves the currency button with 0 and the possible-credit text with 4.
        binding.btnCalc.setOnClickListener(CalcClickListener(1, this@InputFragment))
        binding.btnReset.setOnClickListener(CalcClickListener(2, this@InputFragment))
        binding.btnNote.setOnClickListener(CalcClickListener(3, this@InputFragment))
        // The returned root is the view that binding and all the listeners above refer to, until
        // the next onCreateView replaces binding.
        return binding.root
    }

    // Builds the error thrown when a required view is absent from the layout
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // Shows the card's rate, formatted in the current currency, on its radio button
    private fun setRateText(rate: Float, format: NumberFormat, button: RadioButton) {
        // The Float rate is widened to Double, and the given NumberFormat then applies its own
        // rounding and pattern.
        button.text = format.format(rate.toDouble())
    }

    /**
     * Both VISIBLE and INVISIBLE turn leasing on. A fresh LeasingCalculator is handed to the
     * calculator, and the month box is forced to deposit mode with add-in-month unchecked and
     * locked. Any other selection hides the leasing box, sets the leasing data to null, clears the
     * rows and unlocks add-in-month.
     */
    override fun onSelected(leasingState: MainActivity.Selection) {
        if (leasingState == MainActivity.Selection.VISIBLE || leasingState == MainActivity.Selection.INVISIBLE) {
            binding.leasingInputBox.leasingContainer.visibility = View.VISIBLE
            viewModel.calculator.setLeasingData(LeasingCalculator())
            // These programmatic changes fire their listeners when the state actually changes:
            // code 10 for the deposit radio and code 9 for the checkbox. Clearing the deposit text
            // sends 0.0 through its watcher.
            binding.monthBox.radioBtnDeposit.isChecked = true
            binding.monthBox.checkBoxAddInMonth.isChecked = false
            binding.monthBox.inputDepositSum.setText("")
            binding.monthBox.checkBoxAddInMonth.isEnabled = false
        } else {
            binding.leasingInputBox.leasingContainer.visibility = View.GONE
            viewModel.calculator.setLeasingData(null)
            // Runs after the leasing data is set to null. Each setText("") reaches whatever
            // watcher is still attached to that row as an empty text.
            clearInputs()
            binding.monthBox.checkBoxAddInMonth.isEnabled = true
        }
    }

    /**
     * Empties the five input rows plus the prepaid sum, monthly payment and monthly payment with
     * kasko. Rows carrying a leasing watcher pass the empty text on to it.
     */
    fun clearInputs() {
        binding.leasingInputBox.leasingAuto.itemText.setText("")
        binding.leasingInputBox.leasingTerm.itemText.setText("")
        binding.leasingInputBox.leasingAppreciation.itemText.setText("")
        binding.leasingInputBox.leasingPrepaidPercent.itemText.setText("")
        binding.leasingInputBox.leasingKaskoPercent.itemText.setText("")
        binding.leasingInputBox.leasingMonth.itemText.setText("")
        binding.leasingInputBox.leasingMonthKasko.itemText.setText("")
        binding.leasingInputBox.leasingPrepaidSum.itemText.setText("")
    }

    override fun onResume() {
        super.onResume()
        // Each resume hands the current currency back to setNewCurrency, so whatever that method
        // derives from the currency is redone. While no currency is set, nothing is sent.
        viewModel.calculator.currency.value?.let { viewModel.calculator.setNewCurrency(it) }
    }

    companion object {
        const val ZERO_SUM = 0
    }
}
