/*
 * Opens the bracket screen from the intent its own Resolver builds for the BRACKET link, then
 * checks the list adapter once the served feed has loaded. Header rows and game rows share one
 * adapter, so each position is inflated with getView and read by view id.
 */
package com.belravel.nba.mobile.bracket.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.common.android.util.YCUrl;
import com.belravel.nfl.cowboys.Host;
import com.belravel.nfl.cowboys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The BRACKET link's screen on the served bracket feed: round headers and their games.
 */
@RunWith(RobolectricTestRunner.class)
public class BracketActivityTest {

    /**
     * Text of a row's child TextView; a missing id fails with NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRoundHeadersAndGames() {
        BracketActivity activity = Robolectric.buildActivity(BracketActivity.class,
                new BracketActivity.Resolver().resolve(new YCUrl("yc://app/feature/BRACKET"), RuntimeEnvironment.getApplication())).setup().get();
        ListView list = activity.findViewById(R.id.bracket_list);
        // The adapter is set only after the feed loads, so its presence marks the end of loading.
        Host.waitFor("the bracket did not load", () -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        // Headers sit at positions 0 and 2, and row 1 is a game.
        assertEquals(4, adapter.getCount());
        assertEquals("Wild Card", text(adapter.getView(0, null, list), R.id.header_in_page_text));
        View game = adapter.getView(1, null, list);
        assertTrue(text(game, R.id.bracket_game_label).startsWith("NFC Wild Card - "));
        assertEquals("Vikings", text(game, R.id.bracket_game_away_name));
        assertEquals("5", text(game, R.id.bracket_game_away_rank));
        assertEquals("31", text(game, R.id.bracket_game_home_score));
        // isEnabled decides which rows respond to taps: the game at 1 does, while the headers and
        // the row at 3 do not.
        assertTrue(adapter.isEnabled(1));
        assertFalse(adapter.isEnabled(3));
        assertFalse(adapter.isEnabled(0));
        assertEquals("Divisional", text(adapter.getView(2, null, list), R.id.header_in_page_text));
    }
}
