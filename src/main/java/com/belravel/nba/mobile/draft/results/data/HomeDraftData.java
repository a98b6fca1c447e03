/*
 * Parses the draft element of the home feed: state flags, the pick clock's start and length, the
 * current and previous picks, the team's picks and the hub buttons. Missing picks stay null, while
 * the teamPicks and buttons containers are read without a presence check.
 */
package com.belravel.nba.mobile.draft.results.data;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The draft as the home headline shows it. state is PRE, ACTIVE or POST; the pick clock runs for
 * seconds from timestamp.
 */
public class HomeDraftData {
    public String state;
    public boolean draftRunning;
    public boolean clockRunning;
    public Date timestamp;
    public long seconds;
    public Pick currentPick;
    public Pick previousPick;
    public ArrayList<Pick> teamPicksList = new ArrayList<>();
    public List<HeadlineButton> buttonsList = new ArrayList<>();

    public HomeDraftData(Node node) {
        state = node.getTextForChild("state");
        draftRunning = node.getBooleanChildWithName("draftRunning");
        clockRunning = node.getBooleanChildWithName("clockRunning");
        // A timestamp that fails to parse falls back to the moment of parsing. The object is still
        // built, and the clock then counts from parse time.
        try {
            timestamp = DateFormatter.parseIso8601(node.getTextForChild("timestamp"));
        } catch (ParseException e) {
            timestamp = new Date();
        }
        // 0 is the fallback value handed to the reader for seconds.
        seconds = node.getLongChildWithName("seconds", 0L);
        // currentPick and previousPick stay null unless their element is present, so code that
        // reads them must check for null.
        if (node.hasChildWithName("currentPick")) {
            currentPick = new Pick(node.getChildWithName("currentPick"));
        }
        if (node.hasChildWithName("previousPick")) {
            previousPick = new Pick(node.getChildWithName("previousPick"));
        }
        // Team picks keep feed order, and DraftResultsActivity lists them as rows in that order.
        for (Node pick : node.getChildWithName("teamPicks").getChildrenWithName("pick")) {
            teamPicksList.add(new Pick(pick));
        }
        for (Node button : node.getChildWithName("buttons").getChildrenWithName("button")) {
            buttonsList.add(new HeadlineButton(button));
        }
    }

    /**
     * A draft hub button: its title and link, read as a box score headline button's.
     */
    public static class HeadlineButton extends BoxScoreData.HeadlineButton {
        /**
         * Adds nothing to the box score button. Draft buttons get their own type but share its
         * parsing of title and ycUrl.
         */
        public HeadlineButton(Node node) {
            super(node);
        }
    }
}
