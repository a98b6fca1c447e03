/*
 * Marks onboarding as seen in shared preferences and only then builds the home, so the home does
 * not redirect to onboarding.
 */
package com.belravel.nba.mobile.home;

import android.content.Context;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening the home as a user who has seen onboarding.
 */
public final class HomeTestSupport {

    private HomeTestSupport() {
    }

    public static void onboardingSeen() {
        // commit writes synchronously, so the flag is stored before the activity built next reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("custom onboarding has acknowledged", Context.MODE_PRIVATE)
                .edit().putBoolean("custom onboarding has acknowledged", true).commit();
    }

    public static HomeActivity openHome() {
        onboardingSeen();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }
}
