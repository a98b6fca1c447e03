/*
 * Sets up the VR player's Config with the given title, fixed text colors and a disclaimer string,
 * then registers the VR URL resolver for the given feature name with the shared YCUrlResolver.
 */
package com.belravel.nba.mobile.application;

import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;
import com.belravel.vrplayer.config.Config;

public class YinzVRInitializer {

    public static void initialize(String title, String featureResolver){
        Config.setActivityTitle(title);
        Config.setPrimaryColor(R.color.primary_text);
        Config.setSecondaryColor(R.color.secondary_text);
        Config.setDisclaimerString(R.string.cardboard_disclaimer);
        YCUrlResolver.get().addFeatureResolver(Config.getURLResolver(featureResolver));
    }
}
