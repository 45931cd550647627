// Stands in for the MAC registration that Tink's AEAD registration runs: a hands on to the served
// Tink's MacConfig.register().
package c.c.c.a.k0;

import com.google.crypto.tink.mac.MacConfig;

import java.security.GeneralSecurityException;

public final class k_2 {
    private k_2() {
    }

    public static void a() throws GeneralSecurityException {
        MacConfig.register();
    }
}
