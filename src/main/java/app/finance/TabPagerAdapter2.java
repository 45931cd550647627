/*
 * Supplies pager pages: position 1 gets a new DetailTableFragment and every other position a
 * CalculationDetailFragment, with the page count fixed at construction. As a state pager adapter,
 * it may destroy off-screen fragments and recreate them through getItem.
 */
package app.finance;

import app.calc.listeners.CalculationDetailFragment;
import app.calc.listeners.DetailTableFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;

public final class TabPagerAdapter2 extends FragmentStatePagerAdapter {
    public final int pageCount;

    public TabPagerAdapter2(FragmentManager fm, int pageCount) {
        // Only the visible page's fragment is resumed; the others go no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position != 0) {
            if (position == 1) {
                return new DetailTableFragment();
            }
            return new CalculationDetailFragment();
        }
        return new CalculationDetailFragment();
    }
}
