/*
 * Declares the loading contract for subclasses. The only shared behaviour is showLoadingSpinner,
 * which by default reuses YinzMenuActivity's showSpinner.
 */
package com.belravel.common.android.loading;

import com.belravel.common.android.ui.menu.YinzMenuActivity;

/**
 * The base of screens that load content from the content server. Each subclass tells whether it
 * loads (loadRequired, shouldRefreshOnResume), what (getLoadingUrl, or the string getLoadingPath
 * relative to the base URL) and how it shows it (populate). The one subclass, SSOAgeCheckActivity,
 * loads nothing, so no loading is kept here.
 */
public abstract class LoadingActivity extends YinzMenuActivity {

    protected abstract boolean shouldRefreshOnResume();

    /** String resource of the path to load, relative to the base URL. */
    protected abstract int getLoadingPath();

    protected abstract void populate();

    protected abstract boolean loadRequired();

    protected abstract String getLoadingUrl();

    protected abstract boolean usesRefreshButton();

    public abstract boolean shouldAutoupdate();

    protected void showLoadingSpinner() {
        // Subclasses can override this to show loading their own way.
        showSpinner();
    }
}
