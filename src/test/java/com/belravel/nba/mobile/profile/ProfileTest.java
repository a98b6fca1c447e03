/*
 * Registers a new account before each test, then opens profile screens. It resolves feature ids
 * into intents without launching them and builds the named activity class. A single listener
 * stores any ProfileData answer in an AtomicReference. userSegment clears that reference, requests
 * the USER segment and waits for an answer, so tests check the server's state after a save rather
 * than what the screen shows. Tests cover name edits, refusal of an empty name, fan type changes,
 * and leaving the fan type screen while its requests are held back.
 */
package com.belravel.nba.mobile.profile;

import static com.belravel.nba.mobile.c2dm.ContentServer.freshOnboardingConfig;
import static com.belravel.nfl.cowboys.Host.waitFor;
import static com.belravel.nfl.cowboys.Host.withNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.bus.events.ReloadProfileLandingDataEvent;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobile.onboarding.custom.cowboys.adapters.FantypeAdapter;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;


/**
 * The profile screens of a signed-in user, opened by their feature ids.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private Application app;

    /** The USER segment as the account server answers it. */
    private final AtomicReference<ProfileData> answered = new AtomicReference<>();

    /**
     * Only ProfileData answers are kept and every failure is ignored, so a wait on answered runs
     * out rather than failing early on an error.
     */
    private final BelravelAccountManager.AccountRequestListener listener = new BelravelAccountManager.AccountRequestListener() {
        @Override
        public void onSuccess(AccountRequestType type, Object response) {
            if (response instanceof ProfileData) {
                answered.set((ProfileData) response);
            }
        }

        @Override
        public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
        }
    };

    @Before
    public void signUp() {
        app = RuntimeEnvironment.getApplication();
        freshOnboardingConfig(ModernOnboardingManager.getInstance().getConfig());
        RegistrationData registration = new RegistrationData();
        // A random address makes each run's account new, so registration never meets an existing
        // account.
        registration.setEmail("fan-" + UUID.randomUUID() + "@example.org");
        registration.setPassword("Secret123!");
        registration.setFirst("Dak");
        registration.setLast("Fan");
        BelravelAccountManager.registerUser(AuthenticationType.BELRAVEL, listener, registration);
        // Tests start only once the new user is authenticated.
        waitFor(BelravelAccountManager::isUserAuthenticated);
    }

    /**
     * Resolves the feature id into an intent without launching it, then builds and sets up the
     * activity class the intent names. The caller's assignment fixes T, so a mismatched screen
     * fails with a ClassCastException.
     */
    private <T extends Activity> T open(String feature) {
        Intent intent = YCUrlResolver.get().resolveUrl(new YCUrl("yc://app/feature/" + feature), app, URLResolver.LaunchType.DO_NOT_LAUNCH);
        return Robolectric.buildActivity(ProfileTest.<T>classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> Class<T> classOf(Intent intent) {
        try {
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded becomes an AssertionError, so the test fails at this
            // step.
            throw new AssertionError(e);
        }
    }

    private ProfileData userSegment() {
        // Cleared first, so a value left by earlier calls cannot end the wait below.
        answered.set(null);
        BelravelAccountManager.getProfileSegment("USER", listener, false);
        waitFor(() -> answered.get() != null);
        return answered.get();
    }

    @Test
    public void profileShowsTheAccountAndSavesChangedNames() {
        AtomicReference<String> reloaded = new AtomicReference<>();
        // Captures the full name carried by the reload event that is posted after a save.
        RxBus.getInstance().register(ReloadProfileLandingDataEvent.class, event -> reloaded.set(event.fullName));
        ProfileActivity profile = open("PROFILE");
        EditText first = profile.findViewById(R.id.first_name);
        // The name fields fill in once the profile loads, so the test waits for the first name
        // before reading the others.
        waitFor(() -> "Dak".equals(first.getText().toString()));
        assertEquals("Fan", ((EditText) profile.findViewById(R.id.last_name)).getText().toString());
        assertTrue(((TextView) profile.findViewById(R.id.email_address)).getText().toString().endsWith("@example.org"));

        first.setText("Dakota");
        profile.findViewById(R.id.save_button).performClick();
        waitFor(profile::isFinishing);

        // The event joins first and last name with a space, and the server now holds the new first
        // name.
        assertEquals("Dakota Fan", reloaded.get());
        assertEquals("Dakota", userSegment().getFirst());
    }

    @Test
    public void profileRefusesAnEmptyName() {
        ProfileActivity profile = open("PROFILE");
        EditText last = profile.findViewById(R.id.last_name);
        waitFor(() -> "Fan".equals(last.getText().toString()));

        last.setText("");
        profile.findViewById(R.id.save_button).performClick();
        waitFor(() -> true);

        // An empty last name raises an Invalid Details dialog, keeps the screen open and leaves
        // the server's last name unchanged.
        assertEquals("Invalid Details", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(profile.isFinishing());
        assertEquals("Fan", userSegment().getLast());
    }

    @Test
    public void fanTypeChangeIsStored() {
        ArrayList<KeyValuePair> fanType = new ArrayList<>();
        fanType.add(new KeyValuePair("fan_type", "casual"));
        // Setting the fan type on the server first gives the screen a known preselection to load.
        BelravelAccountManager.updateProfileSegment("USER", fanType, listener);
        waitFor(() -> answered.get() != null);

        FanTypeSelectionActivity screen = open("FAN_TYPE");
        RecyclerView grid = screen.findViewById(R.id.custom_onboarding_personalize_recycler);
        // Waits for both the adapter and a bound holder at position 2, since the grid fills only
        // after the profile arrives.
        waitFor(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(2) != null);
        assertEquals("casual", ((FantypeAdapter) grid.getAdapter()).getSelectedFanType().getmValue());

        // Position 2 is the season_ticket type, as the asserts below show; continue saves it and
        // finishes the screen.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> true);
        screen.findViewById(R.id.custom_onboarding_personalize_continue).performClick();
        waitFor(screen::isFinishing);

        // Both the locally stored profile and the server's USER segment must hold the new value.
        assertEquals("season_ticket", BelravelAccountManager.getStoredUserProfile().get("fan_type").value);
        assertEquals("season_ticket", userSegment().segments.get("USER").get("fan_type"));
    }

    @Test
    public void fanTypeScreenLeftBeforeItsProfileArrives() throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        // a slow network: answers come once the user has left the screen
        withNetwork(chain -> {
            // Every request blocks on the latch until the screen is gone; an interrupt becomes an
            // IOException, so the call fails as a network error.
            try {
                left.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }, () -> {
            Intent intent = YCUrlResolver.get().resolveUrl(new YCUrl("yc://app/feature/FAN_TYPE"), app, URLResolver.LaunchType.DO_NOT_LAUNCH);
            // The screen is built and taken all the way through destroy while its requests are
            // still held.
            Robolectric.buildActivity(FanTypeSelectionActivity.class, intent).setup().pause().stop().destroy();
            // Releases the held requests only after destroy, so their answers reach a screen that
            // no longer exists.
            left.countDown();
            // This local shadows the field of the same name and holds a deadline two seconds
            // ahead. The test has no assertions, so it passes if nothing the late answers trigger
            // throws within that time.
            long answered = System.currentTimeMillis() + 2000;
            waitFor(() -> System.currentTimeMillis() > answered);
        });
    }
}
