/*
 * Receives observed values, casts each to Double and writes it, formatted by the shared
 * InvestorApp.numberFormat, into one text field of the leasing input box on the fragment's
 * binding. One class serves all four fields: the constructor stores the selector and the target,
 * and each change picks the field from that selector.
 */
package app.calc.listeners;

import android.widget.EditText;

import com.darkpoint.abauniversal.helpers.InvestorApp;

import androidx.lifecycle.Observer;

import java.text.NumberFormat;

/**
 * The index is fixed at construction and selects one of four input fields. The observer must be the
 * InputFragment.
 */
public final class FormattedValueSetter<T> implements Observer<T> {
    /**
     * 0 selects leasingPrepaidSum, 1 leasingKasko, 2 leasingMonth and 3 leasingMonthKasko.
     */
    public final int index;
    /**
     * Held as Object and cast on every change, so a wrong target fails only when a value arrives.
     */
    public final Object observer;

    public FormattedValueSetter(int index, Object observer) {
        this.index = index;
        this.observer = observer;
    }

    // Writes the observed value, formatted, into the input field selected by index.
    @Override
    public final void onChanged(T obj) {
        Double d;
        int i = this.index;
        if (i == 0) {
            // A non-Double value fails here with ClassCastException, and a null value fails on
            // doubleValue() with NullPointerException.
            d = (Double) obj;
            EditText editText = ((InputFragment) this.observer).binding.getLeasingInputBox().leasingPrepaidSum.itemText;
            NumberFormat numberFormat = InvestorApp.numberFormat;
            editText.setText(numberFormat.format(d.doubleValue()));
        } else if (i == 1) {
            d = (Double) obj;
            EditText editText2 = ((InputFragment) this.observer).binding.getLeasingInputBox().leasingKasko.itemText;
            NumberFormat numberFormat2 = InvestorApp.numberFormat;
            editText2.setText(numberFormat2.format(d.doubleValue()));
        } else if (i == 2) {
            d = (Double) obj;
            EditText editText3 = ((InputFragment) this.observer).binding.getLeasingInputBox().leasingMonth.itemText;
            NumberFormat numberFormat3 = InvestorApp.numberFormat;
            editText3.setText(numberFormat3.format(d.doubleValue()));
        } else if (i == 3) {
            d = (Double) obj;
            EditText editText4 = ((InputFragment) this.observer).binding.getLeasingInputBox().leasingMonthKasko.itemText;
            NumberFormat numberFormat4 = InvestorApp.numberFormat;
            editText4.setText(numberFormat4.format(d.doubleValue()));
        } else {
            // Throwing null raises a NullPointerException for any index outside 0 to 3.
            throw null;
        }
    }
}
