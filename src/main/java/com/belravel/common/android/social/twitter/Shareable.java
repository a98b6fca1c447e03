/*
 * The share actions a screen offers, one method for each route.
 */
package com.belravel.common.android.social.twitter;

/**
 * The ways a screen can share its content.
 */
public interface Shareable {

    void shareOnFacebook();

    void shareInEmail();

    void shareInTextMessage();

    void systemShare();
}
