// Stands in for Android's keystore ("AndroidKeyStore") under Robolectric and on the host JVM,
// which have none: AES secret keys kept in memory, for KeyStore and KeyGenerator as RateStore and
// Tink's AndroidKeystoreKmsClient and AndroidKeystoreAesGcm use them.
package app.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class InMemoryKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";
    /**
     * Only in memory, shared across this class loader and lost when the JVM ends; Android's
     * keystore keeps keys across restarts.
     */
    private static final Map<String, SecretKey> keys = new HashMap<>();

    public InMemoryKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for Android's keystore");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /**
     * Installs the provider, after the JVM's own. A provider of that name from another class
     * loader (an earlier Robolectric sandbox) is replaced, since it would not know this loader's
     * KeyGenParameterSpec.
     */
    public static synchronized void install() {
        if (!(Security.getProvider(NAME) instanceof InMemoryKeyStoreProvider)) {
            Security.removeProvider(NAME);
            Security.addProvider(new InMemoryKeyStoreProvider());
        }
    }

    /** KeyStore: the keys by alias; nothing is loaded or stored. */
    public static final class Store extends KeyStoreSpi {
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            // Returns the raw SecretKeySpec, so getEncoded gives the key bytes; Android's keystore
            // key gives null there.
            return keys.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return engineContainsAlias(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
    }

    /** KeyGenerator for AES: takes a KeyGenParameterSpec and keeps the new key under its alias. */
    public static final class Generator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // Only alias and size are read; purposes, modes and auth settings go unenforced. An
            // unset size (-1) gives a 0-byte array and SecretKeySpec throws, where Android uses a
            // default.
            byte[] bytes = new byte[spec.getKeySize() / 8];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            keys.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
