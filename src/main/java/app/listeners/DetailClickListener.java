/*
 * Handles a click on a report choice: it builds an HtmlReport of the chosen type from the
 * DetailActivity's report data, stores it on that activity, passes its file name to the activity's
 * reportLauncher and then cancels the dialog. The constructor arguments are untyped Objects cast
 * on each click, so anything other than a DetailActivity, an Activity and an AlertDialog fails
 * only when clicked. The five types 0 to 4 run the same steps and differ only in the type handed
 * to HtmlReport.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import app.finance.HtmlReport;

import com.darkpoint.abauniversal.activities.DetailActivity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Passed unchanged to HtmlReport; only 0 to 4 are handled.
     */
    public final int reportType;
    public final Object detailActivity;
    public final Object activity;
    public final Object dialog;

    public DetailClickListener(int reportType, Object detailActivity, Object activity, Object dialog) {
        this.reportType = reportType;
        this.detailActivity = detailActivity;
        this.activity = activity;
        this.dialog = dialog;
    }

    // Builds the report of the chosen type, launches it with its file name and closes the dialog.
    @Override
    public final void onClick(View view) {
        // Fallback launch input used when the report or its file name is null.
        String str = "";
        int i = this.reportType;
        if (i == 0) {
            DetailActivity detailActivity = (DetailActivity) this.detailActivity;
            Activity activity = (Activity) this.activity;
            // Assigning the field first replaces any earlier report on the activity, and the next
            // lines read the file name back from that field.
            detailActivity.htmlReport = new HtmlReport(activity, DetailActivity.getReportData(detailActivity), 0);
            DetailActivity detailActivity3 = (DetailActivity) this.detailActivity;
            ActivityResultLauncher<String> launcher = detailActivity3.reportLauncher;
            HtmlReport htmlReport = detailActivity3.htmlReport;
            // Launches with null options, so a report whose fileName is null launches with "" as
            // input.
            launcher.launch(htmlReport == null || htmlReport.fileName == null ? str : htmlReport.fileName, null);
            ((AlertDialog) this.dialog).cancel();
        } else if (i == 1) {
            DetailActivity detailActivity4 = (DetailActivity) this.detailActivity;
            Activity activity2 = (Activity) this.activity;
            detailActivity4.htmlReport = new HtmlReport(activity2, DetailActivity.getReportData(detailActivity4), 1);
            DetailActivity detailActivity6 = (DetailActivity) this.detailActivity;
            ActivityResultLauncher<String> launcher = detailActivity6.reportLauncher;
            HtmlReport htmlReport2 = detailActivity6.htmlReport;
            launcher.launch(htmlReport2 == null || htmlReport2.fileName == null ? str : htmlReport2.fileName, null);
            ((AlertDialog) this.dialog).cancel();
        } else if (i == 2) {
            DetailActivity detailActivity7 = (DetailActivity) this.detailActivity;
            Activity activity3 = (Activity) this.activity;
            detailActivity7.htmlReport = new HtmlReport(activity3, DetailActivity.getReportData(detailActivity7), 2);
            DetailActivity detailActivity9 = (DetailActivity) this.detailActivity;
            ActivityResultLauncher<String> launcher = detailActivity9.reportLauncher;
            HtmlReport htmlReport3 = detailActivity9.htmlReport;
            launcher.launch(htmlReport3 == null || htmlReport3.fileName == null ? str : htmlReport3.fileName, null);
            ((AlertDialog) this.dialog).cancel();
        } else if (i == 3) {
            DetailActivity detailActivity10 = (DetailActivity) this.detailActivity;
            Activity activity4 = (Activity) this.activity;
            detailActivity10.htmlReport = new HtmlReport(activity4, DetailActivity.getReportData(detailActivity10), 3);
            DetailActivity detailActivity12 = (DetailActivity) this.detailActivity;
            ActivityResultLauncher<String> launcher = detailActivity12.reportLauncher;
            HtmlReport htmlReport4 = detailActivity12.htmlReport;
            launcher.launch(htmlReport4 == null || htmlReport4.fileName == null ? str : htmlReport4.fileName, null);
            ((AlertDialog) this.dialog).cancel();
        } else if (i == 4) {
            DetailActivity detailActivity13 = (DetailActivity) this.detailActivity;
            Activity activity5 = (Activity) this.activity;
            detailActivity13.htmlReport = new HtmlReport(activity5, DetailActivity.getReportData(detailActivity13), 4);
            DetailActivity detailActivity15 = (DetailActivity) this.detailActivity;
            ActivityResultLauncher<String> launcher = detailActivity15.reportLauncher;
            HtmlReport htmlReport5 = detailActivity15.htmlReport;
            launcher.launch(htmlReport5 == null || htmlReport5.fileName == null ? str : htmlReport5.fileName, null);
            ((AlertDialog) this.dialog).cancel();
        } else {
            // Throwing null raises a NullPointerException for any other type, before any report is
            // built or the dialog is closed.
            throw null;
        }
    }
}
