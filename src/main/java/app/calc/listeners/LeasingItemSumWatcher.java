/*
 * Keeps a LeasingCalculator's leasing item sum in step with an edit field by setting it after each
 * edit. The before-change and during-change callbacks do nothing, so only the text once an edit is
 * complete is used.
 */
package app.calc.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.calculator.model.LeasingCalculator;

/**
 * Leasing item sum watcher.
 */
public final class LeasingItemSumWatcher implements TextWatcher {

    @NonNull
    public final LeasingCalculator calculation;

    @NonNull
    public final InputFragment owner;

    public LeasingItemSumWatcher(@NonNull LeasingCalculator calculation, @NonNull InputFragment owner) {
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

        // Parsing goes through InputFragment.parseSum with the owner's fragment, the same helper
        // the percent fields use.
        final double leasingItemSum = owner.parseSum(s);
        // Called after every edit, including one that clears the field, with whatever parseSum
        // returns for that text; partial input, such as the first digit of a longer sum, is set
        // too.
        calculation.setLeasingItemSum(leasingItemSum);

    }

}
