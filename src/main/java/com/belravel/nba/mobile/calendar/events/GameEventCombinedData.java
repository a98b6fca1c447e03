/*
 * Builds one venue event from an XML node by copying the text of two named children into public
 * fields; BoxScoreData makes one for each event element.
 */
package com.belravel.nba.mobile.calendar.events;

import com.belravel.common.android.xml.Node;

/**
 * An event at the venue on game day: its ISO 8601 time and its title.
 */
public class GameEventCombinedData {
    public String venueDateTimestamp;
    public String title;

    public GameEventCombinedData(Node node) {
        venueDateTimestamp = node.getTextForChild("venueDateTimestamp");
        title = node.getTextForChild("title");
    }
}
