/*
 * Drives the main screen and its Standard tab through Robolectric, as a user would. Each test sets
 * rates in RateStore, builds MainActivity under a chosen client status and takes the Standard
 * fragment's binding. It then types, checks and clicks on that form. A calculation is read back
 * from the intent that starts DetailActivity, so the assertions check both the form's reactions
 * and the sums the calculator produced from them.
 */
package app.calc.listeners;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.bindings.FragmentMainInputBinding;
import app.calc.basic.BasicCalculation;
import app.calculator.model.LeasingCalculator;
import app.finance.ClientStatus;
import app.finance.RateKey;
import app.finance.RateStore;
import app.finance.TabPagerAdapter;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.activities.DetailActivity;
import com.darkpoint.abauniversal.activities.MainActivity;
import com.darkpoint.abauniversal.activities.NoteActivity;
import com.darkpoint.abauniversal.helpers.InvestorApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen and its Standard tab, used as an adviser would. */
@RunWith(RobolectricTestRunner.class)
public class InputFragmentTest {
    /**
     * Reassigned by start() in every test, so no state carries over between tests except what
     * RateStore keeps.
     */
    private MainActivity activity;
    private InputFragment fragment;
    private FragmentMainInputBinding form;

    @Before
    public void setUp() {
        // rates as Settings would store them
        RateStore.setRateFromString("1000", RateKey.MINIMAL_SUM_STANDARD);
        // RateStore keeps rates statically, so every test sets them again before the activity
        // reads them. The card price 50, journal 100, euro Visa price 45 and credit cap 3000
        // asserted below all come from these values.
        RateStore.setRateFromString("20", RateKey.ACT_DOLLAR);
        RateStore.setRateFromString("50", RateKey.VISA_DOLLAR);
        RateStore.setRateFromString("45", RateKey.VISA_EURO);
        RateStore.setRateFromString("100", RateKey.JOURNAL_DOLLAR);
        RateStore.setRateFromString("1", RateKey.MAIN_RATE);
        RateStore.setRateFromString("3000", RateKey.MAX_CREDIT);
    }

    /**
     * Sets the client status on the application before the activity is built, so the tabs are
     * created under that status. The reduced form for NOT_REGISTERED depends on this order.
     */
    private void start(ClientStatus status) {
        ((InvestorApp) RuntimeEnvironment.getApplication()).clientStatus.setValue(status);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the pager's fragments and their
        // views exist before they are read.
        shadowOf(getMainLooper()).idle();
        // Index 1 of the adapter's fragments is the Standard tab, matching the tab order VIP,
        // Standard, Pro checked in startsOnThreeTabs.
        fragment = (InputFragment) ((TabPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(1);
        form = fragment.binding;
    }

    /**
     * Goes through the toolbar menu item, the way the user reaches leasing. Each call toggles
     * leasing on or off, so two calls in a row return to the first state.
     */
    private void chooseLeasing() {
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.action_leasing, 0);
    }

    /**
     * Clicks Calculate and returns the calculation handed to DetailActivity, failing if any other
     * activity was started.
     */
    private BasicCalculation calculate() {
        form.getBtnCalc().performClick();
        // Robolectric records started intents instead of launching them, so the next one is the
        // intent the click produced.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        return (BasicCalculation) intent.getSerializableExtra("calculation");
    }

    @Test
    public void startsOnThreeTabs() {
        start(ClientStatus.CHECKING);
        assertEquals(3, activity.binding.tabLayout.getTabCount());
        assertEquals("VIP", activity.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Standard", activity.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Pro", activity.binding.tabLayout.getTabAt(2).getText().toString());
        // With the status still CHECKING the progress bar stays visible.
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void calculateOpensTheResultWithSumsAndCosts() {
        start(ClientStatus.REGISTERED);
        form.getInputContSum().setText("20000");
        form.getInputInputSum().setText("25000");
        form.getCardSwitch().setChecked(true);
        form.getCardsInclude().cardVisa.setChecked(true);
        form.getCheckBoxJournal().setChecked(true);
        form.getMonthBox().checkBoxAddInMonth.setChecked(true);
        form.getMonthBox().inputDepositSum.setText("200");
        // Both sums are valid here, so the Calculate button is shown.
        assertEquals(View.VISIBLE, form.getBtnCalc().getVisibility());

        BasicCalculation result = calculate();
        assertEquals(20000, result.getContractSum(), 0);
        assertEquals(25000, result.getDepositSum(), 0);
        assertEquals(200, result.getDepositInMonth(), 0);
        assertEquals("Visa", result.getExpenses().getCard().getNameCard());
        assertEquals(50, result.getExpenses().getCard().getCost(), 0);
        assertEquals(100, result.getExpenses().getLifeJournal().getCost(), 0);
        // activation 20, card 50, journal 100 and the agio of 6 % on 20000
        assertEquals(1370, result.getExpenses().getTotalSum(), 0.001);
        // 50 yearly entries in the schedule; ScheduleCalculatorTest checks the same count and 12
        // months in the last year.
        assertEquals(50, result.getCalculatedValues().size());
    }

    @Test
    public void lowContractSumIsMarkedAndCannotBeCalculated() {
        start(ClientStatus.REGISTERED);
        form.getInputContSum().setText("5000");
        form.getInputInputSum().setText("25000");
        // A contract of 5000 is under the minimum, so the field gets a suffix and Calculate is
        // hidden.
        assertEquals("Minimum 10000", form.getInputlayoutContSum().getSuffixText().toString());
        assertEquals(View.GONE, form.getBtnCalc().getVisibility());
    }

    @Test
    public void possibleCreditTapFillsTheCappedSum() {
        start(ClientStatus.REGISTERED);
        form.getInputContSum().setText("20000");
        form.getInputInputSum().setText("25000");
        form.getSwitchCredit().setChecked(true);
        form.getTvPossibleCredit().performClick();
        // 60 % of what the costs leave would be 14208, capped at the maximal credit
        assertEquals("3000.0", form.getInputCreditSum().getText().toString());
        // The capped figure in the credit field also becomes the credit in the calculation.
        assertEquals(3000, calculate().getCredit().getAllSum(), 0);
    }

    @Test
    public void resetEmptiesTheSumsAndHidesCalculate() {
        start(ClientStatus.REGISTERED);
        form.getInputContSum().setText("20000");
        form.getInputInputSum().setText("25000");
        form.getBtnReset().performClick();
        assertEquals("", form.getInputContSum().getText().toString());
        assertEquals("", form.getInputInputSum().getText().toString());
        assertEquals(View.GONE, form.getBtnCalc().getVisibility());
    }

    @Test
    public void currencyButtonSwitchesCardPricesToEuros() {
        start(ClientStatus.REGISTERED);
        form.getFabCurrency().performClick();
        // The currency change reaches the card labels through posted work, so the looper is idled
        // before reading them.
        shadowOf(getMainLooper()).idle();
        assertTrue(form.getCardsInclude().cardVisa.getText().toString().contains("€"));
        assertTrue(form.getCardsInclude().cardVisa.getText().toString().contains("45"));
    }

    @Test
    public void carLeasingShowsItsFiguresAndJoinsTheResult() {
        start(ClientStatus.REGISTERED);
        chooseLeasing();
        assertEquals(View.VISIBLE, form.getLeasingInputBox().leasingContainer.getVisibility());
        form.getLeasingInputBox().leasingAuto.itemText.setText("30000");
        form.getLeasingInputBox().leasingTerm.itemText.setText("36");
        form.getLeasingInputBox().leasingPrepaidPercent.itemText.setText("20");
        form.getLeasingInputBox().leasingKaskoPercent.itemText.setText("5");
        // 20 % of 30000 is 6000.
        assertEquals("6000.00", form.getLeasingInputBox().leasingPrepaidSum.itemText.getText().toString());
        // 5 % of 30000 is 1500 a year, which is 125 a month.
        assertEquals("125.00", form.getLeasingInputBox().leasingKasko.itemText.getText().toString());
        // (30000 + 3 years of 7 % appreciation - 6000) / 36 months
        assertEquals("841.67", form.getLeasingInputBox().leasingMonth.itemText.getText().toString());
        // 841.67 plus the monthly kasko of 125.
        assertEquals("966.67", form.getLeasingInputBox().leasingMonthKasko.itemText.getText().toString());

        form.getInputContSum().setText("20000");
        form.getInputInputSum().setText("25000");
        // While leasing is on, its prepayment of 6000 is carried into the calculation.
        assertEquals(6000, calculate().getLeasing().getAvans(), 0);

        // A second toggle hides the leasing box, and the calculation then has no leasing at all.
        chooseLeasing();
        assertEquals(View.GONE, form.getLeasingInputBox().leasingContainer.getVisibility());
        assertNull(calculate().getLeasing());
    }

    @Test
    public void leasingTakesOddTermsAndFeedsOnlyTheNewCalculator() {
        start(ClientStatus.REGISTERED);
        chooseLeasing();
        // Keeps a reference to the leasing calculator in use now, to show below that later input
        // goes elsewhere.
        LeasingCalculator first = fragment.viewModel.calculator.getLeasing().getValue();
        form.getLeasingInputBox().leasingTerm.itemText.setText("1.5");
        // A term of 1.5 is not taken, so the term stays 0.
        assertEquals(0, first.getLeasingTerm());

        chooseLeasing();
        // Off and on again makes a new leasing calculator. The sum typed next must reach only that
        // one, and the first stays at 0.
        chooseLeasing();
        form.getLeasingInputBox().leasingAuto.itemText.setText("30000");
        assertEquals(0, first.getLeasingItemSum(), 0);
        assertEquals(30000, fragment.viewModel.calculator.getLeasing().getValue().getLeasingItemSum(), 0);

        // the tab's view made again without a new attach still hears the leasing choice
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Detaching and attaching rebuilds the fragment's view, so fragment.binding is read again
        // afterwards rather than the stale form field.
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        chooseLeasing();
        chooseLeasing();
        assertEquals(View.VISIBLE, fragment.binding.getLeasingInputBox().leasingContainer.getVisibility());
    }

    @Test
    public void reducedFormForAClientNotRegistered() {
        // A client not registered gets no credit, cards, agio, journal or notes.
        start(ClientStatus.NOT_REGISTERED);
        assertEquals(View.GONE, form.getSwitchCredit().getVisibility());
        assertEquals(View.GONE, form.getCardSwitch().getVisibility());
        assertEquals(View.GONE, form.getCheckBoxAgio().getVisibility());
        assertEquals(View.GONE, form.getCheckBoxJournal().getVisibility());
        assertEquals(View.GONE, form.getBtnNote().getVisibility());
    }

    @Test
    public void notesOpenFromTheTabAndGoBack() {
        start(ClientStatus.REGISTERED);
        form.getBtnNote().performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is used to build NoteActivity itself, so the notes screen is checked
        // with the same extras.
        NoteActivity notes = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        assertNotNull(notes.findViewById(R.id.note_text));
        ((androidx.appcompat.widget.Toolbar) notes.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        // Clicking the toolbar's second child finishes the notes activity.
        assertTrue(notes.isFinishing());
    }
}
