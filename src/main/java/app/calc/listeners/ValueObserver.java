/*
 * Reflects two Boolean LiveData values from the calculator onto the pro input form: whether the
 * calculate button is shown, and whether the contract-sum field is marked as too low.
 * ProInputFragment registers one instance for each, with kind 0 or 1 and itself as target. Both
 * reach the widgets through the fragment's static getBinding and getViewModel.
 */
package app.calc.listeners;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.EditText;

import app.finance.Term;

import com.darkpoint.abauniversal.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ValueObserver<T> implements Observer {
    
    // 0: can-calculate state, 1: contract sum check
    public final int kind;
    /**
     * Cast to ProInputFragment on every call; the fragment's binding and viewModel must already be
     * set.
     */
    public final Object target;
    
    public ValueObserver(int kind,Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onChanged(Object data) {
        String suffix;
        switch (this.kind) {
            case 0:
                Boolean canCalculate = (Boolean)data;
                MaterialButton calcButton = ProInputFragment.getBinding((ProInputFragment)this.target).btnCalc;
                Intrinsics.checkNotNullExpressionValue(calcButton, "binding.btnCalc");
                // A null value fails this check before it is unboxed for setVisible.
                Intrinsics.checkNotNullExpressionValue(canCalculate, "canCalculate");
                app.utils.Utils.setVisible(calcButton, canCalculate);
                return;
            case 1:
                Boolean isGoodContract = (Boolean)data;
                EditText contSumInput;
                // The Boolean is unboxed here, so a null value throws NullPointerException before
                // the null check below.
                if (!isGoodContract) {
                    contSumInput = ProInputFragment.getBinding((ProInputFragment)this.target).proInputContSum;
                    Intrinsics.checkNotNullExpressionValue(contSumInput, "binding.proInputContSum");
                    Context context = ((ProInputFragment)this.target).requireContext();
                    ColorStateList tint = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.errorColorLight));
                    contSumInput.setBackgroundTintList(tint);
                } else {
                    contSumInput = ProInputFragment.getBinding((ProInputFragment)this.target).proInputContSum;
                    Intrinsics.checkNotNullExpressionValue(contSumInput, "binding.proInputContSum");
                    contSumInput.setBackgroundTintList((ColorStateList)null);
                }
                
                TextInputLayout contSumLayout = ProInputFragment.getBinding((ProInputFragment)this.target).proTilContSum;
                Intrinsics.checkNotNullExpressionValue(contSumLayout, "binding.proTilContSum");
                Intrinsics.checkNotNullExpressionValue(isGoodContract, "it");
                if (!isGoodContract) {
                    ProInputFragment fragment = (ProInputFragment)this.target;
                    // The minimum put into the message depends on the current term: 30000 for
                    // FIVE_YEARS and 10000 for any other term. It fills the format argument of
                    // R.string.lowcost.
                    int minimum = (ProInputFragment.getViewModel(fragment)).calculator.getContributionTerm() == Term.FIVE_YEARS ? 30000 : 10000;
                    Object minimumArg = minimum;
                    suffix = fragment.getResources().getString(R.string.lowcost, new Object[]{minimumArg});
                } else {
                    suffix = null;
                }
                // A good contract clears both the tint and the suffix, so the field returns to its
                // normal look.
                contSumLayout.setSuffixText((CharSequence)suffix);
                return;
            default:
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
