/*
 * Holds a news story's headline, author and two URLs as Serializable fields.
 */
package com.belravel.nba.mobile.media.news;

import java.io.Serializable;
import java.net.URL;

/**
 * A news story: headline, author and the story's and its share page's URLs.
 */
public class NewsData implements Serializable {
    public String headline;
    public String author;
    public URL chartbeatStoryUrl;
    public URL chartbeatSocialUrl;
}
