/*
 * Reacts to the form's switches, checkbox and monthly radio buttons, and the action code picks the
 * branch. Actions 0 and 5 set the monthly action to withdraw or deposit. Action 1 shows or clears
 * the card choice, 2 toggles the new-client state, 3 records the agio flag, and 4 shows or resets
 * the monthly deposit row. Branches reach the owning VipInputFragment through its static
 * getBinding and getViewModel accessors and update the view-model calculator, either directly or
 * through the views they change.
 */
package app.calc.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.finance.TransactionType;

import com.darkpoint.abauniversal.R;
import com.google.android.material.textfield.TextInputLayout;

public final class VipCheckListener implements CompoundButton.OnCheckedChangeListener {
   // selects which control this listener serves
   public final int action;
   /**
    * Every acting branch casts this to VipInputFragment, so an owner of any other type fails with
    * a ClassCastException when the listener fires.
    */
   public final Object owner;

   public VipCheckListener(int action, Object owner) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // The nested tests compare against 0 first, so action 0 lands in the final else-if at the
      // bottom and action 1 in the outermost else.
      int currentAction = this.action;
      if(currentAction != 0) {
         if(currentAction != 1) {
            if(currentAction != 2) {
               if(currentAction != 3) {
                  if(currentAction != 4) {
                     if(currentAction != 5) {
                        // Any action outside 0 to 5 ends here, and throwing null raises a
                        // NullPointerException.
                        throw null;
                     }

                     // A radio that is being unchecked also reports false; acting only on true
                     // means one switch between deposit and costs sets the monthly action once.
                     if(isChecked) {
                        VipInputFragment.getViewModel((VipInputFragment)this.owner).calculator.setMonthlyAction(TransactionType.DEPOSIT);
                        TextView monthLabel = VipInputFragment.getBinding((VipInputFragment)this.owner).footerRow.labelMonthDeposit;
                        monthLabel.setText(((VipInputFragment)this.owner).getString(R.string.add_in_month));
                     }
                  } else {
                     TextInputLayout depositSumLayout = VipInputFragment.getBinding((VipInputFragment)this.owner).footerRow.inputlayoutDepositSum;
                     // The sum field, the deposit/costs group and the month label appear and
                     // disappear together with the checkbox.
                     app.utils.Utils.setVisible(depositSumLayout, isChecked);
                     RadioGroup expensesGroup = VipInputFragment.getBinding((VipInputFragment)this.owner).footerRow.groupDepositExpenses;
                     app.utils.Utils.setVisible(expensesGroup, isChecked);
                     TextView monthLabel = VipInputFragment.getBinding((VipInputFragment)this.owner).footerRow.labelMonthDeposit;
                     app.utils.Utils.setVisible(monthLabel, isChecked);
                     if(!isChecked) {
                        // Clearing the field runs its watcher, which stores 0.0 as the monthly
                        // amount; checking the deposit radio then fires action 5 if that radio was
                        // not already checked.
                        VipInputFragment.getBinding((VipInputFragment)this.owner).footerRow.inputDepositSum.setText("");
                        RadioButton depositRadio = VipInputFragment.getBinding((VipInputFragment)this.owner).footerRow.radioBtnDeposit;
                        depositRadio.setChecked(true);
                        TextView resetLabel = VipInputFragment.getBinding((VipInputFragment)this.owner).footerRow.labelMonthDeposit;
                        // setChecked fires no listener when the radio is already checked, so the
                        // label is restored here directly.
                        resetLabel.setText(((VipInputFragment)this.owner).getString(R.string.add_in_month));
                     }
                  }
               } else {
                  VipInputFragment.getViewModel((VipInputFragment)this.owner).calculator.setAgioPayed(isChecked);
               }
            } else {
               LinearLayout newAccountLayout = VipInputFragment.getBinding((VipInputFragment)this.owner).contentLayout;
               if(isChecked) {
                  newAccountLayout.setVisibility(View.GONE);
                  // Unchecking switchTwo fires its action-3 listener, which clears the agio flag
                  // in the calculator.
                  VipInputFragment.getBinding((VipInputFragment)this.owner).switchTwo.setChecked(false);
               } else {
                  newAccountLayout.setVisibility(View.VISIBLE);
               }

               // Both calculator flags follow the same switch state, whether it is on or off.
               VipInputFragment.getViewModel((VipInputFragment)this.owner).calculator.setNewClient(isChecked);
               VipInputFragment.getViewModel((VipInputFragment)this.owner).calculator.setActivation(isChecked);
            }
         } else {
            if(isChecked) {
               RadioGroup cardGroup = VipInputFragment.getBinding((VipInputFragment)this.owner).itemRow.cardGroup;
               cardGroup.setVisibility(View.VISIBLE);
            } else {
               // clearCheck reports checkedId -1 to the card group listener, which ignores it, so
               // the card is also removed from the calculator explicitly below.
               VipInputFragment.getBinding((VipInputFragment)this.owner).itemRow.cardGroup.clearCheck();
               RadioGroup cardGroup = VipInputFragment.getBinding((VipInputFragment)this.owner).itemRow.cardGroup;
               cardGroup.setVisibility(View.GONE);
               VipInputFragment.getViewModel((VipInputFragment)this.owner).calculator.setCard(null);
               VipInputFragment.getViewModel((VipInputFragment)this.owner).calculator.fastCalculate();
            }
         }
      } else if(isChecked) {
         // Example: checking the costs radio sets WITHDRAW and relabels the month field with the
         // costs text; unchecking it does nothing here.
         VipInputFragment.getViewModel((VipInputFragment)this.owner).calculator.setMonthlyAction(TransactionType.WITHDRAW);
         TextView monthLabel = VipInputFragment.getBinding((VipInputFragment)this.owner).footerRow.labelMonthDeposit;
         monthLabel.setText(((VipInputFragment)this.owner).getString(R.string.costs_in_month));
      }

   }
}
