// Stands in for the last step of Tink's deterministic AEAD registration: a hands on to the served
// Tink's DeterministicAeadConfig.register().
package c.c.c.a.e0;

import com.google.crypto.tink.daead.DeterministicAeadConfig;

import java.security.GeneralSecurityException;

public final class c_2 {
    private c_2() {
    }

    public static void a() throws GeneralSecurityException {
        DeterministicAeadConfig.register();
    }
}
