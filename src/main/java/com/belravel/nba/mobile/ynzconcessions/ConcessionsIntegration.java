/*
 * Registers, once initialize is called, a feature resolver with the shared YCUrlResolver that
 * turns CONCESSIONS links into an Intent for WebActivity carrying the link's url query parameter.
 */
package com.belravel.nba.mobile.ynzconcessions;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;

/**
 * In-venue concessions ordering, a web service of the venue: its links, yc://app/feature/CONCESSIONS?url=<order
 * page>, open the page in the app's web screen.
 */
public class ConcessionsIntegration {

    public static void initialize(Context context) {
        YCUrlResolver.get().addFeatureResolver(new AbstractYcUrlResolver() {
            @Override
            public Intent resolve(YCUrl ycUrl, Context context) {
                String url = ycUrl.getQueryParameter("url");
                // A link without a url parameter resolves to null, and no title extra is set, so
                // WebActivity receives a null title.
                return url == null ? null : new Intent(context, WebActivity.class).putExtra(WebActivity.EXTRA_URL, url);
            }

            @Override
            public String[] getFeatures() {
                return new String[]{"CONCESSIONS"};
            }
        });
    }
}
