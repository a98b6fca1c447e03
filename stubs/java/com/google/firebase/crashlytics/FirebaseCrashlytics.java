/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the registry
 * does not serve. It reports nothing, so the collection switch changes nothing.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /**
     * Crashlytics keeps this setting across app launches; this stub drops it.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
