/*
 * Serializable holder of a node's text copied at construction, so it can travel in bundles.
 * CardDataProvider lets models hand it out.
 */
package com.belravel.common.android.model;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The card a media item may carry, kept as the text of its CardData node.
 */
public class CardData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String text;

    public CardData(Node node) {
        text = node.text;
    }

    public interface CardDataProvider {
        CardData getCardData();
    }
}
