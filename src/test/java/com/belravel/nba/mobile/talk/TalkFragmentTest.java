/*
 * Opens TalkActivity from the intent its Resolver builds for the TALK link and checks the
 * TalkFragment inside it through its fields once the feed has loaded. The live item fills the
 * thumbnail card while the banner stays hidden. The upcoming list has four rows, with a heading
 * only on the first. A CardListFragment is placed in the cards container.
 */
package com.belravel.nba.mobile.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.home.fragment.CardListFragment;
import com.belravel.nfl.cowboys.Host;
import com.belravel.nfl.cowboys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The talk screen of the TALK link on the served live media feed: the live-now item, the first four items as the
 * upcoming list, and the embedded cards.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkFragmentTest {

    @Test
    public void showsLiveAndUpcomingItemsAndTheCards() {
        Intent intent = new TalkActivity.Resolver().resolve(new YCUrl("yc://app/feature/TALK"), RuntimeEnvironment.getApplication());
        TalkActivity activity = Robolectric.buildActivity(TalkActivity.class, intent).setup().get();
        // TalkActivity hosts the fragment in its fragment_host_container.
        TalkFragment talk = (TalkFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_host_container);
        // Both must hold before the checks, since they read the upcoming list's adapter and the
        // fragment placed in the cards container.
        Host.waitFor("the talk feed did not load", () -> talk.mediaListAdapter != null
                && activity.getSupportFragmentManager().findFragmentById(talk.cardsListContainer.getId()) instanceof CardListFragment);

        assertEquals(View.VISIBLE, talk.thumbnailCardContainer.getVisibility());
        assertEquals("Live Now:", talk.thumbnailHeader.getText().toString());
        assertEquals("Cowboys Live: pregame show", talk.thumbnailTitle.getText().toString());
        assertEquals(View.GONE, talk.bannerImage.getVisibility());

        RecyclerView list = talk.itemList;
        assertEquals(4, list.getAdapter().getItemCount());
        // Rows are created and bound by hand instead of read from the RecyclerView, so the result
        // does not depend on which rows were laid out; view type 0 is used for both.
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        // Only the first upcoming row shows the Upcoming heading.
        assertEquals("Upcoming", ((TextView) first.itemView.findViewById(R.id.nfl_dal_live_media_heading)).getText().toString());
        RecyclerView.ViewHolder fourth = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(fourth, 3);
        // The fourth row hides the heading and shows its own title.
        assertEquals(View.GONE, fourth.itemView.findViewById(R.id.nfl_dal_live_media_heading).getVisibility());
        assertEquals("The Break: weekly review", ((TextView) fourth.itemView.findViewById(R.id.nfl_dal_live_media_title)).getText().toString());
        assertTrue(talk.cardsListContainer instanceof FrameLayout);
    }
}
