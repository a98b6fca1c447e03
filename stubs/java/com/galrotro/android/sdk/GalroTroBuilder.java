/*
 * Stand-in for the GalroTro ticketing SDK's client builder (the SDK is not served).
 */
package com.galrotro.android.sdk;

import android.content.Context;
import android.net.Uri;

import com.galrotro.android.common.AndroidLogger;
import com.galrotro.android.sdk.auth.OAuthClient;

/**
 * Builds a client whose settings only feed one log line; the context and any scopes are ignored,
 * and each build gets a new OAuthClient.
 */
public class GalroTroBuilder {

    private String clientId;
    private String instanceName;
    private Uri redirectUri;
    private AndroidLogger logger;

    public GalroTroBuilder(Context context) {
    }

    public GalroTroBuilder setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public GalroTroBuilder setInstanceName(String instanceName) {
        this.instanceName = instanceName;
        return this;
    }

    public GalroTroBuilder setRedirectUri(Uri redirectUri) {
        this.redirectUri = redirectUri;
        return this;
    }

    public GalroTroBuilder setLogger(AndroidLogger logger) {
        this.logger = logger;
        return this;
    }

    public GalroTroBuilder additionalScopes(String... scopes) {
        return this;
    }

    public GalroTro build() {
        if (logger != null) {
            logger.log("client " + clientId + " of " + instanceName + " redirects to " + redirectUri);
        }
        return new GalroTro(new OAuthClient());
    }
}
