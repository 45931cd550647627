/*
 * Holds a form's views as typed fields: two sum inputs with their input layouts, four
 * contribution-term items, four switches, four buttons and two further nested bindings. Nothing
 * here looks views up, so the caller finds all twenty-six arguments and passes them in; nineteen
 * are stored and seven dropped. Each stored field takes the argument of the same name, so callers
 * follow the parameter order, not the order the fields are declared in.
 */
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

    /**
     * proMonthBox and proCardsInclude are nested bindings, so their inner views are reached
     * through them rather than through this class.
     */
    @NonNull
    public final DepositFormBinding proMonthBox;

    /**
     * The four ContributionBinding fields are declared 12, 36, 24, 60 but passed 12, 24, 36, 60;
     * assignment by name keeps them straight, so reordering fields is harmless while reordering
     * parameters changes every call.
     */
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

    public FormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView barrier,
            @NonNull MaterialButton btnCalc,
            @NonNull ImageButton btnNote,
            @NonNull MaterialButton btnReset,
            @NonNull ContributionBinding capTerm12,
            @NonNull ContributionBinding capTerm24,
            @NonNull ContributionBinding capTerm36,
            @NonNull ContributionBinding capTerm60,
            @NonNull SwitchMaterial cardSwitch,
            @NonNull SwitchMaterial checkBoxJournal,
            @NonNull SwitchMaterial checkBoxMembershipFee,
            @NonNull TextView labelContract,
            @NonNull TextView labelDeposit,
            @NonNull CardTypeBinding proCardsInclude,
            @NonNull MaterialButton proFabCurrency,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextInputEditText proInputContSum,
            @NonNull TextInputEditText proInputDepositSum,
            @NonNull ConstraintLayout proInputSums,
            @NonNull LinearLayout proInputs,
            @NonNull DepositFormBinding proMonthBox,
            @NonNull TextInputLayout proTilContSum,
            @NonNull TextInputLayout proTilInputSum,
            @NonNull ScrollView svPro,
            @NonNull SwitchMaterial switchProCapitalization) {
        this.rootView = rootView;
        this.btnCalc = btnCalc;
        this.btnNote = btnNote;
        this.capTerm36 = capTerm36;
        this.proMonthBox = proMonthBox;
        this.capTerm12 = capTerm12;
        this.capTerm60 = capTerm60;
        this.capTerm24 = capTerm24;
        this.proTilContSum = proTilContSum;
        this.proInputDepositSum = proInputDepositSum;
        this.proTilInputSum = proTilInputSum;
        this.cardSwitch = cardSwitch;
        this.proCardsInclude = proCardsInclude;
        this.checkBoxMembershipFee = checkBoxMembershipFee;
        this.proInputContSum = proInputContSum;
        this.btnReset = btnReset;
        this.proFabCurrency = proFabCurrency;
        this.switchProCapitalization = switchProCapitalization;
        this.checkBoxJournal = checkBoxJournal;
    }

}
