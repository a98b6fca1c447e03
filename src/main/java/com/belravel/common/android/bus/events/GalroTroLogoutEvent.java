package com.belravel.common.android.bus.events;

/**
 * Posted when the user signs out of GalroTro ticketing.
 */
public class GalroTroLogoutEvent {
}
