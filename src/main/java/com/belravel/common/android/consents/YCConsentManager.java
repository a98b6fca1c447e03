/*
 * Singleton over a private preferences file. getInstance creates it on first use; later calls
 * reuse it whatever context they pass.
 */
package com.belravel.common.android.consents;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's consents to outside services, kept in the app's preferences. Analytics collection
 * is consented unless the user has said no.
 */
public class YCConsentManager {

    private static final String PREFS = "YC Consent Preferences";
    private static final String PREF_FIREBASE_ANALYTICS = "firebase analytics consent";

    private static YCConsentManager instance;

    private final SharedPreferences preferences;

    private YCConsentManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Always replaces the instance, even when one exists.
        instance = new YCConsentManager(context);
    }

    public static YCConsentManager getInstance(Context context) {
        if (instance == null) {
            init(context);
        }
        return instance;
    }

    public boolean getFirebaseAnalyticsConsentStatus() {
        // With no stored value, as on first launch, consent counts as given.
        return preferences.getBoolean(PREF_FIREBASE_ANALYTICS, true);
    }
}
