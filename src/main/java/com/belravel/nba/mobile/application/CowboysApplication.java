/*
 * At startup, this Application subclass installs app-specific hooks into shared library code: an
 * SSO landing-page callback, GalroTro and Chartbeat setup, Config flags, home-tab fragment
 * factories and custom headline views for NBAHomeFragment. It also implements Chartbeat page
 * tracking. assembleExtras turns a content object into a String map keyed by the CHARTBEAT_*
 * constants, and startPageView and endPageView read that map back to drive the Tracker. Onboarding
 * is routed to CustomOnboardingActivity, and the config comes from ModernOnboardingManager, which
 * is initialized at the end of onCreate.
 */
package com.belravel.nba.mobile.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.chartbeat.androidsdk.Tracker;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.ExtendedThirdPartyAnalytics;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.NamedValue;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.SSOLandingActivity;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.application.fragments.CowboysNewsFragment;
import com.belravel.nba.mobile.application.home.CowboysHeadlineDraftHubViewHolder;
import com.belravel.nba.mobile.application.home.HeadlineGameDayCurrentViewHolder;
import com.belravel.nba.mobile.application.home.HeadlineGameDayInStadiumCurrentViewHolder;
import com.belravel.nba.mobile.application.home.HeadlineGamedayFinalViewHolder;
import com.belravel.nba.mobile.application.home.HeadlineGamedayInStadiumFinalViewHolder;
import com.belravel.nba.mobile.application.home.HeadlineGamedayInStadiumPreviewViewHolder;
import com.belravel.nba.mobile.application.home.HeadlineGamedayPreviewViewHolder;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.WatchListenClickHandler;
import com.belravel.nba.mobile.home.data.HeadlineItemType;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.home.fragment.HomeAggregateFragmentFactory;
import com.belravel.nba.mobile.home.fragment.HomeFragmentPagerAdapter;
import com.belravel.nba.mobile.home.fragment.HomeMediaFragmentFactory;
import com.belravel.nba.mobile.home.fragment.NBAHomeFragment;
import com.belravel.nba.mobile.home.fragment.TriplicateMixedMediaListFragment;
import com.belravel.nba.mobile.media.data.SerializableMediaItem;
import com.belravel.nba.mobile.media.news.NewsData;
import com.belravel.nba.mobile.media.photos.data.PhotoData;
import com.belravel.nba.mobile.media.photos.slideshow.SlideshowPhoto;
import com.belravel.nba.mobile.onboarding.custom.cowboys.CustomOnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nfl.cowboys.R;
import com.belravel.galrotro.GalroTroIntegration;

import java.util.HashMap;
import java.util.Map;

public class CowboysApplication extends NBAMobileApplication implements ProvideOnboardingConfig, ExtendedThirdPartyAnalytics {

    @Override
    public void onCreate() {
        // The landing-page callback is registered before super.onCreate() runs, not after it.
        BelravelAccountManager.customizeLandingPage(new BelravelAccountManager.CustomLandingPage() {
            @Override
            public Intent init(final Context c, String propId, YCUrl ycurl, boolean startIt) {
                // Each landing request first resets the custom-onboarding acknowledgement flag to
                // false.
                clearCustomOnboardingSeenPreferences();
                BelravelAccountManager.getLandingPromoConfig(propId);
                DLog.v("cowboys", "2. found config type " + propId);
                Intent result = null;
                // Any propId other than these three gets an SSOLandingActivity intent that carries
                // the id and, if present, the URL string.
                if(!propId.equals("UNKNOWN") && !propId.equals("FREE_TO_PLAY") && !propId.equals("SETTINGS")) {
                    result = new Intent(c, SSOLandingActivity.class);
                    result.putExtra("sso feature id", propId);
                    if (ycurl != null) {
                        result.putExtra("sso feature ycurl", ycurl.toStringUrl());
                    }
                    if (startIt) {
                        c.startActivity(result);
                    }
                }

                // result is reassigned here, so the returned Intent is always the
                // CustomOnboardingActivity one. If propId is an SSO feature id and startIt is
                // true, both SSOLandingActivity and this activity are started.
                result =  new  Intent(c, CustomOnboardingActivity.class);
                // The URL extra is added only when the URL's string form is non-empty, so a blank
                // URL leaves the extra absent.
                if (ycurl != null && !TextUtils.isEmpty(ycurl.toStringUrl())) {
                    result.putExtra("GalrotroSSOLandingActivity Extra YC Url", ycurl.toStringUrl());
                }
                if (startIt) {
                    c.startActivity(result);
                }
                return result;
            }
        });
        super.onCreate();
        GalroTroIntegration.initGalroTro(this,
                getString(R.string.galrotro_client_id),
                getString(R.string.galrotro_instance_prefix),
                getString(R.string.galrotro_instance_name),
                getResources().getStringArray(R.array.sg_oauth_scopes));

        // These assignments write static Config fields, so they affect every later reader of these
        // flags in the process.
        Config.SHOW_HOME_SCREEN_REFRESH_ICON = false;

        Config.USE_REDESIGN_FEATURE_PAGES = true;
        Config.USE_CARDS_MEDIA_OPTIONS = true;
        Config.USE_HERO_PLAYER = true;

        // Every home media tab is built as a CowboysNewsFragment for the given type.
        HomeFragmentPagerAdapter.setHomeMediaFragmentFactory(new HomeMediaFragmentFactory() {
            @Override
            public Fragment instantiateFragment(String type) {
                return CowboysNewsFragment.newInstance(type);
            }
        });

        // Aggregate home tabs get a TriplicateMixedMediaListFragment built from both the type and
        // the section.
        HomeFragmentPagerAdapter.setHomeAggregateFragmentFactory(new HomeAggregateFragmentFactory() {
            @Override
            public Fragment instantiateFragment(String type, String section) {
                return TriplicateMixedMediaListFragment.newInstance(type, section);
            }
        });
        // Chartbeat setup comes after the home hooks, and ModernOnboardingManager is initialized
        // last, with the base URL from resources.
        setupHomeScreenStates();
        initChartbeat();

        ModernOnboardingManager.init(this, getString(R.string.config_base_url));
    }

    /**
     * The preferences file and the key share one name. commit() writes the false value
     * synchronously before this method returns.
     */
    public void clearCustomOnboardingSeenPreferences() {
        SharedPreferences settings = getSharedPreferences("custom onboarding has acknowledged", Context.MODE_PRIVATE);
        if (settings!=null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("custom onboarding has acknowledged", false);
            DLog.v("SSO","Setting onboarding acknowledged to false");
            editor.commit();
        }
    }

    @Override
    protected void unitTestGatedInit() {
        // The Facebook SDK is initialized with the application context before app-event logging is
        // activated.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    /**
     * The two static hooks on NBAHomeFragment replace the default draft-hub and box-score headline
     * views. Both inflate with the application context and do not attach to the container.
     */
    private void setupHomeScreenStates() {
        NBAHomeFragment.customDraftView = new NBAHomeFragment.CustomizeDraftView() {
            @Override
            public View getView(ViewGroup container, HomeData headlineHolder) {
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                // The draft-hub layout is bound to the HomeData through
                // CowboysHeadlineDraftHubViewHolder, and the unattached root view is returned.
                View view = inflater.inflate(R.layout.nfl_dal_headline_draft_hub, container, false);
                CowboysHeadlineDraftHubViewHolder holder = new CowboysHeadlineDraftHubViewHolder(view);
                holder.bind(headlineHolder);
                return view;
            }
        };

        NBAHomeFragment.customBoxScore = new NBAHomeFragment.CustomizeHeadlineBoxScoreView() {
            @Override
            public View getView(ViewGroup container, BoxScoreData box, HomeData headlineHolder, WatchListenClickHandler watchListenHandler) {
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                View view;

                // Only the first headline item decides the branch, so headlineItems must hold at
                // least one entry. A GAMEDAYEVENTS type selects the in-stadium layouts, and any
                // other type selects the standard layouts.
                if (headlineHolder.headlineItems.get(0).type == HeadlineItemType.GAMEDAYEVENTS){
                    DLog.v("Cowboys:", "User is in Venue");
                    // PREVIEW and CURRENT have their own layouts, and every other box_state falls
                    // to the final-state layout. Only the CURRENT holder also receives the
                    // HomeData and the watch/listen handler.
                    switch (box.box_state) {
                        case PREVIEW:
                            view = inflater.inflate(R.layout.nfl_dal_headline_game_day_in_stadium_pre_state, container, false);
                            HeadlineGamedayInStadiumPreviewViewHolder previewHolder = new HeadlineGamedayInStadiumPreviewViewHolder(view);
                            previewHolder.bind(container.getContext(), box);
                            break;
                        case CURRENT:
                            view = inflater.inflate(R.layout.nfl_dal_headline_game_day_in_stadium_current_state, container, false);
                            HeadlineGameDayInStadiumCurrentViewHolder currentHolder = new HeadlineGameDayInStadiumCurrentViewHolder(view);
                            currentHolder.bind(container.getContext(), box, headlineHolder, watchListenHandler);
                            break;
                        default:
                            view = inflater.inflate(R.layout.nfl_dal_headline_game_day_in_stadium_final_state, container, false);
                            HeadlineGamedayInStadiumFinalViewHolder finalHolder = new HeadlineGamedayInStadiumFinalViewHolder(view);
                            finalHolder.bind(container.getContext(), box);
                            break;
                    }
                } else {
                    DLog.v("Cowboys:", "User is out of Venue");
                    // This switch mirrors the in-stadium one, with the out-of-venue layouts and
                    // holders.
                    switch (box.box_state) {
                        case PREVIEW:
                            view = inflater.inflate(R.layout.nfl_dal_headline_game_day_pre_state, container, false);
                            HeadlineGamedayPreviewViewHolder previewHolder = new HeadlineGamedayPreviewViewHolder(view);
                            previewHolder.bind(container.getContext(), box);
                            break;
                        case CURRENT:
                            view = inflater.inflate(R.layout.nfl_dal_headline_game_day_current_state, container, false);
                            HeadlineGameDayCurrentViewHolder currentHolder = new HeadlineGameDayCurrentViewHolder(view);
                            currentHolder.bind(container.getContext(), box, headlineHolder, watchListenHandler);
                            break;
                        default:
                            view = inflater.inflate(R.layout.nfl_dal_headline_game_day_final_state, container, false);
                            HeadlineGamedayFinalViewHolder finalHolder = new HeadlineGamedayFinalViewHolder(view);
                            finalHolder.bind(container.getContext(), box);
                            break;
                    }
                }

                return view;
            }
        };
    }


    /**
     * These four keys connect assembleExtras, which writes them, with startPageView and
     * endPageView, which read them.
     */
    private static final String CHARTBEAT_VIEWID = "CHARTBEAT_VIEWID";
    private static final String CHARTBEAT_TITLE = "CHARTBEAT_TITLE";
    private static final String CHARTBEAT_SECTION = "CHARTBEAT_SECTION";
    private static final String CHARTBEAT_AUTHOR = "CHARTBEAT_AUTHOR";

    /**
     * The tracker is set up once, with the app id and content domain from string resources, and
     * debug mode is switched on.
     */
    private void initChartbeat() {
        //Set up the tracker with the chartbeat app id and the content domain
        Tracker.setupTracker(getString(R.string.charbeat_app_id), getString(R.string.chartbeat_domain), this);
        Tracker.DEBUG_MODE = true;
        // Of all the lifecycle callbacks, only user interaction is forwarded to Chartbeat. The
        // other callbacks are empty.
        YinzActivity.registerLifecycleExtension(new YinzActivity.ActivityLifecycleExtensionExt() {
            @Override
            public void onActivityCreated (Activity activity) {

            }

            @Override
            public void onActivityStarted (Activity activity) {

            }

            @Override
            public void onActivityResumed (Activity activity) {

            }

            @Override
            public void onUserInteraction(Activity activity) {
                Tracker.userInteracted();
            }

            @Override
            public void onActivityPaused (Activity activity) {

            }

            @Override
            public void onActivityStopped (Activity activity) {

            }

            @Override
            public void onActivityDestroyed (Activity activity) {

            }

            @Override
            public void onNewIntent (Activity activity, Intent intent) {

            }
        });
    }

    /**
     * This tracks that a user is currently engaged with something on the screen.
     * @param viewName The name of the view you want to track
     * @param extras Any additional parameters useful in identifying the current view
     */
    @Override
    public void startPageView(String viewName, Map<String, String> extras) {

        // Nothing is tracked unless a view id is present. A missing title is passed as null,
        // because Map.get returns null for absent keys.
        if (extras != null && extras.containsKey(CHARTBEAT_VIEWID)) {
            Tracker.trackView(this, extras.get(CHARTBEAT_VIEWID), extras.get(CHARTBEAT_TITLE));

            if (extras.containsKey(CHARTBEAT_AUTHOR)) {
                Tracker.setAuthors(extras.get(CHARTBEAT_AUTHOR));
            } else {
                // A missing author or section is set to an empty string rather than left unset on
                // the Tracker.
                Tracker.setAuthors("");
            }
            if (extras.containsKey(CHARTBEAT_SECTION)) {
                Tracker.setSections(extras.get(CHARTBEAT_SECTION));
            } else {
                Tracker.setSections("");
            }
        }
    }

    /**
     * This tracks that a user is currently not engaged with something on the screen.
     * @param viewName The name of the page you want to end tracking
     * @param extras Any additional parameters useful in identifying the view
     */
    @Override
    public void endPageView(String viewName, Map<String, String> extras) {
        // This test uses get() rather than containsKey(), so a view id key that is mapped to null
        // is skipped here.
        if (extras != null && extras.get(CHARTBEAT_VIEWID) != null) {
            DLog.v("Navigation", "Popping Tracker");
            Tracker.userLeftView(extras.get(CHARTBEAT_VIEWID));
        }
    }

    @Override
    public Map<String, String> assembleExtras(Object object) {
         // A null object gives null, while any non-null object gives a map. An unhandled type
         // gives an empty map, which startPageView ignores because it has no view id.
         if (object == null) {
            return null;
        }

        Map<String, String> extras = new HashMap<>();
        if(object instanceof String) {
            DLog.v("chartbeat landing page tracking");
            // For example, "Schedule" gives section "schedule", title
            // "dallascowboys:schedule:schedule:landing" and view id "/Schedule", which keeps the
            // original case.
            String landingPage = object.toString();
            String section = landingPage.toLowerCase();
            String title = "dallascowboys:"+section+":"+section+":landing";
            extras.put(CHARTBEAT_VIEWID, "/"+object.toString());
            extras.put(CHARTBEAT_SECTION, section);
            extras.put(CHARTBEAT_TITLE, title);
        } else if( object instanceof MediaItem) {
            DLog.v("chartbeat mediaitem tracking");
            MediaItem  mediaItem = (MediaItem) object;
            if (mediaItem != null) {
                extras.put(CHARTBEAT_TITLE, mediaItem.title);
                // The view id is the path of the first non-empty URL among website, social and
                // media, in that order. If none qualifies, the map has no view id and
                // startPageView does nothing.
                if(mediaItem.chartbeatWebsiteUrl != null && !TextUtils.isEmpty(mediaItem.chartbeatWebsiteUrl.toString())) {
                    extras.put(CHARTBEAT_VIEWID, mediaItem.chartbeatWebsiteUrl.getPath());
                } else if (mediaItem.chartbeatSocialUrl != null && !TextUtils.isEmpty(mediaItem.chartbeatSocialUrl.toString())) {
                    extras.put(CHARTBEAT_VIEWID, mediaItem.chartbeatSocialUrl.getPath());
                } else if (mediaItem.chartbeatMediaUrl != null && !TextUtils.isEmpty(mediaItem.chartbeatMediaUrl.toString())) {
                    extras.put(CHARTBEAT_VIEWID, mediaItem.chartbeatMediaUrl.getPath());
                }
                // The section is the item's readable type, lowercased.
                extras.put(CHARTBEAT_SECTION, MediaItem.Type.toReadableType(mediaItem.type).toLowerCase());
            }
        } else if( object instanceof SerializableMediaItem) {
            DLog.v("chartbeat serializable mediaitem tracking");
            SerializableMediaItem mediaItem = (SerializableMediaItem) object;
            if (mediaItem != null) {
                extras.put(CHARTBEAT_TITLE, mediaItem.title);
                // Unlike the MediaItem branch, these three URL fields are dereferenced without
                // null checks, so they must be non-null here.
                if(!TextUtils.isEmpty(mediaItem.chartbeatWebsiteUrl.toString())) {
                    extras.put(CHARTBEAT_VIEWID, mediaItem.chartbeatWebsiteUrl.getPath());
                } else if (!TextUtils.isEmpty(mediaItem.chartbeatSocialUrl.toString())) {
                    extras.put(CHARTBEAT_VIEWID, mediaItem.chartbeatSocialUrl.getPath());
                } else if (!TextUtils.isEmpty(mediaItem.chartbeatMediaUrl.toString())) {
                    extras.put(CHARTBEAT_VIEWID, mediaItem.chartbeatMediaUrl.getPath());
                }
                extras.put(CHARTBEAT_SECTION, MediaItem.Type.toReadableType(mediaItem.type).toLowerCase());
            }
        } else if(object instanceof NewsData) {
            DLog.v("chartbeat news tracking");
            NewsData news = (NewsData) object;
            if (news != null) {
                extras.put(CHARTBEAT_TITLE, news.headline);
                // The social URL path wins over the story URL path. The author is added only when
                // it is non-empty, and the section is fixed to "news".
                if(!TextUtils.isEmpty(news.chartbeatSocialUrl.toString())) {
                    extras.put(CHARTBEAT_VIEWID, news.chartbeatSocialUrl.getPath());
                } else if (!TextUtils.isEmpty(news.chartbeatStoryUrl.toString())) {
                    extras.put(CHARTBEAT_VIEWID, news.chartbeatStoryUrl.getPath());
                }
                if (!TextUtils.isEmpty(news.author)) {
                    extras.put(CHARTBEAT_AUTHOR, news.author);
                }
                extras.put(CHARTBEAT_SECTION, "news");
            }
        } else if(object instanceof SlideshowPhoto) {
            SlideshowPhoto photo = (SlideshowPhoto) object;
            // The description is stored as the title before the photo null check runs.
            extras.put(CHARTBEAT_TITLE, photo.description);
            if (photo != null) {
                // For an ad, the view id is the clickthrough URL, then the DoubleClick id, then
                // the photo id, used as raw values rather than URL paths. For other photos it is
                // the path of the social URL, then the image URL.
                if(photo.isAd) {
                    if(photo.clickthroughUrl != null) {
                        extras.put(CHARTBEAT_VIEWID, photo.clickthroughUrl);
                    } else if ( photo.doubleClickId != null) {
                        extras.put(CHARTBEAT_VIEWID, photo.doubleClickId);
                    } else {
                        extras.put(CHARTBEAT_VIEWID, photo.id);
                    }
                } else if (!TextUtils.isEmpty(photo.chartbeatSocialUrl.toString())) {
                    extras.put(CHARTBEAT_VIEWID, photo.chartbeatSocialUrl.getPath());
                } else if (!TextUtils.isEmpty(photo.chartbeatImageUrl.toString())) {
                    extras.put(CHARTBEAT_VIEWID, photo.chartbeatImageUrl.getPath());
                }
                extras.put(CHARTBEAT_SECTION, "photo");
            }
        } else if(object instanceof PhotoData) {
            DLog.v("chartbeat photo gallery tracking");
            PhotoData photoCollection = (PhotoData) object;
            if (photoCollection != null) {
                // A gallery's title and website-URL path are added only when non-empty, and the
                // section is always "photos".
                if (!TextUtils.isEmpty(photoCollection.title)) {
                    extras.put(CHARTBEAT_TITLE, photoCollection.title);
                }
                if (!TextUtils.isEmpty(photoCollection.chartbeatWebsiteUrl.toString())) {
                    extras.put(CHARTBEAT_VIEWID, photoCollection.chartbeatWebsiteUrl.getPath());
                }
                extras.put(CHARTBEAT_SECTION, "photos");
            }
        } else if (object instanceof NamedValue) {
            // A NamedValue maps its name to the view id and its value to the title, and gets no
            // section.
            NamedValue page = (NamedValue) object;
            extras.put(CHARTBEAT_VIEWID, page.name);
            extras.put(CHARTBEAT_TITLE, page.value);
        }

        return extras;
    }

    @Override
    public String getIdentifier() {
        // The tracker is identified by a fixed string.
        return "CHARTBEAT";
    }

    @Override
    public boolean hideHeadlineArea(int position) {
        // Only position 0 hides its headline area; every other position shows it.
        if(position == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean makeHeadlineParentGoneWhenNeeded() {
        return true;
    }

    @Override
    public Intent getOnboardingIntent(Context c) {
        return CustomOnboardingActivity.buildIntent(c);
    }

    @Override
    public boolean onboardingNeedsShown() {
        // Onboarding is needed whenever CustomOnboardingActivity reports it has not been seen.
        return !CustomOnboardingActivity.onboardingWasSeen(this);
    }

    @Override
    public OnboardingConfig provideInstance() {
        // The shared ModernOnboardingManager instance, initialized at the end of onCreate, serves
        // as the onboarding config.
        return ModernOnboardingManager.getInstance();
    }
}
