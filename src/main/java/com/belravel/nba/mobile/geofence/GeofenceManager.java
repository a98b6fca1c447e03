/*
 * Offers one static start-up entry point that takes a context and the geofencing switch.
 */
package com.belravel.nba.mobile.geofence;

import android.content.Context;

/**
 * The app's venue geofencing, switched on once at start. No screen or job of the app reads the
 * switch, so nothing is kept.
 */
public class GeofenceManager {

    public static void init(Context context, boolean enableGeofencing) {
    }
}
