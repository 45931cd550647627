/*
 * Exercises the VIP tab (index 0) of the main screen through Robolectric. Setup stores activation
 * and Mastercard prices in both currencies, the VIP commission rate, the main rate and credit cap,
 * then opens the first page. Helpers type or click by id and idle the main looper, so the form's
 * posted updates land before each assertion. Results come from the CalculationResult handed to
 * DetailActivity. Its commission, leverage and costs follow from the rates set here and the 6 %
 * agio on the contract.
 */
package app.calc.listeners;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import app.finance.Currency;
import app.finance.RateKey;
import app.finance.RateStore;
import app.finance.TabPagerAdapter;
import app.leasing.calculation.CalculationResult;
import app.leasing.cart.card.MasterCard;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.activities.DetailActivity;
import com.darkpoint.abauniversal.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The VIP tab, used from the main screen as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class VipInputFragmentTest {
    private MainActivity activity;
    private View form;

    @Before
    public void openVipTab() {
        // the rates, as Settings saves them
        RateStore.setRateFromString("50", RateKey.ACT_DOLLAR);
        RateStore.setRateFromString("45", RateKey.ACT_EURO);
        RateStore.setRateFromString("25", RateKey.MC_DOLLAR);
        RateStore.setRateFromString("22", RateKey.MC_EURO);
        RateStore.setRateFromString("2", RateKey.COMM_VIP);
        RateStore.setRateFromString("1", RateKey.MAIN_RATE);
        // The cap is high enough that the leverage in calculateOpensTheVipResult is not cut by it.
        RateStore.setRateFromString("100000", RateKey.MAX_CREDIT);
        RateStore.setRateFromString("10000", RateKey.MINIMAL_SUM_STANDARD);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The VIP page is selected and the looper idled before requireView(), so the view is
        // built.
        activity.binding.viewPager.setCurrentItem(0);
        shadowOf(getMainLooper()).idle();
        form = ((TabPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(0).requireView();
    }

    private void type(int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        form.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private CalculationResult calculate() {
        click(R.id.btn_calc);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // The result is read from the intent's serializable "calculation" extra.
        return (CalculationResult) intent.getSerializableExtra("calculation");
    }

    @Test
    public void calculateOpensTheVipResult() {
        type(R.id.input_cont_sum, "50000");
        type(R.id.input_input_sum, "60000");
        // A new account is on by default, and its extra layout stays hidden while it is.
        assertTrue(((Checkable) form.findViewById(R.id.checkBox_new_account)).isChecked());
        assertEquals(View.GONE, form.findViewById(R.id.layput_new_acc).getVisibility());
        click(R.id.card_switch_vip);
        click(R.id.card_mastercard);
        click(R.id.checkBox_add_in_month);
        // Choosing costs turns the monthly sum into a withdrawal, so the 300 typed next comes back
        // as -300.
        click(R.id.radio_btn_costs);
        assertEquals("Monthly withdrawal", text(R.id.label_month_deposit));
        type(R.id.input_deposit_sum, "300");

        CalculationResult result = calculate();
        assertEquals(50000.0, result.getContractSum(), 0.0);
        assertEquals(60000.0, result.getDepositSum(), 0.0);
        // 2 % of the deposit of 60000.
        assertEquals(1200.0, result.getCommissionVip(), 1e-9);
        // 60 % of the deposit after the costs: activation 50, card 25 and the agio of 3000
        assertEquals((60000 - 50 - 25 - 3000) * .6, result.getLeverage(), 1e-9);
        assertEquals(50.0, result.getExpenses().getActivation().getCost(), 0.0);
        assertTrue(result.getExpenses().getCard() instanceof MasterCard);
        assertEquals(25.0, result.getExpenses().getCard().getCost(), 0.0);
        assertEquals(-300.0, result.getDepositInMonth(), 0.0);
        assertTrue(result.isNewClient());
    }

    @Test
    public void cardSwitchOffDropsTheCard() {
        click(R.id.card_switch_vip);
        click(R.id.card_visa);
        // Switching cards off after choosing Visa hides the list and drops the chosen card from
        // the costs.
        click(R.id.card_switch_vip);
        assertEquals(View.GONE, form.findViewById(R.id.cards_include_vip).getVisibility());
        type(R.id.input_cont_sum, "50000");
        type(R.id.input_input_sum, "60000");
        assertNull(calculate().getExpenses().getCard());
    }

    @Test
    public void currencyButtonShowsEuroPrices() {
        assertTrue(text(R.id.card_mastercard), text(R.id.card_mastercard).contains("$25"));
        // The button moves prices and costs to euros: the card costs 22 and the activation 45
        // (ACT_EURO).
        click(R.id.fab_currency);
        assertTrue(text(R.id.card_mastercard), text(R.id.card_mastercard).contains("€22"));
        click(R.id.card_switch_vip);
        click(R.id.card_mastercard);
        CalculationResult result = calculate();
        assertEquals(Currency.EURO, result.getCurrency());
        assertEquals(22.0, result.getExpenses().getCard().getCost(), 0.0);
        assertEquals(45.0, result.getExpenses().getActivation().getCost(), 0.0);
    }

    @Test
    public void resetClearsTheSumsAndTurnsNewAccountOn() {
        type(R.id.input_cont_sum, "50000");
        type(R.id.input_input_sum, "60000");
        // Unchecking a new account shows its extra layout, where the agio-paid box is checked.
        click(R.id.checkBox_new_account);
        assertEquals(View.VISIBLE, form.findViewById(R.id.layput_new_acc).getVisibility());
        click(R.id.checkBox_agio_paid);
        click(R.id.fab_currency);

        // Reset refills the defaults: empty sums, new account checked, agio not marked as paid,
        // dollar prices.
        click(R.id.btn_reset);
        assertEquals("", text(R.id.input_cont_sum));
        assertEquals("", text(R.id.input_input_sum));
        assertTrue(((Checkable) form.findViewById(R.id.checkBox_new_account)).isChecked());
        assertFalse(((Checkable) form.findViewById(R.id.checkBox_agio_paid)).isChecked());
        assertTrue(text(R.id.card_mastercard), text(R.id.card_mastercard).contains("$25"));
        // Calculating right after reset still yields a result, with a contract of 0 and the
        // activation fee back.
        CalculationResult result = calculate();
        assertEquals(0.0, result.getContractSum(), 0.0);
        assertEquals(Currency.DOLLAR, result.getCurrency());
        assertNotNull(result.getExpenses().getActivation());
    }

    @Test
    public void oldAccountDropsTheActivationFee() {
        // Unchecking a new account removes the activation fee, and marking the agio paid brings
        // its sum to 0.
        click(R.id.checkBox_new_account);
        type(R.id.input_cont_sum, "50000");
        type(R.id.input_input_sum, "60000");
        click(R.id.checkBox_agio_paid);
        CalculationResult result = calculate();
        assertFalse(result.isNewClient());
        assertNull(result.getExpenses().getActivation());
        assertEquals(0.0, result.getAgio().getSum(), 0.0);
    }

    @Test
    public void aLoneDotCountsAsNothing() {
        type(R.id.input_cont_sum, ".");
        type(R.id.input_input_sum, ".");
        type(R.id.input_deposit_sum, ".");
        // A "0" in the deposit field is cleared as well, as the second assertion shows.
        type(R.id.input_input_sum, "0");
        assertEquals("", text(R.id.input_cont_sum));
        assertEquals("", text(R.id.input_input_sum));
        assertEquals("", text(R.id.input_deposit_sum));
        // Empty fields reach the calculation as 0.
        CalculationResult result = calculate();
        assertEquals(0.0, result.getContractSum(), 0.0);
        assertEquals(0.0, result.getDepositSum(), 0.0);
    }

    @Test
    public void pricesKeepThisTabsCurrency() {
        // Switching currency on the Pro tab must leave VIP prices in dollars.
        activity.binding.viewPager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        ((TabPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(2).requireView()
                .findViewById(R.id.pro_fab_currency).performClick();
        activity.binding.viewPager.setCurrentItem(0);
        shadowOf(getMainLooper()).idle();
        // The VIP view is looked up again after paging back, so the assertion reads the tab's
        // current view.
        form = ((TabPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(0).requireView();
        assertTrue(text(R.id.card_mastercard), text(R.id.card_mastercard).contains("$25"));
    }
}
