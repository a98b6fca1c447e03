/*
 * Static hooks for Adobe video and push tracking whose bodies do nothing, and none of them reads
 * ADOBE_ENABLED.
 */
package com.belravel.common.android.analytics;

/**
 * Adobe analytics: the app has no Adobe account here, so ADOBE_ENABLED stays false and the calls record nothing.
 */
public class AdobeManager {

    public static boolean ADOBE_ENABLED = false;

    public static void trackHeartbeatVideoPlay() {
    }

    public static void trackHeartbeatVideoPause() {
    }

    public static void trackPushOpenedAppEvent(String action, String tag, String message, String source,
            String pushId) {
    }
}
