/*
 * Stand-in for the Gigya SDK (a sign-in service that is not rebuilt). sso and showScreenSet keep the
 * caller's callback and open SignInActivity, a plain page in place of Gigya's hosted pages: its
 * "Sign in" answers the callback through completeLogin, and leaving it cancels through cancel.
 */
package com.gigya.android.sdk;

import android.content.Context;
import android.content.Intent;

import com.gigya.android.sdk.account.models.GigyaAccount;

import java.util.Map;

public class Gigya<T extends GigyaAccount> {

    private static Gigya<? extends GigyaAccount> instance;

    private GigyaLoginCallback<T> loginCallback;
    private GigyaPluginCallback<T> pluginCallback;

    public static synchronized Gigya getInstance() {
        if (instance == null) {
            instance = new Gigya<>();
        }
        return instance;
    }

    public void sso(Map<String, Object> params, GigyaLoginCallback<T> callback) {
        loginCallback = callback;
        pluginCallback = null;
        showPage();
    }

    public void showScreenSet(String screenSet, boolean fullScreen, Map<String, Object> params,
            GigyaPluginCallback<T> callback) {
        pluginCallback = callback;
        loginCallback = null;
        showPage();
    }

    /** Opens the page from the app's own context, which the SDK holds (getInstance takes none here). */
    private static void showPage() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            app.startActivity(new Intent(app, SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to show the Gigya page from", e);
        }
    }

    /** The user signed in on the open Gigya page. */
    public void completeLogin(T account) {
        if (loginCallback != null) {
            loginCallback.onSuccess(account);
        } else if (pluginCallback != null) {
            pluginCallback.onLogin(account);
        }
    }

    /** The user left the Gigya page without signing in. */
    void cancel() {
        if (loginCallback != null) {
            loginCallback.onOperationCanceled();
        } else if (pluginCallback != null) {
            pluginCallback.onCanceled();
        }
    }
}
