/*
 * Observes calculator values and updates the input screen to match: error tints and limit hints on
 * sum fields, the calculate button's visibility, and whether the all-sum box can be changed. Each
 * instance serves one observed value, chosen by kind.
 */
package app.calc.listeners

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.utils.setVisible
import com.darkpoint.abauniversal.R

/**
 * T is generic, but every branch casts p0 to Boolean, so pairing a kind with a non-Boolean source
 * throws ClassCastException.
 */
class CalcValueObserver <T: Any>(private val kind: Int, private val fragment: InputFragment) :
    Observer<T> {
    override fun onChanged(p0: T) {
        when(kind) {
            0 -> {
                val newValue = p0 as Boolean
                // true means the credit sum is over its limit, so the field is tinted and the
                // maximum is shown as a suffix. If no maximum has been computed yet, only the tint
                // appears.
                if (newValue) {
                    fragment.binding.inputCreditSum.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.errorColorLight))
                    fragment.viewModel.calculator.calculatedPossibleCreditSum.value?.let {
                        fragment.binding.inputlayoutCreditSum.suffixText = fragment.getString(R.string.error_maximum_sum) + " $it"
                    }
                } else {
                    fragment.binding.inputCreditSum.backgroundTintList = null
                    fragment.binding.inputlayoutCreditSum.suffixText = null
                }
            }
            1 -> {
                val newValue = p0 as Boolean
                if (newValue) {
                    fragment.binding.inputInvestSum.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.errorColorLight))
                    // For the invest sum, the limit shown is the credit's getAllSum() total. With
                    // no credit, only the tint is applied.
                    fragment.viewModel.calculator.credit?.let {
                        fragment.binding.inputlayoutInvestSum.suffixText = fragment.getString(R.string.error_maximum_sum) + " ${it.getAllSum()}"
                    }
                } else {
                    fragment.binding.inputInvestSum.backgroundTintList = null
                    fragment.binding.inputlayoutInvestSum.suffixText = null
                }
            }
            2 -> {
                val newValue = p0 as Boolean
                fragment.binding.btnCalc.setVisible(newValue)
            }
            3 -> {
                val newValue = p0 as Boolean
                // This flag is inverted: false marks the contribution sum as too low, and 10000 is
                // formatted into the lowcost message.
                if (!newValue) {
                    fragment.binding.inputContSum.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(fragment.requireContext(), R.color.errorColorLight)
                        )
                } else {
                    fragment.binding.inputContSum.backgroundTintList = null
                }
                fragment.binding.inputlayoutContSum.suffixText = if (!newValue) fragment.resources.getString(R.string.lowcost, 10000) else null
            }
            4 -> {
                val newValue = p0 as Boolean
                fragment.binding.checkBoxAllSum.isEnabled = newValue
                // false locks the all-sum box and forces it checked, so it cannot be left
                // unchecked while disabled.
                if (!newValue) fragment.binding.checkBoxAllSum.isChecked = true
            }
        }

    }
}
