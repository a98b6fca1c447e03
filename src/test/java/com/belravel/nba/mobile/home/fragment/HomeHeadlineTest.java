/*
 * Drives the home fragment's headline area under Robolectric. Each test either reads the headline
 * built from the feed served at start-up, or pushes a hand-built feed through onDataAvailable,
 * then inspects the first child of the headline container. The feed helper wraps XML snippets in a
 * Home root and parses them into HomeData, so tests combine the shared team and event snippets
 * into box-score or draft feeds. openHome must run first: it fills every field the tests read and
 * blocks until the headline has a child. One test instead inflates each game-day layout itself and
 * binds a holder twice, to check that a rebind replaces the state left by the first bind.
 */
package com.belravel.nba.mobile.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.SSOAgeCheckActivity;
import com.belravel.nba.mobile.application.adapters.DraftDataAdapter;
import com.belravel.nba.mobile.application.fanpulse.FanPulseActivity;
import com.belravel.nba.mobile.application.home.HeadlineGameDayCurrentViewHolder;
import com.belravel.nba.mobile.application.home.HeadlineGameDayInStadiumCurrentViewHolder;
import com.belravel.nba.mobile.application.home.HeadlineGamedayFinalViewHolder;
import com.belravel.nba.mobile.application.home.HeadlineGamedayInStadiumFinalViewHolder;
import com.belravel.nba.mobile.application.home.HeadlineGamedayInStadiumPreviewViewHolder;
import com.belravel.nba.mobile.application.home.HeadlineGamedayPreviewViewHolder;
import com.belravel.nba.mobile.draft.results.DraftResultsActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.HomeTestSupport;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nfl.cowboys.Host;
import com.belravel.nfl.cowboys.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * The home headline: the served feed's live game, each game-day holder of CowboysApplication's
 * box score hook, its draft hub, the fragment's own draft list, and the headline buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeHeadlineTest {

    /**
     * Shared team block. The away side scores 10 and the home side 17, and the home side has
     * possession and three timeouts. Tests assert these exact strings, and the rebind test
     * replaces the home timeouts by string match, so the literal must keep this form; only the
     * home team has the value 3.
     */
    private static final String TEAMS = "<awayTeam><triCode>NYG</triCode><name>Giants</name><score>10</score>"
            + "<timeouts>1</timeouts><record>2-2</record><divRank>3rd</divRank><division>NFC East</division></awayTeam>"
            + "<homeTeam><triCode>DAL</triCode><name>Cowboys</name><score>17</score><hasPossession>true</hasPossession>"
            + "<timeouts>3</timeouts><record>3-1</record><divRank>1st</divRank><division>NFC East</division></homeTeam>";
    /**
     * Two in-stadium events, which is why the in-venue holders are expected to list exactly 2
     * items.
     */
    private static final String EVENTS = "<gamedayInStadiumEvents>"
            + "<event><venueDateTimestamp>2026-10-04T19:00:00-05:00</venueDateTimestamp><title>Gates open</title></event>"
            + "<event><venueDateTimestamp>2026-10-04T20:20:00-05:00</venueDateTimestamp><title>Kickoff</title></event>"
            + "</gamedayInStadiumEvents>";

    private HomeActivity home;
    private NBAHomeFragment fragment;
    /**
     * Tests read getChildAt(0) after each feed, so they rely on the newest headline being the
     * first child of this container.
     */
    private ViewGroup headline;

    @Before
    public void openHome() {
        home = HomeTestSupport.openHome();
        // Looked up by container id, so the cast fails if that container holds a different
        // fragment type.
        fragment = (NBAHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        headline = fragment.requireView().findViewById(R.id.home_headline_container);
        // Blocks until the start-up feed has produced a headline, so tests that read the served
        // data see filled views.
        Host.waitFor("the home feed did not arrive", () -> headline.getChildCount() > 0);
    }

    /**
     * Wraps a snippet in a Home root and parses its UTF-8 bytes; for example feed(DRAFT) parses a
     * Home element holding the Headlines and Draft elements. Parse errors propagate to the test.
     */
    private static HomeData feed(String xml) throws Exception {
        return new HomeData(NodeFactory.nodeFromBytes(("<Home>" + xml + "</Home>").getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * A missing id throws a NullPointerException rather than an assertion message, so tests check
     * presence first where a view may be absent.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void servedFeedShowsTheLiveGame() {
        // Uses the served feed, not one built here, so these expected values come from the
        // start-up data.
        View view = headline.getChildAt(0);
        assertEquals("Week 5", text(view, R.id.headline_week_title));
        assertEquals("17", text(view, R.id.home_screen_home_score));
        // Scoreline one joins the quarter shorthand and the clock with a space, as the built feed
        // in the next test also shows.
        assertEquals("Q3 8:42", text(view, R.id.home_screen_scoreline_one));
        assertEquals("Ball on: NYG 34", text(view, R.id.home_screen_scoreline_three));
        assertEquals(View.VISIBLE, view.findViewById(R.id.home_screen_home_team_poss).getVisibility());
        // Two headline buttons; headlineButtonsOpenTheirLinks relies on the watch button at index
        // 0 and Fan Pulse at index 1.
        assertEquals(2, ((ViewGroup) view.findViewById(R.id.headline_button_container)).getChildCount());
    }

    @Test
    public void eachVenueAndStateShowsItsHolder() throws Exception {
        // GAMEDAY selects the regular holders and GAMEDAYEVENTS the in-stadium ones; crossing both
        // with the three box states covers all six holders.
        String[] venues = {"GAMEDAY", "GAMEDAYEVENTS"};
        String[] states = {"PREVIEW", "CURRENT", "FINAL"};
        for (String venue : venues) {
            for (String state : states) {
                // Every pass uses the same teams and events, so only the headline type and
                // box_state change between passes.
                fragment.onDataAvailable(feed("<Headlines><Headline Type=\"" + venue + "\"/></Headlines><BoxScore><box_state>"
                        + state + "</box_state><week>Week 5</week><quarterShortHand>Q3</quarterShortHand><clock>8:42</clock>"
                        + "<time_formatted>7:20 PM</time_formatted><preview><location>Home Stadium</location></preview>"
                        + TEAMS + EVENTS + "</BoxScore>"));
                View view = headline.getChildAt(0);
                // Prefixes every assertion message, so a failure names the venue and state that
                // broke.
                String name = venue + " " + state;
                boolean inVenue = venue.equals("GAMEDAYEVENTS");
                RecyclerView events = view.findViewById(R.id.headline_in_stadium_events_recycler_view);
                // Only in-venue layouts have an events list, and it must show both events.
                assertEquals(name, inVenue, events != null);
                if (inVenue) {
                    assertEquals(name, 2, events.getAdapter().getItemCount());
                }
                // Scoreline one exists only in the CURRENT layouts, whichever the venue.
                assertEquals(name, state.equals("CURRENT"), view.findViewById(R.id.home_screen_scoreline_one) != null);
                if (state.equals("CURRENT")) {
                    assertEquals(name, "Q3 8:42", text(view, R.id.home_screen_scoreline_one));
                    assertEquals(name, "17", text(view, R.id.home_screen_home_score));
                } else if (!inVenue && state.equals("PREVIEW")) {
                    // The regular preview shows the location and the home rank joined to its
                    // division by a space.
                    assertEquals(name, "Home Stadium", text(view, R.id.headline_game_venue));
                    assertEquals(name, "1st NFC East", text(view, R.id.home_screen_home_team_rank));
                } else if (!inVenue) {
                    // The regular final shows the home record.
                    assertEquals(name, "3-1", text(view, R.id.home_screen_home_team_record));
                } else if (state.equals("FINAL")) {
                    // The in-venue final shows the away score.
                    assertEquals(name, "10", text(view, R.id.home_screen_away_score));
                } else {
                    // The only case left is the in-venue preview, which has no home score view.
                    assertNull(name, view.findViewById(R.id.home_screen_home_score));
                }
            }
        }
    }

    /**
     * An active draft with its clock stopped and a current pick of round 1, pick 24. It has one
     * made team pick, one traded team pick and two buttons; tests rely on there being two buttons
     * and two team picks.
     */
    private static final String DRAFT = "<Headlines><Headline Type=\"DRAFT\"><IconUrl>http://localhost:18080/Images/push_group_icon.png</IconUrl>"
            + "</Headline></Headlines><Draft><state>ACTIVE</state><clockRunning>false</clockRunning>"
            + "<timestamp>2026-04-24T19:00:00Z</timestamp><seconds>600</seconds>"
            + "<currentPick><teamCity>Dallas</teamCity><roundNumber>1</roundNumber><pick>24</pick></currentPick>"
            + "<previousPick><title>J. Smith</title><team>Giants</team></previousPick>"
            + "<teamPicks><pick><title>A. Player</title><player_position>WR</player_position><player_college>Texas</player_college>"
            + "<roundNumber>1</roundNumber><pick>24</pick><made>true</made></pick>"
            + "<pick><roundNumber>2</roundNumber><pick>56</pick><description>Traded to Denver</description></pick></teamPicks>"
            + "<buttons><button><title>Draft Results</title><ycUrl>yc://app/feature/DRAFT_COVERAGE</ycUrl></button>"
            + "<button><title>Parking</title><ycUrl>yc://app/feature/CITIFYD?url=http://localhost:18080/parking</ycUrl></button>"
            + "</buttons></Draft>";

    @Test
    public void draftFeedShowsTheHubWhoseButtonsOpenTheirLinks() throws Exception {
        fragment.onDataAvailable(feed(DRAFT));
        // The draft hub uses headline_buttons_container (plural), while game-day layouts use
        // headline_button_container.
        ViewGroup buttons = headline.getChildAt(0).findViewById(R.id.headline_buttons_container);
        assertEquals(2, buttons.getChildCount());
        assertEquals("Draft Results", ((TextView) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The first button's link resolves to the draft results screen.
        assertEquals(DraftResultsActivity.class.getName(), next.getComponent().getClassName());

        // the hub starts the intents itself: an age-gated link still opens its gate
        Host.waitFor(() -> BelravelAccountManager.getSSOConfig() != null);
        // The click happens only once an SSO config exists; the expected screen is then the age
        // check rather than the link's own target.
        buttons.getChildAt(1).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SSOAgeCheckActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutTheHookTheDraftListShowsThePicks() throws Exception {
        NBAHomeFragment.CustomizeDraftView hook = NBAHomeFragment.customDraftView;
        // The static hook is cleared only while this feed binds and is restored in finally, so
        // later tests still see it even if binding throws.
        NBAHomeFragment.customDraftView = null;
        try {
            fragment.onDataAvailable(feed(DRAFT));
        } finally {
            NBAHomeFragment.customDraftView = hook;
        }
        View view = headline.getChildAt(0);
        // Without the hook, the fragment's own header uses the current pick's city, then its round
        // and pick numbers.
        assertEquals("On the Clock: Dallas", text(view, R.id.nfl_dal_draft_header_title));
        assertEquals("Round 1, Pick 24", text(view, R.id.nfl_dal_draft_header_sub_title));
        RecyclerView picks = view.findViewById(R.id.draft_state_recycler_view);
        assertTrue(picks.getAdapter() instanceof DraftDataAdapter);
        // Both team picks count as items, the made one and the traded one.
        assertEquals(2, picks.getAdapter().getItemCount());
    }

    @Test
    public void reboundHoldersShowOnlyTheNewButtonsAndTimeouts() throws Exception {
        // The first feed repeats this button twice and the second gives it once.
        String watch = "<button><title>Watch</title><ycUrl>yc://app/feature/HOME</ycUrl></button>";
        // The box element is left open so that each feed appends its own teams and buttons before
        // closing it.
        String box = "<Headlines><Headline Type=\"GAMEDAY\"/></Headlines><BoxScore><box_state>CURRENT</box_state>"
                + "<hasXmlButtonSupport>true</hasXmlButtonSupport>"
                + "<preview><location>Home Stadium</location></preview>" + EVENTS;
        // The first bind gets two buttons and three home timeouts; the second gets one button and,
        // after the replace, one home timeout.
        BoxScoreData first = feed(box + TEAMS + "<headlineButtons>" + watch + watch + "</headlineButtons></BoxScore>").boxScore;
        BoxScoreData next = feed(box + TEAMS.replace("<timeouts>3</timeouts>", "<timeouts>1</timeouts>")
                + "<headlineButtons>" + watch + "</headlineButtons></BoxScore>").boxScore;
        // Maps each game-day layout to a factory that builds its holder on an inflated view and
        // returns its bind. The two current-state holders take null and the fragment as extra
        // arguments, so they are wrapped in lambdas.
        Map<Integer, Function<View, BiConsumer<Context, BoxScoreData>>> holders = Map.of(
                R.layout.nfl_dal_headline_game_day_pre_state, view -> new HeadlineGamedayPreviewViewHolder(view)::bind,
                R.layout.nfl_dal_headline_game_day_final_state, view -> new HeadlineGamedayFinalViewHolder(view)::bind,
                R.layout.nfl_dal_headline_game_day_in_stadium_pre_state, view -> new HeadlineGamedayInStadiumPreviewViewHolder(view)::bind,
                R.layout.nfl_dal_headline_game_day_in_stadium_final_state, view -> new HeadlineGamedayInStadiumFinalViewHolder(view)::bind,
                R.layout.nfl_dal_headline_game_day_current_state, view -> {
                    HeadlineGameDayCurrentViewHolder holder = new HeadlineGameDayCurrentViewHolder(view);
                    return (context, data) -> holder.bind(context, data, null, fragment);
                },
                R.layout.nfl_dal_headline_game_day_in_stadium_current_state, view -> {
                    HeadlineGameDayInStadiumCurrentViewHolder holder = new HeadlineGameDayInStadiumCurrentViewHolder(view);
                    return (context, data) -> holder.bind(context, data, null, fragment);
                });
        // Map.of gives no iteration order, so each layout is checked on its own, with its resource
        // name in the messages.
        holders.forEach((layout, holder) -> {
            // The headline is passed for layout params only; the view is not attached to it.
            View view = LayoutInflater.from(home).inflate(layout, headline, false);
            BiConsumer<Context, BoxScoreData> bind = holder.apply(view);
            bind.accept(home, first);
            // The second bind on the same holder must leave only its state: one button and one
            // timeout, with nothing kept from the first bind.
            bind.accept(home, next);
            ViewGroup buttons = view.findViewById(R.id.headline_button_container);
            // Falls back to the plural container id that the in-stadium layouts use.
            buttons = buttons != null ? buttons : view.findViewById(R.id.headline_buttons_container);
            String name = home.getResources().getResourceEntryName(layout);
            assertEquals(name, 1, buttons.getChildCount());
            View third = view.findViewById(R.id.home_team_timeout_three);
            // Layouts without timeout views skip this check; otherwise the third timeout must lose
            // its background while the first keeps one, matching the single timeout left.
            if (third != null) {
                assertNull(name, third.getBackground());
                assertTrue(name, view.findViewById(R.id.home_team_timeout_one).getBackground() != null);
            }
        });
    }

    @Test
    public void draftHubBackgroundIsSetOnceItsImageLoads() throws Exception {
        // Inserting an ImageUrl before the IconUrl gives the hub a background image to load.
        fragment.onDataAvailable(feed(DRAFT.replace("<IconUrl>", "<ImageUrl>http://localhost:18080/Images/onboarding_header.png</ImageUrl><IconUrl>")));
        View background = headline.getChildAt(0).findViewById(R.id.headline_draft_background);
        // The collection runs while the image may still be loading, so the wait below passes only
        // if the load still sets the background afterwards.
        System.gc();
        Host.waitFor("the draft background was not set", () -> background.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void headlineButtonsOpenTheirLinks() {
        // Uses the served feed's headline.
        ViewGroup buttons = headline.getChildAt(0).findViewById(R.id.headline_button_container);
        TextView fanPulse = (TextView) buttons.getChildAt(1);
        assertEquals("Fan Pulse", fanPulse.getText().toString());
        fanPulse.performClick();
        // The activity is started from the home activity, so its shadow is read here, unlike in
        // the draft hub test.
        assertEquals(FanPulseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        buttons.getChildAt(0).performClick();
        Intent watch = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), watch.getComponent().getClassName());
        // The watch intent carries the live game as a serializable MediaItem, titled from the two
        // team names and marked live.
        MediaItem live = (MediaItem) watch.getSerializableExtra(MediaActivity.EXTRA_MEDIA_ITEM);
        assertEquals("Giants at Cowboys", live.title);
        assertTrue(live.live_now);
    }
}
