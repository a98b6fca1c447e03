/*
 * Builds a screen's ad settings from an XML node. The optional InlineAds child supplies two
 * integer attributes and its Ad children, each read into an Ad from child texts and one attribute.
 */
package com.belravel.common.android.ads;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ads of a screen. Inline ads go into a list at starting_index and at every later index that
 * is a multiple of frequency, taking the ads in turn.
 */
public class AdsData {
    /**
     * Stays null when the node has no InlineAds child, so callers must check it.
     */
    public InlineAds inlineAds;

    public AdsData(Node node) {
        if (node.hasChildWithName("InlineAds")) {
            inlineAds = new InlineAds(node.getChildWithName("InlineAds"));
        }
    }

    public static class InlineAds {
        public int starting_index;
        public int frequency;
        public Ad[] ads;

        public InlineAds(Node node) {
            // parseInt throws NumberFormatException when an attribute's text is not a whole
            // number, which aborts the whole AdsData constructor.
            starting_index = Integer.parseInt(node.getAttributeWithName("StartingIndex"));
            frequency = Integer.parseInt(node.getAttributeWithName("Frequency"));
            List<Ad> list = new ArrayList<>();
            for (Node ad : node.getChildrenWithName("Ad")) {
                list.add(new Ad(ad));
            }
            // The ads keep document order; with no Ad children the array is empty, not null.
            ads = list.toArray(new Ad[0]);
        }
    }

    public static class Ad implements Serializable {
        private static final long serialVersionUID = 1L;

        public String id;
        public String type;
        public String title;
        public String clickthrough_url;

        public Ad(Node node) {
            id = node.getTextForChild("Id");
            // The type is kept as raw text; AdData.Type.fromString can turn it into a kind.
            type = node.getAttributeWithName("Type");
            title = node.getTextForChild("Title");
            clickthrough_url = node.getTextForChild("ClickthroughUrl");
        }
    }
}
