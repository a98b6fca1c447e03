package com.galrotro.android.sdk.auth;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.galrotro.domain.common.model.auth.AccessToken;
import com.galrotro.domain.common.model.user.AuthUser;
import com.galrotro.domain.common.model.user.SgUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GalroTro ticketing SDK's OAuth client (a sign-in service that is not rebuilt).
 * It keeps the signed-in user in memory and tells the registered callbacks when it changes; the
 * SDK's hosted sign-in page is replaced by signIn.
 */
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

    private final List<AuthStatusChangeCallback> callbacks = new ArrayList<>();
    private AccessToken accessToken;

    public boolean isAuthenticated() {
        return accessToken != null;
    }

    public AccessToken getGalroTroAccessToken() {
        return accessToken;
    }

    /** What the SDK's sign-in page does when the user has signed in. */
    public void signIn(AccessToken token, SgUser user) {
        accessToken = token;
        for (AuthStatusChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onSgUserStatusChange(user);
        }
    }

    public void logOut() {
        accessToken = null;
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
