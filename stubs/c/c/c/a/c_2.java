// Stands in for Tink's DeterministicAead primitive: hands each call on to the served Tink's
// DeterministicAead.
package c.c.c.a;

import com.google.crypto.tink.DeterministicAead;

import java.security.GeneralSecurityException;

public final class c_2 implements DeterministicAead {
    private final DeterministicAead daead;

    c_2(DeterministicAead daead) {
        this.daead = daead;
    }

    @Override
    public byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return daead.encryptDeterministically(plaintext, associatedData);
    }

    @Override
    public byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return daead.decryptDeterministically(ciphertext, associatedData);
    }
}
