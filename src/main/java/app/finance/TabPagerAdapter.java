/*
 * Supplies three input fragments to a ViewPager. Only the visible fragment is resumed.
 * instantiateItem records each fragment by position in the public fragments map, and destroyItem
 * removes it before the superclass discards it, so the map tracks the fragments the pager
 * currently holds.
 */
package app.finance;

import android.util.SparseArray;
import android.view.ViewGroup;

import app.calc.listeners.InputFragment;
import app.calc.listeners.ProInputFragment;
import app.calc.listeners.VipInputFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    // Fragments currently instantiated, keyed by position.
    public final SparseArray<Fragment> fragments;
    
    public TabPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = new SparseArray<>();
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        this.fragments.remove(position);
        super.destroyItem(container, position, object);
    }
    
    @Override
    public int getCount() {
        // Fixed at three, matching the positions 0 to 2 handled by getItem.
        return 3;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment restored from saved state without calling getItem,
        // so recording it here also covers restored fragments.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragments.put(position, fragment);
        return fragment;
    }
    
    @Override
    public Fragment getItem(int position) {
        // Position 0 gives VipInputFragment, 1 gives InputFragment and 2 gives ProInputFragment;
        // any other position falls back to InputFragment.
        Fragment fragment = position != 0 ? position != 1 ? position != 2 ? new InputFragment() : new ProInputFragment() : new InputFragment() : new VipInputFragment();
        return fragment;
    }
}
