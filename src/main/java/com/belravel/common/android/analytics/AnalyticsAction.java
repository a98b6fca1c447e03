/*
 * Immutable record of one action, built by AnalyticsManager and kept in its session list.
 * ActionType's toString supplies the text stored in actionType.
 */
package com.belravel.common.android.analytics;

/**
 * One recorded user action: what was done, on which page, and when.
 */
public class AnalyticsAction {

    public enum ActionType {
        PAGE_VIEW,
        EVENT,
        MEDIA_ITEM_CLICK,
        PUSH_OPENED_APP,
        PUSH_VIEW,
        PUSH_CLICK,
        GEOFENCE_NOTIFICATION_OPENED_APP,
        GEOFENCE_NOTIFICATION_VIEW,
        GEOFENCE_NOTIFICATION_CLICK
    }

    public final String actionType;
    /**
     * The number of actions already in the session when this one was made. The first action of a
     * session gets 0, the next 1.
     */
    public final int actionEndCount;
    public final String pageType;
    public final String pageMinor;
    public final String actionMinor;
    public final String urlId;
    /** Seconds since 1970, or the caller's own time value. */
    public final int timestamp;

    public AnalyticsAction(String actionType, int actionEndCount, String pageType, String pageMinor, String actionMinor,
            String urlId, int timestamp) {
        this.actionType = actionType;
        this.actionEndCount = actionEndCount;
        this.pageType = pageType;
        this.pageMinor = pageMinor;
        this.actionMinor = actionMinor;
        this.urlId = urlId;
        this.timestamp = timestamp;
    }

    public AnalyticsAction(String actionType, int actionEndCount, String pageType, String pageMinor, String actionMinor,
            String urlId) {
        // Stamps the current time in whole seconds: the milliseconds divided by 1000, so 1500 ms
        // gives 1.
        this(actionType, actionEndCount, pageType, pageMinor, actionMinor, urlId,
                (int) (System.currentTimeMillis() / 1000));
    }
}
