package app.leasing.viewmodel;

import app.calculator.pro.ProCalculator;
import app.finance.Term;

import androidx.lifecycle.ViewModel;

import k.j.b.d;

public final class TermViewModel extends ViewModel {

    public final ProCalculator calculator = new ProCalculator();

    /**
     * Hands the selected term to the shared calculator.
     */
    public final void selectTerm(final Term term) {
        d.d(term, "term");

        this.calculator.setTerm(term);
    }
}
