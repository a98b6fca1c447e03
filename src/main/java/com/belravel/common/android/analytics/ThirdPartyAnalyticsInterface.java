/*
 * Hooks for event, location and media-playback tracking by an outside service. Media positions and
 * durations arrive as doubles.
 */
package com.belravel.common.android.analytics;

import android.location.Location;

import java.util.ArrayList;

/**
 * Analytics of an outside service that the application object forwards events to.
 */
public interface ThirdPartyAnalyticsInterface {
    void trackEvent(String event);

    void trackEventWithExtras(String event, ArrayList<String> extras);

    void setLocation(Location location);

    void trackMediaEvent(String playState, String clipURL, double position);

    void startTrackingMediaItem(String streamURL, double duration, String chapter, String clipTitle);
}
