/*
 * Handles the three buttons of the VIP form, with the action code choosing what a click does.
 * Action 0 flips the owner's currency between dollar and euro and, in step, the shared currency
 * format, the calculator's currency and the three card-price labels. Action 1 runs the calculator
 * and opens DetailActivity with the result. Action 2 clears the inputs and resets the switches,
 * and reuses action 0 to return to dollar. The switch and text changes made during a reset fire
 * the fragment's VipCheckListener instances and text watchers, and these update the calculator in
 * turn.
 */
package app.calc.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import app.finance.Currency;
import app.finance.RateStore;
import app.leasing.calculation.CalculationResult;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.activities.DetailActivity;
import com.darkpoint.abauniversal.helpers.InvestorApp;

import androidx.fragment.app.FragmentActivity;

import java.text.NumberFormat;

public final class VipClickListener implements View.OnClickListener {
   // 0 toggles the currency, 1 calculates, 2 resets the form
   public final int action;
   /**
    * Cast to VipInputFragment on every click; actions 0 and 2 also read and write its public
    * currency and binding fields.
    */
   public final Object owner;

   public VipClickListener(int action, Object owner) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      Currency dollar = Currency.DOLLAR;
      switch(this.action) {
      case 0:
         VipInputFragment toggledFragment = (VipInputFragment)this.owner;
         RadioButton unionpayRadio;
         NumberFormat format;
         float unionpayRate;
         // Example: a dollar fragment takes this branch and becomes euro; any other currency falls
         // to the else branch and becomes dollar.
         if(toggledFragment.currency == dollar) {
            toggledFragment.currency = Currency.EURO;
            toggledFragment.binding.actionButton.setIconResource(R.drawable.ic_euro);
            java.util.Currency euro = java.util.Currency.getInstance("EUR");
            // currencyFormat is shared through InvestorApp, so this changes the symbol for every
            // later use of it, onResume included. It is set before the labels are formatted below.
            InvestorApp.currencyFormat.setCurrency(euro);
            // The calculator receives the new currency only after the fragment field has changed,
            // so both hold the same value.
            VipInputFragment.getViewModel((VipInputFragment)this.owner).calculator.setNewCurrency(((VipInputFragment)this.owner).currency);
            RadioButton visaRadio = VipInputFragment.getBinding((VipInputFragment)this.owner).itemRow.cardVisa;
            // Each card label shows that card's euro rate in the euro format just set.
            visaRadio.setText(InvestorApp.currencyFormat.format(Float.valueOf(RateStore.visaEuro)));
            RadioButton mastercardRadio = VipInputFragment.getBinding((VipInputFragment)this.owner).itemRow.cardMastercard;
            mastercardRadio.setText(InvestorApp.currencyFormat.format(Float.valueOf(RateStore.mcEuro)));
            unionpayRadio = VipInputFragment.getBinding((VipInputFragment)this.owner).itemRow.cardUnionpay;
            format = InvestorApp.currencyFormat;
            unionpayRate = RateStore.upEuro;
         } else {
            // Mirrors the euro branch: the icon, the shared format, the calculator and the labels
            // all switch back to dollar.
            toggledFragment.currency = dollar;
            toggledFragment.binding.actionButton.setIconResource(R.drawable.ic_dollar);
            java.util.Currency usd = java.util.Currency.getInstance("USD");
            InvestorApp.currencyFormat.setCurrency(usd);
            VipInputFragment.getViewModel((VipInputFragment)this.owner).calculator.setNewCurrency(((VipInputFragment)this.owner).currency);
            RadioButton visaRadio = VipInputFragment.getBinding((VipInputFragment)this.owner).itemRow.cardVisa;
            visaRadio.setText(InvestorApp.currencyFormat.format(Float.valueOf(RateStore.visaDollar)));
            RadioButton mastercardRadio = VipInputFragment.getBinding((VipInputFragment)this.owner).itemRow.cardMastercard;
            mastercardRadio.setText(InvestorApp.currencyFormat.format(Float.valueOf(RateStore.mcDollar)));
            unionpayRadio = VipInputFragment.getBinding((VipInputFragment)this.owner).itemRow.cardUnionpay;
            format = InvestorApp.currencyFormat;
            unionpayRate = RateStore.upDollar;
         }

         // The UnionPay label is written after the branch, using the format and the rate that the
         // branch picked.
         unionpayRadio.setText(format.format(Float.valueOf(unionpayRate)));
         break;
      case 1:
         FragmentActivity activity = ((VipInputFragment)this.owner).getActivity();
         // getActivity returns null while the fragment is detached, so the keyboard is hidden only
         // when an activity is attached.
         if(activity != null) {
            app.utils.Utils.hideKeyboard(activity);
         }

         // The result is computed from whatever the watchers and listeners have already stored in
         // the calculator, and DetailActivity receives it under the key calculation.
         CalculationResult result = VipInputFragment.getViewModel((VipInputFragment)this.owner).calculator.calculate();
         Intent intent = new Intent(((VipInputFragment)this.owner).getContext(), DetailActivity.class);
         intent.putExtra("calculation", result);
         ((VipInputFragment)this.owner).startActivity(intent);
         break;
      case 2:
         VipInputFragment resetFragment = (VipInputFragment)this.owner;
         FragmentActivity resetActivity = resetFragment.getActivity();
         if(resetActivity != null) {
            app.utils.Utils.hideKeyboard(resetActivity);
         }

         if(resetFragment.currency != dollar) {
            // A new action-0 listener runs the full toggle; only a non-dollar currency needs
            // flipping back, and the toggle turns any such currency into dollar.
            new VipClickListener(0, resetFragment).onClick(view);
         }
         resetFragment.currency = dollar;
         // Clearing both inputs runs their watchers, which store 0.0 as the start contract and
         // deposit sums.
         resetFragment.binding.inputOne.setText("");
         resetFragment.binding.inputTwo.setText("");
         // Each setChecked that changes state fires its VipCheckListener: switchOne off hides and
         // clears the card, switchThree on hides the content layout and unchecks switchTwo, and
         // the checkbox off resets the monthly deposit row.
         resetFragment.binding.switchOne.setChecked(false);
         resetFragment.binding.switchThree.setChecked(true);
         resetFragment.binding.switchTwo.setChecked(false);
         resetFragment.binding.footerRow.checkBoxAddInMonth.setChecked(false);
         // Action 0 above has brought the currency, the calculator and the card labels back to
         // dollar.
         resetFragment.binding.actionButton.setIconResource(R.drawable.ic_dollar);
         break;
      default:
         // An unknown action raises a NullPointerException.
         throw null;
      }

   }
}
