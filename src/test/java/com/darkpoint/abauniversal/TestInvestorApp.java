/*
 * Overrides only onCreate, to run InMemoryKeyStoreProvider.install before the parent's start-up;
 * swapping the two calls would let InvestorApp.onCreate run without it.
 */
package com.darkpoint.abauniversal;

import app.keystore.InMemoryKeyStoreProvider;

import com.darkpoint.abauniversal.helpers.InvestorApp;

/**
 * The app class under Robolectric, which has no Android keystore: installs the in-memory stand-in
 * before the app opens its encrypted preferences.
 */
public class TestInvestorApp extends InvestorApp {
    @Override
    public void onCreate() {
        InMemoryKeyStoreProvider.install();
        super.onCreate();
    }
}
