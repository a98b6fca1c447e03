/*
 * Stand-in for the maker's wallet SDK (com.belravel.wallet), a separate module that is not available:
 * see ui/WalletSDKManager.
 */
package com.belravel.wallet.analytics;

/**
 * Told of the wallet's page views and actions, for the app's analytics.
 */
public interface WalletAnalyticsCallback {
    void trackPageView(WalletPage page, long timestampMilliseconds);

    void trackAction(WalletAction walletAction, WalletPage enclosingPage);
}
