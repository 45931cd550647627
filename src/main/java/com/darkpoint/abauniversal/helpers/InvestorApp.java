/*
 * Holds the app-wide objects that activities reach through getApplication(): the number formats,
 * the client status that MainActivity turns into its progress bar, and the DeviceRegistration used
 * by FullVersionActivity and SettingActivity. onCreate keeps a fixed order. RateStore's
 * preferences are opened, an editor is taken from them and every saved value is loaded into
 * RateStore's static fields. Only then is DeviceRegistration created, so it starts with the rates
 * already in place.
 */
package com.darkpoint.abauniversal.helpers;

import android.app.Application;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import app.finance.ClientStatus;
import app.finance.CurrencyFormat;
import app.finance.DeviceRegistration;
import app.finance.RateStore;

import java.text.NumberFormat;

/**
 * The application: shared number formats, the client status, the device id and the running
 * licence check. At start it opens the encrypted preferences and reads back the saved rates.
 */
public class InvestorApp extends Application {
    /** Card and fee prices; the tabs switch its currency between dollars and euros. */
    public static final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
    /**
     * These four names share one CurrencyFormat.format object, so a setting changed through one of
     * them shows in all.
     */
    public static final NumberFormat formatter = CurrencyFormat.format;
    public static final NumberFormat amountFormat = CurrencyFormat.format;
    public static final NumberFormat sumFormat = CurrencyFormat.format;
    public static final NumberFormat numberFormat = CurrencyFormat.format;

    /**
     * Starts at CHECKING so that MainActivity shows its progress bar from launch until the status
     * changes.
     */
    public final MutableLiveData<ClientStatus> clientStatus = new MutableLiveData<>(ClientStatus.CHECKING);
    public DeviceRegistration deviceRegistration;

    static {
        // Runs once when the class loads, so the currency format is in dollars before any screen
        // uses it.
        currencyFormat.setCurrency(CurrencyFormat.usd);
    }

    /** The device id. */
    public String a() {
        // Reads the platform's ANDROID_ID, a hex string that identifies the device.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RateStore.initPrefs(this);
        // Taken after initPrefs, since the editor comes from the prefs that initPrefs sets up.
        RateStore.editor = RateStore.prefs.edit();
        loadRates(RateStore.prefs);
        deviceRegistration = new DeviceRegistration(this);
    }

    /** Reads back every value that RateStore.saveRates writes, under the same keys. */
    private static void loadRates(SharedPreferences prefs) {
        // A missing key reads as 0, an empty string or false, so a first launch has zero rates and
        // blank adviser fields. Keys such as "comission_vip" must match the ones saveRates writes,
        // letter for letter.
        RateStore.actDollar = prefs.getFloat("act_dollar", 0f);
        RateStore.actEuro = prefs.getFloat("act_euro", 0f);
        RateStore.visaDollar = prefs.getFloat("visa_dollar", 0f);
        RateStore.visaEuro = prefs.getFloat("visa_euro", 0f);
        RateStore.mcDollar = prefs.getFloat("mc_dollar", 0f);
        RateStore.mcEuro = prefs.getFloat("mc_euro", 0f);
        RateStore.upDollar = prefs.getFloat("up_dollar", 0f);
        RateStore.upEuro = prefs.getFloat("up_euro", 0f);
        RateStore.lifeJournalDollarCost = prefs.getFloat("lifeJournalDollarCost", 0f);
        RateStore.lifeJournalEuroCost = prefs.getFloat("lifeJournalEuroCost", 0f);
        RateStore.insuranceDollarCost = prefs.getFloat("insurance_dollar_cost", 0f);
        RateStore.insuranceEuroCost = prefs.getFloat("insurance_euro_cost", 0f);
        RateStore.membershipUsdCost = prefs.getFloat("membership_usd_cost", 0f);
        RateStore.membershipEurCost = prefs.getFloat("membership_eur_cost", 0f);
        RateStore.minimalStandard = prefs.getFloat("minimal_standard", 0f);
        RateStore.minimalPro = prefs.getFloat("minimal_pro", 0f);
        RateStore.minimalProMax = prefs.getFloat("minimal_pro_max", 0f);
        RateStore.maxCredit = prefs.getFloat("max_credit", 0f);
        RateStore.creditRate = prefs.getFloat("credit_rate", 0f);
        RateStore.agioRate = prefs.getFloat("agio_rate", 0f);
        RateStore.mainRate = prefs.getFloat("main_rate", 0f);
        RateStore.commissionVip = prefs.getFloat("comission_vip", 0f);
        RateStore.commissionKasko = prefs.getFloat("comission_kasko", 0f);
        RateStore.coef12 = prefs.getFloat("coef_12", 0f);
        RateStore.coef24 = prefs.getFloat("coef_24", 0f);
        RateStore.coef36 = prefs.getFloat("coef_36", 0f);
        RateStore.coef60 = prefs.getFloat("coef_60", 0f);
        RateStore.advisorName = prefs.getString("advisor", "");
        // An empty account number makes SettingActivity skip its expiration lookup.
        RateStore.accountNumber = prefs.getString("account_number", "");
        RateStore.advisorPhone = prefs.getString("phone_advisor", "");
        RateStore.advisorEmail = prefs.getString("email_advisor", "");
        RateStore.lifeJournal = prefs.getBoolean("lifeJournal", false);
        RateStore.isOldRegistered = prefs.getBoolean("isOldRegistered", false);
    }
}
