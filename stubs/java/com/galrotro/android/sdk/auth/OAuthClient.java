/*
 * Stand-in for the GalroTro ticketing SDK's OAuth client (a sign-in service that is not rebuilt).
 * The SDK keeps one signed-in user on the device, whichever client signs in: here that user and the
 * callbacks are shared by every client, and each change is told to all callbacks. The SDK's hosted
 * sign-in page is replaced by SignInView, which calls signIn.
 */
package com.galrotro.android.sdk.auth;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.galrotro.domain.common.model.auth.AccessToken;
import com.galrotro.domain.common.model.user.AuthUser;
import com.galrotro.domain.common.model.user.SgUser;

import java.util.ArrayList;
import java.util.List;

public class OAuthClient {

    public static final int REQUEST_OAUTH = 0x5347;
    public static final int RESULT_OK = Activity.RESULT_OK;
    public static final String EXTRA_AUTH_ACCESS_TOKEN = "com.galrotro.oauth.access_token";
    public static final String EXTRA_AUTH_USER = "com.galrotro.oauth.user";

    public interface AuthStatusChangeCallback {
        void onSgUserStatusChange(@Nullable SgUser sgUser);

        @Deprecated
        void onAuthStatusChange(AuthUser authUser);
    }

    private static final List<AuthStatusChangeCallback> callbacks = new ArrayList<>();
    private static AccessToken accessToken;
    private static SgUser user;

    public boolean isAuthenticated() {
        return accessToken != null;
    }

    public AccessToken getGalroTroAccessToken() {
        return accessToken;
    }

    /** The signed-in user, or null. */
    SgUser getUser() {
        return user;
    }

    /** What the SDK's sign-in page does when the user has signed in. */
    public void signIn(AccessToken token, SgUser sgUser) {
        accessToken = token;
        user = sgUser;
        for (AuthStatusChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onSgUserStatusChange(sgUser);
        }
    }

    public void logOut() {
        accessToken = null;
        user = null;
        for (AuthStatusChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onSgUserStatusChange(null);
        }
    }

    public void registerAuthStatusChangeCallback(AuthStatusChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterAuthStatusChangeCallback(AuthStatusChangeCallback callback) {
        callbacks.remove(callback);
    }
}
