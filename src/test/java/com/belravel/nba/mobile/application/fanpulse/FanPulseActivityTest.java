/*
 * Drives the Fan Pulse screen end to end under Robolectric against a feed served over HTTP by the
 * test host. Each test first opens the home with onboarding seen, then opens the screen through
 * the app's link resolver and waits for a question to show. Assertions compare the screen with the
 * feed fetched again from the server, so a vote is judged by what the server serves afterward, not
 * by the screen's own state. tap() runs two seconds of looper time after each click, and pending()
 * reads the main looper's queue dump to count the activity's scheduled runnables.
 */
package com.belravel.nba.mobile.application.fanpulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.home.HomeTestSupport;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.video.ima.ImaVideoView;
import com.belravel.nfl.cowboys.Host;
import com.belravel.nfl.cowboys.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import okhttp3.Request;

/**
 * Fan Pulse opened by its link: the on-demand feedback whose window holds the video position,
 * and votes that the content server counts.
 */
@RunWith(RobolectricTestRunner.class)
public class FanPulseActivityTest {

    /**
     * The feed for id fp-100, the same id the opened link carries; servedFeedback reads the
     * server's counts back from it.
     */
    private static final String FEED = "http://localhost:18080/Feedback/fp-100";

    private FanPulseActivity activity;

    @Before
    public void openFanPulseLink() {
        // openHome also stores the onboarding-seen flag, so the home it starts does not redirect
        // before the feature link is resolved.
        HomeTestSupport.openHome();
        activity = open("");
        TextView question = activity.findViewById(R.id.poll_question);
        // The activity loads its feedback asynchronously, and every test depends on it. A
        // non-empty question shows that the first feedback has been bound.
        Host.waitFor("no feedback shown", () -> question.getText().length() > 0);
    }

    /**
     * Builds the intent as a tapped link would. DO_NOT_LAUNCH makes the resolver only return the
     * intent, and setup then creates, starts and resumes the activity.
     */
    private static FanPulseActivity open(String parameters) {
        Context app = RuntimeEnvironment.getApplication();
        // parameters is appended to the link as it stands: "&live=true" makes the link live, and
        // an empty string opens the on-demand feed.
        Intent intent = YCUrlResolver.get().resolveUrl(new YCUrl("yc://app/feature/FAN_PULSE?id=fp-100&url="
                + "http://localhost:18080/Media/fan_pulse.mp4" + parameters), app, URLResolver.LaunchType.DO_NOT_LAUNCH);
        return Robolectric.buildActivity(FanPulseActivity.class, intent).setup().get();
    }

    /** How many runnables of the named FanPulseActivity method wait on the main looper. */
    private static long pending(String method) {
        StringBuilder dump = new StringBuilder();
        // Looper.dump writes one line per queued message, naming its callback's class. Counting
        // the lines that contain FanPulseActivity$ followed by the given name gives how many runs
        // of it are pending.
        Looper.getMainLooper().dump(line -> dump.append(line).append('\n'), "");
        return dump.toString().lines().filter(line -> line.contains("FanPulseActivity$" + method)).count();
    }

    /**
     * Fetches the feed fresh on every call, so calls inside waitFor see the server's current
     * counts. It returns the feedback whose id child matches; an unparsable feed becomes
     * IllegalStateException, and an absent id fails the test.
     */
    private static Node servedFeedback(String id) {
        byte[] feed = Host.fetch(new Request.Builder().url(FEED)).getBytes(StandardCharsets.UTF_8);
        try {
            for (Node feedback : NodeFactory.nodeFromBytes(feed).getChildrenWithName("feedback")) {
                if (feedback.getTextForChild("id").equals(id)) {
                    return feedback;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no feedback " + id);
    }

    /**
     * Ratio of the choice at that index in fb-2. The first test pairs index 0 with the Yes label
     * and index 1 with the No label.
     */
    private static float servedRatio(int choice) {
        return Float.parseFloat(servedFeedback("fb-2").getChildrenWithName("choices").get(choice).getTextForChild("ratio"));
    }

    /** Taps the view with this id as a user's finger would: the tap goes to it or to its nearest clickable parent. */
    private void tap(int id) {
        View view = activity.findViewById(id);
        // performClick would still run the listener of a hidden or unlaid view, so the test first
        // requires the view to be visible with a height.
        assertTrue("not on the screen", view.isShown() && view.getHeight() > 0);
        // Climbs parents until one is clickable, as a touch is delivered. This assumes such an
        // ancestor exists.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Twenty steps of 100 ms advance the paused main looper by two seconds, so delayed posts
        // from the click run before the test goes on.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void onDemandFeedShowsTheFeedbackOfThePositionWithItsRatios() {
        assertEquals("Will Dallas score on this drive?", ((TextView) activity.findViewById(R.id.poll_question)).getText().toString());
        // The screen rounds the ratio to a whole percent: a served 0.625 gives Math.round(62.5) =
        // 63, shown as "Yes 63%".
        assertEquals("Yes " + Math.round(servedRatio(0) * 100) + "%", ((TextView) activity.findViewById(R.id.poll_yes_current_value)).getText().toString());
        assertEquals("No " + Math.round(servedRatio(1) * 100) + "%", ((TextView) activity.findViewById(R.id.poll_no_current_value)).getText().toString());
    }

    @Test
    public void voteIsCountedByTheServer() {
        // Choosing No and voting must lower the Yes share. The ratio is read before the vote and
        // polled afterward, because the server's update is not immediate.
        float before = servedRatio(0);
        tap(R.id.poll_no_current_value);
        tap(R.id.button_vote);
        Host.waitFor("the vote did not change the served ratio", () -> servedRatio(0) < before);
        // A counted vote also adds distribution history to the feedback.
        assertTrue(servedFeedback("fb-2").hasChildWithName("distribution"));
    }

    @Test
    public void voteWithNothingChosenPostsNothing() throws Exception {
        // Number of distribution entries before the tap; an unchanged count afterward means no
        // vote reached the server.
        int points = servedFeedback("fb-2").getChildrenWithName("distribution").size();
        tap(R.id.button_vote);
        assertEquals("Select a choice to vote", ShadowToast.getTextOfLatestToast());
        // Gives a wrongly sent request time to reach the server before the count is read again.
        Thread.sleep(500);
        assertEquals(points, servedFeedback("fb-2").getChildrenWithName("distribution").size());
    }

    @Test
    public void playingAgainKeepsOneRenderLoopAndASeekKeepsTheLiveRefetch() {
        // A live link schedules repeated fetches of the feed; exactly one must be queued before
        // the player is touched.
        FanPulseActivity live = open("&live=true");
        Host.waitFor("no refetch planned", () -> pending("repeatFetchData") == 1);
        ImaVideoView video = live.findViewById(R.id.fan_pulse_video_view);
        // Pause then start must not queue a second loadPulse loop next to the existing one. A seek
        // must leave exactly one refetch queued, neither dropped nor doubled.
        long loops = pending("loadPulse");
        video.pause();
        video.start();
        assertEquals(loops, pending("loadPulse"));
        video.onSeekComplete(new MediaPlayer());
        assertEquals(1, pending("repeatFetchData"));
    }

    @Test
    public void onDemandGraphEndsAtThePositionWithinItsFeedback() {
        ((ImaVideoView) activity.findViewById(R.id.fan_pulse_video_view)).seekTo(310_000);
        TextView question = activity.findViewById(R.id.poll_question);
        Host.waitFor("fb-1 not shown", () -> question.getText().toString().equals("Will the defense force a punt?"));
        tap(R.id.button_poll_yes);
        tap(R.id.button_vote);
        // The vote gives fb-1 the distribution history that the graph is built from.
        Host.waitFor("the vote was not served", () -> servedFeedback("fb-1").hasChildWithName("distribution"));
        // A second activity must load that history from the server, so the graph cannot come from
        // the first activity's memory.
        FanPulseActivity later = open("");
        ((ImaVideoView) later.findViewById(R.id.fan_pulse_video_view)).seekTo(310_000);
        // The plot fills asynchronously after the seek.
        Host.waitFor("no graph", () -> !later.getPlotData().isEmpty());
        // fb-1 starts at 300 s, so its history offsets and its graph end at 310 - 300
        assertEquals(10f, Float.parseFloat(later.getPlotData().get(later.getPlotData().size() - 1).getOffset()), 0f);
    }
}
