/*
 * Holds a layout's root and toolbar. The constructor also takes an ImageView named shadow but does
 * not store it, so it cannot be reached through this binding.
 */
package app.bindings;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarLayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView shadow,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

}
