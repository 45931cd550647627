/*
 * Holds the views of a details form as typed fields: nine switches, four text inputs with their
 * input layouts, four buttons, three nested bindings and a few layouts and labels. Nothing here
 * looks views up, so the caller must find all forty constructor arguments; twenty-nine are stored
 * and eleven are dropped. Fields are filled by argument position, and many parameter names do not
 * match the field they feed, so a new argument has to be placed by position, not by name.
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

public final class DetailsFormBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwitchMaterial autoRenewSwitch;

    @NonNull
    public final SwitchMaterial backupSwitch;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final SwitchMaterial darkModeSwitch;

    @NonNull
    public final SwitchMaterial enabledSwitch;

    @NonNull
    public final SwitchMaterial extraSwitch;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final SwitchMaterial notifySwitch;

    @NonNull
    public final SwitchMaterial soundSwitch;

    @NonNull
    public final SwitchMaterial syncSwitch;

    @NonNull
    public final RatesBinding extraItem;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout noteLayout;

    @NonNull
    public final TextView summaryLabel;

    @NonNull
    public final DepositFormBinding extraPanel;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final CardTypeBinding termsItem;

    @NonNull
    public final SwitchMaterial vibrationSwitch;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputLayout phoneLayout;

    /**
     * Dropped arguments: bottomSpace, extraLayout, inputOne, nameLabel, secondaryContentLayout,
     * summaryLayout, topGuideline, topSpace2, currencyLabel, bottomGuideline and trailingLabel; a
     * caller must still pass a view for each.
     */
    public DetailsFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView bottomSpace,
            @NonNull MaterialButton saveButton,
            @NonNull ImageButton shareButton,
            @NonNull MaterialButton primaryButton,
            @NonNull SwitchMaterial contentLayout,
            @NonNull CardTypeBinding endSpace,
            @NonNull SwitchMaterial horizontalGuideline,
            @NonNull SwitchMaterial switchOne,
            @NonNull SwitchMaterial switchTwo,
            @NonNull SwitchMaterial switchThree,
            @NonNull SwitchMaterial switchFour,
            @NonNull SwitchMaterial switchFive,
            @NonNull SwitchMaterial switchSix,
            @NonNull ConstraintLayout secondarySection,
            @NonNull LinearLayout mainLayout,
            @NonNull LinearLayout extraLayout,
            @NonNull MaterialButton noteInput,
            @NonNull TextInputEditText startSpace,
            @NonNull TextInputEditText inputLayout,
            @NonNull TextInputEditText emailLayout,
            @NonNull TextInputEditText phoneLayout,
            @NonNull ConstraintLayout inputOne,
            @NonNull TextInputLayout inputTwo,
            @NonNull TextInputLayout layoutOne,
            @NonNull TextInputLayout layoutTwo,
            @NonNull TextInputLayout topSpace,
            @NonNull TextView headerLayout,
            @NonNull TextView nameLabel,
            @NonNull TextView secondaryContentLayout,
            @NonNull RatesBinding footerSpace,
            @NonNull ConstraintLayout summaryLayout,
            @NonNull LinearLayout topGuideline,
            @NonNull DepositFormBinding startGuideline,
            @NonNull ScrollView topSpace2,
            @NonNull SwitchMaterial bottomSpace2,
            @NonNull TextView currencyLabel,
            @NonNull TextView endGuideline,
            @NonNull TextView bottomGuideline,
            @NonNull TextView trailingLabel) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.primaryButton = primaryButton;
        // enabledSwitch and autoRenewSwitch take the first two SwitchMaterial arguments; switchOne
        // through switchSix then feed the notify, dark mode, sound, vibration, sync and backup
        // switches in that order, and the last switch argument, bottomSpace2, goes to extraSwitch.
        this.enabledSwitch = contentLayout;
        this.termsItem = endSpace;
        this.autoRenewSwitch = horizontalGuideline;
        this.notifySwitch = switchOne;
        this.darkModeSwitch = switchTwo;
        this.soundSwitch = switchThree;
        this.vibrationSwitch = switchFour;
        this.syncSwitch = switchFive;
        this.backupSwitch = switchSix;
        this.detailsLayout = secondarySection;
        this.optionsLayout = mainLayout;
        // applyButton takes the third MaterialButton argument, which is named noteInput.
        this.applyButton = noteInput;
        // Of the four TextInputEditText arguments, the first (startSpace) goes to noteInput and
        // the next three go to nameInput, emailInput and phoneInput, whereas the four
        // TextInputLayout arguments after inputOne run name, email, phone, note.
        this.nameInput = inputLayout;
        this.emailInput = emailLayout;
        this.phoneInput = phoneLayout;
        this.noteInput = startSpace;
        this.nameLayout = inputTwo;
        this.emailLayout = layoutOne;
        this.phoneLayout = layoutTwo;
        this.noteLayout = topSpace;
        // summaryLabel takes headerLayout, the first of three TextView arguments in a row;
        // nameLabel and secondaryContentLayout are dropped.
        this.summaryLabel = headerLayout;
        // extraItem and extraPanel take the only RatesBinding and DepositFormBinding arguments,
        // named footerSpace and startGuideline.
        this.extraItem = footerSpace;
        this.extraPanel = startGuideline;
        this.extraSwitch = bottomSpace2;
        // footerLabel takes endGuideline, the second of the last four TextView arguments.
        this.footerLabel = endGuideline;
    }

}
