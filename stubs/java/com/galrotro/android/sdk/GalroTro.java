/*
 * Stand-in for the GalroTro ticketing SDK's client (the SDK is not served): one configured
 * instance with its OAuth client.
 */
package com.galrotro.android.sdk;

import com.galrotro.android.sdk.auth.OAuthClient;

public class GalroTro {

    private final OAuthClient oAuthClient;

    GalroTro(OAuthClient oAuthClient) {
        this.oAuthClient = oAuthClient;
    }

    public OAuthClient getOAuthClient() {
        return oAuthClient;
    }
}
