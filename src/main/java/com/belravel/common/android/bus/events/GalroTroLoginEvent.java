/*
 * Immutable event handing subscribers the sign-in token and crmId exactly as given.
 */
package com.belravel.common.android.bus.events;

/**
 * Posted when the user signs in to GalroTro ticketing.
 */
public class GalroTroLoginEvent {
    public final String token;
    public final String crmId;

    public GalroTroLoginEvent(String token, String crmId) {
        this.token = token;
        this.crmId = crmId;
    }
}
