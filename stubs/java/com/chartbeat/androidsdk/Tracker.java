/*
 * Stand-in for the Chartbeat Android SDK's Tracker (com.chartbeat.androidsdk), which the registry
 * does not serve. It keeps the page the user is on and its authors and sections, as the real
 * tracker does, and with DEBUG_MODE logs each of them and each interaction under the tag
 * "Chartbeat". It sends nothing: there is no Chartbeat service here.
 */
package com.chartbeat.androidsdk;

import android.content.Context;
import android.util.Log;

public final class Tracker {

    private static final String TAG = "Chartbeat";

    public static boolean DEBUG_MODE = false;

    private static String appId;
    private static String domain;
    private static String viewId;
    private static String viewTitle;
    private static String authors = "";
    private static String sections = "";

    private Tracker() {
    }

    public static void setupTracker(String accountId, String siteDomain, Context context) {
        appId = accountId;
        domain = siteDomain;
        debug("setupTracker " + appId + " " + domain);
    }

    public static void trackView(Context context, String id, String title) {
        viewId = id;
        viewTitle = title;
        debug("trackView " + viewId + " " + viewTitle);
    }

    public static void userLeftView(String id) {
        if (id != null && id.equals(viewId)) {
            viewId = null;
            viewTitle = null;
        }
        debug("userLeftView " + id);
    }

    public static void setAuthors(String authorList) {
        authors = authorList;
        debug("setAuthors " + authors);
    }

    public static void setSections(String sectionList) {
        sections = sectionList;
        debug("setSections " + sections);
    }

    public static void userInteracted() {
        debug("userInteracted " + viewId);
    }

    private static void debug(String message) {
        if (DEBUG_MODE) {
            Log.d(TAG, message);
        }
    }
}
