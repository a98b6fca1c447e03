/*
 * Runs the onboarding activity on a freshly reset config and steps through it as a user would: the
 * fan type grid, then push settings, then sign-up or an early end. startOnboarding resets the
 * config and checks that onboarding is still pending before building the activity, so every test
 * starts on the fan type page. The helpers click, pickFanType and optIn follow each action with a
 * wait, so the next step sees its effects. Results are read back from shared preferences, the
 * stored push settings, fragment tags, started intents and the application's pending-onboarding
 * flag.
 */
package com.belravel.nba.mobile.onboarding.custom.cowboys;

import static com.belravel.nba.mobile.c2dm.ContentServer.freshOnboardingConfig;
import static com.belravel.nba.mobile.c2dm.ContentServer.pushSettings;
import static com.belravel.nba.mobile.c2dm.ContentServer.switchOf;
import static com.belravel.nfl.cowboys.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.bus.events.LoginSignUpCompleteEvent;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.util.RxBus;
import com.belravel.nba.mobile.accounts.GalrotroSSOLandingActivity;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.onboarding.custom.cowboys.fragments.CustomOnboardingPersonalizationFragment;
import com.belravel.nfl.cowboys.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Onboarding as the app starts it, on the config that the content stand-in serves: fan type,
 * then push settings, then sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomOnboardingActivityTest {

    private Application app;
    private ActivityController<CustomOnboardingActivity> controller;
    private CustomOnboardingActivity activity;

    @Before
    public void startOnboarding() {
        app = RuntimeEnvironment.getApplication();
        // Resets the config before the pending check, so each test starts with onboarding unseen.
        freshOnboardingConfig(ModernOnboardingManager.getInstance().getConfig());
        assertTrue(((BaseApplication) app).onboardingNeedsShown());
        controller = Robolectric.buildActivity(CustomOnboardingActivity.class, CustomOnboardingActivity.buildIntent(app)).setup();
        activity = controller.get();
        // A wait on an always-true condition is the settle step used after each action here and in
        // the helpers.
        waitFor(() -> true);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private void optIn() {
        // The permission is granted up front, so accepting the latest dialog's positive button is
        // all opting in needs.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Position 0 is picked; the opt-in dialog follows the continue click.
        pickFanType(0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // opting in sends the page's defaults first
        waitFor(() -> BetterC2DMManager.HAS_OPTED_IN && pushSettings(app).length() == 5);
    }

    /**
     * Clicks a grid item by adapter position, then presses continue; position 1 stores diehard, as
     * the first test shows.
     */
    private void pickFanType(int position) {
        RecyclerView grid = activity.findViewById(R.id.custom_onboarding_personalize_recycler);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> true);
        click(R.id.custom_onboarding_personalize_continue);
    }

    @Test
    public void pickedFanTypeIsStoredAndPushPageFollows() {
        pickFanType(1);

        // The choice is stored under fan_type_profile_value in the fan type preferences file, and
        // the push page is added under the tag PUSH1.
        assertEquals("diehard", app.getSharedPreferences(CustomOnboardingPersonalizationFragment.ONBOARDING_FAN_TYPE_PREF, Context.MODE_PRIVATE)
                .getString("fan_type_profile_value", null));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PUSH1"));
    }

    @Test
    public void pushSwitchesSendTheUsersChoicesThenSignUpOpens() throws Exception {
        optIn();

        ViewGroup rows = activity.findViewById(R.id.custom_onboarding_notifications_table_list_frame);
        // INJURIES is switched alone, Game Day as a group.
        switchOf(rows, tag -> "INJURIES".equals(tag.tag_id)).performClick();
        // Team News is never clicked yet must end checked, so it is on among the defaults sent on
        // opt-in.
        SwitchCompat news = switchOf(rows, tag -> tag.isGroupToggle && "Team News".equals(tag.description));
        SwitchCompat gameDay = switchOf(rows, tag -> tag.isGroupToggle && "Game Day".equals(tag.description));
        gameDay.performClick();
        // The wait ends once both the single tag and a member of the group are stored.
        waitFor(() -> pushSettings(app).optBoolean("INJURIES") && pushSettings(app).optBoolean("SCORING"));

        JSONObject stored = pushSettings(app);
        assertTrue(stored.getBoolean("BREAKING_NEWS"));
        assertTrue(stored.getBoolean("INJURIES"));
        // Switching the Game Day group turns on all three of its member tags.
        assertTrue(stored.getBoolean("KICKOFF") && stored.getBoolean("SCORING") && stored.getBoolean("FINAL_SCORE"));
        // The group toggle itself is never stored as a key.
        assertFalse(stored.has("GROUP_ALL"));
        assertTrue(news.isChecked() && gameDay.isChecked());
        assertTrue(switchOf(rows, tag -> "SCORING".equals(tag.tag_id)).isChecked());

        click(R.id.custom_onboarding_notifications_continue_button);
        Intent signUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalrotroSSOLandingActivity.class.getName(), signUp.getComponent().getClassName());
        // Sign-up opens the SSO landing screen, with a LOGIN page passed as a parcelable extra.
        assertEquals("LOGIN", ((Page) signUp.getParcelableExtra("GalrotroSSOLandingActivity page object")).getPageType());
    }

    @Test
    public void pushPageShownAgainTogglesItsOwnSwitches() {
        optIn();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment page = fragments.findFragmentByTag("PUSH1");
        fragments.beginTransaction().detach(page).commitNow();
        // Detach and attach rebuild the page's view, so the switches found next belong to the new
        // view, and the group switch must still drive its member SCORING.
        fragments.beginTransaction().attach(page).commitNow();

        ViewGroup rows = activity.findViewById(R.id.custom_onboarding_notifications_table_list_frame);
        SwitchCompat gameDay = switchOf(rows, tag -> tag.isGroupToggle && "Game Day".equals(tag.description));
        gameDay.performClick();
        assertEquals(gameDay.isChecked(), switchOf(rows, tag -> "SCORING".equals(tag.tag_id)).isChecked());
    }

    @Test
    public void recreatedOnboardingStaysOnItsPage() {
        pickFanType(1);
        // After recreation the activity restores the push page rather than going back to the grid.
        controller.recreate();
        waitFor(() -> true);

        assertNotNull(controller.get().findViewById(R.id.custom_onboarding_notifications_table_list_frame));
        assertNull(controller.get().findViewById(R.id.custom_onboarding_personalize_recycler));
    }

    @Test
    public void skipEndsOnboardingForGood() {
        click(R.id.custom_onboarding_personalize_skip);

        assertTrue(activity.isFinishing());
        // Skipping finishes the activity and clears the app's pending flag, so onboarding is not
        // shown again.
        assertFalse(((BaseApplication) app).onboardingNeedsShown());
    }

    @Test
    public void signUpCompletionEndsOnboardingForGood() {
        // Posting the completion event on the bus, without running any sign-up flow, is enough to
        // end onboarding.
        RxBus.getInstance().post(new LoginSignUpCompleteEvent());
        waitFor(() -> true);

        assertTrue(activity.isFinishing());
        assertFalse(((BaseApplication) app).onboardingNeedsShown());
    }
}
