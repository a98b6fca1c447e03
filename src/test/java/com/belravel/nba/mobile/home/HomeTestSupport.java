package com.belravel.nba.mobile.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Opening the home as a user who has seen onboarding, and waiting for what the stub servers send.
 */
public final class HomeTestSupport {

    private HomeTestSupport() {
    }

    public static void onboardingSeen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("custom onboarding has acknowledged", Context.MODE_PRIVATE)
                .edit().putBoolean("custom onboarding has acknowledged", true).commit();
    }

    public static HomeActivity openHome() {
        onboardingSeen();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Runs the main looper, its clock going on, until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail(what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
