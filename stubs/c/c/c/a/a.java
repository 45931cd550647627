// Stands in for Tink's Aead primitive: hands each call on to the served Tink's Aead.
package c.c.c.a;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;

public final class a implements Aead {
    private final Aead aead;

    a(Aead aead) {
        this.aead = aead;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return aead.encrypt(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return aead.decrypt(ciphertext, associatedData);
    }
}
