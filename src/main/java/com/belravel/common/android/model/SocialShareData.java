/*
 * Holds the share texts of one item, read from the children of an XML node, and travels between
 * screens through Java serialization.
 */
package com.belravel.common.android.model;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The texts used to share an item: the tweet, the Facebook text, the message text and the link.
 */
public class SocialShareData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String twitter;
    public String facebook;
    public String text;
    public String url;
    /**
     * Not read from the node, so every instance starts shareable until a caller clears the flag.
     */
    public boolean isShareable = true;

    public SocialShareData(Node node) {
        twitter = node.getTextForChild("Twitter");
        facebook = node.getTextForChild("Facebook");
        text = node.getTextForChild("Text");
        url = node.getTextForChild("Url");
    }
}
