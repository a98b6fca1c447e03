/*
 * Application subclass that sets up app-wide services when the process starts and answers the base
 * class's feature switches from Config flavor checks. The static block and loadConfig both load
 * static configuration through Config, so Config is filled before onCreate runs its flavor checks.
 * onCreate starts the third-party integration manager before super.onCreate, then the consent
 * manager and ads. It then starts Firebase with its collection flags following the stored
 * analytics consent, and re-applies that consent whenever a YCConsentUpdate arrives on RxBus. Next
 * it builds the URL resolver and starts geofencing, WorkManager, and the wallet and concessions
 * integrations. The tracking and location callbacks are empty, so anything sent to them is
 * dropped.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.work.WorkManager;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.consents.YCConsentManager;
import com.belravel.common.android.consents.events.YCConsentUpdate;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.geofence.GeofenceManager;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.onboarding.custom.cowboys.CustomOnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.wallet.YCWalletIntegration;
import com.belravel.nba.mobile.ynzconcessions.ConcessionsIntegration;
import com.belravel.galrotro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import rx.functions.Action1;

import verticalVideo.VerticalVideoActivity_Impl;
import verticalVideo.VerticalVideoActivity_Impl_nfl;
import verticalVideo.VerticalVideoResolver;

public class NBAMobileApplication extends BaseApplication implements ThirdPartyAnalyticsInterface {

    private static final String TAG = NBAMobileApplication.class.getSimpleName();
    static {
        // Runs once when the class is initialised, before any instance exists, so static config
        // can be read before loadConfig is called.
        Config.loadStaticConfig();
        DLog.v("Calling laodStaticConfig() staticaly in NBAApplication");
    }

    /**
     * Replaced with a new empty map on every onCreate, so entries stored before that are lost;
     * being static, one map is shared across the process.
     */
    public static HashMap<String, String> inlineVideosViewed;

    /**
     * Loads static config again before the Context-based config, keeping the same order as the
     * static block.
     */
    @Override
    public void loadConfig() {
        DLog.v("Calling laodConfig()in NBAApplication");
        Config.loadStaticConfig();
        Config.loadContextConfig(this);
    }

    @Override
    public void onCreate() {
        Configuration conf = new Configuration();
        conf.setLocale(Locale.ENGLISH);
        // Runs before super.onCreate, so the manager is already set up while the base class
        // starts.
        YinzThirdPartyIntegrationManager.init();

        super.onCreate();

        //Initialise ConsentManager
        YCConsentManager.init(this);

        inlineVideosViewed = new HashMap<>();

        YinzActivity.STATUS_BAR_COLOR = ContextCompat.getColor(this, R.color.team_primary);
        // Each consent change posted on RxBus re-applies the analytics flag using the context
        // carried by the event, so collection follows the latest consent without a restart.
        RxBus.getInstance().register(YCConsentUpdate.class, new Action1<YCConsentUpdate>() {
            @Override
            public void call(YCConsentUpdate ycConsentUpdate) {
                updateThirdPartyAnalytics(ycConsentUpdate.context);
            }
        });

        YinzActivity.STATUS_BAR_COLOR = R.color.team_primary;

        // Initialize Google Mobile Ads
        MobileAds.initialize(this);


        // The try means a Firebase failure is only logged, and the rest of onCreate (URL resolver,
        // geofencing, WorkManager, integrations) still runs.
        try {
            FirebaseApp.initializeApp(this);
            // Crashlytics collection is on only when this flavor opts in through
            // shouldEnableCrashlytics and the analytics consent is granted; in every other case it
            // is switched off explicitly.
            if(shouldEnableCrashlytics() && YCConsentManager.getInstance(this).getFirebaseAnalyticsConsentStatus()){
                Log.d(TAG, "onCreate() called crashlytics logging enabled");
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            }else{
                Log.d(TAG, "onCreate() called crashlytics logging disabled");
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
            }
            // Analytics collection follows the consent flag directly, whatever the flavor.
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(YCConsentManager.getInstance(this).getFirebaseAnalyticsConsentStatus());
        } catch (Exception e) {
            DLog.v("Caught Firebase exception " + e);
        }

        // The resolver gets the home and box-score activities here; the vertical video resolver
        // added next picks its activity variant from Config.isNFLApp().
        YCUrlResolver.init(getHomeActivityClass(), getBoxScoreActivityClass());
        // Keeps the same singleton in the inherited urlResolver field.
        urlResolver = YCUrlResolver.get();
        if(Config.isNFLApp()){
            YCUrlResolver.get().addFeatureResolver(new VerticalVideoResolver(VerticalVideoActivity_Impl_nfl.class));
        } else {
            YCUrlResolver.get().addFeatureResolver(new VerticalVideoResolver(VerticalVideoActivity_Impl.class));
        }

        //--- skipped when unit testing
        if (!isUnitTesting()) {
            // Hook for subclasses; it is empty in this class and skipped under Robolectric.
            unitTestGatedInit();
        }

        GeofenceManager.init(this, true);
        // Must run only once per process: WorkManager.initialize throws IllegalStateException if
        // an instance already exists; here the minimum log level is INFO.
        WorkManager.initialize(this, new androidx.work.Configuration.Builder()
                .setMinimumLoggingLevel(android.util.Log.INFO)
                .build());
        YCWalletIntegration.initialize(this);
        ConcessionsIntegration.initialize(this);
    }

    /**
     * Returns whether or not this application is "unit testing".
     * Only returns true for robolectric
     * @return whether the application is in robolectric
     */
    public boolean isUnitTesting(){
        // Compared against the literal so that a null fingerprint simply yields false; any value
        // other than the test runtime's string means a real run.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return true;
        }
        return false;
    }

    /**
     * Empty by default; subclasses override it for setup that must not run in Robolectric tests.
     */
    protected void unitTestGatedInit(){
    }

    /**
     * Crashlytics opt-in is limited to three Config flavors; consent is still checked separately
     * in onCreate.
     */
    protected boolean shouldEnableCrashlytics(){
        return Config.isNBAApp() || Config.isNBADLeagueApp() || Config.isWNBAApp();
    }

    /**
     * These interface callbacks do nothing, so calls through ThirdPartyAnalyticsInterface have no
     * effect in this class.
     */
    @Override
    public void trackEvent(String event) {
    }

    @Override
    public void trackEventWithExtras(String event, ArrayList<String> extras) {}

    @Override
    public void setLocation(Location location) {
    }

    @Override
    public void trackMediaEvent(String playState, String clipURL, double position) {
    }

    @Override
    public void startTrackingMediaItem(
            String streamURL, double duration, String chapter, String clipTitle) {}

    /**
     * In tests it skips the package manager and returns the Config default: NBAHomeActivity for
     * card-style apps, HomeActivity otherwise.
     */
    protected Class getHomeActivityClass() {
        if (isUnitTesting()){
            return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
        } else {
                // Otherwise the activity is the one named by the package's launcher intent; a
                // missing intent or component becomes a NullPointerException caught below, and
                // every failure returns the same Config default.
                Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                try {
                    return Class.forName(intent.getComponent().getClassName());
                } catch (ClassNotFoundException e) {
                    Log.d("HomeClass", "getHomeActivityClass: Not found  ClassCastException");
                    return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
                } catch (NullPointerException e){
                    Log.d("HomeClass", "getHomeActivityClass: Not found NPE");
                    return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
                } catch (Exception e){
                    Log.e("HomeClass", "getHomeActivityClass: Not found OTHER EXCEPTION", e);
                    return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
                }
        }
    }

    protected Class getBoxScoreActivityClass() {
        // Example: a flavor where none of the three Config checks is true gets BoxScoreActivity.
        return Config.isNBAFeature() || Config.isWNBAApp() || Config.isNHLApp() ? GameStatsTabActivity.class : BoxScoreActivity.class;
    }

    /**
     * These overrides answer base-class switches from Config flavor checks alone; for example,
     * schedule download on the calendar screen is offered unless one of three flavors is active.
     */
    @Override
    public boolean includeScheduleDownloadOnCalendarActivity() {
        return !Config.isNBADLeagueApp() && !Config.isWNBAApp() && !Config.isNBLApp();
    }

    @Override
    public boolean includeScheduelDownloadOnScheduleActivity() {
        return !Config.isWNBAApp() && !Config.isNCAAApp();
    }

    @Override
    public boolean noTabsOnPlayerStatsPage() {
        return Config.isNHLApp() || Config.isAHLApp();
    }

    @Override
    public boolean useStandingsDivider() {
        return !Config.isNFLApp() && !Config.isWNBAApp();
    }

    @Override
    public Intent getOnboardingIntent(Context context) {
        return CustomOnboardingActivity.createIntent(context);
    }

    @Override
    public boolean onboardingNeedsShown() {
        // Only a subclass that also implements ProvideOnboardingConfig can return true; this class
        // alone, or a null instance, means no onboarding.
        if(this instanceof ProvideOnboardingConfig){
            if(((ProvideOnboardingConfig) this).provideInstance()!=null)
                return ((ProvideOnboardingConfig) this).provideInstance().hasOnBoardingPagesToShow();
        }
        return false;
    }


    @Override
    public boolean makeHeadlineParentGoneWhenNeeded()
    {
        return false;
    }

    @Override
    public boolean hideHeadlineArea(int position) {
        // Only position 0 hides its headline area.
        return position == 0;
    }

    @Override
    public boolean showAllGamesInHomeFragment() {
        return false;
    }

    @Override
    public boolean hideTurnerVideos() {
        return false;
    }
    @Override
    public void overrideTextColor(TextView textView) {}

    /**
     * Called from the RxBus consent listener; a Firebase error is only logged, so it does not
     * propagate to the bus.
     */
    public void updateThirdPartyAnalytics(Context applicationContext){
        try {
            FirebaseAnalytics.getInstance(applicationContext).setAnalyticsCollectionEnabled(YCConsentManager.getInstance(applicationContext).getFirebaseAnalyticsConsentStatus());
        } catch (Exception e) {
            DLog.v("Caught Firebase exception " + e);
        }
    }

    @Override
    public String getSSOPasswordNextButtonText() {
        return "NEXT";
    }
}
