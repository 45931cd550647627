/*
 * Checks RateStore persistence in two ways. Values written through saveRates must read back after
 * initPrefs reopens the store, yet the raw shared preferences file "secret_prefs" must show
 * neither the keys nor the values in plain text. A second test checks that setRateFromString
 * throws on non-numeric text and keeps the rate set before it.
 */
package app.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RateStoreTest {
    @Test
    public void initPrefsKeepsSavedRatesEncrypted() {
        Context context = RuntimeEnvironment.getApplication();
        RateStore.initPrefs(context);
        // saveRates writes through the static editor, so one is taken from the freshly opened
        // prefs first.
        RateStore.editor = RateStore.prefs.edit();
        RateStore.actDollar = 12.5f;
        RateStore.advisorName = "Anna Berg";
        RateStore.lifeJournal = true;
        RateStore.saveRates();

        // A second initPrefs reopens the store, so the reads below go through the saved data.
        RateStore.initPrefs(context);
        assertEquals(12.5f, RateStore.prefs.getFloat("act_dollar", 0f), 0f);
        assertEquals("Anna Berg", RateStore.prefs.getString("advisor", ""));
        assertTrue(RateStore.prefs.getBoolean("lifeJournal", false));

        // Mode 0 is Context.MODE_PRIVATE, and reading the same file by name gives its raw entries.
        Map<String, ?> plain = context.getSharedPreferences("secret_prefs", 0).getAll();
        String stored = plain.toString();
        assertFalse(stored, stored.contains("act_dollar") || stored.contains("advisor") || stored.contains("lifeJournal"));
        assertFalse(stored, stored.contains("12.5") || stored.contains("Anna Berg"));
    }

    @Test
    public void setRateFromStringRejectsText() {
        RateStore.setRateFromString("2.5", RateKey.MAIN_RATE);
        assertThrows(NumberFormatException.class, () -> RateStore.setRateFromString("abc", RateKey.MAIN_RATE));
        // The failed "abc" call must leave the 2.5 from the first call in place.
        assertEquals(2.5f, RateStore.mainRate, 0f);
    }
}
