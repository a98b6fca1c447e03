/*
 * Holds a photo gallery's title and website URL as Serializable fields.
 */
package com.belravel.nba.mobile.media.photos.data;

import java.io.Serializable;
import java.net.URL;

/**
 * A photo gallery: its title and web page.
 */
public class PhotoData implements Serializable {
    public String title;
    public URL chartbeatWebsiteUrl;
}
