/*
 * Holds a page's root and content layouts. The constructor stores the LinearLayout passed as
 * appBar in contentLayout and drops the ScrollView argument.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Linear layout page view binding.
 */
public final class ListLayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    public ListLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout appBar,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.contentLayout = appBar;
    }

}
