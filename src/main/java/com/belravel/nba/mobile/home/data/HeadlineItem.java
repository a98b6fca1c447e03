/*
 * Parses one Headline element: its Type attribute into a HeadlineItemType and two image URLs from
 * its children.
 */
package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

/**
 * One item of the home headline: its type and the images it brings.
 */
public class HeadlineItem {
    public HeadlineItemType type;
    public String imageUrl;
    public String iconUrl;

    public HeadlineItem(Node node) {
        type = HeadlineItemType.fromString(node.getAttributeWithName("Type"));
        imageUrl = node.getTextForChild("ImageUrl");
        iconUrl = node.getTextForChild("IconUrl");
    }
}
