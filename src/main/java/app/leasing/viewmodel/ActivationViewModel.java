package app.leasing.viewmodel;

import app.calc.basic.BasicCalculator;

import g.n.v;

public final class ActivationViewModel extends v {

    /**
     * A single calculator instance lives as long as this view model.
     */
    public final BasicCalculator calculator = new BasicCalculator(0.0, 0.0, 3, null);
}
