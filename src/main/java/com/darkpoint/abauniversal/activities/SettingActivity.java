/*
 * Builds one Setting per editable value, pairing a layout row with a RateKey and filling the row
 * from RateStore's current value when the screen opens. Saving, from the button or from the menu
 * item, walks all the pairs and hands each row's text to RateStore.setRateFromString under its
 * key. Rows that do not parse are marked, and saveRates is called at the end. The trial panel is
 * reduced to a button that opens the full version screen, and the expiration labels are filled
 * only when an account number is stored.
 */
package com.darkpoint.abauniversal.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.bindings.ItemRowBinding;
import app.bindings.SettingsBinding;
import app.finance.RateKey;
import app.finance.RateStore;
import app.listeners.ExpirationLabelUpdater;
import app.listeners.OpenFullVersionClickListener;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.helpers.InvestorApp;

/**
 * Settings: one row per rate, cost and adviser field of RateStore, saved with setRateFromString
 * and saveRates; the licence labels and the way to the full version screen.
 */
public class SettingActivity extends AppCompatActivity {

    public SettingsBinding binding;
    /**
     * Filled in onCreate before either save path can run; save visits the rows in the order they
     * are listed.
     */
    private Setting[] settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.settings_title);

        final SettingsBinding b = binding;
        // Values are read once here, so a change made elsewhere while the screen is open is not
        // shown and can be replaced by the row's text on the next save. Only this row-to-key
        // pairing decides where a value lands; spareRow carries the kasko commission, listed
        // between the eighteenth and nineteenth rows.
        settings = new Setting[]{
                new Setting(b.firstRow, R.string.settings_act_dollar, RateKey.ACT_DOLLAR, RateStore.actDollar),
                new Setting(b.secondRow, R.string.settings_act_euro, RateKey.ACT_EURO, RateStore.actEuro),
                new Setting(b.thirdRow, R.string.settings_visa_dollar, RateKey.VISA_DOLLAR, RateStore.visaDollar),
                new Setting(b.fourthRow, R.string.settings_visa_euro, RateKey.VISA_EURO, RateStore.visaEuro),
                new Setting(b.fifthRow, R.string.settings_mc_dollar, RateKey.MC_DOLLAR, RateStore.mcDollar),
                new Setting(b.sixthRow, R.string.settings_mc_euro, RateKey.MC_EURO, RateStore.mcEuro),
                new Setting(b.seventhRow, R.string.settings_up_dollar, RateKey.UP_DOLLAR, RateStore.upDollar),
                new Setting(b.eighthRow, R.string.settings_up_euro, RateKey.UP_EURO, RateStore.upEuro),
                new Setting(b.ninthRow, R.string.settings_journal_dollar, RateKey.JOURNAL_DOLLAR, RateStore.lifeJournalDollarCost),
                new Setting(b.tenthRow, R.string.settings_journal_euro, RateKey.JOURNAL_EURO, RateStore.lifeJournalEuroCost),
                new Setting(b.eleventhRow, R.string.settings_insurance_dollar, RateKey.INSURANCE_DOLLAR, RateStore.insuranceDollarCost),
                new Setting(b.twelfthRow, R.string.settings_insurance_euro, RateKey.INSURANCE_EURO, RateStore.insuranceEuroCost),
                new Setting(b.thirteenthRow, R.string.settings_membership_dollar, RateKey.MEMBERSHIP_USD, RateStore.membershipUsdCost),
                new Setting(b.fourteenthRow, R.string.settings_membership_euro, RateKey.MEMBERSHIP_EUR, RateStore.membershipEurCost),
                new Setting(b.fifteenthRow, R.string.settings_main_rate, RateKey.MAIN_RATE, RateStore.mainRate),
                new Setting(b.sixteenthRow, R.string.settings_credit_rate, RateKey.CREDIT_RATE, RateStore.creditRate),
                new Setting(b.seventeenthRow, R.string.settings_agio_rate, RateKey.AGIO_RATE, RateStore.agioRate),
                new Setting(b.eighteenthRow, R.string.commission_vip, RateKey.COMM_VIP, RateStore.commissionVip),
                new Setting(b.spareRow, R.string.settings_commission_kasko, RateKey.COMM_KASKO, RateStore.commissionKasko),
                new Setting(b.nineteenthRow, R.string.settings_minimal_standard, RateKey.MINIMAL_SUM_STANDARD, RateStore.minimalStandard),
                new Setting(b.twentiethRow, R.string.settings_minimal_pro, RateKey.MINIMAL_SUM_PRO, RateStore.minimalPro),
                new Setting(b.twentyFirstRow, R.string.settings_minimal_pro_max, RateKey.MINIMAL_SUM_PRO_MAX, RateStore.minimalProMax),
                new Setting(b.twentySecondRow, R.string.settings_max_credit, RateKey.MAX_CREDIT, RateStore.maxCredit),
                new Setting(b.twentyThirdRow, R.string.settings_coef_12, RateKey.COEF_12, RateStore.coef12),
                new Setting(b.twentyFourthRow, R.string.settings_coef_24, RateKey.COEF_24, RateStore.coef24),
                new Setting(b.twentyFifthRow, R.string.settings_coef_36, RateKey.COEF_36, RateStore.coef36),
                new Setting(b.twentySixthRow, R.string.settings_coef_60, RateKey.COEF_60, RateStore.coef60),
                new Setting(b.twentySeventhRow, R.string.adviser, RateKey.ADV_NAME, RateStore.advisorName),
                new Setting(b.twentyEighthRow, R.string.phone, RateKey.ADV_PHONE, RateStore.advisorPhone),
                new Setting(b.twentyNinthRow, R.string.email, RateKey.ADV_EMAIL, RateStore.advisorEmail)};

        // The trial panel here is only the way to the full version screen, where the code is typed
        b.trialBinding.trialRateRow.rootView.setVisibility(View.GONE);
        // Relabels the shared trial button, and OpenFullVersionClickListener is given this
        // activity.
        b.trialBinding.actionButton.setText(R.string.settings_full_version);
        b.trialBinding.actionButton.setOnClickListener(new OpenFullVersionClickListener(this));
        // The bottom button and the menu's save item run the same save.
        b.actionButton.setOnClickListener(v -> save());

        // An empty account number, which is the stored default, skips this, so the expiration
        // labels stay as laid out; otherwise the chain built from "users" and the account number
        // is handed an ExpirationLabelUpdater for this screen.
        if (RateStore.accountNumber.length() > 0) {
            ((InvestorApp) getApplication()).deviceRegistration.firestore.a("users").c(RateStore.accountNumber)
                    .a(new ExpirationLabelUpdater<>(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu's save item consumes the click; other items go to the default handling.
        if (item.getItemId() == R.id.action_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Stores every row whose text fits its setting; a number that does not parse is marked. */
    private void save() {
        for (Setting setting : settings) {
            try {
                // A row that throws is marked and the loop moves on, so one bad entry does not
                // stop the rows after it. A row that parses loses any earlier error mark.
                RateStore.setRateFromString(String.valueOf(setting.row.itemText.getText()), setting.key);
                setting.row.itemLayout.setError(null);
            } catch (NumberFormatException e) {
                setting.row.itemLayout.setError(getString(R.string.settings_not_a_number));
            }
        }
        // Runs even when some rows failed, so the rows that parsed are still saved.
        RateStore.saveRates();
    }

    /** A row of the screen, shown with its label and the setting's current value. */
    private static final class Setting {
        /**
         * Kept so that save can read the row's text and mark its error.
         */
        final ItemRowBinding row;
        final RateKey key;

        /**
         * String.valueOf prints numbers in Java style, so a rate of 100 shows as "100.0" and an
         * empty adviser name as an empty field.
         */
        Setting(ItemRowBinding row, int label, RateKey key, Object value) {
            this.row = row;
            this.key = key;
            row.itemLabel.setText(label);
            row.itemText.setText(String.valueOf(value));
        }
    }
}
