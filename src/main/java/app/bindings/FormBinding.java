package app.bindings;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Details view binding.
 */
public final class FormBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final DepositFormBinding itemRow;

    @NonNull
    public final ContributionBinding rowOne;

    @NonNull
    public final ContributionBinding rowThree;

    @NonNull
    public final ContributionBinding rowTwo;

    @NonNull
    public final ContributionBinding rowFour;

    @NonNull
    public final CardTypeBinding contentLayout;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final TextInputEditText secondaryInput;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final ImageButton helpButton;

    @NonNull
    public final TextInputLayout inputOne;

    @NonNull
    public final TextInputLayout layoutOne;

    @NonNull
    public final SwitchMaterial switchOne;

    @NonNull
    public final SwitchMaterial switchThree;

    @NonNull
    public final SwitchMaterial footerSwitch;

    @NonNull
    public final TextInputEditText inputTwo;

    @NonNull
    public final SwitchMaterial switchTwo;

    /**
     * Fields are filled by position under different names. For example, helpButton comes from the
     * ImageButton named contentLayout, and shareButton from the MaterialButton named itemRow.
     */
    public FormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull ImageButton contentLayout,
            @NonNull MaterialButton itemRow,
            @NonNull ContributionBinding rowOne,
            @NonNull ContributionBinding rowTwo,
            @NonNull ContributionBinding rowThree,
            @NonNull ContributionBinding rowFour,
            @NonNull SwitchMaterial scrollView,
            @NonNull SwitchMaterial topGuideline,
            @NonNull SwitchMaterial switchOne,
            @NonNull TextView secondaryLayout,
            @NonNull TextView layoutPrimary,
            @NonNull CardTypeBinding contentScrollView,
            @NonNull MaterialButton guideline,
            @NonNull ConstraintLayout nameInput,
            @NonNull TextInputEditText nameLayout,
            @NonNull TextInputEditText secondaryName,
            @NonNull ConstraintLayout contentLayout2,
            @NonNull LinearLayout linearLayout,
            @NonNull DepositFormBinding itemRow2,
            @NonNull TextInputLayout layoutOne,
            @NonNull TextInputLayout inputNameLayout,
            @NonNull ScrollView topGuideline2,
            @NonNull SwitchMaterial endSpace) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
        this.helpButton = contentLayout;
        this.rowThree = rowThree;
        // itemRow takes the later DepositFormBinding argument itemRow2, not the MaterialButton
        // named itemRow.
        this.itemRow = itemRow2;
        this.rowOne = rowOne;
        this.rowFour = rowFour;
        this.rowTwo = rowTwo;
        // inputOne and layoutOne take the two TextInputLayout arguments in order.
        this.inputOne = layoutOne;
        this.secondaryInput = secondaryName;
        this.layoutOne = inputNameLayout;
        // The switch fields do not follow the argument names. switchOne takes scrollView,
        // switchTwo takes topGuideline, and switchThree takes switchOne.
        this.switchOne = scrollView;
        this.contentLayout = contentScrollView;
        this.switchThree = switchOne;
        // inputTwo and secondaryInput take the first and second TextInputEditText arguments.
        this.inputTwo = nameLayout;
        this.shareButton = itemRow;
        this.applyButton = guideline;
        this.footerSwitch = endSpace;
        this.switchTwo = topGuideline;
    }

}
