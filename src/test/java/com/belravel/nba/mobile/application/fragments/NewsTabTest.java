/*
 * Opens the home under Robolectric and checks its tabs against the served feed. Tabs are child
 * fragments of the home fragment that load on their own, so loadedTab polls until a fragment of
 * the wanted type has a view and a list with an adapter. shown() flattens the adapter's items to
 * ids and writes inline ads as ad:title, so one string comparison checks both order and ad
 * placement. Card tests first lay the list out at a fixed 1080x1920, so that view holders exist to
 * click and rebind.
 */
package com.belravel.nba.mobile.application.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.home.HomeTestSupport;
import com.belravel.nba.mobile.home.fragment.TriplicateMixedMediaListFragment;
import com.belravel.nba.mobile.home.recycler.MediaRecyclerViewAdapter;
import com.belravel.nba.mobile.home.recycler.MediaRecyclerViewHolder;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.MediaIconFactory;
import com.belravel.nfl.cowboys.Host;
import com.belravel.nfl.cowboys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's tabs: the news tab's served media feed in the grid with the home feed's inline ads, a
 * tap opening the item and its page view reaching Chartbeat; the aggregate tab's section.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    private static Fragment openHome() {
        // The home's content fragment, whose child fragments are the tabs.
        return HomeTestSupport.openHome().getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    /** The home's loaded tab of the type, with its list. */
    private static <T extends Fragment> T loadedTab(Fragment home, Class<T> type) {
        // Polls because the tab's feed arrives asynchronously. The second lookup returns the same
        // fragment the wait found.
        Host.waitFor("the tab did not load", () -> loaded(home, type) != null);
        return loaded(home, type);
    }

    private static <T extends Fragment> T loaded(Fragment home, Class<T> type) {
        for (Fragment tab : home.getChildFragmentManager().getFragments()) {
            // A tab counts as loaded only once its view exists and its list has an adapter; an
            // earlier match would hand shown() a null adapter.
            if (type.isInstance(tab) && tab.getView() != null && list(tab).getAdapter() != null) {
                return type.cast(tab);
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment tab) {
        // The news tab keeps its list in a field; any other tab must have a RecyclerView as its
        // root view, or the cast fails.
        return tab instanceof CowboysNewsFragment ? ((CowboysNewsFragment) tab).mRecyclerView : (RecyclerView) tab.getView();
    }

    private static List<String> shown(Fragment tab) {
        List<String> shown = new ArrayList<>();
        for (MediaItem item : ((MediaRecyclerViewAdapter) list(tab).getAdapter()).getItems()) {
            // Ads are listed by their title, for example "ad:Season tickets on sale", and other
            // items by id.
            shown.add(item.isInlineAd ? "ad:" + item.ad.title : item.id);
        }
        return shown;
    }

    @Test
    public void feedItemsShowInOrderWithTheAdsInPlace() {
        CowboysNewsFragment news = loadedTab(openHome(), CowboysNewsFragment.class);
        // The same ad appears after the second and after the fifth feed item, so ads are
        // interleaved into the feed, not appended to it.
        assertEquals("[news-1, news-2, ad:Season tickets on sale, gallery-1, video-1, ad:Season tickets on sale, audio-1]",
                shown(news).toString());
        // Position 3 holds gallery-1 and position 5 the second ad; each must get the view type the
        // adapter assigns it.
        assertEquals(8, news.mRecyclerView.getAdapter().getItemViewType(3));
        assertEquals(1, news.mRecyclerView.getAdapter().getItemViewType(5));
    }

    @Test
    public void aggregateTabShowsItsSection() {
        assertEquals("[video-1, audio-1]", shown(loadedTab(openHome(), TriplicateMixedMediaListFragment.class)).toString());
    }

    /** The news tab, its list laid out and its cards bound. */
    private static CowboysNewsFragment laidOutNews() {
        CowboysNewsFragment news = loadedTab(openHome(), CowboysNewsFragment.class);
        // Without a measure and layout pass the list binds no view holders, and
        // findViewHolderForAdapterPosition returns null.
        news.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        news.mRecyclerView.layout(0, 0, 1080, 1920);
        return news;
    }

    @Test
    public void tappedItemOpensAndItsPageViewReachesChartbeat() {
        CowboysNewsFragment news = laidOutNews();
        // Clicking the first card, news-1, must start MediaActivity with the item as a
        // serializable extra.
        news.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(news.requireActivity()).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), opened.getComponent().getClassName());
        MediaItem item = (MediaItem) opened.getSerializableExtra(MediaActivity.EXTRA_MEDIA_ITEM);
        assertEquals("news-1", item.id);

        // Starting the opened activity sends the page view. Its Chartbeat calls are read back as
        // debug log lines under that tag, and the collected messages are printed if an assertion
        // fails.
        Robolectric.buildActivity(MediaActivity.class, opened).setup();
        List<String> chartbeat = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Chartbeat")) {
            if (log.type == Log.DEBUG) {
                chartbeat.add(log.msg);
            }
        }
        assertTrue(chartbeat.toString(), chartbeat.contains("trackView /news/cowboys-lead-at-the-half Cowboys lead at the half"));
        assertTrue(chartbeat.toString(), chartbeat.contains("setSections news article"));
    }

    @Test
    public void cardReboundToAnItemWithoutImageKeepsItsGenericImage() {
        CowboysNewsFragment news = laidOutNews();
        MediaRecyclerViewHolder card = (MediaRecyclerViewHolder) news.mRecyclerView.findViewHolderForAdapterPosition(0);
        ImageView image = card.itemView.findViewById(R.id.media_card_image);
        List<MediaItem> items = ((MediaRecyclerViewAdapter) news.mRecyclerView.getAdapter()).getItems();
        // Gives the first item an image, so the bind starts a Glide load into the card.
        items.get(0).featureImageUrl = "http://localhost:18080/Images/onboarding_header.png";
        card.bind(items.get(0));
        // The request Glide keeps on the ImageView, taken before the rebind, so the test can wait
        // for that older load to end.
        Request earlier = new DrawableImageViewTarget(image).getRequest();
        MediaItem withoutImage = items.get(1);
        assertTrue(withoutImage.featureImageUrl.isEmpty());
        // Rebinding the same card to an item with an empty image URL must show the generic bitmap
        // for its type. The earlier load ending afterward must not overwrite it.
        card.bind(withoutImage);

        Host.waitFor("the earlier image load did not end", () -> earlier.isComplete() || earlier.isCleared());
        // sameAs compares the bitmaps pixel by pixel; the drawable must be a BitmapDrawable, or
        // the cast fails.
        assertTrue(MediaIconFactory.getGenericBitmap(image.getContext(), withoutImage.type)
                .sameAs(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }
}
