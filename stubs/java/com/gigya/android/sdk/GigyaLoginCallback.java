/*
 * Stand-in for the Gigya SDK's login callback (a sign-in service that is not rebuilt).
 */
package com.gigya.android.sdk;

import com.gigya.android.sdk.network.GigyaError;

public abstract class GigyaLoginCallback<A> {

    public abstract void onSuccess(A account);

    public abstract void onError(GigyaError error);

    public void onOperationCanceled() {
    }
}
