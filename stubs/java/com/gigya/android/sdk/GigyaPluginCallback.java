/*
 * Stand-in for the Gigya SDK's screen-set callback (a sign-in service that is not rebuilt).
 */
package com.gigya.android.sdk;

public class GigyaPluginCallback<A> {

    public void onLogin(A account) {
    }

    public void onLogout() {
    }

    public void onCanceled() {
    }
}
