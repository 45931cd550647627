/*
 * Holds a panel's root layout and its button. Of the constructor's seven view arguments only those
 * two are stored; the two text views and three plain views it receives are dropped and cannot be
 * reached through this object.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Button panel view binding.
 */
public final class ButtonPanelBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    public ButtonPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull View dividerOne,
            @NonNull View dividerTwo,
            @NonNull View dividerThree) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

}
