/*
 * Holds the app's static settings on top of BaseConfig. loadStaticConfig sets APP_ID from the
 * build flavor. loadContextConfig then reads the base URL from resources and puts the app id and
 * version name into ConnectionFactory's default parameters, so it must run after loadStaticConfig.
 * The isXxxApp helpers each pass one league code to isLeague.
 */
package com.belravel.nba.mobile.util.config;

import android.content.Context;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobileapp.BuildConfig;
import com.belravel.nfl.cowboys.R;

import java.util.Locale;

/**
 * The app's settings. The league comes from the app id, which is the build flavor in upper case
 * ("nfl_dal" gives "NFL_DAL", an NFL app).
 */
public class Config extends BaseConfig {

    public static boolean SHOW_HOME_SCREEN_REFRESH_ICON = true;
    public static boolean USE_REDESIGN_FEATURE_PAGES = false;
    public static boolean USE_CARDS_MEDIA_OPTIONS = false;
    public static boolean USE_HERO_PLAYER = false;
    /** Canned (demo) content instead of live sharing. */
    public static boolean CANNED = false;

    public static void loadStaticConfig() {
        // Locale.US keeps upper-casing from depending on the device language.
        APP_ID = BuildConfig.FLAVOR.toUpperCase(Locale.US);
    }

    public static void loadContextConfig(Context context) {
        // The server base URL comes from the string resource, and the current URL id starts equal
        // to it.
        BASE_URL = context.getString(R.string.base_url);
        CURRENT_URL_ID = BASE_URL;
        // Each call overwrites these two entries; if loadStaticConfig has not run yet, appId gets
        // whatever APP_ID holds at that moment.
        ConnectionFactory.DEFAULT_PARAMETERS.put("appId", APP_ID);
        ConnectionFactory.DEFAULT_PARAMETERS.put("version", BuildConfig.VERSION_NAME);
    }

    /** This app's home is the cards home screen. */
    public static boolean isCardsStyleApp() {
        // Always true.
        return true;
    }

    public static boolean isNFLApp() {
        return isLeague("NFL");
    }

    public static boolean isNBAApp() {
        return isLeague("NBA");
    }

    public static boolean isNBADLeagueApp() {
        return isLeague("NBADL");
    }

    public static boolean isWNBAApp() {
        return isLeague("WNBA");
    }

    public static boolean isNHLApp() {
        return isLeague("NHL");
    }

    public static boolean isNBLApp() {
        return isLeague("NBL");
    }

    public static boolean isNCAAApp() {
        return isLeague("NCAA");
    }

    public static boolean isAHLApp() {
        return isLeague("AHL");
    }

    public static boolean isAFLApp() {
        return isLeague("AFL");
    }

    public static boolean isNRLApp() {
        return isLeague("NRL");
    }

    public static boolean isMLSApp() {
        return isLeague("MLS");
    }
}
