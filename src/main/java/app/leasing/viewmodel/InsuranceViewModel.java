/*
 * Keeps one InsuranceOption for the screen across configuration changes, as a ViewModel.
 */
package app.leasing.viewmodel;

import app.calculator.insurance.InsuranceOption;

import androidx.lifecycle.ViewModel;

public final class InsuranceViewModel extends ViewModel {

    public final InsuranceOption calculator = new InsuranceOption();
}
