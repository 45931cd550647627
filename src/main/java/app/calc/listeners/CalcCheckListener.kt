/*
 * Keeps the input form and the calculator in step whenever a checkbox, switch or radio button on
 * the input screen changes. One listener is created per control, and kind picks which control it
 * serves. The listener keeps no state of its own: each branch updates views through the fragment's
 * binding, then the calculator in its view model. Several branches check or uncheck other
 * controls, and on Android that fires those controls' own change listeners whenever their state
 * actually changes.
 */
package app.calc.listeners

import android.widget.CompoundButton
import app.finance.ClientStatus
import app.finance.ProductFlag
import app.finance.SumType
import app.finance.TransactionType
import app.utils.setVisible
import com.darkpoint.abauniversal.R
import com.darkpoint.abauniversal.helpers.InvestorApp

/**
 * kind selects the branch in onCheckedChanged, and any value outside 0 to 11 leaves the form and
 * the calculator untouched.
 */
class CalcCheckListener (
        private val kind: Int,
        private val fragment: InputFragment)
    : CompoundButton.OnCheckedChangeListener {
    /**
     * p1 is the control's new checked state, and p0 is not used.
     */
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        when(kind) {
            0 -> {
                fragment.binding.checkBoxAgio.setVisible(p1)
                // Unchecking the new-client box also clears the agio box it hides, so a hidden box
                // never stays checked.
                if (!p1) fragment.binding.checkBoxAgio.isChecked = false
                fragment.viewModel.calculator.setNewBooleanValue(ProductFlag.IS_NEW_CLIENT, p1)
            }
            1 -> {
                fragment.binding.cardsInclude.cardGroup.setVisible(p1)
                if (!p1) fragment.binding.cardsInclude.cardGroup.clearCheck()
                fragment.viewModel.calculator.apply {
                    // Checking the card switch only reveals the card group, leaving the calculator
                    // alone. Unchecking it drops the card and recomputes the view values so the
                    // form stops showing card effects.
                    if (!p1) {
                        setCard(null)
                        calculateViewValues()
                    }
                }
            }
            2 -> {
                fragment.viewModel.calculator.setNewBooleanValue(ProductFlag.LIFEJOURNAL_TAKEN, p1)
            }
            3 -> {
                fragment.viewModel.calculator.setNewBooleanValue(ProductFlag.INSURANCE_TAKEN, p1)
            }
            4 -> {
                fragment.viewModel.calculator.setNewBooleanValue(ProductFlag.MEMBERSHIP_TAKEN, p1)
            }
            5 -> {
                // Agio in credit and taking a credit exclude each other: checking this box
                // unchecks the credit switch, and kind 6 does the reverse.
                if (p1) fragment.binding.switchCredit.isChecked = false
                fragment.viewModel.calculator.setNewBooleanValue(ProductFlag.AGIO_IN_CREDIT, p1)
            }
            6 -> {
                if (p1) fragment.binding.checkBoxAgio.isChecked = false
                else {
                    fragment.binding.inputCreditSum.setText("")
                    fragment.binding.checkBoxInvest.isChecked = false
                }
                fragment.binding.creditGroup.setVisible(p1)
                fragment.viewModel.apply {
                    calculator.setNewBooleanValue(ProductFlag.CREDIT_TAKEN, p1)
                    if (!p1) calculator.setNewDoubleValue(SumType.CREDIT_SUM, 0.0)
                }
            }
            7 -> {
                // the credit investment block is only shown to registered or reviewed clients
                when {
                    (fragment.requireActivity().application as InvestorApp).clientStatus.value == ClientStatus.REGISTERED ->
                        fragment.binding.creditInvest.setVisible(p1)
                    (fragment.requireActivity().application as InvestorApp).clientStatus.value == ClientStatus.REVIEW ->
                        fragment.binding.creditInvest.setVisible(p1)
                }
                // The flag is stored whatever the client status is. For a status other than the
                // two listed, the block's visibility is left as it was.
                fragment.viewModel.calculator.setNewBooleanValue(ProductFlag.CREDIT_ON_INVEST_ACCOUNT, p1)
            }
            8 -> {
                // When the whole sum goes to the invest account, the separate invest amount is
                // cleared first and then hidden, so no partial figure lingers.
                if (p1) fragment.binding.inputInvestSum.setText("")
                fragment.binding.inputlayoutInvestSum.setVisible(!p1)
                fragment.binding.investLabel.setVisible(!p1)
                fragment.viewModel.calculator.setNewBooleanValue(ProductFlag.ALL_SUM_ON_INVEST_ACCOUNT, p1)
            }
            9 -> {
                fragment.binding.monthBox.inputlayoutDepositSum.setVisible(p1)
                fragment.binding.monthBox.groupDepositExpenses.setVisible(p1)
                fragment.binding.monthBox.labelMonthDeposit.setVisible(p1)
                // Unchecking the monthly box returns it to deposit mode with the matching label
                // and zeroes MONTH_DEPOSIT_SUM, so turning it back on starts from a known state.
                if (!p1) {
                    fragment.binding.monthBox.inputDepositSum.setText("")
                    fragment.binding.monthBox.radioBtnDeposit.isChecked = true
                    fragment.binding.monthBox.labelMonthDeposit.text = fragment.getString(R.string.add_in_month)
                }
                fragment.viewModel.calculator.apply {
                    if (!p1) setNewDoubleValue(SumType.MONTH_DEPOSIT_SUM, 0.0)
                }
            }
            10 -> {
                // Kinds 10 and 11 form a radio pair. Only the newly checked button acts and the
                // other's uncheck is ignored, so monthlyAction and the label change once per
                // switch.
                if (p1) {
                    fragment.viewModel.calculator.monthlyAction = TransactionType.DEPOSIT
                    fragment.binding.monthBox.labelMonthDeposit.text = fragment.getString(R.string.add_in_month)
                }
            }
            11 -> {
                if (p1) {
                    fragment.viewModel.calculator.monthlyAction = TransactionType.WITHDRAW
                    fragment.binding.monthBox.labelMonthDeposit.text = fragment.getString(R.string.costs_in_month)
                }
            }
        }
    }
}
