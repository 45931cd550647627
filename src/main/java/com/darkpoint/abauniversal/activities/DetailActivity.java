/*
 * Shows a finished calculation in a two-page pager and saves it as an HTML file. The toolbar's
 * save item goes through SaveMenuItemListener. saveToStorage offers five report lengths and gives
 * each button's type to a DetailClickListener. Once htmlReport holds a report, the Uri returned by
 * the document picker reaches writeReport, which writes the lines as UTF-8 text. getReportData
 * returns the CalcSummary that the starting intent carries under "calculation".
 */
package com.darkpoint.abauniversal.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.darkpoint.abauniversal.R;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import app.bindings.PagerLayoutBinding;
import app.deposit.schedule.CalcSummary;
import app.finance.CreateDocumentContract;
import app.finance.HtmlReport;
import app.finance.TabPagerAdapter2;
import app.listeners.DetailClickListener;
import app.listeners.SaveMenuItemListener;
import app.utils.Utils;

/**
 * The result screen: the summary and the yearly table of the "calculation" extra, and the save
 * action that writes the HTML report to a document the user picks.
 */
public class DetailActivity extends AppCompatActivity {

    public PagerLayoutBinding binding;

    /** The last report built by a DetailClickListener; its lines go to the picked document. */
    public HtmlReport htmlReport;

    /**
     * Registered as a field so it exists before the activity starts, as AndroidX requires; the
     * picker's result is cast to Uri before writeReport uses it.
     */
    @SuppressWarnings("unchecked")
    public final ActivityResultLauncher<String> reportLauncher =
            registerForActivityResult(new CreateDocumentContract(), uri -> writeReport((Uri) uri));

    /** Gives the save listener the activity. */
    public static final class Host {
        private final DetailActivity activity;

        public Host(DetailActivity activity) {
            this.activity = activity;
        }

        public DetailActivity getActivity() {
            return activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_layout);
        // Runs after setContentView, because these lookups return null until the layout is set.
        binding = new PagerLayoutBinding(findViewById(R.id.root_layout), findViewById(R.id.view_pager),
                findViewById(R.id.app_bar), findViewById(R.id.toolbar));
        binding.toolbar.inflateMenu(R.menu.menu_detail);
        binding.toolbar.setOnMenuItemClickListener(new SaveMenuItemListener(new Host(this)));
        binding.viewPager.setAdapter(new TabPagerAdapter2(getSupportFragmentManager(), 2));
    }

    public static CalcSummary getReportData(DetailActivity activity) {
        // Null when the intent has no such extra; a value of another type throws
        // ClassCastException.
        return (CalcSummary) activity.getIntent().getSerializableExtra("calculation");
    }

    /** Shows the progress bar while the table is drawn. */
    public void showLoading(boolean busy) {
        Utils.setVisible(findViewById(R.id.progress_bar), busy);
    }

    /** Asks for the report length: 10 to 50 years, report types 0 to 4. */
    public static void saveToStorage(DetailActivity detailActivity, Activity activity) {
        LinearLayout lengths = new LinearLayout(activity);
        lengths.setOrientation(LinearLayout.VERTICAL);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.report_length)
                .setView(lengths)
                .create();
        for (int type = 0; type <= 4; type++) {
            Button button = new Button(activity);
            // Types 0 to 4 give 10 to 50 years, so type 2 is 30 years. The count serves both as
            // the plural quantity and as the format argument.
            int years = (type + 1) * 10;
            button.setText(activity.getResources().getQuantityString(R.plurals.years, years, years));
            button.setOnClickListener(new DetailClickListener(type, detailActivity, activity, dialog));
            lengths.addView(button);
        }
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reopens the length dialog only when request 0 was granted; a denial or an empty result
        // array does nothing.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveToStorage(this, this);
        }
    }

    // A cancelled picker gives no Uri and writes nothing.
    private void writeReport(Uri uri) {
        if (uri == null || htmlReport == null) {
            return;
        }
        // try-with-resources closes the writer and its stream even when a write fails. Every line,
        // including the last, ends with a newline.
        try (Writer writer = new OutputStreamWriter(getContentResolver().openOutputStream(uri), StandardCharsets.UTF_8)) {
            for (String line : htmlReport.htmlLines) {
                writer.write(line);
                writer.write("\n");
            }
        } catch (IOException e) {
            // Any IOException from opening or writing ends in this toast.
            Toast.makeText(this, R.string.report_not_saved, Toast.LENGTH_LONG).show();
        }
    }
}
