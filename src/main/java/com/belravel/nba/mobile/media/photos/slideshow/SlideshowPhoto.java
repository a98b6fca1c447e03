/*
 * Holds one slideshow entry as Serializable fields: a photo with its description and URLs, or,
 * with isAd set, an ad.
 */
package com.belravel.nba.mobile.media.photos.slideshow;

import java.io.Serializable;
import java.net.URL;

/**
 * One photo of a gallery slideshow, or an ad shown between its photos.
 */
public class SlideshowPhoto implements Serializable {
    public String id;
    public String description;
    public boolean isAd;
    public String clickthroughUrl;
    public String doubleClickId;
    public URL chartbeatImageUrl;
    public URL chartbeatSocialUrl;
}
