package app.leasing.viewmodel;

import app.calculator.insurance.InsuranceOption;

import g.n.v;

public final class InsuranceViewModel extends v {

    /**
     * A single calculator instance lives as long as this view model.
     */
    public final InsuranceOption calculator = new InsuranceOption(0.0, 0.0, 3, null);
}
