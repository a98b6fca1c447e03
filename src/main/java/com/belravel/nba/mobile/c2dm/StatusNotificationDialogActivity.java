/*
 * The intent extras are read into fields first. Next the opened-app event goes to the geofence or
 * the push analytics, depending on EXTRA_FROM_GEOFENCE. Then the action is resolved as a YCUrl, or
 * the app's launch intent is started when the action is missing or empty. View and click events
 * and optional Adobe tracking follow, and the activity finishes in the same call, so the laid-out
 * dialog never waits for input.
 */
package com.belravel.nba.mobile.c2dm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

/**
 * Handles an opened notification: records analytics, resolves the notification's action
 * (or launches the app when there is none) and finishes right away.
 */

public class StatusNotificationDialogActivity extends Activity implements View.OnClickListener {

    /**
     * Extras
     */
    public static final String EXTRA_ACTION = "notification dialog extra action";
    /**
     * These are the intent extra keys that the notification's intent must carry for this activity
     * to read them.
     */
    public static final String EXTRA_PUSH_TAG = "notification dialog extra push tag";
    public static final String EXTRA_MESSAGE = "notification dialog extra message";
    public static final String EXTRA_PUSH_ID = "notification dialog extra push id";
    public static final String EXTRA_FROM_GEOFENCE = "notification dialog extra from geofence";
    public static final String EXTRA_TITLE = "notification dialog extra title";

    /**
     * Globals
     */
    private String action = "";
    private String tag="";
    String message;
    private String push_id;
    private boolean from_geofence = false;

    /**
     * Views
     */
    private TextView dismiss, launch;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A session is started only if none is running, so opening a notification while the app is
        // active reuses the current session.
        if(!AnalyticsManager.hasCurrentSession())
            AnalyticsManager.startSession(this);

        // get extras from Intent
        Intent i = getIntent();

        action = i.getStringExtra(EXTRA_ACTION);
        tag = i.getStringExtra(EXTRA_PUSH_TAG);
        message = i.getStringExtra(EXTRA_MESSAGE);
        push_id = i.getStringExtra(EXTRA_PUSH_ID);
        // The geofence flag is read only when the extra is present; when it is missing the flag
        // stays false.
        if (i.hasExtra(EXTRA_FROM_GEOFENCE))
            from_geofence = i.getBooleanExtra(EXTRA_FROM_GEOFENCE, false);

        setContentView(R.layout.status_notification_dialog_activity);

        // The opened-app event is sent before the action is resolved, and the view and click
        // events are sent after it.
        if(from_geofence){
            AnalyticsManager.registerGeofenceNotificationOpenedAppEvent(null, null, push_id, Config.APP_ID);
        }
        else{
            AnalyticsManager.registerPushOpenedAppEvent(null, null, push_id, Config.APP_ID);
        }

        // A null or empty action means the notification has nothing to resolve, so the package's
        // launch intent is started instead.
        if(action == null || action.length() == 0){
            startActivity(this.getPackageManager().getLaunchIntentForPackage(this.getPackageName()));
        }
        else{
            // Any other action string is wrapped in a YCUrl and handed to the shared resolver,
            // with this activity as context.
            YCUrl url = new YCUrl(action);
            YCUrlResolver.get().resolveUrl(url, this);
        }

        if(from_geofence){
            AnalyticsManager.registerGeofenceNotificationViewEvent(null, null, push_id, Config.APP_ID);
            AnalyticsManager.registerGeofenceNotificationClickEvent(null, null, push_id, Config.APP_ID);
        }
        else{
            AnalyticsManager.registerPushViewEvent(null, null, push_id, Config.APP_ID);
            AnalyticsManager.registerPushClickEvent(null, null, push_id, Config.APP_ID);
        }

        if( AdobeManager.ADOBE_ENABLED ){
            DLog.v("Adobe", "Push notification tracking");
            // Adobe tracking gets an empty first argument and "na" alongside the push tag, message
            // and id, and it runs only when Adobe is enabled.
            AdobeManager.trackPushOpenedAppEvent( "", tag, message, "na", push_id );
        }
        // Finishing here ends the activity right after the work above, whichever branch ran.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(dismiss))
            finish();
        else if (v.equals(launch)) {

            if (from_geofence)
                AnalyticsManager.registerGeofenceNotificationOpenedAppEvent(null, null, push_id, Config.APP_ID);
            else
                AnalyticsManager.registerPushOpenedAppEvent(null, null, push_id, Config.APP_ID);

            if(action == null || action.length() == 0){
                startActivity(this.getPackageManager().getLaunchIntentForPackage(this.getPackageName()));
            }
            else {
                if (from_geofence)
                    AnalyticsManager.registerGeofenceNotificationClickEvent(null, null, push_id, Config.APP_ID);
                else
                    AnalyticsManager.registerPushClickEvent(null, null, push_id, Config.APP_ID);

                YCUrl url = new YCUrl(action);
                YCUrlResolver.get().resolveUrl(url, this);
             }
            if( AdobeManager.ADOBE_ENABLED ){
                DLog.v("Adobe", "Push notification tracking");
                AdobeManager.trackPushOpenedAppEvent( "", tag, message, "na", push_id );
            }
            finish();
        }
    }
}
