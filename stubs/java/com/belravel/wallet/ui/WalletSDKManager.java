/*
 * Stand-in for the maker's wallet SDK (com.belravel.wallet), a separate module that is not available. Of what the
 * app hands it, it keeps what its screen and pushes use (the primary colours, the signed-in user's ticket, the
 * analytics and push hooks); the other colours and the device id are accepted and not kept. It serves one feature
 * link, yc://app/feature/WALLET, as its WalletFragment in the app's fragment host, and shows the pushes that are its
 * own (payload "source" = "wallet"). The wallet's server is not rebuilt.
 */
package com.belravel.wallet.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import com.belravel.wallet.analytics.WalletAnalyticsCallback;
import com.belravel.wallet.core.util.WalletSDKInitListener;
import com.belravel.wallet.push.PushHandler;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WalletSDKManager {

    public interface FragmentActivityProvider {
        <T extends Fragment> Intent getFragmentActivityIntent(Context context, Intent intent, Class<T> fragmentClass);
    }

    static final Uri WALLET_URI = Uri.parse("yc://app/feature/WALLET");
    private static final String CHANNEL_ID = "wallet";
    private static final WalletSDKManager INSTANCE = new WalletSDKManager();

    boolean initialized;
    String authTicket;
    int primaryColor;
    int primaryTextColor;
    WalletAnalyticsCallback analyticsCallback;
    private PushHandler.PushNotificationCustomizer pushNotificationCustomizer;
    private FragmentActivityProvider fragmentActivityProvider;

    public static WalletSDKManager getInstance() {
        return INSTANCE;
    }

    /** Succeeds for any key the app was configured with; a missing key is an error. */
    public static void initWithAPIKey(Context context, String apiKey, WalletSDKInitListener listener) {
        if (TextUtils.isEmpty(apiKey)) {
            listener.onError();
            return;
        }
        INSTANCE.initialized = true;
        listener.onSuccess();
    }

    public void setActionBarColor(int color) {
    }

    public void setActionBarTextColor(int color) {
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public void setPrimaryTextColor(int color) {
        primaryTextColor = color;
    }

    public void setSecondaryColor(int color) {
    }

    public void setSecondaryTextColor(int color) {
    }

    public void setDeviceID(String deviceId) {
    }

    /** The signed-in user's ticket, or null when signed out. */
    public void setAuthTicket(Context context, String authTicket) {
        this.authTicket = authTicket;
    }

    public void registerAnalyticsCallback(WalletAnalyticsCallback callback) {
        analyticsCallback = callback;
    }

    public void setPushNotificationCustomizer(PushHandler.PushNotificationCustomizer customizer) {
        pushNotificationCustomizer = customizer;
    }

    public void setFragmentActivityProvider(FragmentActivityProvider provider) {
        fragmentActivityProvider = provider;
    }

    /** Shows a wallet push and answers true; any other push is left to the app (false). */
    public boolean onMessageReceived(Context context, Map<String, String> payload) {
        if (!"wallet".equals(payload.get("source"))) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Wallet", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(payload.get("title"))
                .setContentText(payload.get("message"))
                .setAutoCancel(true);
        if (pushNotificationCustomizer != null) {
            pushNotificationCustomizer.customize(builder, payload);
        }
        manager.notify(payload.hashCode(), builder.build());
        return true;
    }

    /** The links the wallet opens. */
    public List<Uri> getBaseUris() {
        return Collections.singletonList(WALLET_URI);
    }

    /** The screen of a wallet link (query aside), hosted by the app; null for other links and before set-up. */
    public Intent getIntent(Context context, Uri uri) {
        Uri base = uri.buildUpon().clearQuery().build();
        if (!initialized || !WALLET_URI.equals(base) || fragmentActivityProvider == null) {
            return null;
        }
        return fragmentActivityProvider.getFragmentActivityIntent(context, new Intent(), WalletFragment.class);
    }
}
