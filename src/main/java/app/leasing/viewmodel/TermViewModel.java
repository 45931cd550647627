package app.leasing.viewmodel;

import app.calculator.pro.ProCalculator;
import app.finance.Term;

import g.n.v;

import k.j.b.d;

public final class TermViewModel extends v {

    public final ProCalculator calculator = new ProCalculator(0.0, 0.0, 3, null);

    /**
     * Hands the selected term to the shared calculator.
     */
    public final void selectTerm(final Term term) {
        d.d(term, "term");

        this.calculator.setTerm(term);
    }
}
