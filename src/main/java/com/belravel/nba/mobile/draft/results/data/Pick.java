/*
 * Holds one draft pick by copying eleven named children of a pick element into public fields.
 * Round and pick numbers stay strings, as written in the feed.
 */
package com.belravel.nba.mobile.draft.results.data;

import com.belravel.common.android.xml.Node;

/**
 * One draft pick. made is false for a pick not yet used; description then tells of a trade.
 */
public class Pick {
    public String title;
    public String team;
    public String teamCity;
    public String imageURL;
    public String description;
    public String player_position;
    public String player_college;
    public String ycURL;
    /**
     * These are kept as text, so they are shown exactly as the feed gives them and are never
     * compared as numbers here.
     */
    public String roundNumber;
    public String pick;
    /**
     * made decides which fields matter. DraftResultsActivity shows title, position and college
     * when it is true, and description when it is false.
     */
    public boolean made;

    public Pick(Node node) {
        title = node.getTextForChild("title");
        team = node.getTextForChild("team");
        teamCity = node.getTextForChild("teamCity");
        imageURL = node.getTextForChild("imageURL");
        description = node.getTextForChild("description");
        player_position = node.getTextForChild("player_position");
        player_college = node.getTextForChild("player_college");
        ycURL = node.getTextForChild("ycURL");
        roundNumber = node.getTextForChild("roundNumber");
        pick = node.getTextForChild("pick");
        made = node.getBooleanChildWithName("made");
    }
}
