// Stands in for AndroidX security-crypto's MasterKeys: a is its AES256_GCM_SPEC, the spec of the
// master key that wraps both keysets (AES-256, GCM, no padding, encrypt and decrypt).
package g.r.a;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

public final class b {
    public static final KeyGenParameterSpec a = new KeyGenParameterSpec.Builder("_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    private b() {
    }
}
