/*
 * Parses the home feed root into headline items, an optional box score, optional draft data, tabs
 * and ads. BoxScoreActivity and DraftResultsActivity load this same feed and read the part each
 * needs.
 */
package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.draft.results.data.HomeDraftData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

import java.util.ArrayList;
import java.util.List;

/**
 * The home feed: headline items, the game box score or the draft, the home tabs and their ads.
 */
public class HomeData {
    public List<HeadlineItem> headlineItems = new ArrayList<>();
    public BoxScoreData boxScore;
    public HomeDraftData draftData;
    public List<Tab> tabs = new ArrayList<>();
    public AdsData ads;

    public HomeData(Node node) {
        // Headlines, Tabs and Ads are read without a presence check, while BoxScore and Draft are
        // read only if present.
        for (Node item : node.getChildWithName("Headlines").getChildrenWithName("Headline")) {
            headlineItems.add(new HeadlineItem(item));
        }
        // boxScore and draftData stay null when their element is absent, so screens that read them
        // depend on the feed carrying it.
        if (node.hasChildWithName("BoxScore")) {
            boxScore = new BoxScoreData(node.getChildWithName("BoxScore"));
        }
        if (node.hasChildWithName("Draft")) {
            draftData = new HomeDraftData(node.getChildWithName("Draft"));
        }
        for (Node tab : node.getChildWithName("Tabs").getChildrenWithName("Tab")) {
            tabs.add(new Tab(tab));
        }
        ads = new AdsData(node.getChildWithName("Ads"));
    }

    /**
     * A home tab: a media list (type is its loading path) or, with a section, an aggregate list.
     */
    public static class Tab {
        public String title;
        public String type;
        public String section;

        /**
         * Title, Type and Section are read as attributes of the Tab element, not as children.
         */
        public Tab(Node node) {
            title = node.getAttributeWithName("Title");
            type = node.getAttributeWithName("Type");
            section = node.getAttributeWithName("Section");
        }
    }
}
