/*
 * Base screen that places a Titlebar in the support action bar and offers helpers for the spinner.
 * onCreate sets up the inflater, the Facebook callback manager and the titlebar, which the
 * populate hooks in onPostCreate then rely on. The default title is hidden only when a hook put a
 * view into the titlebar. The spinner helpers look their views up by id on every call, and the
 * post variants go through a main-looper handler so that background work can call them.
 */
package com.belravel.common.android.ui.menu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.ViewFormatter;
import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.nfl.cowboys.R;
import com.facebook.CallbackManager;

/**
 * A screen of the app with its titlebar in the action bar. Once the screen's onCreate is done, it
 * fills its views (populateViews), then its titlebar (populateTitlebar). The loading spinner is the
 * view yinz_menu_activity_spinner of the screen's layout, where it has one. Facebook sign-in results
 * go through callbackManager.
 */
public class YinzMenuActivity extends YinzActivity implements View.OnClickListener {

    protected LayoutInflater inflate;
    protected Titlebar titlebar;
    protected final ViewFormatter format = new ViewFormatter();
    /**
     * Bound to the main looper, so runnables posted from any thread touch the views on the UI
     * thread.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = getLayoutInflater();
        callbackManager = CallbackManager.Factory.create();
        ActionBar actionBar = getSupportActionBar();
        // The themed context matches the action bar's light or dark style. Without an action bar
        // the titlebar is still made but never shown.
        titlebar = new Titlebar(actionBar != null ? actionBar.getThemedContext() : this);
        if (actionBar != null) {
            // Without this flag the custom view would be set but not drawn.
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(titlebar);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        populateViews();
        populateTitlebar();
        // Checked after both populate hooks, so a screen that left the titlebar empty keeps the
        // platform title.
        if (getSupportActionBar() != null && titlebar.getChildCount() > 0) {
            getSupportActionBar().setDisplayShowTitleEnabled(false); // the screen's titlebar replaces the title
        }
    }

    protected void populateViews() {
    }

    protected void populateTitlebar() {
    }

    /**
     * Whether this screen shows the bottom navigation bar when the menu enables it.
     */
    protected boolean hideorshowBottomNav() {
        return ExpandableNavigationMenu.enableBottomNavBar;
    }

    /**
     * Taps on views that the screen hands this activity as their listener; none by default.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * The platform's back behaviour, for screens that override onBackPressed.
     */
    public void androidOnBackPressed() {
        // Runs the activity's own back handling and skips any onBackPressed override in the
        // subclass, so such an override can delegate to it.
        super.onBackPressed();
    }

    public void showSpinner() {
        setSpinnerVisible(true);
    }

    public void hideSpinner() {
        setSpinnerVisible(false);
    }

    public void postShowSpinner() {
        // Callable from background threads; the spinner changes once the main looper runs the
        // posted call.
        mainHandler.post(this::showSpinner);
    }

    public void postHideSpinner() {
        mainHandler.post(this::hideSpinner);
    }

    private void setSpinnerVisible(boolean visible) {
        // Either lookup gives null when the layout lacks that id, and each missing view is then
        // skipped.
        ProgressSpinner spinner = findViewById(R.id.yinz_menu_activity_spinner);
        View frame = findViewById(R.id.yinz_menu_activity_spinner_frame);
        if (spinner != null) {
            if (visible) {
                spinner.startAnimation();
            } else {
                spinner.stopAnimation();
            }
        }
        if (frame != null) {
            // The frame follows the spinner's state, so showing the spinner also reveals its
            // container.
            frame.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
