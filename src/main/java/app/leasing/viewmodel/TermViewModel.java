/*
 * Keeps one ProCalculator across configuration changes and passes the user's chosen term to it.
 * selectTerm throws on a null term before touching the calculator.
 */
package app.leasing.viewmodel;

import app.calculator.pro.ProCalculator;
import app.finance.Term;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TermViewModel extends ViewModel {

    public final ProCalculator calculator = new ProCalculator();

    public final void selectTerm(final Term term) {
        Intrinsics.checkNotNullParameter(term, "term");

        this.calculator.setTerm(term);
    }
}
