/*
 * Exercises FullVersionActivity's activation form. activate types a code into the row's text
 * field, taps the action button and idles the looper so the check can answer. An unknown code must
 * keep the screen open with an error on the row, keep the code stored under "account_number" and
 * leave the client NOT_REGISTERED; an empty code must change nothing.
 */
package com.darkpoint.abauniversal.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.bindings.ItemRowBinding;
import app.finance.ClientStatus;
import app.finance.RateStore;

import com.darkpoint.abauniversal.helpers.InvestorApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full version screen against the licence stand-in, which knows no code. */
@RunWith(RobolectricTestRunner.class)
public class FullVersionActivityTest {

    private FullVersionActivity activity;
    private ItemRowBinding codeRow;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(FullVersionActivity.class).setup().get();
        // The trial panel's row that holds the code; its layout carries the error message the
        // tests read.
        codeRow = activity.binding.trialBinding.trialRateRow;
    }

    private void activate(String code) {
        codeRow.itemText.setText(code);
        activity.binding.trialBinding.actionButton.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void anUnknownCodeIsRefusedAndTheScreenStays() {
        activate("12345");
        assertEquals("No such activation code", String.valueOf(codeRow.itemLayout.getError()));
        assertFalse(activity.isFinishing());
        // The typed code stays stored even though it was refused.
        assertEquals("12345", RateStore.prefs.getString("account_number", null));
        assertEquals(ClientStatus.NOT_REGISTERED, ((InvestorApp) activity.getApplication()).clientStatus.getValue());
    }

    @Test
    public void withNoCodeNothingHappens() {
        activate("");
        // With no code, no error is set, so getError returns null rather than empty text.
        assertNull(codeRow.itemLayout.getError());
        assertFalse(activity.isFinishing());
        assertEquals("", RateStore.accountNumber);
    }
}
