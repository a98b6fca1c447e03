/*
 * Abstract Application that, on start, installs one Picasso instance per process, has the subclass
 * load its configuration, and then starts the push and account managers in that order. The
 * remaining methods are switches and texts that each app supplies for the shared screens.
 */
package com.belravel.common.android.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belravel.common.integration.util.URLResolver;
import com.squareup.picasso.Picasso;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;

/**
 * Base of the app's Application: it sets up the image loader and loads the configuration, the
 * push settings and the user's account when the app starts, and answers the per-app questions
 * that the common screens ask (onboarding, headline, schedule, standings).
 */
public abstract class BaseApplication extends Application {

    /** The router of the app's links. */
    protected URLResolver urlResolver;

    /**
     * Static, so the guard holds across Application instances in one process.
     * Picasso.setSingletonInstance throws when a singleton already exists.
     */
    private static boolean picassoSet;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!picassoSet) {
            // Picasso's own set-up (a manifest content provider) does not run under Robolectric.
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
            picassoSet = true;
        }
        // Called before the two managers are initialised, so the subclass's configuration is in
        // place when they start.
        loadConfig();
        BetterC2DMManager.init(this);
        BelravelAccountManager.init(this);
    }

    public abstract void loadConfig();

    public abstract boolean includeScheduleDownloadOnCalendarActivity();

    public abstract boolean includeScheduelDownloadOnScheduleActivity();

    public abstract boolean noTabsOnPlayerStatsPage();

    public abstract boolean useStandingsDivider();

    /** The screen that onboards a new user. */
    public abstract Intent getOnboardingIntent(Context context);

    /** Whether the home screen must send the user to onboarding first. */
    public abstract boolean onboardingNeedsShown();

    public abstract boolean makeHeadlineParentGoneWhenNeeded();

    public abstract boolean hideHeadlineArea(int position);

    public abstract boolean showAllGamesInHomeFragment();

    public abstract boolean hideTurnerVideos();

    public abstract void overrideTextColor(TextView textView);

    public abstract String getSSOPasswordNextButtonText();
}
