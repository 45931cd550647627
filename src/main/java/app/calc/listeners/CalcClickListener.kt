/*
 * Runs the actions behind the input screen's buttons: switching currency, opening the result or
 * notes screen, resetting the whole form, and filling in the largest allowed credit. As with the
 * check listener, one instance serves each button and kind picks the action. Everything goes
 * through the fragment's binding and the calculator in its view model.
 */
package app.calc.listeners

import android.content.Intent
import android.view.View
import com.darkpoint.abauniversal.R
import com.darkpoint.abauniversal.activities.DetailActivity
import com.darkpoint.abauniversal.activities.MainActivity
import com.darkpoint.abauniversal.activities.NoteActivity
import app.finance.Currency
import app.finance.SumType
import app.utils.hideKeyboard
import app.utils.round

/**
 * A kind outside 0 to 4 makes the tap do nothing.
 */
class CalcClickListener(val kind: Int, private val fragment: InputFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 ->  {
                // Toggles the currency: DOLLAR becomes EURO, and any other current value,
                // including null, becomes DOLLAR.
                val newValue = if (fragment.viewModel.calculator.mCurrency.value == Currency.DOLLAR) Currency.EURO else Currency.DOLLAR
                fragment.viewModel.calculator.setNewCurrency( newValue)
            }
            1 -> {
                fragment.activity?.let {
                    hideKeyboard(it)
                }
                // The calculated result travels to DetailActivity under the "calculation" extra,
                // so it has to be a type that Intent.putExtra accepts.
                val readyTransfer = fragment.viewModel.calculator.calculate()
                val intent = Intent(fragment.context, DetailActivity::class.java)
                intent.putExtra("calculation", readyTransfer)
                fragment.startActivity(intent)

            }
            2 -> {
                fragment.activity?.let {
                    hideKeyboard(it)
                }
                // The reset clears the calculator's currency and card first, then returns each
                // control to its default: the deposit radio and the all-sum box end up checked.
                // Unchecking boxes here fires their own change listeners.
                fragment.viewModel.calculator.setNewCurrency(Currency.DOLLAR)
                fragment.viewModel.calculator.setCard(null)
                fragment.binding.inputContSum.setText("")
                fragment.binding.inputInputSum.setText("")
                fragment.binding.cardSwitch.isChecked             = false
                fragment.binding.checkBoxAgio.isChecked           = false
                fragment.binding.switchCredit.isChecked           = false
                fragment.binding.monthBox.radioBtnDeposit.isChecked    = true
                fragment.binding.monthBox.checkBoxAddInMonth.isChecked = false
                fragment.binding.checkBoxInvest.isChecked         = false
                fragment.binding.checkBoxAllSum.isChecked         = true
                fragment.binding.checkBoxJournal.isChecked        = false
                fragment.binding.checkBoxMembershipFee.isChecked  = false
                fragment.binding.checkBoxInsurance.isChecked      = false
                fragment.binding.fabCurrency.setIconResource(R.drawable.ic_dollar)
                fragment.binding.monthBox.inputDepositSum.setText("")
                fragment.binding.inputInvestSum.setText("")
                fragment.binding.btnCalc.visibility = View.GONE
                // This recomputes the view values only after every control has been reset, so it
                // sees the final state rather than a half-cleared form.
                fragment.viewModel.calculator.calculateViewValues()
                fragment.clearInputs()
                fragment.onSelected(MainActivity.Selection.OFF)
            }
            3 -> {
                val intent = Intent(fragment.context, NoteActivity::class.java)
                fragment.startActivity(intent)
            }

            4 -> {
                // Fills in the maximum possible credit. The calculator gets the raw value, while
                // the text field shows that value passed through round(2).
                val maxSum = fragment.viewModel.calculator.calculatedPossibleCreditSum.value!!.toDouble()
                fragment.viewModel.calculator.setNewDoubleValue(SumType.CREDIT_SUM, maxSum)
                fragment.binding.inputCreditSum
                        .setText(fragment.viewModel.calculator.calculatedPossibleCreditSum.value!!.toDouble().round(2).toString())
            }
        }
    }
}
