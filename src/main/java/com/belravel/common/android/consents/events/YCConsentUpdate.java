/*
 * Carries the context of the change, so subscribers can reach preferences such as
 * YCConsentManager's.
 */
package com.belravel.common.android.consents.events;

import android.content.Context;

/**
 * Posted on the RxBus when the user's consents change.
 */
public class YCConsentUpdate {
    public final Context context;

    public YCConsentUpdate(Context context) {
        this.context = context;
    }
}
