/*
 * Holds a media item's title, type and three URLs as plain Serializable fields, with no behaviour.
 */
package com.belravel.nba.mobile.media.data;

import com.belravel.common.android.model.MediaItem;

import java.io.Serializable;
import java.net.URL;

/**
 * The parts of a media item that a screen keeps for its page views: title, type and its
 * Chartbeat URLs.
 */
public class SerializableMediaItem implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    public String title;
    public MediaItem.Type type;
    public URL chartbeatWebsiteUrl;
    public URL chartbeatSocialUrl;
    public URL chartbeatMediaUrl;
}
