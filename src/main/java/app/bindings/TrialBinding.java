/*
 * Binds a trial panel made of a button and a nested row. bind finds the button, then the view with
 * ID trial_rate, and binds that view as an ItemRowBinding. A missing button or row throws here,
 * while a missing child of the row throws from ItemRowBinding.bind.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.darkpoint.abauniversal.R;

/**
 * Trial panel binding.
 */
public final class TrialBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ItemRowBinding trialRateRow;

    public TrialBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull ItemRowBinding trialRateRow) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.trialRateRow = trialRateRow;
    }

    @NonNull
    public static TrialBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {

            id = R.id.button;
            Button actionButton = rootView.findViewById(R.id.button);
            if (actionButton != null) {

                id = R.id.trial_rate;
                View trialRow = rootView.findViewById(R.id.trial_rate);
                if (trialRow != null) {

                    // This nested bind can throw for the row's label, input layout or text before
                    // the panel binding is built; the cast of the root to ConstraintLayout comes
                    // after it.
                    ItemRowBinding rowBinding = ItemRowBinding.bind(trialRow);
                    return new TrialBinding((ConstraintLayout) rootView, actionButton, rowBinding);

                }

            }

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
