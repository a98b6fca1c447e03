/*
 * Test helpers shared across the suites. waitFor advances Robolectric's main looper in 100 ms
 * steps until a condition holds. withNetwork swaps the HTTP client in OkConnectionFactory while
 * some steps run, so their requests pass through a given interceptor. fetch reads a response body
 * with a client of its own.
 */
package com.belravel.nfl.cowboys;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belravel.common.android.network.OkConnectionFactory;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The tests' side of the host: waiting while the app's requests to the stub servers come back, and asking those
 * servers what they hold.
 */
public final class Host {

    /**
     * Kept apart from the client withNetwork places in the app, so fetch never passes through a
     * test's interceptor.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private Host() {
    }

    /** Runs the steps while the app's requests go through the interceptor (a slow or missing network). */
    public static void withNetwork(Interceptor network, Runnable steps) throws ReflectiveOperationException {
        // The app's client is a private static field, so it is replaced by reflection; the
        // interceptor sees every request made while the steps run.
        Field appClient = OkConnectionFactory.class.getDeclaredField("client");
        appClient.setAccessible(true);
        appClient.set(null, new OkHttpClient.Builder().addInterceptor(network).build());
        try {
            steps.run();
        } finally {
            // Set to null in finally, even when the steps throw, so the interceptor does not
            // outlive them.
            appClient.set(null, null);
        }
    }

    /** Runs the main looper, its clock going on, until the condition holds; fails after 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 20 s limit is wall-clock time while each pass moves the looper clock by 100 ms; the
        // condition is checked before the deadline, so waitFor(() -> true) runs exactly one 100 ms
        // step.
        for (long end = System.currentTimeMillis() + 20000; ; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail(what);
            }
            try {
                // The short real sleep gives background threads time to post their results to the
                // main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor("timed out", condition);
    }

    /** The body of a stub server's answer to the request. */
    public static String fetch(Request.Builder request) {
        try (Response response = client.newCall(request.build()).execute()) {
            // try-with-resources closes the response once its body has been read.
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
