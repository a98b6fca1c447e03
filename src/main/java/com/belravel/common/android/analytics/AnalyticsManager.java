/*
 * Holds a static session of actions and an installation id kept in private shared preferences.
 * Every register call is dropped until currentSession exists. startPageView is the usual entry: it
 * starts the session on the first resumed YinzActivity. Each recorded action gets its position in
 * the session and the config's current URL id. Page views also go, with extras, to an Application
 * that implements ExtendedThirdPartyAnalytics.
 */
package com.belravel.common.android.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.bus.events.AdvertisingIdAvailableEvent;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.config.BaseConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The app's own analytics: a session per app run that records the user's actions, an id for the
 * installation, and the page views handed to the application's third-party analytics.
 */
public class AnalyticsManager {

    private static final String PREFS = "Analytics Preferences";
    private static final String PREF_ANALYTICS_ID = "analytics id";

    /**
     * Null until startSession runs. While it is null, recording stops.
     */
    public static Session currentSession;
    /**
     * Null until startSession reads or makes it, so both id getters return null before then.
     */
    private static String analyticsId;

    /**
     * The actions recorded since the session started.
     */
    public static class Session {
        public final List<AnalyticsAction> actions = new ArrayList<>();

        public int getActionEndCount() {
            return actions.size();
        }
    }

    public static boolean hasCurrentSession() {
        return currentSession != null;
    }

    /**
     * Starts a session, with the installation's id (made on first use and kept). Once the id is
     * known an AdvertisingIdAvailableEvent is posted.
     */
    public static void startSession(Context context) {
        // The application context keeps the caller out of the preferences. The stored id survives
        // restarts and is lost only with the app's data.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        analyticsId = prefs.getString(PREF_ANALYTICS_ID, null);
        if (analyticsId == null) {
            // On first run a random UUID is made. apply writes it in the background, so the id is
            // usable at once.
            analyticsId = UUID.randomUUID().toString();
            prefs.edit().putString(PREF_ANALYTICS_ID, analyticsId).apply();
        }
        // Each call replaces the session and drops the actions recorded so far.
        currentSession = new Session();
        // Posted on every session start, not only when the id is first made.
        RxBus.getInstance().post(new AdvertisingIdAvailableEvent());
    }

    public static String getAnalyticsId() {
        return analyticsId;
    }

    /** The device id given to advertising and partner SDKs: the installation's analytics id. */
    public static String getAdvertisingId() {
        return analyticsId;
    }

    /**
     * Without a session the action is silently dropped.
     */
    public static void registerAction(AnalyticsAction action) {
        if (currentSession != null) {
            currentSession.actions.add(action);
        }
    }

    private static void register(AnalyticsAction.ActionType type, String major, String minor, String actionMinor) {
        if (currentSession != null) {
            // The count is read before the add, so it equals the new action's index: in a session
            // holding 3 actions, the next one gets 3.
            registerAction(new AnalyticsAction(type.toString(), currentSession.getActionEndCount(), major, minor,
                    actionMinor, BaseConfig.CURRENT_URL_ID));
        }
    }

    public static void registerEvent(String major, String minor, String action) {
        register(AnalyticsAction.ActionType.EVENT, major, minor, action);
    }

    public static void registerMediaItemClickEvent(String major, String minor, String mediaId, String extra) {
        // The media id becomes the action's minor value.
        register(AnalyticsAction.ActionType.MEDIA_ITEM_CLICK, major, minor, mediaId);
    }

    public static void registerPushOpenedAppEvent(String major, String minor, String pushId, String appId) {
        // The push and geofence variants below all store pushId as the action's minor value and
        // differ only in type.
        register(AnalyticsAction.ActionType.PUSH_OPENED_APP, major, minor, pushId);
    }

    public static void registerPushViewEvent(String major, String minor, String pushId, String appId) {
        register(AnalyticsAction.ActionType.PUSH_VIEW, major, minor, pushId);
    }

    public static void registerPushClickEvent(String major, String minor, String pushId, String appId) {
        register(AnalyticsAction.ActionType.PUSH_CLICK, major, minor, pushId);
    }

    public static void registerGeofenceNotificationOpenedAppEvent(String major, String minor, String pushId,
            String appId) {
        register(AnalyticsAction.ActionType.GEOFENCE_NOTIFICATION_OPENED_APP, major, minor, pushId);
    }

    public static void registerGeofenceNotificationViewEvent(String major, String minor, String pushId, String appId) {
        register(AnalyticsAction.ActionType.GEOFENCE_NOTIFICATION_VIEW, major, minor, pushId);
    }

    public static void registerGeofenceNotificationClickEvent(String major, String minor, String pushId, String appId) {
        register(AnalyticsAction.ActionType.GEOFENCE_NOTIFICATION_CLICK, major, minor, pushId);
    }

    /**
     * A screen came into view: starts the session if there is none, records the page view and
     * hands it to the application's third-party page analytics.
     */
    public static void startPageView(YinzActivity activity) {
        if (!hasCurrentSession()) {
            // Starts the session lazily, so page views reaching this method are never dropped for
            // lack of one.
            startSession(activity);
        }
        register(AnalyticsAction.ActionType.PAGE_VIEW, activity.getAnalyticsMajorString(),
                activity.getAnalyticsMinorString(), null);
        // Only an Application implementing the interface receives page views; otherwise only the
        // local session records them.
        ExtendedThirdPartyAnalytics thirdParty = thirdParty(activity);
        if (thirdParty != null) {
            thirdParty.startPageView(activity.getAnalyticsMajorString(),
                    thirdParty.assembleExtras(activity.getAnalyticsExtraDataObject()));
        }
    }

    public static void endPageView(YinzActivity activity) {
        ExtendedThirdPartyAnalytics thirdParty = thirdParty(activity);
        if (thirdParty != null) {
            // The end of a view is not recorded in the local session, only reported to the third
            // party.
            Map<String, String> extras = thirdParty.assembleExtras(activity.getAnalyticsExtraDataObject());
            thirdParty.endPageView(activity.getAnalyticsMajorString(), extras);
        }
    }

    private static ExtendedThirdPartyAnalytics thirdParty(Activity activity) {
        // The cast follows the instanceof check; any other Application gives null.
        return activity.getApplication() instanceof ExtendedThirdPartyAnalytics
                ? (ExtendedThirdPartyAnalytics) activity.getApplication() : null;
    }
}
