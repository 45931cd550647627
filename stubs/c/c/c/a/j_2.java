// Stands in for Tink's KeysetHandle: b is getPrimitive, for the two primitives the preferences use
// (c_2, deterministic, for names; a for values), taken from the served Tink's KeysetHandle.
package c.c.c.a;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;

import java.security.GeneralSecurityException;

public final class j_2 {
    private final KeysetHandle handle;

    public j_2(KeysetHandle handle) {
        this.handle = handle;
    }

    public <P> P b(Class<P> primitive) throws GeneralSecurityException {
        if (primitive == c_2.class) {
            return primitive.cast(new c_2(handle.getPrimitive(DeterministicAead.class)));
        }
        // Any class but c_2 gets an a; others fail the cast, not with Tink's
        // GeneralSecurityException.
        return primitive.cast(new a(handle.getPrimitive(Aead.class)));
    }
}
