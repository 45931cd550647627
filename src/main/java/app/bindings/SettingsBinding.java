/*
 * Binds a settings screen: twenty-nine numbered rows and a spare row, each an ItemRowBinding, plus
 * a button, two dividers, a toolbar, three labels and a nested trial panel. inflate builds the
 * view tree from R.layout.settings and passes it to bind, which resolves every argument through
 * find for plain views and row for row bindings, then calls the constructor. Any missing view
 * throws a NullPointerException naming its ID, so a binding exists only when the whole layout
 * matched. The constructor keeps forty of its forty-four arguments.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.darkpoint.abauniversal.R;

public final class SettingsBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ItemRowBinding eighteenthRow;

    @NonNull
    public final ItemRowBinding eighthRow;

    @NonNull
    public final ItemRowBinding eleventhRow;

    @NonNull
    public final ItemRowBinding fifteenthRow;

    @NonNull
    public final ItemRowBinding fifthRow;

    /**
     * The row fields are filled from same-named arguments; each exposes its own label, input
     * layout and edit text, for example firstRow.itemText.
     */
    @NonNull
    public final ItemRowBinding firstRow;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final ItemRowBinding fourteenthRow;

    @NonNull
    public final ItemRowBinding fourthRow;

    @NonNull
    public final ItemRowBinding ninthRow;

    @NonNull
    public final ItemRowBinding secondRow;

    @NonNull
    public final ItemRowBinding seventeenthRow;

    @NonNull
    public final ItemRowBinding seventhRow;

    @NonNull
    public final ItemRowBinding sixteenthRow;

    @NonNull
    public final ItemRowBinding sixthRow;

    @NonNull
    public final ItemRowBinding tenthRow;

    @NonNull
    public final ItemRowBinding thirdRow;

    @NonNull
    public final ItemRowBinding thirteenthRow;

    @NonNull
    public final ItemRowBinding twelfthRow;

    /**
     * Stored from the contentLayout argument; the scroll view and app bar looked up beside it are
     * not kept.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Built by TrialBinding.bind on the view with ID trial_panel, so that panel must itself
     * contain a button and a trial_rate row, or binding fails there.
     */
    @NonNull
    public final TrialBinding trialBinding;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView daysLeftLabel;

    @NonNull
    public final TextView expirationDateLabel;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final ItemRowBinding nineteenthRow;

    @NonNull
    public final ItemRowBinding twentiethRow;

    @NonNull
    public final ItemRowBinding twentyFifthRow;

    @NonNull
    public final ItemRowBinding twentyFirstRow;

    @NonNull
    public final ItemRowBinding twentyFourthRow;

    @NonNull
    public final ItemRowBinding twentySecondRow;

    @NonNull
    public final ItemRowBinding twentySeventhRow;

    @NonNull
    public final ItemRowBinding twentySixthRow;

    @NonNull
    public final ItemRowBinding twentyThirdRow;

    @NonNull
    public final ItemRowBinding twentyEighthRow;

    @NonNull
    public final ItemRowBinding twentyNinthRow;

    /**
     * Bound from the spare_row ID, which bind looks up between the eighteenth and nineteenth rows.
     */
    @NonNull
    public final ItemRowBinding spareRow;

    /**
     * Argument positions must line up with bind's call exactly. The parameters spareRow and
     * spare_row are different: only spareRow is stored, and spare_row, the row bind builds from
     * unused_row, is dropped along with scrollView, appBar and versionLabel.
     */
    public SettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ItemRowBinding firstRow,
            @NonNull ItemRowBinding secondRow,
            @NonNull ItemRowBinding thirdRow,
            @NonNull ItemRowBinding fourthRow,
            @NonNull ItemRowBinding fifthRow,
            @NonNull ItemRowBinding sixthRow,
            @NonNull Button actionButton,
            @NonNull View divider,
            @NonNull View footerDivider,
            @NonNull ItemRowBinding seventhRow,
            @NonNull ItemRowBinding eighthRow,
            @NonNull ItemRowBinding ninthRow,
            @NonNull ItemRowBinding tenthRow,
            @NonNull ItemRowBinding eleventhRow,
            @NonNull ItemRowBinding twelfthRow,
            @NonNull ItemRowBinding thirteenthRow,
            @NonNull ItemRowBinding fourteenthRow,
            @NonNull ItemRowBinding fifteenthRow,
            @NonNull ItemRowBinding sixteenthRow,
            @NonNull ItemRowBinding seventeenthRow,
            @NonNull ItemRowBinding eighteenthRow,
            @NonNull ItemRowBinding spareRow,
            @NonNull ItemRowBinding nineteenthRow,
            @NonNull ItemRowBinding twentiethRow,
            @NonNull ItemRowBinding twentyFirstRow,
            @NonNull ItemRowBinding twentySecondRow,
            @NonNull ItemRowBinding spare_row,
            @NonNull ItemRowBinding twentyThirdRow,
            @NonNull ItemRowBinding twentyFourthRow,
            @NonNull ItemRowBinding twentyFifthRow,
            @NonNull ScrollView scrollView,
            @NonNull LinearLayout appBar,
            @NonNull LinearLayout contentLayout,
            @NonNull Toolbar toolbar,
            @NonNull TrialBinding trialBinding,
            @NonNull TextView titleLabel,
            @NonNull TextView daysLeftLabel,
            @NonNull TextView expirationDateLabel,
            @NonNull TextView versionLabel,
            @NonNull ItemRowBinding twentySixthRow,
            @NonNull ItemRowBinding twentySeventhRow,
            @NonNull ItemRowBinding twentyEighthRow,
            @NonNull ItemRowBinding twentyNinthRow) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.actionButton = actionButton;
        this.divider = divider;
        this.footerDivider = footerDivider;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.tenthRow = tenthRow;
        this.eleventhRow = eleventhRow;
        this.twelfthRow = twelfthRow;
        this.thirteenthRow = thirteenthRow;
        this.fourteenthRow = fourteenthRow;
        this.fifteenthRow = fifteenthRow;
        this.sixteenthRow = sixteenthRow;
        this.seventeenthRow = seventeenthRow;
        this.eighteenthRow = eighteenthRow;
        this.nineteenthRow = nineteenthRow;
        this.twentiethRow = twentiethRow;
        this.twentyFirstRow = twentyFirstRow;
        this.twentySecondRow = twentySecondRow;
        this.twentyThirdRow = twentyThirdRow;
        this.twentyFourthRow = twentyFourthRow;
        this.twentyFifthRow = twentyFifthRow;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.trialBinding = trialBinding;
        this.titleLabel = titleLabel;
        this.daysLeftLabel = daysLeftLabel;
        this.expirationDateLabel = expirationDateLabel;
        this.twentySixthRow = twentySixthRow;
        this.twentySeventhRow = twentySeventhRow;
        this.twentyEighthRow = twentyEighthRow;
        this.twentyNinthRow = twentyNinthRow;
        this.spareRow = spareRow;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place rootView on screen
     * itself; a missing view in R.layout.settings throws from bind.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.settings, null, false));
    }

    /**
     * Looks the views up in the constructor's order; the first missing one throws, naming its ID.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Each view must be of its parameter's declared type, since find's T is taken from there;
        // the unused_row lookup and the other dropped lookups still run, so the layout must
        // contain them or binding fails.
        return new SettingsBinding((ConstraintLayout) rootView,
                row(rootView, R.id.first_row), row(rootView, R.id.second_row),
                row(rootView, R.id.third_row), row(rootView, R.id.fourth_row),
                row(rootView, R.id.fifth_row), row(rootView, R.id.sixth_row),
                find(rootView, R.id.action_button), find(rootView, R.id.divider),
                find(rootView, R.id.footer_divider),
                row(rootView, R.id.seventh_row), row(rootView, R.id.eighth_row),
                row(rootView, R.id.ninth_row), row(rootView, R.id.tenth_row),
                row(rootView, R.id.eleventh_row), row(rootView, R.id.twelfth_row),
                row(rootView, R.id.thirteenth_row), row(rootView, R.id.fourteenth_row),
                row(rootView, R.id.fifteenth_row), row(rootView, R.id.sixteenth_row),
                row(rootView, R.id.seventeenth_row), row(rootView, R.id.eighteenth_row),
                row(rootView, R.id.spare_row),
                row(rootView, R.id.nineteenth_row), row(rootView, R.id.twentieth_row),
                row(rootView, R.id.twenty_first_row), row(rootView, R.id.twenty_second_row),
                row(rootView, R.id.unused_row),
                row(rootView, R.id.twenty_third_row), row(rootView, R.id.twenty_fourth_row),
                row(rootView, R.id.twenty_fifth_row),
                find(rootView, R.id.scroll_view), find(rootView, R.id.app_bar),
                find(rootView, R.id.content_layout), find(rootView, R.id.toolbar),
                TrialBinding.bind(find(rootView, R.id.trial_panel)),
                find(rootView, R.id.title_label), find(rootView, R.id.days_left_label),
                find(rootView, R.id.expiration_date_label), find(rootView, R.id.version_label),
                row(rootView, R.id.twenty_sixth_row), row(rootView, R.id.twenty_seventh_row),
                row(rootView, R.id.twenty_eighth_row), row(rootView, R.id.twenty_ninth_row));
    }

    /**
     * A missing row root throws from find, naming the row ID; a missing label, input layout or
     * text inside the row throws from ItemRowBinding.bind, naming that child's ID instead.
     */
    @NonNull
    private static ItemRowBinding row(@NonNull View rootView, int id) {
        return ItemRowBinding.bind(find(rootView, id));
    }

    /**
     * T is inferred from where the result is used. The null check is the only check here, so a
     * view of the wrong class surfaces as a ClassCastException at the call site rather than in
     * this method.
     */
    @NonNull
    private static <T extends View> T find(@NonNull View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric ID into its full resource name for the message,
            // the same message the other bind methods in this package throw.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

}
