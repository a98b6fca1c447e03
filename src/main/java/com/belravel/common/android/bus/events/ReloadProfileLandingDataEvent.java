/*
 * Immutable event carrying the new full name, unchecked, to subscribers.
 */
package com.belravel.common.android.bus.events;

/**
 * Posted when the user's name changed, so that screens showing it reload.
 */
public class ReloadProfileLandingDataEvent {
    public final String fullName;

    public ReloadProfileLandingDataEvent(String fullName) {
        this.fullName = fullName;
    }
}
