/*
 * Keeps a LeasingCalculator's appreciation percent in step with an edit field. After each edit,
 * the whole text is parsed with the owning InputFragment's parseSum and passed to
 * setAppreciationPercent; the two earlier callbacks do nothing.
 */
package app.calc.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.calculator.model.LeasingCalculator;

/**
 * Appreciation rate watcher.
 */
public final class AppreciationPercentWatcher implements TextWatcher {

    @NonNull
    public final LeasingCalculator calculation;

    @NonNull
    public final InputFragment owner;

    public AppreciationPercentWatcher(@NonNull LeasingCalculator calculation,
                                      @NonNull InputFragment owner) {
        this.calculation = calculation;
        this.owner = owner;
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {

        // This runs after every edit, so partial text, such as the first digit of a longer number,
        // is parsed and set too.
        final double appreciationPercent = owner.parseSum(s);
        calculation.setAppreciationPercent(appreciationPercent);

    }

}
