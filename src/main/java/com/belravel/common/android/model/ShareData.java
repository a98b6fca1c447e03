/*
 * Read-only view of shareable content, pairing the headline, image URL and id with a
 * SocialShareData.
 */
package com.belravel.common.android.model;

/**
 * Something the user can share: its headline, image and share texts.
 */
public interface ShareData {
    String getImageUrl();

    SocialShareData getSocial();

    String getHeadline();

    String getId();
}
