/*
 * Creates one OkHttpClient lazily on first use; synchronized so that concurrent first calls still
 * get the same instance, which every request then shares.
 */
package com.belravel.common.android.network;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the app, so that all requests share its connection pool.
 */
public class OkConnectionFactory {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getCachedClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
