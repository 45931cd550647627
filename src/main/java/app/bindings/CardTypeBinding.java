/*
 * Wraps a card-type radio group and its Mastercard, UnionPay and Visa buttons in one immutable
 * holder. The static bind method finds each button under the given root. If every lookup succeeds,
 * it casts the root to RadioGroup and builds the holder. If any lookup fails, the labelled block
 * breaks out with id still set to that button's ID, and bind turns it into a resource name for a
 * NullPointerException.
 */
package app.bindings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.darkpoint.abauniversal.R;

public final class CardTypeBinding {
  public final RadioButton cardMastercard;

  public final RadioButton cardUnionpay;

  public final RadioButton cardVisa;

  public final RadioGroup cardGroup;

  // The root view is not stored separately; it is the same view as cardGroup.
  public CardTypeBinding(RadioGroup rootView, RadioButton mastercard,
      RadioButton unionpay, RadioButton visa, RadioGroup cardGroup) {
    this.cardMastercard = mastercard;
    this.cardUnionpay = unionpay;
    this.cardVisa = visa;
    this.cardGroup = cardGroup;
  }

  public static CardTypeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_mastercard;
      RadioButton mastercard = rootView.findViewById(id);
      if (mastercard == null) {
        break missingId;
      }

      id = R.id.card_unionpay;
      RadioButton unionpay = rootView.findViewById(id);
      if (unionpay == null) {
        break missingId;
      }

      id = R.id.card_visa;
      RadioButton visa = rootView.findViewById(id);
      if (visa == null) {
        break missingId;
      }

      // The cast runs only after all three buttons are found, so a root that is not a RadioGroup
      // throws ClassCastException instead of the missing-view error.
      RadioGroup cardGroup = (RadioGroup) rootView;
      return new CardTypeBinding(cardGroup, mastercard, unionpay, visa, cardGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
