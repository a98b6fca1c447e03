/*
 * Starts the home as the launcher would and checks where it sends the user. The first test
 * resolves the launcher intent's class and builds that exact activity. It expects onboarding to
 * start, and the newly fetched config to list its pages in order. The second test goes through
 * HomeTestSupport, which marks onboarding seen first, and expects no activity to start and the
 * home fragment to show.
 */
package com.belravel.nba.mobile.home;

import static com.belravel.nba.mobile.c2dm.ContentServer.freshOnboardingConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belravel.common.android.onboarding.modern.ModernOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.nba.mobile.home.fragment.NBAHomeFragment;
import com.belravel.nba.mobile.onboarding.custom.cowboys.CustomOnboardingActivity;
import com.belravel.nfl.cowboys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The launcher home sends a new user to onboarding on the config the content server serves, and keeps a user who
 * has seen it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void newUserIsSentToOnboarding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package's launcher entry, so the test covers the activity the manifest declares for
        // launching.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Captured before setup, so freshOnboardingConfig can tell the config this start fetches
        // from any earlier one.
        ModernOnboardingConfig before = ModernOnboardingManager.getInstance().getConfig();
        // The launcher class is loaded by name and must be a HomeActivity subclass, or asSubclass
        // throws.
        HomeActivity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(HomeActivity.class), launch).setup().get();
        // getNextStartedActivity takes the first activity started since setup, and that must be
        // onboarding.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomOnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of("PERSONALIZATION", "PUSH", "LOGIN"),
                freshOnboardingConfig(before).getPages().stream().map(Page::getPageType).collect(Collectors.toList()));
    }

    @Test
    public void userWhoSawOnboardingStaysOnTheHome() {
        HomeActivity home = HomeTestSupport.openHome();
        // null means the home started no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof NBAHomeFragment);
    }
}
