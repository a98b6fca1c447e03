/*
 * Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which the registry
 * does not serve. It only records that the app was initialised: there is no Firebase project here.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    /**
     * Always gives the one instance here, even with no Firebase options set up, where Firebase
     * returns null when it finds none.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
