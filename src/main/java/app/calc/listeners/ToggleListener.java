/*
 * Turns on/off changes from the form's switches and radio buttons into calculator settings and
 * into the visibility, labels and enabled state of related widgets. ProInputFragment registers one
 * instance per widget, with a kind code and itself as target. Each onCheckedChanged call reaches
 * the fragment's binding and TermViewModel through the static getters, so it must run after
 * onCreateView. Some branches cascade: turning capitalization off unchecks the monthly add and
 * membership switches, which fires those switches' own listeners in turn.
 */
package app.calc.listeners;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.finance.ProductFlag;
import app.finance.SumType;
import app.finance.TransactionType;
import app.leasing.viewmodel.TermViewModel;

import com.darkpoint.abauniversal.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.widget.SwitchCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance per widget; the fragment registers kinds 0 to 6, each with itself as target.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
 // 0: cards, 1: journal, 2: membership fee, 3: monthly sum, 4: deposit, 5: withdraw, 6: capitalization
 public final int kind;
 /**
  * Cast to ProInputFragment on every call, so the fragment's binding and viewModel must already be
  * set.
  */
 public final Object target;
 
 public ToggleListener(int kind,Object target) {
  this.kind = kind;
  this.target = target;
 }
 
 
 @Override
 public final void onCheckedChanged(CompoundButton toggle, boolean isChecked) {
  switch (this.kind) {
   case 0:
    RadioGroup cardsGroup = ProInputFragment.getBinding((ProInputFragment)this.target).proCardsInclude.cardGroup;
    Intrinsics.checkNotNullExpressionValue(cardsGroup, "binding.proCardsInclude.cardsGroup");
    // Card switch: the card radio group follows the switch's state.
    app.utils.Utils.setVisible(cardsGroup, isChecked);
    if (!isChecked) {
     // clearCheck fires the fragment's RadioGroup listener with -1, which sets the card to null
     // before the explicit setCard(null) and calculateViewValues below.
     ProInputFragment.getBinding((ProInputFragment)this.target).proCardsInclude.cardGroup.clearCheck();
    }
    TermViewModel result = ProInputFragment.getViewModel((ProInputFragment)this.target);
    
    // Switching on only reveals the group; a card is set when one of its radios is checked.
    if (!isChecked) {
     result.calculator.setCard(null);
     result.calculator.calculateViewValues();
    }
    break;
   case 1:
    ProInputFragment.getViewModel((ProInputFragment)this.target).calculator.setNewBooleanValue(ProductFlag.LIFEJOURNAL_TAKEN, isChecked);
    break;
   case 2:
    ProInputFragment.getViewModel((ProInputFragment)this.target).calculator.setNewBooleanValue(ProductFlag.MEMBERSHIP_TAKEN, isChecked);
    break;
   case 3:
    // The amount field, the deposit/costs group and their label are shown and hidden together.
    TextInputLayout depositLayout = ProInputFragment.getBinding((ProInputFragment)this.target).proMonthBox.inputlayoutDepositSum;
    Intrinsics.checkNotNullExpressionValue(depositLayout, "binding.proMonthBox.inputlayoutDepositSum");
    app.utils.Utils.setVisible(depositLayout, isChecked);
    RadioGroup depositGroup = ProInputFragment.getBinding((ProInputFragment)this.target).proMonthBox.groupDepositExpenses;
    Intrinsics.checkNotNullExpressionValue(depositGroup, "binding.proMonthBox.groupDepositExpenses");
    app.utils.Utils.setVisible(depositGroup, isChecked);
    TextView monthLabel = ProInputFragment.getBinding((ProInputFragment)this.target).proMonthBox.labelMonthDeposit;
    Intrinsics.checkNotNullExpressionValue(monthLabel, "binding.proMonthBox.labelMonthDeposit");
    app.utils.Utils.setVisible(monthLabel, isChecked);
    // Switching off also resets the sub-form. The amount text is emptied, and deposit is
    // rechecked, which runs kind 4 if costs had been chosen. The label goes back to the
    // add_in_month text.
    if (!isChecked) {
     ProInputFragment.getBinding((ProInputFragment)this.target).proMonthBox.inputDepositSum.setText((CharSequence)"");
     RadioButton depositRadio = ProInputFragment.getBinding((ProInputFragment)this.target).proMonthBox.radioBtnDeposit;
     Intrinsics.checkNotNullExpressionValue(depositRadio, "binding.proMonthBox.radioBtnDeposit");
     depositRadio.setChecked(true);
     monthLabel = ProInputFragment.getBinding((ProInputFragment)this.target).proMonthBox.labelMonthDeposit;
     Intrinsics.checkNotNullExpressionValue(monthLabel, "binding.proMonthBox.labelMonthDeposit");
     monthLabel.setText((CharSequence)((ProInputFragment)this.target).getString(R.string.add_in_month));
    }
    result = ProInputFragment.getViewModel((ProInputFragment)this.target);
    
    if (!isChecked) {
     // MONTH_DEPOSIT_SUM is also set to 0 on the calculator directly.
     result.calculator.setNewDoubleValue(SumType.MONTH_DEPOSIT_SUM, 0.0D);
    }
    break;
   case 4:
    // Radio branches act only for the button becoming checked; the call for the button losing the
    // check does nothing.
    if (isChecked) {
     ProInputFragment.getViewModel((ProInputFragment)this.target).calculator.setMonthlyAction(TransactionType.DEPOSIT);
     TextView depositLabel = ProInputFragment.getBinding((ProInputFragment)this.target).proMonthBox.labelMonthDeposit;
     Intrinsics.checkNotNullExpressionValue(depositLabel, "binding.proMonthBox.labelMonthDeposit");
     depositLabel.setText((CharSequence)((ProInputFragment)this.target).getString(R.string.add_in_month));
    }
    break;
   case 5:
    if (isChecked) {
     // Costs sets WITHDRAW and relabels the amount with the costs_in_month text.
     ProInputFragment.getViewModel((ProInputFragment)this.target).calculator.setMonthlyAction(TransactionType.WITHDRAW);
     TextView withdrawLabel = ProInputFragment.getBinding((ProInputFragment)this.target).proMonthBox.labelMonthDeposit;
     Intrinsics.checkNotNullExpressionValue(withdrawLabel, "binding.proMonthBox.labelMonthDeposit");
     withdrawLabel.setText((CharSequence)((ProInputFragment)this.target).getString(R.string.costs_in_month));
    }
    break;
   case 6:
    result = ProInputFragment.getViewModel((ProInputFragment)this.target);
    (result.calculator).setNewBooleanValue(ProductFlag.IS_CAPITALIZATION, isChecked);
    // The monthly add and membership fee switches are usable only while capitalization is on.
    CompoundButton toggleButton = ProInputFragment.getBinding((ProInputFragment)this.target).proMonthBox.checkBoxAddInMonth;
    Intrinsics.checkNotNullExpressionValue(toggleButton, "binding.proMonthBox.checkBoxAddInMonth");
    toggleButton.setEnabled(isChecked);
    toggleButton = ProInputFragment.getBinding((ProInputFragment)this.target).checkBoxMembershipFee;
    Intrinsics.checkNotNullExpressionValue(toggleButton, "binding.checkBoxMembershipFee");
    toggleButton.setEnabled(isChecked);
    // Switching capitalization off also unchecks both, which runs their own listeners, kinds 3 and
    // 2, if they were on.
    if (!isChecked) {
     SwitchCompat switchView = ProInputFragment.getBinding((ProInputFragment)this.target).proMonthBox.checkBoxAddInMonth;
     Intrinsics.checkNotNullExpressionValue(switchView, "binding.proMonthBox.checkBoxAddInMonth");
     switchView.setChecked(false);
     switchView = ProInputFragment.getBinding((ProInputFragment)this.target).checkBoxMembershipFee;
     Intrinsics.checkNotNullExpressionValue(switchView, "binding.checkBoxMembershipFee");
     switchView.setChecked(false);
    }
    break;
   default:
    // Kinds outside 0 to 6 throw a NullPointerException.
    throw null;
  }
  
 }
}
