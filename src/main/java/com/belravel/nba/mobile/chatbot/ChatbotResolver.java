/*
 * Turns a yc link for the CHATBOT feature into an intent that opens the link's url query parameter
 * in WebActivity. getFeatures gives the resolver base the feature name that this class answers.
 */
package com.belravel.nba.mobile.chatbot;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.web.WebActivity;

/**
 * Opens the team's chatbot, a web page, in the app's web screen: yc://app/feature/CHATBOT?url=<chatbot page>.
 */
public class ChatbotResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        String url = ycUrl.getQueryParameter("url");
        // With no url parameter there is no page to load, so null is returned instead of an
        // intent.
        if (url == null) {
            return null;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.EXTRA_URL, url);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"CHATBOT"};
    }
}
