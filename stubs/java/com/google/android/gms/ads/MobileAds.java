/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does
 * not serve. Ad services are not rebuilt here: initialising does nothing and no ads are served.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Unlike Google Mobile Ads, where this call starts the ads SDK, the body is empty.
     */
    public static void initialize(Context context) {
    }
}
