/*
 * Parses a media feed node into one MediaGroup per Group child, kept in document order.
 */
package com.belravel.nba.mobile.media.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A media feed: its groups, in feed order.
 */
public class MediaData extends ArrayList<MediaGroup> {

    public MediaData(Node node) {
        for (Node group : node.getChildrenWithName("Group")) {
            add(new MediaGroup(group));
        }
    }
}
