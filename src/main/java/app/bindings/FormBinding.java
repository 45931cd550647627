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
    public final MaterialButton btnCalc;

    @NonNull
    public final DepositFormBinding proMonthBox;

    @NonNull
    public final ContributionBinding capTerm12;

    @NonNull
    public final ContributionBinding capTerm36;

    @NonNull
    public final ContributionBinding capTerm24;

    @NonNull
    public final ContributionBinding capTerm60;

    @NonNull
    public final CardTypeBinding proCardsInclude;

    @NonNull
    public final MaterialButton proFabCurrency;

    @NonNull
    public final TextInputEditText proInputDepositSum;

    @NonNull
    public final MaterialButton btnReset;

    @NonNull
    public final ImageButton btnNote;

    @NonNull
    public final TextInputLayout proTilContSum;

    @NonNull
    public final TextInputLayout proTilInputSum;

    @NonNull
    public final SwitchMaterial cardSwitch;

    @NonNull
    public final SwitchMaterial checkBoxMembershipFee;

    @NonNull
    public final SwitchMaterial switchProCapitalization;

    @NonNull
    public final TextInputEditText proInputContSum;

    @NonNull
    public final SwitchMaterial checkBoxJournal;

    /**
     * Fields are filled by position under different names. For example, btnNote comes from the
     * ImageButton named contentLayout, and btnReset from the MaterialButton named itemRow.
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
        this.btnCalc = secondaryButton;
        this.btnNote = contentLayout;
        this.capTerm36 = rowThree;
        // proMonthBox takes the later DepositFormBinding argument itemRow2, not the MaterialButton
        // named itemRow.
        this.proMonthBox = itemRow2;
        this.capTerm12 = rowOne;
        this.capTerm60 = rowFour;
        this.capTerm24 = rowTwo;
        // proTilContSum and proTilInputSum take the two TextInputLayout arguments in order.
        this.proTilContSum = layoutOne;
        this.proInputDepositSum = secondaryName;
        this.proTilInputSum = inputNameLayout;
        // The switch fields do not follow the argument names. cardSwitch takes scrollView,
        // checkBoxJournal takes topGuideline, and checkBoxMembershipFee takes switchOne.
        this.cardSwitch = scrollView;
        this.proCardsInclude = contentScrollView;
        this.checkBoxMembershipFee = switchOne;
        // proInputContSum and proInputDepositSum take the first and second TextInputEditText arguments.
        this.proInputContSum = nameLayout;
        this.btnReset = itemRow;
        this.proFabCurrency = guideline;
        this.switchProCapitalization = endSpace;
        this.checkBoxJournal = topGuideline;
    }

}
