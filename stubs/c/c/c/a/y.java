// Stands in for Tink's Registry: h registers a key manager, i a primitive wrapper; each call is
// handed on to the served Tink's own registration of that manager or wrapper.
package c.c.c.a;

import com.google.crypto.tink.aead.AeadWrapper;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.DeterministicAeadWrapper;

import java.security.GeneralSecurityException;

public final class y {
    private y() {
    }

    /**
     * The argument is ignored and the matching Tink manager registered instead; Tink's Registry
     * registers the one passed.
     */
    public static void h(c.c.c.a.d0.a keyManager, boolean newKeyAllowed) throws GeneralSecurityException {
        AesSivKeyManager.register(newKeyAllowed);
    }

    public static void h(c.c.c.a.h0.a keyManager, boolean newKeyAllowed) throws GeneralSecurityException {
        AesGcmKeyManager.register(newKeyAllowed);
    }

    public static void i(c.c.c.a.d0.c_2 wrapper) throws GeneralSecurityException {
        DeterministicAeadWrapper.register();
    }

    public static void i(c.c.c.a.h0.f_2 wrapper) throws GeneralSecurityException {
        AeadWrapper.register();
    }
}
