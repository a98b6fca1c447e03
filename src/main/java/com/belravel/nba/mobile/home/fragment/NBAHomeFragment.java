/*
 * Loads the home feed, puts a headline view above a tab pager and keeps both in step with the
 * selected tab. Each load rebuilds the headline, installs a fresh pager adapter and then shows or
 * hides the headline area for the current tab. Tab lists may register for inline ads at any time:
 * those that register before the feed arrives get the ads on load, and later ones get them at
 * once.
 */
package com.belravel.nba.mobile.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.application.NBAMobileApplication;
import com.belravel.nba.mobile.application.home.HeadlineDraftViewHolder;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.WatchListenClickHandler;
import com.belravel.nba.mobile.home.data.HeadlineItem;
import com.belravel.nba.mobile.home.data.HeadlineItemType;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nfl.cowboys.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The home screen: the headline area built from the home feed (the draft when the feed has a DRAFT
 * headline item, else the game box score) above the home tabs. The application may replace both
 * headline views through the static hooks. The tab lists get the feed's inline ads.
 */
public class NBAHomeFragment extends RxLoadingFragment<HomeData> implements WatchListenClickHandler, InlineAdsProvider {

    public interface CustomizeDraftView {
        View getView(ViewGroup container, HomeData headlineHolder);
    }

    public interface CustomizeHeadlineBoxScoreView {
        View getView(ViewGroup container, BoxScoreData box, HomeData headlineHolder,
                WatchListenClickHandler watchListenHandler);
    }

    /**
     * With customDraftView null the built-in draft layout is used, but with customBoxScore null no
     * box score headline is shown.
     */
    public static CustomizeDraftView customDraftView;
    public static CustomizeHeadlineBoxScoreView customBoxScore;

    private ViewGroup headlineParent;
    private ViewGroup headlineContainer;
    private ViewPager pager;
    private TabLayout tabs;
    private View headlineView;
    /**
     * Null until the first load; registerInlineAdsConsumer checks it to tell whether ads can be
     * handed over yet.
     */
    private HomeData homeData;
    /**
     * Kept in registration order with duplicates allowed, so a consumer registered twice gets its
     * ads twice per load and needs two unregisters.
     */
    private final List<InlineAdConsumer> adConsumers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nba_home_fragment, container, false);
        headlineParent = root.findViewById(R.id.home_headline_parent);
        headlineContainer = root.findViewById(R.id.home_headline_container);
        pager = root.findViewById(R.id.home_pager);
        tabs = root.findViewById(R.id.home_tabs);
        // Whether the headline area is hidden depends on the tab position, so it is worked out
        // again on every page change.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHeadlineArea(position);
            }
        });
        return root;
    }

    @Override
    protected void onDataAvailable(HomeData data) {
        homeData = data;
        // Clearing first makes a reload replace the previous headline instead of stacking a second
        // one.
        headlineContainer.removeAllViews();
        headlineView = buildHeadline(data);
        if (headlineView != null) {
            headlineContainer.addView(headlineView);
        }
        // A new adapter per load makes the pages follow the new feed's tabs; setupWithViewPager
        // then names the tabs from getPageTitle.
        pager.setAdapter(new HomeFragmentPagerAdapter(getChildFragmentManager(), data.tabs));
        tabs.setupWithViewPager(pager);
        // The page listener fires only on changes, so the area for the page showing under the new
        // adapter is set here.
        updateHeadlineArea(pager.getCurrentItem());
        // Consumers that registered before this load get the new feed's ads now.
        for (InlineAdConsumer consumer : adConsumers) {
            handAds(consumer);
        }
    }

    /**
     * The tab lists get the home feed's inline ads, if it has any, at once when the feed is already
     * here.
     */
    @Override
    public void registerInlineAdsConsumer(InlineAdConsumer consumer) {
        adConsumers.add(consumer);
        if (homeData != null) {
            handAds(consumer);
        }
    }

    /**
     * With no inline ads in the feed the consumer is not called and keeps whatever it had.
     */
    private void handAds(InlineAdConsumer consumer) {
        if (homeData.ads.inlineAds != null) {
            consumer.setAdData(homeData.ads.inlineAds);
        }
    }

    @Override
    public void unregisterInlineAdsConsumer(InlineAdConsumer consumer) {
        adConsumers.remove(consumer);
    }

    /**
     * The draft headline when the feed has a DRAFT item and draft data, else the box score
     * headline when the feed has a box score and the application set its hook; null otherwise.
     */
    private View buildHeadline(HomeData data) {
        // The draft needs both draft data and a DRAFT headline item; with draft data but no such
        // item the box score is tried instead.
        if (data.draftData != null && hasDraftItem(data)) {
            if (customDraftView != null) {
                return customDraftView.getView(headlineContainer, data);
            }
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.nfl_dal_headline_draft, headlineContainer, false);
            new HeadlineDraftViewHolder(view).bind(data);
            return view;
        }
        // The box score has no built-in layout, so without the hook the headline is null and the
        // area may be hidden.
        if (data.boxScore != null && customBoxScore != null) {
            return customBoxScore.getView(headlineContainer, data.boxScore, data, this);
        }
        return null;
    }

    private static boolean hasDraftItem(HomeData data) {
        // Stops at the first DRAFT item; an empty list gives false.
        for (HeadlineItem item : data.headlineItems) {
            if (item.type == HeadlineItemType.DRAFT) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty headline area is hidden on the tabs where the application asks for it, with its
     * parent gone too when the application wants that.
     */
    private void updateHeadlineArea(int position) {
        NBAMobileApplication app = (NBAMobileApplication) requireActivity().getApplication();
        // A tab with a headline view always shows it. Example: no headline view, and the
        // application hides position 1 and wants the parent gone: on tab 1 both views are GONE,
        // and on any tab it does not hide both are VISIBLE.
        boolean hide = headlineView == null && app.hideHeadlineArea(position);
        headlineContainer.setVisibility(hide ? View.GONE : View.VISIBLE);
        headlineParent.setVisibility(hide && app.makeHeadlineParentGoneWhenNeeded() ? View.GONE : View.VISIBLE);
    }

    /**
     * Plays the game's live stream that the link names: yc://app/feature/WATCH_LISTEN?url=STREAM&amp;type=V
     * (type A for audio).
     */
    @Override
    public void onWatchListenClick(YCUrl url, BoxScoreData data) {
        MediaItem item = new MediaItem(url.getQueryParameter("url"));
        item.type = MediaItem.Type.fromString(url.getQueryParameter("type"));
        // Away team first, then home team, joined by " at ".
        item.title = data.awayTeam.name + " at " + data.homeTeam.name;
        item.live_now = true;
        MediaActivity.playMediaItem(requireContext(), item, null, null);
    }

    @Override
    protected Class<HomeData> getClazz() {
        return HomeData.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        return Observable.just(getString(R.string.LOADING_PATH_HOME));
    }
}
