/*
 * Binds a screen made of a trial panel and a toolbar. inflate builds the view tree from
 * R.layout.trial_layout without a parent and passes it to bind. bind resolves the panel into a
 * TrialBinding and then finds the toolbar, throwing a NullPointerException that names the first
 * missing ID.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.darkpoint.abauniversal.R;

/**
 * Trial layout view binding.
 */
public final class TrialLayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TrialBinding trialBinding;

    @NonNull
    public final Toolbar toolbar;

    public TrialLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TrialBinding trialBinding,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.trialBinding = trialBinding;
        this.toolbar = toolbar;
    }

    @NonNull
    public static TrialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.trial_layout, null, false));
    }

    @NonNull
    public static TrialLayoutBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {

            id = R.id.trial_panel;
            View trialPanel = rootView.findViewById(R.id.trial_panel);
            if (trialPanel != null) {

                // The panel is bound before the toolbar is looked up, so a broken panel throws
                // from TrialBinding.bind, naming the panel's child, even when the toolbar is also
                // missing.
                TrialBinding trialBinding = TrialBinding.bind(trialPanel);

                id = R.id.toolbar;
                Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                if (toolbar != null) {

                    return new TrialLayoutBinding((ConstraintLayout) rootView, trialBinding, toolbar);

                }

            }

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
