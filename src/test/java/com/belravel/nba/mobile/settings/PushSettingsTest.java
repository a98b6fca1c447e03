/*
 * Drives push settings through Robolectric screens. The SETTINGS link resolves to the group list,
 * and tapping the second group yields the intent for that group's categories screen. Accepting the
 * opt-in dialog there stores the group's defaults, which the tests read back through pushSettings.
 * Tests that change the group edit the PushGroup carried by that intent before the screen is built
 * from it. The last test sends raw push broadcasts with one interceptor registered and follows the
 * shown notification's tap to the privacy policy screen.
 */
package com.belravel.nba.mobile.settings;

import static com.belravel.nba.mobile.c2dm.ContentServer.freshOnboardingConfig;
import static com.belravel.nba.mobile.c2dm.ContentServer.pushSettings;
import static com.belravel.nba.mobile.c2dm.ContentServer.switchOf;
import static com.belravel.nfl.cowboys.Host.waitFor;
import static com.belravel.nfl.cowboys.Host.withNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.onboarding.modern.PushGroup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.StatusNotificationDialogActivity;
import com.belravel.nba.mobile.privacy.PrivacyPolicyActivity;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;
import com.belravel.nba.mobile.settings.notifications.SubCategoriesPushGroupActivity;
import com.belravel.nba.mobile.settings.notifications.adapters.PushGroupsAdapter;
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
import java.util.List;


/**
 * Push settings from the SETTINGS feature, and a received push.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {

    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Called before every test, on the same config instance the onboarding manager hands out,
        // so each test begins from what freshOnboardingConfig sets.
        freshOnboardingConfig(ModernOnboardingManager.getInstance().getConfig());
    }

    /** The SETTINGS screen, once it lists the push groups. */
    private ApplicationSettingsActivity groupsScreen() {
        // DO_NOT_LAUNCH only returns the intent, so the activity can be built and set up by
        // Robolectric here instead of being started.
        Intent intent = YCUrlResolver.get().resolveUrl(new YCUrl("yc://app/feature/SETTINGS"), app, URLResolver.LaunchType.DO_NOT_LAUNCH);
        ApplicationSettingsActivity groups = Robolectric.buildActivity(ApplicationSettingsActivity.class, intent).setup().get();
        RecyclerView list = groups.findViewById(R.id.push_groups_recylcer_view);
        // The list fills after setup, so the main looper runs until the second row's view holder
        // exists, because callers click position 1.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        return groups;
    }

    /** What tapping the second group, Game Day, opens. */
    private Intent gameDayTapped() {
        ApplicationSettingsActivity groups = groupsScreen();
        ((RecyclerView) groups.findViewById(R.id.push_groups_recylcer_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click only records the next started intent; reading it from the shadow lets tests
        // change its PushGroup extra before building the categories screen.
        return shadowOf(groups).getNextStartedActivity();
    }

    private static PushGroup groupOf(Intent opened) {
        // Tests change the returned group and then build the screen from the same intent,
        // expecting the screen to see that change.
        return opened.getParcelableExtra(SubCategoriesPushGroupActivity.EXTRA_PUSH_GROUP_OBJECT);
    }

    /** The group's screen once the user enabled push there and the group's defaults are stored. */
    private SubCategoriesPushGroupActivity optedIn(Intent opened, int defaults) {
        SubCategoriesPushGroupActivity categories = Robolectric.buildActivity(SubCategoriesPushGroupActivity.class, opened).setup().get();
        // One 100 ms looper step lets work posted during setup, such as showing the opt-in dialog,
        // run before the dialog's button is clicked.
        waitFor(() -> true);
        // Accepting the latest dialog is what the following wait expects to set HAS_OPTED_IN and
        // store the defaults.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // opting in sends the group's defaults first
        waitFor(() -> BetterC2DMManager.HAS_OPTED_IN && pushSettings(app).length() == defaults);
        return categories;
    }

    @Test
    public void categorySwitchSendsItsTag() {
        Intent opened = gameDayTapped();
        // Position 1 of the served group list is Game Day.
        assertEquals("Game Day", groupOf(opened).getGroupLabel());

        // Game Day stores three default tags, so the wait inside optedIn ends once three settings
        // exist.
        SubCategoriesPushGroupActivity categories = optedIn(opened, 3);
        // The fallback is true, so this fails if SCORING is missing as well as if it is stored on.
        assertFalse(pushSettings(app).optBoolean("SCORING", true));

        ViewGroup rows = categories.findViewById(R.id.custom_onboarding_notifications_table_list_frame);
        // switchOf finds the row switch whose tag_id is SCORING; the wait ends once the stored
        // value turns true.
        switchOf(rows, tag -> "SCORING".equals(tag.tag_id)).performClick();
        waitFor(() -> pushSettings(app).optBoolean("SCORING"));

        // Still three entries, so the change overwrote SCORING instead of adding a setting.
        assertEquals(3, pushSettings(app).length());
    }

    @Test
    public void switchWhoseChangeCannotBeSentShowsTheStoredSetting() throws Exception {
        SubCategoriesPushGroupActivity categories = optedIn(gameDayTapped(), 3);
        SwitchCompat scoring = switchOf(categories.findViewById(R.id.custom_onboarding_notifications_table_list_frame),
                tag -> "SCORING".equals(tag.tag_id));
        View spinner = categories.findViewById(R.id.yinz_menu_activity_spinner_frame);
        // Every request inside withNetwork fails with an IOException from the interceptor, so the
        // SCORING change cannot be sent.
        withNetwork(chain -> {
            throw new IOException("no network");
        }, () -> {
            scoring.performClick();
            // The wait ends once the spinner frame is hidden again after the failed request.
            waitFor(() -> spinner.getVisibility() == View.GONE);
        });

        // After the failure the switch shows off, matching the stored false value.
        assertFalse(scoring.isChecked());
        assertFalse(pushSettings(app).getBoolean("SCORING"));
    }

    @Test
    public void optingInStoresTheDefaultOfACategoryWithoutSwitch() throws Exception {
        Intent geofenced = gameDayTapped();
        // Index 2 is the third category; it is given the tag GEOFENCED_PUSH before the screen is
        // built, and opting in is expected to store it as true although it has no switch.
        groupOf(geofenced).getGroupCategoriesList().get(2).setTagId("GEOFENCED_PUSH");
        // Changing a tag leaves three defaults to store.
        optedIn(geofenced, 3);

        assertTrue(pushSettings(app).getBoolean("GEOFENCED_PUSH"));
    }

    @Test
    public void optingInOnAGroupWithoutCategoriesStaysOnIt() {
        Intent empty = gameDayTapped();
        // With no categories nothing is stored, so optedIn waits for zero settings; the screen
        // must not be finishing afterwards.
        groupOf(empty).setGroupCategoriesList(new ArrayList<>());

        assertFalse(optedIn(empty, 0).isFinishing());
    }

    @Test
    public void groupWithoutIconShowsNoIconOfAnother() {
        RecyclerView list = groupsScreen().findViewById(R.id.push_groups_recylcer_view);
        ImageView icon = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_push_group);
        // The first row must show an icon before its data is replaced, or the null check below
        // would prove nothing.
        waitFor(() -> icon.getDrawable() != null);

        ArrayList<PushGroup> shop = new ArrayList<>();
        // Parsed from JSON with only a label, so this group has no icon to load.
        shop.add(new Gson().fromJson("{\"label\": \"Team Shop\"}", PushGroup.class));
        ((PushGroupsAdapter) list.getAdapter()).updateData(shop);
        // One looper step lets the list rebind row 0 to the new data.
        waitFor(() -> true);

        // The same ImageView is reused for the new group, so its drawable must have been cleared
        // rather than kept from the first group.
        assertSame(icon, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_push_group));
        assertNull(icon.getDrawable());
    }

    private static Intent push(String message, String action) {
        // Builds the broadcast the app's push receiver takes: the RECEIVE action limited to this
        // package, with message, action and a fixed push_id.
        return new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("message", message).putExtra("action", action).putExtra("push_id", "push-1");
    }

    @Test
    public void pushNotInterceptedIsShownAndItsTapResolvesItsAction() {
        // The interceptor claims only pushes whose action is wallet, so the first broadcast below
        // is consumed and only the privacy push becomes a notification.
        BetterC2DMManager.registerPushInterceptor(new BetterC2DMManager.PushInterceptor("TEST_INTERCEPTOR") {
            @Override
            public boolean intercept(Intent intent) {
                return "wallet".equals(intent.getStringExtra("action"));
            }
        });
        app.sendBroadcast(push("Your pass is ready", "wallet"));
        app.sendBroadcast(push("Read our updated privacy policy", "yc://app/feature/PRIVACY_POLICY"));
        // One looper step delivers both broadcasts.
        waitFor(() -> true);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Read our updated privacy policy", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The notification's content intent is a PendingIntent; its saved intent opens
        // StatusNotificationDialogActivity with the push's action.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        StatusNotificationDialogActivity opened = Robolectric.buildActivity(StatusNotificationDialogActivity.class, tap).setup().get();

        // The dialog activity resolves the PRIVACY_POLICY action to PrivacyPolicyActivity and
        // finishes itself.
        Intent target = shadowOf(opened).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), target.getComponent().getClassName());
        assertTrue(opened.isFinishing());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, target).setup().get();
        // Only the opening words of the policy text are checked.
        assertTrue(((TextView) policy.findViewById(R.id.privacy_policy_text)).getText().toString().startsWith("Privacy Policy"));
    }
}
