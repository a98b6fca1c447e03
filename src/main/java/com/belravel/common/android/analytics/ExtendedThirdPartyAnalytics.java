/*
 * Implemented by the Application. AnalyticsManager finds it by an instanceof check on
 * getApplication and builds extras before every start and end call.
 */
package com.belravel.common.android.analytics;

import java.util.Map;

/**
 * Page-view analytics of an outside service. AnalyticsManager asks it for the extras of what a
 * screen shows (assembleExtras) and reports the start and end of each page view with them.
 */
public interface ExtendedThirdPartyAnalytics {
    void startPageView(String viewName, Map<String, String> extras);

    void endPageView(String viewName, Map<String, String> extras);

    /**
     * The object may be null or a String, as YinzActivity passes its major string by default.
     */
    Map<String, String> assembleExtras(Object object);

    String getIdentifier();
}
