/*
 * Stand-in for the maker's wallet SDK (com.belravel.wallet), a separate module that is not available:
 * see ui/WalletSDKManager.
 */
package com.belravel.wallet.analytics;

/**
 * A page of the wallet: its type and the analytics minor of the page.
 */
public class WalletPage {

    public enum PageType {
        WALLET
    }

    private final PageType pageType;
    private final String pageMinor;

    public WalletPage(PageType pageType, String pageMinor) {
        this.pageType = pageType;
        this.pageMinor = pageMinor;
    }

    public PageType getPageType() {
        return pageType;
    }

    public String getPageMinor() {
        return pageMinor;
    }
}
