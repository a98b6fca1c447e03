/*
 * Runs the launcher home screen. onCreate registers integrations and may start onboarding on top.
 * populateViews and populateTitlebar supply the menu base with the layout, the home fragment and
 * the centred app title.
 */
package com.belravel.nba.mobile.home;

import android.os.Bundle;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.application.NBAMobileApplication;
import com.belravel.nba.mobile.home.fragment.NBAHomeFragment;
import com.belravel.nfl.cowboys.R;

/**
 * The launcher home: it registers the app's integrations with the URL resolver, sends a user who
 * has not seen onboarding there, and shows the home fragment.
 */
public class HomeActivity extends YinzMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Integrations are registered first in onCreate, so that yc links used from this screen
        // can resolve.
        new IntegrationInitializer().init(this);
        NBAMobileApplication app = (NBAMobileApplication) getApplication();
        if (app.onboardingNeedsShown()) {
            // Onboarding starts over home without finishing it, so home stays below it in the back
            // stack.
            startActivity(app.getOnboardingIntent(this));
        }
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.home_activity);
        // After a configuration change the fragment manager restores the fragment, so one is added
        // only when the container is empty. commitNow adds it at once rather than on a later pass.
        if (getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_fragment_container, new NBAHomeFragment())
                    .commitNow();
        }
    }

    @Override
    protected void populateTitlebar() {
        titlebar.setCenterTitle(getString(R.string.app_name));
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_home;
    }
}
