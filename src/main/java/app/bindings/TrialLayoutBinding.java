package app.bindings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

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

    /**
     * The trial panel's button and rate row are reached through the nested trialBinding rather
     * than directly.
     */
    public TrialLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TrialBinding trialBinding,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.trialBinding = trialBinding;
        this.toolbar = toolbar;
    }

}
