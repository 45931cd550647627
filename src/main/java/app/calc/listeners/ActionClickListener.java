/*
 * Routes clicks from the pro input form's calculate, reset, notes and currency buttons to one
 * handler, chosen by the action code given at construction. Every branch casts target to
 * ProInputFragment and goes through its view binding and TermViewModel, so the fragment's
 * onCreateView must have run first. Calculate sends the calculator's result to DetailActivity.
 * Reset returns every form control and the calculator to their starting state, notes opens
 * NoteActivity, and the currency action flips the calculator between DOLLAR and EURO.
 */
package app.calc.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import app.bindings.FormBinding;
import app.calculator.pro.ProCalculation;
import app.calculator.pro.ProCalculator;
import app.finance.Currency;
import app.leasing.viewmodel.TermViewModel;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.activities.DetailActivity;
import com.darkpoint.abauniversal.activities.NoteActivity;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * ProInputFragment makes one instance per button, each with itself as target: 0 for btnCalc, 1 for
 * btnReset, 2 for btnNote and 3 for proFabCurrency.
 */
public final class ActionClickListener implements View.OnClickListener {
 // 0: calculate, 1: reset, 2: open notes, 3: switch currency
 public final int action;
 /**
  * Typed Object but cast to ProInputFragment in every branch, so any other target fails with
  * ClassCastException on the first click.
  */
 public final Object target;
 
 public ActionClickListener(int action,Object target) {
  this.action = action;
  this.target = target;
 }
 
 
  @Override
  public final void onClick(View it) {
   // Shared starting value for both currency branches: reset always applies DOLLAR, and the
   // currency branch keeps it unless the current value is already DOLLAR.
   Currency currency = Currency.DOLLAR;
   int kind = this.action;
   Object current;
   if (kind != 0) {
     Intent intent;
     if (kind != 1) {
      if (kind != 2) {
       if (kind == 3) {
        TermViewModel model = ProInputFragment.getViewModel((ProInputFragment)this.target);
        // Flip rule: DOLLAR becomes EURO, while EURO or an unset null value becomes DOLLAR.
        if (model.calculator.getMCurrency().getValue() == currency) {
         currency = Currency.EURO;
        }
        ProCalculator calculator = model.calculator;
        calculator.setNewCurrency(currency);
        return;
       }
       // Action codes outside 0 to 3 end in a NullPointerException from throw null.
       throw null;
      } else {
       // Notes branch: starts NoteActivity with no extras.
       intent = new Intent(((ProInputFragment)this.target).getContext(), NoteActivity.class);
       ((ProInputFragment)this.target).startActivity(intent);
      }
     } else {
      // Reset branch. The keyboard is hidden only while the fragment is attached; a null activity
      // just skips that step.
      FragmentActivity activity = ((ProInputFragment)this.target).getActivity();
      if (activity != null) {
       app.utils.Utils.hideKeyboard(activity);
      }
      TermViewModel model = ((ProInputFragment)this.target).viewModel;
      if (model == null) {
       Intrinsics.throwUninitializedPropertyAccessException("viewModel");
       throw null;
      }
      ProCalculator calculator = model.calculator;
      // Currency and card are reset on the calculator directly. The model therefore ends at DOLLAR
      // with no card even when the card switch below is already off and its listener does not
      // fire.
      calculator.setNewCurrency(currency);
      model = ((ProInputFragment)this.target).viewModel;
      if (model == null) {
       Intrinsics.throwUninitializedPropertyAccessException("viewModel");
       throw null;
      }
      calculator = model.calculator;
      calculator.setCard(null);
      // Clearing these two text fields runs the fragment's TextWatchers, which parse empty text as
      // 0 and store it as the contract and deposit sums.
      current = ((ProInputFragment)this.target).binding;
      if (current == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
      }
      ((FormBinding)current).proInputContSum.setText((CharSequence)"");
      current = ((ProInputFragment)this.target).binding;
      if (current == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
      }
      ((FormBinding)current).proInputDepositSum.setText((CharSequence)"");
      current = ((ProInputFragment)this.target).binding;
      if (current == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
      }
      // If the card switch was on, unchecking it runs ToggleListener kind 0, which hides the card
      // group and clears its selection.
      SwitchCompat switchView = ((FormBinding)current).cardSwitch;
      Intrinsics.checkNotNullExpressionValue(switchView, "binding.cardSwitch");
      switchView.setChecked(false);
      current = ((ProInputFragment)this.target).binding;
      if (current == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
      }
      RadioButton depositRadio = ((FormBinding)current).proMonthBox.radioBtnDeposit;
      Intrinsics.checkNotNullExpressionValue(depositRadio, "binding.proMonthBox.radioBtnDeposit");
      depositRadio.setChecked(true);
      current = ((ProInputFragment)this.target).binding;
      if (current == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
      }
      // The monthly add switch and the membership fee are unchecked here. Unchecking
      // capitalization below then also disables both through ToggleListener kind 6.
      switchView = ((FormBinding)current).proMonthBox.checkBoxAddInMonth;
      Intrinsics.checkNotNullExpressionValue(switchView, "binding.proMonthBox.checkBoxAddInMonth");
      switchView.setChecked(false);
      // The currency button icon is reset by hand to match the DOLLAR set on the calculator above.
      current = ((ProInputFragment)this.target).binding;
      if (current == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
      }
      ((FormBinding)current).proFabCurrency.setIconResource(R.drawable.ic_dollar);
      current = ((ProInputFragment)this.target).binding;
      if (current == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
      }
      ((FormBinding)current).proMonthBox.inputDepositSum.setText((CharSequence)"");
      current = ((ProInputFragment)this.target).binding;
      if (current == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
      }
      switchView = ((FormBinding)current).checkBoxMembershipFee;
      Intrinsics.checkNotNullExpressionValue(switchView, "binding.checkBoxMembershipFee");
      switchView.setChecked(false);
      current = ((ProInputFragment)this.target).binding;
      if (current == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
      }
      switchView = ((FormBinding)current).switchProCapitalization;
      Intrinsics.checkNotNullExpressionValue(switchView, "binding.switchProCapitalization");
      switchView.setChecked(false);
      current = ((ProInputFragment)this.target).binding;
      if (current == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
      }
      switchView = ((FormBinding)current).checkBoxJournal;
      Intrinsics.checkNotNullExpressionValue(switchView, "binding.checkBoxJournal");
      switchView.setChecked(false);
      current = ((ProInputFragment)this.target).binding;
      if (current == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
      }
      // Stays hidden until ValueObserver kind 0 receives the next value from
      // calculator.isCanCalculate() and sets its visibility again.
      Button calcButton = ((FormBinding)current).btnCalc;
      Intrinsics.checkNotNullExpressionValue(calcButton, "binding.btnCalc");
      calcButton.setVisibility(View.GONE);
      model = ((ProInputFragment)this.target).viewModel;
      if (model == null) {
       Intrinsics.throwUninitializedPropertyAccessException("viewModel");
       throw null;
      }
      // Runs last so the calculator recomputes from the fully reset inputs.
      model.calculator.calculateViewValues();
     }
   } else {
    // Calculate branch: hides the keyboard when attached, asks the calculator for a ProCalculation
    // and passes it to DetailActivity under the "calculation" extra key.
    FragmentActivity activity = ((ProInputFragment)this.target).getActivity();
    if (activity != null) {
     app.utils.Utils.hideKeyboard(activity);
    }
    ProCalculation calculation =
     ProInputFragment.getViewModel((ProInputFragment)this.target).calculator.calculate();
    Intent intent = new Intent(((ProInputFragment)this.target).getContext(), DetailActivity.class);
    intent.putExtra("calculation", calculation);
    ((ProInputFragment)this.target).startActivity(intent);
   }
  }
 }
