/*
 * Keeps one BasicCalculator for the screen across configuration changes, as a ViewModel.
 */
package app.leasing.viewmodel;

import app.calc.basic.BasicCalculator;

import androidx.lifecycle.ViewModel;

public final class ActivationViewModel extends ViewModel {

    public final BasicCalculator calculator = new BasicCalculator();
}
