package com.belravel.nba.mobile.media.data;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A titled group of media items of a media feed, in feed order.
 */
public class MediaGroup extends ArrayList<MediaItem> {
    public String title;
    public String section;

    public MediaGroup(Node node) {
        title = node.getAttributeWithName("Title");
        section = node.getAttributeWithName("Section");
        for (Node item : node.getChildrenWithName("Item")) {
            add(new MediaItem(item));
        }
    }
}
