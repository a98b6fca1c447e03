package com.belravel.nba.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.work.impl.WorkManagerImpl;

import com.belravel.nba.mobile.home.fragment.NBAHomeFragment;
import com.belravel.nba.mobile.onboarding.custom.cowboys.CustomOnboardingActivity;
import com.belravel.nfl.cowboys.R;
import com.belravel.nfl.cowboys.StubServers;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher home sends a new user to onboarding and keeps a user who has seen it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void startServers() {
        StubServers.start();
    }

    /** The next test's application initialises WorkManager again. */
    @After
    public void forgetWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void newUserIsSentToOnboarding() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomOnboardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void userWhoSawOnboardingStaysOnTheHome() {
        HomeActivity home = HomeTestSupport.openHome();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof NBAHomeFragment);
    }
}
