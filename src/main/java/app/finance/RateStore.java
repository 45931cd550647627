/*
 * Keeps rates, costs, coefficients and advisor details in static fields that all callers share,
 * and persists them in an encrypted preference file. initPrefs must run first: it validates the
 * master key spec, ensures the AES key exists in the Android keystore, builds two keysets and
 * wraps the private "secret_prefs" file into prefs. setRateFromString fills one field at a time
 * from text, and saveRates writes them all through editor in one apply.
 */
package app.finance;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import c.c.c.a.i0.g1;
import c.c.c.a.y;

import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public final class RateStore {
    /**
     * Assigned only as the last step of initPrefs, so it keeps its earlier value, null at first,
     * when initPrefs throws.
     */
    public static SharedPreferences prefs;
    /**
     * saveRates writes through this editor, so it must be set before saveRates runs; if it is
     * null, the first put throws NullPointerException.
     */
    public static SharedPreferences.Editor editor;
    /**
     * Numeric values start at 0f until setRateFromString parses text into them.
     */
    public static float actDollar;
    public static float actEuro;
    public static float visaDollar;
    public static float visaEuro;
    public static float mcDollar;
    public static float mcEuro;
    public static float upDollar;
    public static float upEuro;
    public static float creditRate;
    public static float agioRate;
    public static float mainRate;
    public static float commissionVip;
    public static float commissionKasko;
    public static float lifeJournalDollarCost;
    public static float lifeJournalEuroCost;
    public static float insuranceDollarCost;
    public static float insuranceEuroCost;
    /**
     * Text values start empty rather than null and are stored as given, without parsing.
     */
    public static String advisorName = "";
    public static String advisorPhone = "";
    public static String advisorEmail = "";
    public static String accountNumber = "";
    public static float coef12;
    public static float coef24;
    public static float coef36;
    public static float coef60;
    public static float minimalStandard;
    public static float minimalPro;
    public static float minimalProMax;
    public static float membershipUsdCost;
    public static float membershipEurCost;
    public static float maxCredit;
    public static boolean lifeJournal;
    public static boolean isOldRegistered;
    public static boolean hasSavedRates;

    /**
     * Validates the master key spec, creates the keystore key once, builds two keysets from
     * different templates, and hands both primitives with the raw private file to the encrypting
     * wrapper.
     */
    public static final void initPrefs(Context context) {
        try {
            KeyGenParameterSpec spec = g.r.a.b.a;
            // Each check throws IllegalArgumentException for any spec other than a 256-bit GCM key
            // without padding, before any keystore work starts.
            if (spec.getKeySize() != 256) {
                throw new IllegalArgumentException("invalid key size, want 256 bits got " + spec.getKeySize() + " bits");
            }
            if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.getBlockModes()));
            }
            // 3 is PURPOSE_ENCRYPT (1) plus PURPOSE_DECRYPT (2); a key with only one of them fails
            // here.
            if (spec.getPurposes() != 3) {
                throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.getPurposes());
            }
            if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.getEncryptionPaddings()));
            }
            // Authentication limited to a time window, such as 30 seconds, passes; a validity
            // below 1 second while authentication is required is refused.
            if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            String keystoreAlias = spec.getKeystoreAlias();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded, with null parameters, before
            // containsAlias can be asked.
            keyStore.load(null);
            // The AES key is generated only when the alias is missing, so later launches reuse the
            // existing key rather than replacing it.
            if (!keyStore.containsAlias(keystoreAlias)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(spec);
                keyGenerator.generateKey();
            }
            String masterKeyAlias = spec.getKeystoreAlias();
            // AES256_SIV configures the first keyset and AES256_GCM the second.
            g.r.a.a.c_2 keyGenSpec = g.r.a.a.c_2.AES256_SIV;
            g.r.a.a.d valueKeyTemplate = g.r.a.a.d.AES256_GCM;
            int firstConfig = c.c.c.a.c0.a.a;
            g1 firstTemplate = c.c.c.a.d0.b.a;
            y.h(new c.c.c.a.d0.a(), true);
            y.i(new c.c.c.a.d0.c_2());
            c.c.c.a.e0.c_2.a();
            int secondConfig = c.c.c.a.h0.d.a;
            y.h(new c.c.c.a.h0.a(), true);
            y.i(new c.c.c.a.h0.f_2());
            c.c.c.a.k0.k_2.a();
            c.c.c.a.l0.c_2.a();
            // The first builder gets the SIV template's value, the key-keyset entry name with the
            // "secret_prefs" file, and a URI formed from the master alias.
            c.c.c.a.f0.a.a.b keyKeysetBuilder = new c.c.c.a.f0.a.a.b();
            keyKeysetBuilder.e = keyGenSpec.e;
            keyKeysetBuilder.d(context, "__androidx_security_crypto_encrypted_prefs_key_keyset__", "secret_prefs");
            String keyUri = "android-keystore://" + masterKeyAlias;
            if (!keyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keyKeysetBuilder.c_4 = keyUri;
            c.c.c.a.f0.a.a keyKeysetManager = keyKeysetBuilder.a();
            c.c.c.a.j_2 keysetHandle;
            synchronized (keyKeysetManager) {
                keysetHandle = keyKeysetManager.b.b();
            }
            // The second keyset repeats those steps with the GCM template and its own entry name,
            // so both keysets live in the same file under separate entries.
            c.c.c.a.f0.a.a.b valueKeysetBuilder = new c.c.c.a.f0.a.a.b();
            valueKeysetBuilder.e = valueKeyTemplate.e;
            valueKeysetBuilder.d(context, "__androidx_security_crypto_encrypted_prefs_value_keyset__", "secret_prefs");
            String valueUri = "android-keystore://" + masterKeyAlias;
            if (!valueUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            valueKeysetBuilder.c_4 = valueUri;
            c.c.c.a.f0.a.a valueKeysetManager = valueKeysetBuilder.a();
            c.c.c.a.j_2 valueKeysetHandle;
            synchronized (valueKeysetManager) {
                valueKeysetHandle = valueKeysetManager.b.b();
            }
            // Primitives are taken only after both keysets exist, and the wrapper receives them
            // together with the raw private file.
            c.c.c.a.c_2 keyPrimitive = keysetHandle.b(c.c.c.a.c_2.class);
            c.c.c.a.a valuePrimitive = valueKeysetHandle.b(c.c.c.a.a.class);
            String fileName = "secret_prefs";
            // The data shares the "secret_prefs" file with both keysets. MODE_PRIVATE makes the file
            // private to the app.
            prefs = new g.r.a.a(fileName, masterKeyAlias, context.getSharedPreferences(fileName, Context.MODE_PRIVATE), valuePrimitive, keyPrimitive);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes every value field into editor under fixed string keys, which readers must match
     * exactly, and applies them as one batch.
     */
    public static final void saveRates() {
        editor.putFloat("act_dollar", actDollar);
        editor.putFloat("act_euro", actEuro);
        editor.putFloat("visa_dollar", visaDollar);
        editor.putFloat("visa_euro", visaEuro);
        editor.putFloat("mc_dollar", mcDollar);
        editor.putFloat("mc_euro", mcEuro);
        editor.putFloat("up_dollar", upDollar);
        editor.putFloat("up_euro", upEuro);
        editor.putFloat("lifeJournalDollarCost", lifeJournalDollarCost);
        editor.putFloat("lifeJournalEuroCost", lifeJournalEuroCost);
        editor.putFloat("insurance_dollar_cost", insuranceDollarCost);
        editor.putFloat("insurance_euro_cost", insuranceEuroCost);
        editor.putFloat("membership_usd_cost", membershipUsdCost);
        editor.putFloat("membership_eur_cost", membershipEurCost);
        editor.putFloat("minimal_standard", minimalStandard);
        editor.putFloat("minimal_pro", minimalPro);
        editor.putFloat("minimal_pro_max", minimalProMax);
        editor.putFloat("max_credit", maxCredit);
        editor.putFloat("credit_rate", creditRate);
        editor.putFloat("agio_rate", agioRate);
        editor.putFloat("main_rate", mainRate);
        editor.putFloat("comission_vip", commissionVip);
        editor.putFloat("comission_kasko", commissionKasko);
        editor.putFloat("coef_12", coef12);
        editor.putFloat("coef_24", coef24);
        editor.putFloat("coef_36", coef36);
        editor.putFloat("coef_60", coef60);
        editor.putString("advisor", advisorName);
        editor.putString("account_number", accountNumber);
        editor.putString("phone_advisor", advisorPhone);
        editor.putString("email_advisor", advisorEmail);
        editor.putBoolean("lifeJournal", lifeJournal);
        // The "insurance" flag is written as false on every save, whatever the fields hold.
        editor.putBoolean("insurance", false);
        editor.putBoolean("isOldRegistered", isOldRegistered);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure; commit would block and return a boolean.
        editor.apply();
    }

    /**
     * Numeric keys go through Float.parseFloat, so non-numeric text throws NumberFormatException
     * and null throws NullPointerException, leaving the field unchanged; the four text keys store
     * value as is.
     */
    public static final void setRateFromString(String value, RateKey type) {
        // Case numbers are RateKey ordinals: COEF_24 is ordinal 27, so setRateFromString("1.5",
        // COEF_24) sets coef24 to 1.5f; a null type throws here.
        switch (type.ordinal()) {
            case 0:
                actDollar = Float.parseFloat(value);
                break;
            case 1:
                actEuro = Float.parseFloat(value);
                break;
            case 2:
                visaDollar = Float.parseFloat(value);
                break;
            case 3:
                visaEuro = Float.parseFloat(value);
                break;
            case 4:
                mcDollar = Float.parseFloat(value);
                break;
            case 5:
                mcEuro = Float.parseFloat(value);
                break;
            case 6:
                upDollar = Float.parseFloat(value);
                break;
            case 7:
                upEuro = Float.parseFloat(value);
                break;
            case 8:
                mainRate = Float.parseFloat(value);
                break;
            case 9:
                creditRate = Float.parseFloat(value);
                break;
            case 10:
                agioRate = Float.parseFloat(value);
                break;
            case 11:
                commissionVip = Float.parseFloat(value);
                break;
            case 12:
                commissionKasko = Float.parseFloat(value);
                break;
            case 13:
                lifeJournalDollarCost = Float.parseFloat(value);
                break;
            case 14:
                insuranceDollarCost = Float.parseFloat(value);
                break;
            case 15:
                insuranceEuroCost = Float.parseFloat(value);
                break;
            case 16:
                minimalStandard = Float.parseFloat(value);
                break;
            case 17:
                minimalPro = Float.parseFloat(value);
                break;
            case 18:
                minimalProMax = Float.parseFloat(value);
                break;
            case 19:
                membershipUsdCost = Float.parseFloat(value);
                break;
            case 20:
                membershipEurCost = Float.parseFloat(value);
                break;
            case 21:
                // Ordinal 21 is JOURNAL_EURO, declared after MEMBERSHIP_EUR, which is why the euro
                // journal cost sits apart from the dollar one at 13.
                lifeJournalEuroCost = Float.parseFloat(value);
                break;
            case 22:
                advisorName = value;
                break;
            case 23:
                advisorPhone = value;
                break;
            case 24:
                advisorEmail = value;
                break;
            case 25:
                accountNumber = value;
                break;
            case 26:
                coef12 = Float.parseFloat(value);
                break;
            case 27:
                coef24 = Float.parseFloat(value);
                break;
            case 28:
                coef36 = Float.parseFloat(value);
                break;
            case 29:
                coef60 = Float.parseFloat(value);
                break;
            case 30:
                maxCredit = Float.parseFloat(value);
                break;
            default:
                break;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged and this method
        // never returns; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
