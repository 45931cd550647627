/*
 * Drives DetailActivity end to end. The setup fixes every rate in RateStore, helper methods build
 * CalcSummary results with the app's BasicCalculator, ProCalculator and InsuranceOption, and open
 * hands one to the activity under the "calculation" extra. Tests then read the text of the summary
 * container, the yearly table, and the HTML report written after tapping save, choosing a length
 * and answering the document picker. RateStore and the app's clientStatus are shared static or
 * application state, so each test sets what it depends on; registered and other clients see
 * different tables.
 */
package com.darkpoint.abauniversal.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.helpers.InvestorApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.calc.basic.BasicCalculator;
import app.calculator.insurance.InsuranceOption;
import app.calculator.model.LeasingCalculator;
import app.calculator.pro.ProCalculator;
import app.deposit.schedule.CalcSummary;
import app.deposit.schedule.YearData;
import app.finance.ClientStatus;
import app.finance.ProductFlag;
import app.finance.RateKey;
import app.finance.RateStore;
import app.finance.SumType;
import app.finance.Term;

/** The result screen (summary and yearly table) and the HTML report saved from it. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Kept as Application so it works with shadowOf and the content resolver; it is cast to
     * InvestorApp only to reach clientStatus.
     */
    private Application app;

    @Before
    public void setRates() {
        // Every calculation below reads these rates, so the expected figures depend on them; for
        // example, COMM_VIP 2 on a 20000 deposit gives the -400 commission row.
        app = RuntimeEnvironment.getApplication();
        RateStore.setRateFromString("12", RateKey.MAIN_RATE);
        RateStore.setRateFromString("10", RateKey.CREDIT_RATE);
        RateStore.setRateFromString("8", RateKey.AGIO_RATE);
        RateStore.setRateFromString("2", RateKey.COMM_VIP);
        RateStore.setRateFromString("1.5", RateKey.COEF_36);
        RateStore.setRateFromString("20", RateKey.ACT_DOLLAR);
        RateStore.setRateFromString("5000", RateKey.MINIMAL_SUM_STANDARD);
        RateStore.setRateFromString("10000", RateKey.MINIMAL_SUM_PRO);
        RateStore.setRateFromString("50000", RateKey.MAX_CREDIT);
        // The advisor name goes through the same setter although it is text, and it later appears
        // in the saved report.
        RateStore.setRateFromString("Anna Berg", RateKey.ADV_NAME);
    }

    // ---- the calculations, made by the app's own calculators ----

    private static BasicCalculator standardInput() {
        // Shared base for the standard results: a 15000 contract, a 12000 deposit, a new client
        // and 100 paid in each month. Each variant below adds its credit option before calling
        // calculate.
        BasicCalculator calc = new BasicCalculator();
        calc.setNewDoubleValue(SumType.CONTRACT_SUM, 15000);
        calc.setNewDoubleValue(SumType.DEPOSIT_SUM, 12000);
        calc.setNewBooleanValue(ProductFlag.IS_NEW_CLIENT, true);
        calc.setNewDoubleValue(SumType.MONTH_DEPOSIT_SUM, 100);
        return calc;
    }

    private static CalcSummary standardWithLeasing() {
        BasicCalculator calc = standardInput();
        calc.setNewBooleanValue(ProductFlag.CREDIT_TAKEN, true);
        calc.setNewDoubleValue(SumType.CREDIT_SUM, 3000);
        // A 36-month leasing on a 20000 item, with 20 % prepaid, 5 % insurance and an extra 100,
        // which makes the summary show the Car leasing block.
        LeasingCalculator leasing = new LeasingCalculator();
        leasing.setLeasingItemSum(20000);
        leasing.setLeasingTerm(36);
        leasing.setPrepaidPercent(20);
        leasing.setInsurancePercent(5);
        leasing.setAdditionalPayment(100);
        calc.setLeasingData(leasing);
        return calc.calculate();
    }

    private static CalcSummary standardWithAgioCredit() {
        BasicCalculator calc = standardInput();
        // Only the agio is carried by credit here and CREDIT_TAKEN is not set, so the report shows
        // the agio row as Yes and the credit row as No.
        calc.setNewBooleanValue(ProductFlag.AGIO_IN_CREDIT, true);
        return calc.calculate();
    }

    private static CalcSummary standardWithInvestCredit() {
        BasicCalculator calc = standardInput();
        // An invest credit of 3000 with no agio in credit; the report tests expect 3000.00 on the
        // credit row and 3000 taken off the year-ten balance.
        calc.setNewBooleanValue(ProductFlag.CREDIT_TAKEN, true);
        calc.setNewDoubleValue(SumType.CREDIT_SUM, 3000);
        return calc.calculate();
    }

    private static CalcSummary pro() {
        ProCalculator calc = new ProCalculator();
        calc.setNewDoubleValue(SumType.CONTRACT_SUM, 20000);
        calc.setNewDoubleValue(SumType.DEPOSIT_SUM, 20000);
        // Contract and deposit are both 20000 over THREE_YEARS, which gives the $ 20000.00 row.
        calc.setTerm(Term.THREE_YEARS);
        return calc.calculate();
    }

    private static CalcSummary vip() {
        // InsuranceOption takes both sums, 20000 each, as constructor arguments, with activation
        // on; this result is the one with the VIP commission and leverage rows.
        InsuranceOption calc = new InsuranceOption(20000, 20000);
        calc.setActivation(true);
        return calc.calculate();
    }

    // ---- driving the screen ----

    private DetailActivity open(CalcSummary calculation) {
        // The cast selects the Serializable overload of putExtra.
        Intent intent = new Intent(app, DetailActivity.class).putExtra("calculation", (Serializable) calculation);
        // setup runs the activity through create, start, post-create, resume and visible, and the
        // idle after it lets the table finish filling.
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Tests call this before open, so the screen is built for that status.
     */
    private void setStatus(ClientStatus status) {
        ((InvestorApp) app).clientStatus.setValue(status);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Walks the tree depth first, parent before children, so the list keeps the view order;
     * Buttons count too, since they extend TextView.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static List<String> summary(DetailActivity activity) {
        return texts(activity.findViewById(R.id.detail_container));
    }

    /**
     * Fires the toolbar's save item the way a tap would, then idles so the dialog or permission
     * request it leads to is in place.
     */
    private static void clickSave(DetailActivity activity) {
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Finds the option in the latest dialog by its visible text. Exactly one match is required, so
     * a label that appears twice fails here instead of tapping the wrong view.
     */
    private static void chooseLength(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static int count(String text, String part) {
        int n = 0;
        // Each search restarts one character after the last hit, so overlapping matches count;
        // "aa" in "aaa" gives 2.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    // ---- summary tab ----

    @Test
    public void standardResultShowsItsRowsAndTheLeasingBlock() {
        DetailActivity activity = open(standardWithLeasing());
        List<String> rows = summary(activity);
        assertTrue(rows.contains("Contract sum"));
        assertTrue(rows.contains("Minimal sum"));
        assertTrue(rows.contains("Credit"));
        assertTrue(rows.contains("Credit service"));
        assertTrue(rows.contains("Activation"));
        assertTrue(rows.contains("Car leasing"));
        assertTrue(rows.contains("Final cost outside the programme"));
        // Amounts are shown as "$ " followed by two decimals, so the 15000 contract sum reads $
        // 15000.00.
        assertTrue(rows.contains("$ 15000.00"));
        // Leverage and VIP commission appear only in the VIP result below.
        assertFalse(rows.contains("Leverage"));
        assertFalse(rows.contains("VIP commission"));
    }

    @Test
    public void proResultShowsItsRowsWithoutVipOrLeasing() {
        DetailActivity activity = open(pro());
        List<String> rows = summary(activity);
        assertTrue(rows.contains("Contract sum"));
        assertTrue(rows.contains("Minimal sum"));
        assertTrue(rows.contains("$ 20000.00"));
        assertFalse(rows.contains("Leverage"));
        assertFalse(rows.contains("VIP commission"));
        assertFalse(rows.contains("Car leasing"));
        assertFalse(rows.contains("Credit"));
    }

    @Test
    public void vipResultShowsCommissionAndLeverage() {
        DetailActivity activity = open(vip());
        List<String> rows = summary(activity);
        assertTrue(rows.contains("Leverage"));
        assertTrue(rows.contains("VIP commission"));
        // 2 % of the 20000 deposit, printed as a cost
        assertTrue(rows.contains("$ -400.00"));
        // The VIP summary has no minimal sum row, unlike the standard and pro results.
        assertFalse(rows.contains("Minimal sum"));
        assertFalse(rows.contains("Car leasing"));
    }

    // ---- table tab ----

    @Test
    public void registeredClientSeesTwelveMonthsAndTheToggle() {
        // The registered status must be set before the screen is built, because it unlocks all
        // twelve month labels and the dividends/balance toggle.
        setStatus(ClientStatus.REGISTERED);
        DetailActivity activity = open(standardWithInvestCredit());
        int[] labels = {R.id.one_month, R.id.two_month, R.id.three_month, R.id.four_month, R.id.five_month,
                R.id.six_month, R.id.seven_month, R.id.eigth_month, R.id.nine_month, R.id.ten_month,
                R.id.eleven_month, R.id.twelve_month};
        for (int id : labels) {
            assertFalse(((TextView) activity.findViewById(id)).getText().toString().isEmpty());
        }
        assertEquals("Dec", ((TextView) activity.findViewById(R.id.twelve_month)).getText().toString());
        LinearLayout columns = activity.findViewById(R.id.column_container);
        // A registered client gets 50 columns here, while the next test expects a single one for
        // other clients.
        assertEquals(50, columns.getChildCount());
        TextView month12 = columns.getChildAt(0).findViewById(R.id.month12);
        assertFalse(month12.getText().toString().isEmpty());
        // The progress bar is gone once the table is filled.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());

        TextView toggle = activity.findViewById(R.id.btn_saldo_and_divedends);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // After one tap the button reads Balance and the totals header reads Free.
        toggle.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Balance", toggle.getText().toString());
        assertEquals("Free", ((TextView) activity.findViewById(R.id.total_values)).getText().toString());
    }

    @Test
    public void otherClientSeesThreeMonthsWithoutToggle() {
        DetailActivity activity = open(standardWithInvestCredit());
        assertEquals("Mar", ((TextView) activity.findViewById(R.id.three_month)).getText().toString());
        // Months after March stay empty for a client who is not registered, both in the labels and
        // in the year column.
        assertEquals("", ((TextView) activity.findViewById(R.id.four_month)).getText().toString());
        // The toggle is INVISIBLE, so it keeps its space, while the totals header is GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_saldo_and_divedends).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.total_values).getVisibility());
        LinearLayout columns = activity.findViewById(R.id.column_container);
        assertEquals(1, columns.getChildCount());
        View year = columns.getChildAt(0);
        assertFalse(((TextView) year.findViewById(R.id.month3)).getText().toString().isEmpty());
        assertEquals("", ((TextView) year.findViewById(R.id.month4)).getText().toString());
    }

    @Test
    public void tableTakesHalfTheAgioOffTheFirstYearBalance() {
        setStatus(ClientStatus.REGISTERED);
        CalcSummary calculation = standardWithAgioCredit();
        DetailActivity activity = open(calculation);
        // After this tap each column's yearTotal holds the December saldo of its year.
        activity.findViewById(R.id.btn_saldo_and_divedends).performClick();
        shadowOf(getMainLooper()).idle();

        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        YearData first = calculation.getCalculatedValues().get(0);
        YearData second = calculation.getCalculatedValues().get(1);
        double agio = calculation.getAgio().getSum();
        assertTrue(agio > 0);
        LinearLayout columns = activity.findViewById(R.id.column_container);
        // Only the first year is reduced, by half the agio. For example, a December saldo of 20000
        // with an agio of 900 gives $19,550.00; the second year shows its saldo unchanged.
        assertEquals(format.format(first.getMonthDataArrayList().get(11).getSaldo() - agio / 2),
                ((TextView) columns.getChildAt(0).findViewById(R.id.yearTotal)).getText().toString());
        assertEquals(format.format(second.getMonthDataArrayList().get(11).getSaldo()),
                ((TextView) columns.getChildAt(1).findViewById(R.id.yearTotal)).getText().toString());
    }

    // ---- save ----

    @Test
    public void saveWithPermissionWritesTheTwentyYearReport() throws Exception {
        // With the permission already granted, save goes straight to the length dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DetailActivity activity = open(standardWithInvestCredit());
        clickSave(activity);
        chooseLength("20 years");

        // Choosing a length starts the document picker for a result; nothing is written yet.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        // The suggested title is the contract sum, an underscore, and today's date as dd-MM-yyyy.
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        assertEquals("15000_" + date, picker.intent.getStringExtra(Intent.EXTRA_TITLE));

        // The shadow content resolver is given a stream to a temp file for this Uri, so the report
        // written after the picker returns lands where the test can read it.
        File file = File.createTempFile("report", ".html");
        Uri uri = Uri.fromFile(file);
        shadowOf(app.getContentResolver()).registerOutputStream(uri, new FileOutputStream(file));
        // Returning RESULT_OK with the Uri acts as the user choosing that location.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(getMainLooper()).idle();

        String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(html.contains("Anna Berg"));
        assertTrue(html.contains("Years 1 to 10"));
        assertTrue(html.contains("Years 11 to 20"));
        assertFalse(html.contains("Years 21 to 30"));
        // each ten-year block has a dividends and a balance table: month column plus ten years
        assertEquals(4, count(html, "colspan=\"11\""));
        // A year-20 cell exists and a year-21 cell does not, so the tables stop at the chosen
        // length.
        assertTrue(html.contains(">20</td>"));
        assertFalse(html.contains(">21</td>"));
        // The report must end with the closing html tag followed by one newline.
        assertTrue(html.endsWith("</html>\n"));
    }

    @Test
    public void saveWithoutPermissionAsksForIt() {
        // No permission is granted here, so save must request it with request code 0 and show no
        // dialog yet.
        DetailActivity activity = open(pro());
        clickSave(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());

        // Answering the request as granted brings up the same length dialog that a save with
        // permission opens.
        activity.onRequestPermissionsResult(0, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- the report's credit kinds ----

    private String report(CalcSummary calculation) {
        // Builds a ten-year report and returns htmlReport's lines joined by newlines; the lines
        // are already there once a length is chosen, so the picker and file are skipped.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DetailActivity activity = open(calculation);
        clickSave(activity);
        chooseLength("10 years");
        return String.join("\n", activity.htmlReport.htmlLines);
    }

    @Test
    public void reportShowsTheAgioCredit() {
        CalcSummary calculation = standardWithAgioCredit();
        String html = report(calculation);
        // 6 % of the 15000 contract is carried by the credit
        assertTrue(html.contains("Agio in credit</td><td class=\"tval\" bgcolor=\"FFFFFF\" >Yes</td><td class=\"tval\" bgcolor=\"FFFFFF\" >900.00</td>"));
        assertTrue(html.contains(">Credit</td><td class=\"tval\" bgcolor=\"FFFFFF\" >No</td><td class=\"tval\" bgcolor=\"FFFFFF\" >-</td>"));
        // The first-year balance in the report is reduced by half of the 900 agio, 450, the same
        // as on the table tab.
        double firstYear = calculation.getCalculatedValues().get(0).getMonthDataArrayList().get(11).getSaldo() - 450;
        assertTrue(html.contains(">" + InvestorApp.formatter.format(firstYear) + "</td>"));
    }

    @Test
    public void reportShowsTheInvestCredit() {
        CalcSummary calculation = standardWithInvestCredit();
        String html = report(calculation);
        assertTrue(html.contains("Agio in credit</td><td class=\"tval\" bgcolor=\"FFFFFF\" >No</td><td class=\"tval\" bgcolor=\"FFFFFF\" >-</td>"));
        assertTrue(html.contains(">Credit</td><td class=\"tval\" bgcolor=\"FFFFFF\" >Yes</td><td class=\"tval\" bgcolor=\"FFFFFF\" >3000.00</td>"));
        // With an invest credit, the December balance of year ten is reduced by the whole 3000.
        double lastYear = calculation.getCalculatedValues().get(9).getMonthDataArrayList().get(11).getSaldo() - 3000;
        assertTrue(html.contains(">" + InvestorApp.formatter.format(lastYear) + "</td>"));
    }
}
