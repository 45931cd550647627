/*
 * Exercises the Pro tab (index 2) of the main screen through Robolectric. Setup stores the Pro
 * term coefficients, minimal sums and Mastercard prices, then builds MainActivity, moves the pager
 * to the Pro page and keeps its root view. Tests find widgets by id, and every helper idles the
 * main looper after acting, because the form updates through posted work. Results are read from
 * the ProCalculation passed to DetailActivity, and their figures follow from the rates set here.
 */
package app.calc.listeners;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.calculator.pro.ProCalculation;
import app.deposit.schedule.MonthData;
import app.finance.RateKey;
import app.finance.RateStore;
import app.finance.TabPagerAdapter;
import app.finance.Term;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.activities.DetailActivity;
import com.darkpoint.abauniversal.activities.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Pro tab, used from the main screen as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class ProInputFragmentTest {
    private MainActivity activity;
    /**
     * The Pro fragment's root view. All lookups go through it, so ids shared with other tabs
     * resolve to this tab's widgets.
     */
    private View form;

    @Before
    public void openProTab() {
        // the rates, as Settings saves them
        RateStore.setRateFromString("1", RateKey.COEF_12);
        // Each term has its own coefficient. The 60-month one, 1.5, is the percent shown next to
        // that term and used in the dividends below.
        RateStore.setRateFromString("1.2", RateKey.COEF_24);
        RateStore.setRateFromString("1.4", RateKey.COEF_36);
        RateStore.setRateFromString("1.5", RateKey.COEF_60);
        RateStore.setRateFromString("10000", RateKey.MINIMAL_SUM_PRO);
        // The minimal contract for the 60-month term, while MINIMAL_SUM_PRO applies to the other
        // terms.
        RateStore.setRateFromString("30000", RateKey.MINIMAL_SUM_PRO_MAX);
        RateStore.setRateFromString("25", RateKey.MC_DOLLAR);
        RateStore.setRateFromString("22", RateKey.MC_EURO);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Pro page must be current and the looper idled before requireView(), or the view may
        // not exist yet.
        activity.binding.viewPager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        form = ((TabPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(2).requireView();
    }

    private void type(int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
        // Idling lets text watchers' posted updates, such as suffixes and the Calculate
        // visibility, finish before asserting.
        shadowOf(getMainLooper()).idle();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private View termButton(int termId) {
        // Each term is an included layout, so the button is looked up inside that term's
        // container.
        return form.findViewById(termId).findViewById(R.id.btn_contribution_term);
    }

    /**
     * Clicks Calculate and returns the ProCalculation put into the DetailActivity intent.
     */
    private ProCalculation calculate() {
        click(form.findViewById(R.id.btn_calc));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        return (ProCalculation) intent.getSerializableExtra("calculation");
    }

    @Test
    public void calculateOpensTheResultForSixtyMonths() {
        TextView rate60 = form.findViewById(R.id.cap_term_60).findViewById(R.id.tv_contribution_percent);
        assertEquals("60", ((TextView) termButton(R.id.cap_term_60)).getText().toString());
        // The coefficient 1.5 is shown with a comma as the decimal separator.
        assertEquals("1,50%", rate60.getText().toString());

        type(R.id.pro_input_cont_sum, "30000");
        type(R.id.pro_input_deposit_sum, "40000");
        click(termButton(R.id.cap_term_60));
        click(form.findViewById(R.id.switch_pro_capitalization));
        // The monthly box is only enabled after capitalization is switched on, so the order of
        // these two clicks matters.
        click(form.findViewById(R.id.checkBox_add_in_month));
        type(R.id.input_deposit_sum, "100");
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_calc).getVisibility());

        ProCalculation result = calculate();
        assertEquals(Term.FIVE_YEARS, result.getContributionTerm());
        assertEquals(30000.0, result.getContractSum(), 0.0);
        assertEquals(40000.0, result.getDepositSum(), 0.0);
        assertTrue(result.getCapitalization());
        assertEquals(100.0, result.getDepositInMonth(), 0.0);
        // the first month earns the 60-month rate on the balance, less the 0.083 % deductions
        MonthData first = result.getCalculatedValues().get(0).getMonthDataArrayList().get(0);
        double balance = result.getBalanceSum();
        // With a balance B, the first month earns B/100*1.5 and loses 0.083 % of B, the loss
        // capped at 300.
        assertEquals(balance / 100 * 1.5 - Math.min(balance / 100 * 0.083, 300), first.getDividends(), 1e-6);
    }

    @Test
    public void sixtyMonthsNeedThirtyThousand() {
        // The term is chosen before typing, so the 60-month minimum of 30000 is in force when
        // 20000 is entered.
        click(termButton(R.id.cap_term_60));
        type(R.id.pro_input_cont_sum, "20000");
        TextInputLayout contract = form.findViewById(R.id.pro_til_cont_sum);
        assertEquals("Minimum 30000", contract.getSuffixText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.btn_calc).getVisibility());

        click(termButton(R.id.cap_term_12));
        // Switching to 12 months removes the suffix, because 20000 meets that term's minimum.
        assertNull(contract.getSuffixText());
    }

    @Test
    public void capitalizationOffDisablesAndClearsTheMonthlyBox() {
        View monthly = form.findViewById(R.id.checkBox_add_in_month);
        // The monthly box starts disabled while capitalization is off.
        assertFalse(monthly.isEnabled());
        click(form.findViewById(R.id.switch_pro_capitalization));
        assertTrue(monthly.isEnabled());
        click(monthly);
        click(form.findViewById(R.id.radio_btn_costs));
        type(R.id.input_deposit_sum, "250");

        // Turning capitalization off unchecks and disables the monthly box, empties its sum, hides
        // its field and disables the membership fee box.
        click(form.findViewById(R.id.switch_pro_capitalization));
        assertFalse(monthly.isEnabled());
        assertFalse(((android.widget.Checkable) monthly).isChecked());
        assertEquals("", ((TextView) form.findViewById(R.id.input_deposit_sum)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.inputlayout_deposit_sum).getVisibility());
        assertFalse(form.findViewById(R.id.checkBox_membership_fee).isEnabled());

        type(R.id.pro_input_cont_sum, "30000");
        type(R.id.pro_input_deposit_sum, "40000");
        ProCalculation result = calculate();
        assertFalse(result.getCapitalization());
        // The 250 typed earlier no longer reaches the calculation.
        assertEquals(0.0, result.getDepositInMonth(), 0.0);
    }

    @Test
    public void resetClearsTheSums() {
        type(R.id.pro_input_cont_sum, "30000");
        type(R.id.pro_input_deposit_sum, "40000");
        click(form.findViewById(R.id.pro_fab_currency));
        // Reset follows a currency switch, to show that reset also returns to dollars.
        click(form.findViewById(R.id.btn_reset));

        assertEquals("", ((TextView) form.findViewById(R.id.pro_input_cont_sum)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.pro_input_deposit_sum)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.btn_calc).getVisibility());
        // 10000 equals MINIMAL_SUM_PRO, so the contract passes and Calculate becomes available
        // again.
        type(R.id.pro_input_cont_sum, "10000");
        type(R.id.pro_input_deposit_sum, "20000");
        ProCalculation result = calculate();
        assertEquals(10000.0, result.getContractSum(), 0.0);
        assertEquals(app.finance.Currency.DOLLAR, result.getCurrency());
    }

    @Test
    public void cardAndCurrencyGoIntoTheCosts() {
        click(form.findViewById(R.id.card_switch));
        TextView mastercard = form.findViewById(R.id.card_mastercard);
        assertEquals(View.VISIBLE, form.findViewById(R.id.pro_cards_include).getVisibility());
        // The label shows the dollar price 25 until the currency is switched.
        assertTrue(mastercard.getText().toString().contains("25"));
        click(mastercard);
        click(form.findViewById(R.id.pro_fab_currency));
        // After the switch the label shows the euro price 22, and the selected card is charged
        // that price.
        assertTrue(mastercard.getText().toString(), mastercard.getText().toString().contains("€22"));

        type(R.id.pro_input_cont_sum, "30000");
        type(R.id.pro_input_deposit_sum, "40000");
        ProCalculation result = calculate();
        assertEquals(app.finance.Currency.EURO, result.getCurrency());
        assertEquals(22.0, result.getExpenses().getCard().getCost(), 0.0);
    }

    @Test
    public void aDepositBelowTheMinimumIsMarked() {
        type(R.id.pro_input_cont_sum, "15000");
        type(R.id.pro_input_deposit_sum, "500");
        TextInputLayout deposit = form.findViewById(R.id.pro_til_input_sum);
        // Only the start of the suffix is pinned, as the rest depends on number formatting. A
        // deposit of 500 against a contract of 15000 is marked as too low.
        assertTrue(String.valueOf(deposit.getSuffixText()), String.valueOf(deposit.getSuffixText()).startsWith("Minimum: 15"));
        assertEquals(View.GONE, form.findViewById(R.id.btn_calc).getVisibility());
        type(R.id.pro_input_deposit_sum, ".");
        // A lone dot counts as no value, so the deposit mark is removed.
        assertNull(deposit.getSuffixText());
    }
}
