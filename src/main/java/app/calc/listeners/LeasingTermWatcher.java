package app.calc.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.calculator.model.LeasingCalculator;

/**
 * Leasing term watcher.
 */
public final class LeasingTermWatcher implements TextWatcher {

    @NonNull
    public final LeasingCalculator calculation;

    public LeasingTermWatcher(@NonNull LeasingCalculator calculation) {
        this.calculation = calculation;
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {

        // The term stays 0 unless one of the parse branches below sets it.
        int leasingTerm = 0;

        // Check if there is a term
        if (s == null || s.length() == 0) {

            final String item = String.valueOf(s);
            if (item.matches("^[0.]")) {

                leasingTerm = Integer.parseInt(String.valueOf(s));

            }

        } else {

            // Non-empty text is parsed as a whole number. Text that is not a plain integer, or one
            // too large for an int, leaves the term at 0.
            try {
                leasingTerm = Integer.parseInt(String.valueOf(s));
            } catch (NumberFormatException e) {
                leasingTerm = 0;
            }

        }

        // The calculator receives the term after every edit.
        calculation.setLeasingTerm(leasingTerm);

    }

}
