package app.finance;

import android.util.SparseArray;
import android.view.ViewGroup;

import app.calc.listeners.InputFragment;
import app.calc.listeners.ProInputFragment;
import app.calc.listeners.VipInputFragment;
import g.k.b.c0;
import g.k.b.h0;
import g.k.b.m_2;

public final class TabPagerAdapter extends h0 {
    // Fragments currently instantiated, keyed by position.
    public final SparseArray<m_2> fragments;
    
    public TabPagerAdapter(c0 fm) {
        super(fm, 1);
        this.fragments = new SparseArray<>();
    }
    
    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Drop the entry first so fragments holds only instantiated positions.
        this.fragments.remove(position);
        super.a(container, position, object);
    }
    
    @Override
    public int c() {
        // Fixed at three, matching the positions 0 to 2 handled by j.
        return 3;
    }
    
    @Override
    public Object d(ViewGroup container, int position) {
        m_2 fragment = (m_2) super.d(container, position);
        this.fragments.put(position, fragment);
        return fragment;
    }
    
    @Override
    public m_2 j(int position) {
        // Position 0 gives VipInputFragment, 1 InputFragment, 2 ProInputFragment; any other
        // position also gets InputFragment.
        m_2 fragment = position != 0 ? position != 1 ? position != 2 ? new InputFragment() : new ProInputFragment() : new InputFragment() : new VipInputFragment();
        return fragment;
    }
}
