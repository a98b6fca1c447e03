package com.gigya.android.sdk;

import com.gigya.android.sdk.account.models.GigyaAccount;

import java.util.Map;

/**
 * Stand-in for the Gigya SDK (a sign-in service that is not rebuilt). sso and showScreenSet keep
 * the caller's callback; the hosted Gigya pages are replaced by completeLogin, which answers it
 * the way those pages do once the user has signed in.
 */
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
    }

    public void showScreenSet(String screenSet, boolean fullScreen, Map<String, Object> params,
            GigyaPluginCallback<T> callback) {
        pluginCallback = callback;
        loginCallback = null;
    }

    /** The user signed in on the open Gigya page. */
    public void completeLogin(T account) {
        if (loginCallback != null) {
            loginCallback.onSuccess(account);
        } else if (pluginCallback != null) {
            pluginCallback.onLogin(account);
        }
    }
}
