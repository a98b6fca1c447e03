package com.belravel.common.android.loading;

import android.text.TextUtils;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;

import java.io.IOException;

/**
 * A screen that loads its content when it comes into view: if loadRequired() (or, on later
 * visits, shouldRefreshOnResume()) it fetches getLoadingUrl(), or the base URL plus the string
 * getLoadingPath(), keeps the answer in loadedData and calls populate() on the main thread.
 */
public abstract class LoadingActivity extends YinzMenuActivity {

    /** The body of the last load. */
    protected byte[] loadedData;

    protected abstract boolean shouldRefreshOnResume();

    /** String resource of the path to load, relative to the base URL. */
    protected abstract int getLoadingPath();

    protected abstract void populate();

    protected abstract boolean loadRequired();

    protected abstract String getLoadingUrl();

    protected abstract boolean usesRefreshButton();

    public abstract boolean shouldAutoupdate();

    @Override
    protected void onResume() {
        super.onResume();
        if (loadRequired() || (loadedData != null && shouldRefreshOnResume())) {
            load();
        }
    }

    protected void showLoadingSpinner() {
        showSpinner();
    }

    protected void load() {
        final String url = TextUtils.isEmpty(getLoadingUrl())
                ? BaseConfig.BASE_URL + getString(getLoadingPath()) : getLoadingUrl();
        showLoadingSpinner();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final byte[] data = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET,
                            null, null, null, true, false, true).data;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadedData = data;
                            hideSpinner();
                            populate();
                        }
                    });
                } catch (IOException e) {
                    DLog.e("Loading " + url + " failed", e);
                    postHideSpinner();
                }
            }
        }).start();
    }
}
