/*
 * Opens SettingActivity under Robolectric and checks it against RateStore's static fields and
 * stored preferences. Rows show the current values, and saving from the menu or the action button
 * writes them. A value that does not parse is flagged on its own row while the other rows still
 * save, and the licence panel shows the trial state. RateStore is static and shared between tests,
 * so each test sets the fields it reads.
 */
package com.darkpoint.abauniversal.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.bindings.SettingsBinding;
import app.finance.RateStore;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.helpers.InvestorApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings as a user sees them: the stored values, saving, a refused value, the licence panel. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Turns the CharSequence from getText or getError into a String so assertEquals compares
     * contents; null, meaning no error is set, stays null.
     */
    private static String text(CharSequence value) {
        return value == null ? null : value.toString();
    }

    @Test
    public void opensWithTheStoredValues() {
        RateStore.mainRate = 7.5f;
        RateStore.advisorName = "Anna";
        SettingsBinding screen = open().binding;
        assertEquals("Main rate, %", text(screen.fifteenthRow.itemLabel.getText()));
        // The float 7.5f is shown as "7.5" on the fifteenth row, the one labelled Main rate, %.
        assertEquals("7.5", text(screen.fifteenthRow.itemText.getText()));
        assertEquals("Anna", text(screen.twentySeventhRow.itemText.getText()));
    }

    @Test
    public void savedValuesAreShownAfterTheAppRestarts() {
        SettingActivity activity = open();
        activity.binding.firstRow.itemText.setText("12.5");
        activity.binding.twentySeventhRow.itemText.setText("Anna Smith");
        shadowOf(activity).clickMenuItem(R.id.action_save);

        // Clearing the fields first proves that the values shown next come from storage read again
        // by the app's onCreate, not from memory.
        RateStore.actDollar = 0f;
        RateStore.advisorName = "";
        ((InvestorApp) activity.getApplication()).onCreate();
        SettingsBinding screen = open().binding;
        assertEquals("12.5", text(screen.firstRow.itemText.getText()));
        assertEquals("Anna Smith", text(screen.twentySeventhRow.itemText.getText()));
    }

    @Test
    public void aValueThatIsNotANumberIsRefusedOnItsRow() {
        SettingActivity activity = open();
        activity.binding.fifteenthRow.itemText.setText("12,a");
        activity.binding.sixteenthRow.itemText.setText("3.5");
        activity.binding.actionButton.performClick();

        // Only the row holding "12,a" gets the error. main_rate then reads 0, neither the text nor
        // the -1 default, while credit_rate still saves 3.5.
        assertEquals("Not a number", text(activity.binding.fifteenthRow.itemLayout.getError()));
        assertNull(activity.binding.sixteenthRow.itemLayout.getError());
        assertEquals(0f, RateStore.prefs.getFloat("main_rate", -1f), 0f);
        assertEquals(3.5f, RateStore.prefs.getFloat("credit_rate", -1f), 0f);
    }

    @Test
    public void licenceLabelsKeepTheirTextAndTheButtonOpensTheFullVersion() {
        // Even with a code stored, the panel reads Trial version and shows an empty expiration
        // date.
        RateStore.accountNumber = "12345";
        SettingActivity activity = open();
        assertEquals("Trial version", text(activity.binding.daysLeftLabel.getText()));
        assertEquals("", text(activity.binding.expirationDateLabel.getText()));

        activity.binding.trialBinding.actionButton.performClick();
        // The panel's button only starts FullVersionActivity, which is checked by the class name
        // in the recorded intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullVersionActivity.class.getName(), started.getComponent().getClassName());
    }
}
