/*
 * Lets tab lists subscribe to a host's inline ads and stop when they go away.
 */
package com.belravel.nba.mobile.home.fragment;

/**
 * A host that hands its inline ads to the lists registered with it.
 */
public interface InlineAdsProvider {
    void registerInlineAdsConsumer(InlineAdConsumer consumer);

    void unregisterInlineAdsConsumer(InlineAdConsumer consumer);
}
