/*
 * Parses the BoxScore element of the home feed into game state, both teams, clock and field
 * position text, broadcast info, a preview, headline buttons and in-venue events. The nested Team,
 * Preview and HeadlineButton classes each read their own element, and HomeDraftData's buttons
 * reuse HeadlineButton.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.events.GameEventCombinedData;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's box score as the home headline shows it. Each field is read from the child of the same
 * name.
 */
public class BoxScoreData {

    /**
     * Game phase. BoxScoreActivity shows the formatted time for PREVIEW and the period and clock
     * for the other two.
     */
    public enum BoxState {
        PREVIEW,
        CURRENT,
        FINAL
    }

    public BoxState box_state;
    public Team awayTeam;
    public Team homeTeam;
    public String week;
    public String sponsorImageUrl;
    public String quarterShortHand;
    public String clock;
    public String yardLine;
    public String downDistance;
    public String time_formatted;
    public String tv;
    public Preview preview;
    public boolean hasXmlButtonSupport;
    public List<HeadlineButton> headlineButtons = new ArrayList<>();
    public List<GameEventCombinedData> gamedayInStadiumEvents = new ArrayList<>();

    public BoxScoreData(Node node) {
        // valueOf needs the exact, case-sensitive constant name, e.g. "CURRENT". Any other text,
        // including "current", throws IllegalArgumentException, and null throws
        // NullPointerException, so the whole box score fails to parse.
        box_state = BoxState.valueOf(node.getTextForChild("box_state"));
        awayTeam = new Team(node.getChildWithName("awayTeam"));
        homeTeam = new Team(node.getChildWithName("homeTeam"));
        week = node.getTextForChild("week");
        sponsorImageUrl = node.getTextForChild("sponsorImageUrl");
        quarterShortHand = node.getTextForChild("quarterShortHand");
        clock = node.getTextForChild("clock");
        yardLine = node.getTextForChild("yardLine");
        downDistance = node.getTextForChild("downDistance");
        time_formatted = node.getTextForChild("time_formatted");
        tv = node.getTextForChild("tv");
        // preview is always constructed, so it is never null once the constructor returns.
        preview = new Preview(node.getChildWithName("preview"));
        hasXmlButtonSupport = node.getBooleanChildWithName("hasXmlButtonSupport");
        // Buttons and in-venue events both keep feed order.
        for (Node button : node.getChildWithName("headlineButtons").getChildrenWithName("button")) {
            headlineButtons.add(new HeadlineButton(button));
        }
        for (Node event : node.getChildWithName("gamedayInStadiumEvents").getChildrenWithName("event")) {
            gamedayInStadiumEvents.add(new GameEventCombinedData(event));
        }
    }

    public static class Team {
        public String triCode;
        public String name;
        /**
         * The score stays text and is shown as written, e.g. away "24" and home "17" become "24 -
         * 17".
         */
        public String score;
        public boolean hasPossession;
        public int timeouts;
        public String record;
        public String divRank;
        public String division;

        public Team(Node node) {
            triCode = node.getTextForChild("triCode");
            name = node.getTextForChild("name");
            score = node.getTextForChild("score");
            hasPossession = node.getBooleanChildWithName("hasPossession");
            // The long value is narrowed to int, and 0 is the fallback handed to the reader.
            timeouts = (int) node.getLongChildWithName("timeouts", 0L);
            record = node.getTextForChild("record");
            divRank = node.getTextForChild("divRank");
            division = node.getTextForChild("division");
        }
    }

    public static class Preview {
        public String location;

        public Preview(Node node) {
            location = node.getTextForChild("location");
        }
    }

    public static class HeadlineButton {
        public String title;
        public YCUrl ycUrl;

        public HeadlineButton(Node node) {
            title = node.getTextForChild("title");
            // The link text is wrapped in a YCUrl, the type that WatchListenClickHandler receives
            // for a button tap.
            ycUrl = new YCUrl(node.getTextForChild("ycUrl"));
        }
    }
}
