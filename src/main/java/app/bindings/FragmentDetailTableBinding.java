/*
 * Binds the yearly table layout to typed view fields. bind looks up the twelve month labels, the
 * dividends/balance button, the totals label and the column container under a root that must be a
 * ScrollView, then hands them to the constructor. Every lookup goes through required, so one
 * absent ID makes the whole bind throw a NullPointerException that names that ID, rather than
 * return a binding with a null field. The order of the ID array fixes which label lands in which
 * month field, and the constructor matches it by index.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.darkpoint.abauniversal.R;

/**
 * Yearly table view binding: the month labels, the dividends/balance toggle, the totals label and
 * the container the year columns are drawn into.
 */
public final class FragmentDetailTableBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button btnSaldoAndDivedends;

    @NonNull
    public final TextView oneMonth, twoMonth, threeMonth, fourMonth, fiveMonth, sixMonth, sevenMonth,
            eigthMonth, nineMonth, tenMonth, elevenMonth, twelveMonth;

    @NonNull
    public final TextView totalValues;

    @NonNull
    public final LinearLayout columnContainer;

    /**
     * Reads months[0] to months[11] into oneMonth through twelveMonth. An array shorter than
     * twelve throws ArrayIndexOutOfBoundsException, and entries past the twelfth are ignored.
     */
    public FragmentDetailTableBinding(
            @NonNull ScrollView rootView,
            @NonNull Button btnSaldoAndDivedends,
            @NonNull TextView[] months,
            @NonNull TextView totalValues,
            @NonNull LinearLayout columnContainer) {
        this.rootView = rootView;
        this.btnSaldoAndDivedends = btnSaldoAndDivedends;
        this.oneMonth = months[0];
        this.twoMonth = months[1];
        this.threeMonth = months[2];
        this.fourMonth = months[3];
        this.fiveMonth = months[4];
        this.sixMonth = months[5];
        this.sevenMonth = months[6];
        this.eigthMonth = months[7];
        this.nineMonth = months[8];
        this.tenMonth = months[9];
        this.elevenMonth = months[10];
        this.twelveMonth = months[11];
        this.totalValues = totalValues;
        this.columnContainer = columnContainer;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailTableBinding bind(@NonNull View rootView) {
        int[] monthIds = {R.id.one_month, R.id.two_month, R.id.three_month, R.id.four_month,
                R.id.five_month, R.id.six_month, R.id.seven_month, R.id.eigth_month, R.id.nine_month,
                R.id.ten_month, R.id.eleven_month, R.id.twelve_month};
        TextView[] months = new TextView[monthIds.length];
        for (int i = 0; i < monthIds.length; i++) {
            months[i] = required(rootView, monthIds[i]);
        }
        // Because of this cast, a root of any other view type throws ClassCastException even when
        // every child view exists.
        return new FragmentDetailTableBinding((ScrollView) rootView,
                required(rootView, R.id.btn_saldo_and_divedends), months,
                required(rootView, R.id.total_values), required(rootView, R.id.column_container));
    }

    // Names the missing view the way the other bindings do.
    private static <T extends View> T required(View rootView, int id) {
        // T is inferred from the caller's target type, so a view found under the ID but of another
        // class fails with ClassCastException at the caller, not here.
        T view = rootView.findViewById(id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

}
