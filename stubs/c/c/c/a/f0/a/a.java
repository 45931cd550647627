// Stands in for Tink's AndroidKeysetManager (b, nested, for its Builder): a keyset kept in shared
// preferences, encrypted with the Android keystore master key; built by the served Tink's
// AndroidKeysetManager.
package c.c.c.a.f0.a;

import android.content.Context;

import c.c.c.a.j_2;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class a {
    /** The keyset manager inside (Tink's KeysetManager in the library); b() is getKeysetHandle. */
    public static final class Manager {
        private final AndroidKeysetManager manager;

        Manager(AndroidKeysetManager manager) {
            this.manager = manager;
        }

        public j_2 b() throws GeneralSecurityException {
            return new j_2(manager.getKeysetHandle());
        }
    }

    /** The builder: e is the key template, c_4 the master key URI, d withSharedPref, a build. */
    public static final class b {
        private final AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder();
        public KeyTemplate e;
        public String c_4;

        public void d(Context context, String keysetName, String prefFileName) throws IOException {
            builder.withSharedPref(context, keysetName, prefFileName);
        }

        public a a() throws GeneralSecurityException, IOException {
            return new a(builder.withKeyTemplate(e).withMasterKeyUri(c_4).build());
        }
    }

    public final Manager b;

    a(AndroidKeysetManager manager) {
        b = new Manager(manager);
    }
}
