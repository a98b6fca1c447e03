/*
 * Handles the CITIFYD feature by opening the link's url query parameter in WebActivity, titled
 * "Parking", with the link's default extras copied on.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.web.WebActivity;

/**
 * Opens Citifyd parking (feature CITIFYD): its web page, given as the link's "url" parameter,
 * in the app's web screen.
 */
public class CitifydResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        Intent intent = new Intent(context, WebActivity.class);
        // The url parameter is passed as read, and nothing here checks that it is present.
        intent.putExtra(WebActivity.EXTRA_URL, ycUrl.getQueryParameter("url"));
        // The title is a fixed English string rather than a resource.
        intent.putExtra(WebActivity.EXTRA_TITLE, "Parking");
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"CITIFYD"};
    }
}
