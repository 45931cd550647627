/*
 * Holds a layout's root, view pager and toolbar, each from the same-named argument. The
 * constructor also receives an appBar layout but does not store it, so it cannot be reached
 * through this object.
 */
package app.bindings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.darkpoint.abauniversal.helpers.CustomViewPager;

public final class PagerLayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomViewPager viewPager;

    @NonNull
    public final Toolbar toolbar;

    public PagerLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomViewPager viewPager,
            @NonNull ConstraintLayout appBar,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
    }

}
