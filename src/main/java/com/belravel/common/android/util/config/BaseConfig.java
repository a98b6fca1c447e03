/*
 * Global mutable static settings read by the shared code; each starts empty or zero until some
 * other code assigns it.
 */
package com.belravel.common.android.util.config;

/**
 * Settings shared by the common code: the app id (league and team, e.g. "NFL_DAL"), the content
 * server base URL and the best known location of the device.
 */
public class BaseConfig {

    public static String APP_ID = "";
    public static String BASE_URL = "";
    /** The base URL that requests and analytics actions are made against. */
    public static String CURRENT_URL_ID = "";
    /**
     * Both coordinates start at 0, so an unset location reads the same as a real 0,0.
     */
    public static double BEST_LAT = 0;
    public static double BEST_LONG = 0;

    protected static boolean isLeague(String league) {
        // The underscore keeps "NBA" from matching "NBADL_X", which is why isNBAFeature tests both
        // leagues; with APP_ID empty, both tests are false.
        return APP_ID.startsWith(league + "_");
    }

    public static boolean isNBAFeature() {
        return isLeague("NBA") || isLeague("NBADL");
    }
}
