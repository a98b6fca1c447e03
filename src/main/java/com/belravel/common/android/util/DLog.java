/*
 * Thin wrappers over android.util.Log for verbose and error messages.
 */
package com.belravel.common.android.util;

import android.util.Log;

/**
 * Debug log. Messages without a tag go under "DLog".
 */
public class DLog {

    private static final String TAG = "DLog";

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        Log.v(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
