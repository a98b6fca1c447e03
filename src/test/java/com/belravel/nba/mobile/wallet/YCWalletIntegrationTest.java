/*
 * Checks the wallet integration as the app sets it up. Both tests post AdvertisingIdAvailableEvent
 * on the RxBus first, since the wallet is set up only once the advertising id is known. After
 * that, pushes whose source is wallet get the wallet's notification channel and others the app's
 * push channel. The WALLET link opens WalletMenuActivity holding a WalletFragment, and opening it
 * records a page view in the current analytics session.
 */
package com.belravel.nba.mobile.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.bus.events.AdvertisingIdAvailableEvent;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;
import com.belravel.wallet.ui.WalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The wallet as the app starts it: set up once the advertising id is known, its pushes taken from the app's push
 * handling, its WALLET link opening its page in WalletMenuActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class YCWalletIntegrationTest {

    private static Intent push(String source, String title) {
        // The source extra is added only when given, so null yields a push without one.
        Intent push = new Intent().putExtra("title", title).putExtra("message", title + " message");
        return source == null ? push : push.putExtra("source", source);
    }

    @Test
    public void interceptsItsOwnPushesAndOpensItsFeatureOnceSetUp() {
        Application app = RuntimeEnvironment.getApplication();
        RxBus.getInstance().post(new AdvertisingIdAvailableEvent());

        // onMessageReceived is called directly instead of through a broadcast, so both
        // notifications exist right after these calls.
        BetterC2DMManager.onMessageReceived(app, push("wallet", "Ticket ready"));
        BetterC2DMManager.onMessageReceived(app, push(null, "Kickoff"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size());
        // The order of notifications is not relied on: the wallet one is picked by title and the
        // team one is the other.
        Notification wallet = shown.get(0).extras.getString(Notification.EXTRA_TITLE).equals("Ticket ready") ? shown.get(0) : shown.get(1);
        Notification team = wallet == shown.get(0) ? shown.get(1) : shown.get(0);
        // The wallet push uses its own channel and the app_push small icon; the team push uses the
        // push channel.
        assertEquals("wallet", wallet.getChannelId());
        assertEquals(R.drawable.app_push, wallet.getSmallIcon().getResId());
        assertEquals("push", team.getChannelId());
        assertEquals("Kickoff", team.extras.getString(Notification.EXTRA_TITLE));

        Intent intent = YCUrlResolver.get().resolveUrl(new YCUrl("yc://app/feature/WALLET"), app, URLResolver.LaunchType.DO_NOT_LAUNCH);
        YCWalletIntegration.WalletMenuActivity menu = Robolectric.buildActivity(YCWalletIntegration.WalletMenuActivity.class, intent).setup().get();
        // The intent is built without launching, and the menu activity must host a WalletFragment
        // in its container.
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.wallet_fragment_container) instanceof WalletFragment);
    }

    @Test
    public void walletPageViewIsRecordedInSecondsSince1970() {
        RxBus.getInstance().post(new AdvertisingIdAvailableEvent());
        // Seconds, taken before the page opens.
        long now = System.currentTimeMillis() / 1000;
        Intent intent = YCUrlResolver.get().resolveUrl(new YCUrl("yc://app/feature/WALLET"), RuntimeEnvironment.getApplication(), URLResolver.LaunchType.DO_NOT_LAUNCH);
        Robolectric.buildActivity(YCWalletIntegration.WalletMenuActivity.class, intent).setup();

        List<AnalyticsAction> actions = AnalyticsManager.currentSession.actions;
        // The page view is the last action recorded in the current session.
        AnalyticsAction pageView = actions.get(actions.size() - 1);
        assertEquals("HOME", pageView.pageMinor);
        // Within 60 of now in seconds; a timestamp in milliseconds would be about 1000 times
        // larger and fail.
        assertTrue(Math.abs(pageView.timestamp - now) < 60);
    }
}
