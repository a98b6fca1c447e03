/*
 * Base activity that, after each superclass call, hands every lifecycle callback to the extensions
 * in one static list shared by all instances. An extension registered once therefore hears from
 * every screen. onCreate applies the status bar colour, the portrait lock and, when Facebook is
 * ready, a share dialog. onResume and onPause open and close a page view through AnalyticsManager,
 * which reads the analytics getters at the end of the class.
 */
package com.belravel.common.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.facebook.FacebookSdk;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. It colours the status bar, locks portrait unless a screen says
 * otherwise, reports page views to analytics and hands its lifecycle to the registered extensions.
 */
public class YinzActivity extends AppCompatActivity {

    /** Colour resource of the status bar; 0 keeps the theme's. */
    public static int STATUS_BAR_COLOR = 0;

    /**
     * Static, so extensions outlive any one activity. Nothing checks for duplicates, so an
     * extension registered twice gets every callback twice, in registration order.
     */
    private static final List<ActivityLifecycleExtensionExt> lifecycleExtensions = new ArrayList<>();

    /** Facebook sharing; made only once the Facebook SDK has been initialised. */
    public ShareDialog shareDialog;

    /**
     * Told about the lifecycle of every YinzActivity.
     */
    public interface ActivityLifecycleExtensionExt {
        void onActivityCreated(Activity activity);

        void onActivityStarted(Activity activity);

        void onActivityResumed(Activity activity);

        void onUserInteraction(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityStopped(Activity activity);

        void onActivityDestroyed(Activity activity);

        void onNewIntent(Activity activity, Intent intent);
    }

    /**
     * An extension added later misses the callbacks that live activities have already passed, such
     * as onActivityCreated.
     */
    public static void registerLifecycleExtension(ActivityLifecycleExtensionExt extension) {
        lifecycleExtensions.add(extension);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero is the marker for no colour, so the theme's status bar colour is left alone.
        if (STATUS_BAR_COLOR != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, STATUS_BAR_COLOR));
        }
        if (getLockToPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Without an initialised SDK, shareDialog stays null, so code using it must check for null
        // first.
        if (FacebookSdk.isInitialized()) {
            shareDialog = new ShareDialog(this);
        }
        // Extensions run after the window set-up above, so they see the final colour and
        // orientation.
        for (ActivityLifecycleExtensionExt extension : lifecycleExtensions) {
            extension.onActivityCreated(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ActivityLifecycleExtensionExt extension : lifecycleExtensions) {
            extension.onActivityStarted(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with endPageView in onPause, so each stretch in the foreground is one page view.
        // It starts before the extensions hear of the resume.
        AnalyticsManager.startPageView(this);
        for (ActivityLifecycleExtensionExt extension : lifecycleExtensions) {
            extension.onActivityResumed(this);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        for (ActivityLifecycleExtensionExt extension : lifecycleExtensions) {
            extension.onUserInteraction(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the view with the same getters that started it, so both ends name the same screen
        // when those getters return stable values.
        AnalyticsManager.endPageView(this);
        for (ActivityLifecycleExtensionExt extension : lifecycleExtensions) {
            extension.onActivityPaused(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ActivityLifecycleExtensionExt extension : lifecycleExtensions) {
            extension.onActivityStopped(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ActivityLifecycleExtensionExt extension : lifecycleExtensions) {
            extension.onActivityDestroyed(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (ActivityLifecycleExtensionExt extension : lifecycleExtensions) {
            extension.onNewIntent(this, intent);
        }
    }

    /** Whether the screen stays in portrait. */
    public boolean getLockToPortrait() {
        // Subclasses return false to let the screen rotate.
        return true;
    }

    /** String resource naming the screen for analytics; 0 for none. */
    protected int getAnalyticsMajorResource() {
        return 0;
    }

    public String getAnalyticsMajorString() {
        // A resource of 0 gives null. Page views of such a screen then carry a null name, both in
        // the session and for the third party.
        return getAnalyticsMajorResource() == 0 ? null : getString(getAnalyticsMajorResource());
    }

    public String getAnalyticsMinorString() {
        return null;
    }

    /** What the screen shows, for the third-party page analytics: by default the screen's name. */
    public Object getAnalyticsExtraDataObject() {
        // By default assembleExtras therefore receives a String or null.
        return getAnalyticsMajorString();
    }
}
