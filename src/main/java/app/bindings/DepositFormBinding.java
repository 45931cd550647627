/*
 * Holds the views of a deposit form whose root is a LinearLayout: an add-in-month switch, a
 * deposit/expenses radio group with two buttons, a sum input with its layout, and a month label.
 * The static bind method looks up each required child in a fixed order. It stops at the first one
 * not found, and a NullPointerException names that view's resource. The root layout is reused as
 * containerDepositMonth rather than found by ID.
 */
package app.bindings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.darkpoint.abauniversal.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DepositFormBinding {
  public final SwitchMaterial checkBoxAddInMonth;

  public final android.widget.LinearLayout containerDepositMonth;

  public final RadioGroup groupDepositExpenses;

  public final com.google.android.material.textfield.TextInputEditText inputDepositSum;

  public final com.google.android.material.textfield.TextInputLayout inputlayoutDepositSum;

  public final android.widget.TextView labelMonthDeposit;

  public final RadioButton radioBtnCosts;

  public final RadioButton radioBtnDeposit;

  // The root view is not stored separately; it is the same view as content.
  public DepositFormBinding(android.widget.LinearLayout rootView,
      SwitchMaterial addInMonthSwitch, android.widget.LinearLayout content, RadioGroup group,
      com.google.android.material.textfield.TextInputEditText input,
      com.google.android.material.textfield.TextInputLayout layout,
      android.widget.TextView monthLabel, RadioButton radioBtnCosts,
      RadioButton radioBtnDeposit) {
    this.checkBoxAddInMonth = addInMonthSwitch;
    this.containerDepositMonth = content;
    this.groupDepositExpenses = group;
    this.inputDepositSum = input;
    this.inputlayoutDepositSum = layout;
    this.labelMonthDeposit = monthLabel;
    this.radioBtnCosts = radioBtnCosts;
    this.radioBtnDeposit = radioBtnDeposit;
  }

  public static DepositFormBinding bind(View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.checkBox_add_in_month;
      SwitchMaterial addInMonthSwitch = rootView.findViewById(id);
      if (addInMonthSwitch == null) {
        break missingId;
      }

      // The root is cast after the first lookup. A missing checkBox_add_in_month therefore reports
      // NullPointerException even when the root is not a LinearLayout. Otherwise a wrong root type
      // throws ClassCastException before the remaining lookups run.
      android.widget.LinearLayout rootView_ = (android.widget.LinearLayout) rootView;

      id = R.id.group_deposit_expenses;
      RadioGroup group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.input_deposit_sum;
      com.google.android.material.textfield.TextInputEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputlayout_deposit_sum;
      com.google.android.material.textfield.TextInputLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.label_month_deposit;
      android.widget.TextView monthLabel = rootView.findViewById(id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.radio_btn_costs;
      RadioButton radioBtnCosts = rootView.findViewById(id);
      if (radioBtnCosts == null) {
        break missingId;
      }

      id = R.id.radio_btn_deposit;
      RadioButton radioBtnDeposit = rootView.findViewById(id);
      if (radioBtnDeposit == null) {
        break missingId;
      }

      // rootView_ is passed twice, once as the unstored root parameter and once as
      // containerDepositMonth.
      return new DepositFormBinding(rootView_, addInMonthSwitch, rootView_, group, input,
          layout, monthLabel, radioBtnCosts, radioBtnDeposit);
    }
    // getResourceName maps the failing integer ID to its full resource name; when the last lookup
    // fails, that name includes id/radio_btn_deposit. It throws Resources.NotFoundException itself
    // if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
