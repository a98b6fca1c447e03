/*
 * Parses one Group node: its Section attribute, which a section tab matches against, and one
 * MediaItem per Item child, in document order.
 */
package com.belravel.nba.mobile.media.data;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A group of media items of a media feed, with its section, in feed order.
 */
public class MediaGroup extends ArrayList<MediaItem> {
    public String section;

    public MediaGroup(Node node) {
        section = node.getAttributeWithName("Section");
        for (Node item : node.getChildrenWithName("Item")) {
            add(new MediaItem(item));
        }
    }
}
