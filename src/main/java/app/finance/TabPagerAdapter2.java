package app.finance;

import app.calc.listeners.CalculationDetailFragment;
import app.calc.listeners.DetailTableFragment;
import g.k.b.c0;
import g.k.b.h0;
import g.k.b.m_2;

public final class TabPagerAdapter2 extends h0 {
    public final int pageCount;

    public TabPagerAdapter2(c0 fm, int pageCount) {
        super(fm, 1);
        this.pageCount = pageCount;
    }

    @Override
    public int c() {
        return this.pageCount;
    }

    @Override
    public m_2 j(int position) {
        if (position != 0) {
            if (position == 1) {
                return new DetailTableFragment();
            }
            return new CalculationDetailFragment();
        }
        return new CalculationDetailFragment();
    }
}
