package com.belravel.nba.mobile.settings;

import static com.belravel.nba.mobile.c2dm.ContentServer.freshOnboardingConfig;
import static com.belravel.nba.mobile.c2dm.ContentServer.pushSettings;
import static com.belravel.nba.mobile.c2dm.ContentServer.switchOf;
import static com.belravel.nfl.cowboys.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.onboarding.modern.PushGroup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.StatusNotificationDialogActivity;
import com.belravel.nba.mobile.privacy.PrivacyPolicyActivity;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;
import com.belravel.nba.mobile.settings.notifications.SubCategoriesPushGroupActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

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
        freshOnboardingConfig(ModernOnboardingManager.getInstance().getConfig());
    }

    @Test
    public void categorySwitchSendsItsTag() {
        Intent intent = YCUrlResolver.get().resolveUrl(new YCUrl("yc://app/feature/SETTINGS"), app, URLResolver.LaunchType.DO_NOT_LAUNCH);
        ApplicationSettingsActivity groups = Robolectric.buildActivity(ApplicationSettingsActivity.class, intent).setup().get();
        RecyclerView list = groups.findViewById(R.id.push_groups_recylcer_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(groups).getNextStartedActivity();
        assertEquals("Game Day", ((PushGroup) opened.getParcelableExtra(SubCategoriesPushGroupActivity.EXTRA_PUSH_GROUP_OBJECT)).getGroupLabel());

        SubCategoriesPushGroupActivity categories = Robolectric.buildActivity(SubCategoriesPushGroupActivity.class, opened).setup().get();
        waitFor(() -> true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // opting in sends the group's defaults first
        waitFor(() -> BetterC2DMManager.HAS_OPTED_IN && pushSettings(app).length() == 3);
        assertFalse(pushSettings(app).optBoolean("SCORING", true));

        ViewGroup rows = categories.findViewById(R.id.custom_onboarding_notifications_table_list_frame);
        switchOf(rows, tag -> "SCORING".equals(tag.tag_id)).performClick();
        waitFor(() -> pushSettings(app).optBoolean("SCORING"));

        assertEquals(3, pushSettings(app).length());
    }

    private static Intent push(String message, String action) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("message", message).putExtra("action", action).putExtra("push_id", "push-1");
    }

    @Test
    public void pushNotInterceptedIsShownAndItsTapResolvesItsAction() {
        BetterC2DMManager.registerPushInterceptor(new BetterC2DMManager.PushInterceptor("TEST_INTERCEPTOR") {
            @Override
            public boolean intercept(Intent intent) {
                return "wallet".equals(intent.getStringExtra("action"));
            }
        });
        app.sendBroadcast(push("Your pass is ready", "wallet"));
        app.sendBroadcast(push("Read our updated privacy policy", "yc://app/feature/PRIVACY_POLICY"));
        waitFor(() -> true);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Read our updated privacy policy", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        StatusNotificationDialogActivity opened = Robolectric.buildActivity(StatusNotificationDialogActivity.class, tap).setup().get();

        Intent target = shadowOf(opened).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), target.getComponent().getClassName());
        assertTrue(opened.isFinishing());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, target).setup().get();
        assertTrue(((TextView) policy.findViewById(R.id.privacy_policy_text)).getText().toString().startsWith("Privacy Policy"));
    }
}
