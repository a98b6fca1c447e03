/*
 * Stand-in for the GalroTro ticketing SDK's logger (the SDK is not served): writes the SDK's
 * messages to logcat.
 */
package com.galrotro.android.common;

import android.util.Log;

public class AndroidLogger {

    public void log(String message) {
        Log.d("GalroTro", message);
    }
}
