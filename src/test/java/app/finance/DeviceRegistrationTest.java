/*
 * Drives the app's device registration under Robolectric. Each test sets the account number in
 * RateStore, lets the main looper run the queued work, and then reads either the app's
 * clientStatus or what checkActivation's callbacks recorded. The licence check starts with the
 * application, so it only finishes once a test idles the looper.
 */
package app.finance;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.darkpoint.abauniversal.helpers.InvestorApp;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The licence check at start and the activation check, against the refusing Firestore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {
    private final InvestorApp app = (InvestorApp) RuntimeEnvironment.getApplication();
    /**
     * Holds what the callbacks receive, in order: the string "success" from the first callback, or
     * the error object passed to the second.
     */
    private final List<Object> calls = new ArrayList<>();

    private void checkActivation(String activationCode) {
        // The code reaches the check through RateStore.accountNumber, because the call itself
        // takes only the two callbacks.
        RateStore.accountNumber = activationCode;
        app.deviceRegistration.checkActivation(() -> {
            calls.add("success");
            return Unit.INSTANCE;
        }, error -> {
            calls.add(error);
            return Unit.INSTANCE;
        });
        // Idling runs the posted work, so the callbacks have fired before the caller asserts on
        // calls.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startChecksAndDoesNotRegister() {
        // Until the looper runs, the status set at start is still CHECKING.
        assertEquals(ClientStatus.CHECKING, app.clientStatus.getValue());
        shadowOf(getMainLooper()).idle();
        assertNotEquals(ClientStatus.REGISTERED, app.clientStatus.getValue());
    }

    @Test
    public void startQueryGoesOnToTheActivationCode() {
        // With a code stored before idling, the start-up check goes on to that code and ends in
        // NOT_REGISTERED.
        RateStore.accountNumber = "12345";
        shadowOf(getMainLooper()).idle();
        assertEquals(ClientStatus.NOT_REGISTERED, app.clientStatus.getValue());
    }

    @Test
    public void activationCodeIsRefused() {
        checkActivation("12345");
        assertEquals(List.of(LoadError.NOT_EXIST_ERROR), calls);
        assertEquals(ClientStatus.NOT_REGISTERED, app.clientStatus.getValue());
    }

    @Test
    public void emptyActivationCodeCallsNothing() {
        checkActivation("");
        assertTrue(calls.isEmpty());
    }
}
