/*
 * Keeps one process-wide GalroTro client, and the client id, instance name, prefix and scopes it
 * was built from, all in static fields. initGalroTro must run first: it overwrites only the
 * settings passed non-empty, rebuilds the client and records the access token if a user is already
 * signed in. logout, isAuthenticated and getAccessToken check for a missing client;
 * getInstanceOAuthClient does not. getInstance lazily creates the singleton object.
 */
package com.belravel.galrotro;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.galrotro.android.common.AndroidLogger;
import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.GalroTroBuilder;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.domain.common.model.auth.AccessToken;
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegration;
import com.belravel.common.android.util.DLog;

/**
 * Holds the default GalroTro client for the whole process. All of its state is static.
 */
public class GalroTroIntegration extends YinzThirdPartyIntegration {

    public static final String TAG = "GalroTroIntegration";

    private static GalroTroIntegration INSTANCE;

    private static GalroTro defaultGalroTro;

    /**
     * Set by initGalroTro when a user is already signed in, cleared by logout.
     */
    private static AccessToken currentAuthToken;

    /**
     * Kept across calls, so a later initGalroTro with an empty argument reuses the earlier value
     * for that setting.
     */
    private static String defaultClientId;
    private static String defaultInstanceName;
    private static String defaultPrefix;
    private static String[] defaultScopes;

    public static void initGalroTro(Context context, String clientId, String instanceNamePrefix, String instanceName, String[] galroTroScopes) {
        INSTANCE = getInstance();

        if (!TextUtils.isEmpty(clientId)) {
            defaultClientId = clientId;
        }

        if (!TextUtils.isEmpty(instanceNamePrefix)) {
            defaultPrefix = instanceNamePrefix;
        }

        if (!TextUtils.isEmpty(instanceName)) {
            defaultInstanceName = instanceName;
        }

        if (galroTroScopes != null && galroTroScopes.length > 0) {
            defaultScopes = galroTroScopes;
        }

        String redirect = defaultPrefix + "-" + defaultInstanceName + "://oauth";

        // Each call replaces the previous client object with a new one built from the stored
        // settings.
        defaultGalroTro = new GalroTroBuilder(context)
                .setClientId(defaultClientId)
                .setInstanceName(defaultInstanceName)
                .setRedirectUri(Uri.parse(redirect))
                .setLogger(new AndroidLogger())
                .additionalScopes(defaultScopes)
                .build();

        // The token is read only when the new client reports a signed-in user; otherwise
        // currentAuthToken keeps its earlier value.
        if (defaultGalroTro.getOAuthClient().isAuthenticated()) {
            currentAuthToken = defaultGalroTro.getOAuthClient().getGalroTroAccessToken();
            DLog.v(TAG, "Galrotro Integration : Auth client token present, userId : ");
        }
    }

    public static GalroTroIntegration getInstance() {
        DLog.v(TAG, "Getting GalroTroIntegration instance.");

        // The second check inside the lock stops a thread that waited for the lock from creating
        // another instance.
        if (INSTANCE == null) {
            synchronized (GalroTroIntegration.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GalroTroIntegration();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Returns null until initGalroTro has run, because getInstance() does not build the client.
     */
    public static GalroTro getDefaultGalroTro() {
        getInstance();

        return defaultGalroTro;
    }

    /**
     * initGalroTro must have run first, or defaultGalroTro is null here.
     */
    public static OAuthClient getInstanceOAuthClient() {
        getInstance();

        return defaultGalroTro.getOAuthClient();
    }

    /**
     * Does nothing until initGalroTro has built the client.
     */
    public static void logout() {
        if(null != defaultGalroTro) {
            defaultGalroTro.getOAuthClient().logOut();
            currentAuthToken = null;
        }
    }

    public static boolean isAuthenticated() {
        if(null != defaultGalroTro) {
            return defaultGalroTro.getOAuthClient().isAuthenticated();
        }
        return false;
    }

    public static String getAccessToken() {
        // isAuthenticated is false when no client exists, so the empty string is returned before
        // the client is ever dereferenced.
        if(isAuthenticated()) {
            return defaultGalroTro.getOAuthClient().getGalroTroAccessToken().getValue().getValue();
        } else {
            return "";
        }
    }

}
