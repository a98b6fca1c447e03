package com.belravel.nba.mobile.geofence;

import android.content.Context;

/**
 * The app's venue geofencing switch, set once at start.
 */
public class GeofenceManager {

    private static boolean enabled;

    public static void init(Context context, boolean enableGeofencing) {
        enabled = enableGeofencing;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
