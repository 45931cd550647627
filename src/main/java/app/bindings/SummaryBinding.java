/*
 * Holds a summary form's views: three buttons, three switches, two text inputs, a content layout
 * and two nested bindings. The constructor takes twenty views and keeps twelve, by position; both
 * input layouts, all three text views and three of the four inner layouts are dropped, so none of
 * them can be reached through this object.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SummaryBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final SwitchMaterial switchTwo;

    @NonNull
    public final SwitchMaterial switchThree;

    @NonNull
    public final CardTypeBinding itemRow;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SwitchMaterial switchOne;

    @NonNull
    public final TextInputEditText inputOne;

    @NonNull
    public final DepositFormBinding footerRow;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextInputEditText inputTwo;

    /**
     * The mapping is positional. primaryButton takes saveButton, secondaryButton takes
     * cancelButton, and actionButton takes the third button argument, footerLabel. The
     * switches map in order to switchOne, switchTwo and switchThree.
     */
    public SummaryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView labelTwo,
            @NonNull MaterialButton saveButton,
            @NonNull MaterialButton cancelButton,
            @NonNull SwitchMaterial switchOne,
            @NonNull CardTypeBinding endSpace,
            @NonNull SwitchMaterial endGuideline,
            @NonNull SwitchMaterial bottomSpace,
            @NonNull MaterialButton footerLabel,
            @NonNull TextInputEditText layoutLabel,
            @NonNull TextInputEditText topGuideline,
            @NonNull TextInputLayout topSpace,
            @NonNull TextInputLayout switchTwo,
            @NonNull ConstraintLayout saveButton2,
            @NonNull TextView endGuideline2,
            @NonNull TextView guideline,
            @NonNull ConstraintLayout middleSpace,
            @NonNull LinearLayout cancelButton2,
            @NonNull LinearLayout switchThree,
            @NonNull DepositFormBinding switchFour) {
        // Inside this constructor the parameters named switchTwo and switchThree, a
        // TextInputLayout and a LinearLayout, shadow the same-named fields; the fields are set
        // only through this., from endGuideline and bottomSpace, and those two parameters are
        // dropped.
        this.rootView = rootView;
        this.primaryButton = saveButton;
        this.secondaryButton = cancelButton;
        this.switchOne = switchOne;
        // itemRow takes the only CardTypeBinding argument, named endSpace.
        this.itemRow = endSpace;
        this.switchTwo = endGuideline;
        this.switchThree = bottomSpace;
        this.actionButton = footerLabel;
        // inputOne and inputTwo are the two TextInputEditText arguments, in order.
        this.inputOne = layoutLabel;
        this.inputTwo = topGuideline;
        // contentLayout takes cancelButton2, the first of the two LinearLayout arguments.
        this.contentLayout = cancelButton2;
        // footerRow takes the only DepositFormBinding argument, named switchFour.
        this.footerRow = switchFour;
    }

}
