/*
 * Holds the main screen's root layout, progress bar, tab layout, toolbar and view pager as typed
 * fields, each assigned from the argument of the same name. Nothing here looks the views up, so
 * the caller must find all five and pass them in.
 */
package app.bindings;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.darkpoint.abauniversal.helpers.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class MainLayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomViewPager viewPager;

    public MainLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar,
            @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

}
