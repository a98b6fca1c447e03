/*
 * Maps the YCUrl query parameters client_id, instance_name, instance_name_prefix and logInToSSO
 * onto GalroTroActivity.buildIntent, always with web authentication off, then adds the base
 * class's default extras. Missing parameters reach buildIntent as whatever getQueryParameter
 * returns, so the activity may fall back to the default client.
 */
package com.belravel.galrotro;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

/**
 * Turns SEAT_GEEK URLs into an intent that launches GalroTroActivity.
 */
public class GalroTroResolver extends AbstractYcUrlResolver {
    private static final String QUERY_KEY_CLIENT_ID = "client_id";
    private static final String QUERY_KEY_INSTANCE_NAME = "instance_name";
    private static final String QUERY_KEY_INSTANCE_NAME_PREFIX = "instance_name_prefix";

    private static final String QUERY_KEY_LOG_INTO_SSO = "logInToSSO";


    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);

        Intent baseIntent = GalroTroActivity.buildIntent(context,
                ycUrl.getQueryParameter(QUERY_KEY_CLIENT_ID),
                ycUrl.getQueryParameter(QUERY_KEY_INSTANCE_NAME),
                ycUrl.getQueryParameter(QUERY_KEY_INSTANCE_NAME_PREFIX),
                Boolean.parseBoolean(ycUrl.getQueryParameter(QUERY_KEY_LOG_INTO_SSO)),
                false);

        addDefaultIntentExtras(baseIntent, ycUrl);

        return baseIntent;
    }

    @Override
    public String[] getFeatures() {
        // The single feature key this resolver answers to.
        return new String[]{"SEAT_GEEK"};
    }

}
