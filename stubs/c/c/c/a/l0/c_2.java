// Stands in for the last step of Tink's AEAD registration: a hands on to the served Tink's
// AeadConfig.register().
package c.c.c.a.l0;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

public final class c_2 {
    private c_2() {
    }

    public static void a() throws GeneralSecurityException {
        AeadConfig.register();
    }
}
