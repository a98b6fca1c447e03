/*
 * Wires the wallet SDK into the app through one static initialize call. That call sets up theming
 * and SDK start-up, which wait for the first advertising-id event. It also sets up login-ticket
 * updates, analytics forwarding, push interception, the notification icon, URL routing and the
 * activity that hosts wallet fragments. The static initialized flag links SDK start-up success to
 * the login handler.
 */
package com.belravel.nba.mobile.wallet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.bus.events.AdvertisingIdAvailableEvent;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.events.UserSSOEvent;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.wallet.analytics.WalletAction;
import com.belravel.wallet.analytics.WalletAnalyticsCallback;
import com.belravel.wallet.analytics.WalletPage;
import com.belravel.wallet.core.util.WalletSDKInitListener;
import com.belravel.wallet.push.PushHandler;
import com.belravel.wallet.ui.WalletSDKManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class YCWalletIntegration {
    private static String TAG = YCWalletIntegration.class.getSimpleName();
    /**
     * Set only when SDK init succeeds. Until then SSO events are ignored, and onSuccess applies
     * the login state as it stands at that moment.
     */
    private static boolean initialized;
    /**
     * Kept so the advertising-id handler can unsubscribe itself after its first run.
     */
    private static Subscription advertisingIdAvailableSubscription;

    /**
     * Every registration except theming and SDK init happens right away. SDK init waits for the
     * advertising id so that setDeviceID in onSuccess has a value.
     */
    public static void initialize(final Context context){
        advertisingIdAvailableSubscription = RxBus.getInstance().register(AdvertisingIdAvailableEvent.class, new Action1<AdvertisingIdAvailableEvent>() {
            @Override
            public void call(AdvertisingIdAvailableEvent event) {
                // Theme colours are set before initWithAPIKey is called.
                WalletSDKManager.getInstance().setActionBarColor(ContextCompat.getColor(context, com.belravel.galrotro.R.color.team_primary));
                WalletSDKManager.getInstance().setActionBarTextColor(ContextCompat.getColor(context, com.belravel.nfl.cowboys.R.color.text_titlebar_text));
                WalletSDKManager.getInstance().setPrimaryColor(ContextCompat.getColor(context, com.belravel.galrotro.R.color.team_primary));
                WalletSDKManager.getInstance().setPrimaryTextColor(ContextCompat.getColor(context, com.belravel.nfl.cowboys.R.color.primary_text));
                WalletSDKManager.getInstance().setSecondaryColor(ContextCompat.getColor(context, com.belravel.nfl.cowboys.R.color.team_secondary));
                WalletSDKManager.getInstance().setSecondaryTextColor(ContextCompat.getColor(context, com.belravel.nfl.cowboys.R.color.secondary_text));

                WalletSDKManager.initWithAPIKey(context, context.getString(com.belravel.nfl.cowboys.R.string.wallet_api_key), new WalletSDKInitListener() {
                    @Override
                    public void onSuccess() {
                        initialized = true;
                        WalletSDKManager.getInstance().setDeviceID(AnalyticsManager.getAdvertisingId());
                        // A ticket is sent at init only for a signed-in user. Later logins and
                        // logouts come through the SSO handler.
                        if(BelravelAccountManager.isUserAuthenticated()) {
                            WalletSDKManager.getInstance().setAuthTicket(context, BelravelAccountManager.getCachedAccessTicket());
                        }
                    }

                    @Override
                    public void onError() {
                        Log.e(TAG, "Error initializing wallet SDK");
                    }
                });

                // Unsubscribing after the first event keeps theming and SDK init from running
                // again on later advertising-id events.
                if(advertisingIdAvailableSubscription != null && !advertisingIdAvailableSubscription.isUnsubscribed()) {
                    advertisingIdAvailableSubscription.unsubscribe();
                }
            }
        });

        RxBus.getInstance().register(UserSSOEvent.class, new Action1<UserSSOEvent>() {
            @Override
            public void call(final UserSSOEvent event) {
                if(initialized) {
                    // Logging out sends a null ticket, and logging in sends the cached access
                    // ticket.
                    WalletSDKManager.getInstance().setAuthTicket(context, event.loggedIn ? BelravelAccountManager.getCachedAccessTicket() : null);
                }
            }
        });

        WalletSDKManager.getInstance().registerAnalyticsCallback(new WalletAnalyticsCallback() {
            @Override
            public void trackPageView(WalletPage page, long timestampMilliseconds) {
                // Events arriving while there is no current analytics session are dropped.
                if(AnalyticsManager.hasCurrentSession()) {
                    String pageType = page != null ? page.getPageType().toString() : null;
                    String pageMinor = page != null ? page.getPageMinor() : null;
                    // A null page gives null type and minor. The timestamp goes from milliseconds
                    // to whole seconds by integer division, so 1,234,567 ms becomes 1234.
                    AnalyticsAction action = new AnalyticsAction(AnalyticsAction.ActionType.PAGE_VIEW.toString(), AnalyticsManager.currentSession.getActionEndCount(), pageType, pageMinor, null, BaseConfig.CURRENT_URL_ID, (int)(timestampMilliseconds / 1000));
                    AnalyticsManager.registerAction(action);
                }
            }

            @Override
            public void trackAction(WalletAction walletAction, WalletPage enclosingPage) {
                if(AnalyticsManager.hasCurrentSession()) {
                    String pageType = enclosingPage != null ? enclosingPage.getPageType().toString() : null;
                    String pageMinor = enclosingPage != null ? enclosingPage.getPageMinor() : null;
                    // walletAction is dereferenced, so it must not be null. Unlike page views, no
                    // timestamp is passed.
                    AnalyticsAction action = new AnalyticsAction(walletAction.getActionType().toString(), AnalyticsManager.currentSession.getActionEndCount(), pageType, pageMinor, walletAction.getActionMinor(), BaseConfig.CURRENT_URL_ID);
                    AnalyticsManager.registerAction(action);
                }
            }
        });


        // Copies the intent extras into a string map for the SDK and returns the SDK's boolean
        // result as the interceptor's answer.
        BetterC2DMManager.registerPushInterceptor(new BetterC2DMManager.PushInterceptor("WALLET_SDK_PUSH_INTERCEPTOR") {
            @Override
            public boolean intercept(Intent intent) {
                Map<String, String> messageMap = new HashMap<>();
                for(String key : intent.getExtras().keySet()) {
                    // Bundle.getString gives null for values that are not strings, so such keys
                    // map to null.
                    messageMap.put(key, intent.getExtras().getString(key));
                }
                return WalletSDKManager.getInstance().onMessageReceived(context, messageMap);
            }
        });

        // Every wallet push notification gets the app's small icon. The payload is not used.
        WalletSDKManager.getInstance().setPushNotificationCustomizer(new PushHandler.PushNotificationCustomizer() {
            @Override
            public void customize(NotificationCompat.Builder builder, Map<String, String> payload) {
                builder.setSmallIcon(com.belravel.nfl.cowboys.R.drawable.app_push);
            }
        });

        // The two resolvers differ only in which first path segment they claim: "feature" or
        // "action".
        YCUrlResolver.get().addFeatureResolver(new WalletUrlResolver("feature"));
        YCUrlResolver.get().addActionResolver(new WalletUrlResolver("action"));

        WalletSDKManager.getInstance().setFragmentActivityProvider(new WalletSDKManager.FragmentActivityProvider() {
            @Override
            public <T extends Fragment> Intent getFragmentActivityIntent(Context context, Intent intent, Class<T> fragmentClass) {
                // The SDK's intent is retargeted to WalletMenuActivity, and the fragment class
                // rides along as a Serializable extra.
                intent.setClass(context, WalletMenuActivity.class);
                intent.putExtra(WalletMenuActivity.FRAGMENT_CLASS_KEY, fragmentClass);
                return intent;
            }
        });
    }

    /**
     * Sends every matched YC URL to the SDK for its intent and claims the features that the SDK's
     * base URIs declare for one type.
     */
    static class WalletUrlResolver extends AbstractYcUrlResolver {

        private final String featureType;

        public WalletUrlResolver(String featureType) {
            super();
            this.featureType = featureType;
        }

        @Override
        public Intent resolve(YCUrl ycUrl, Context context) {
            Uri uri = Uri.parse(ycUrl.toStringUrl());
            return WalletSDKManager.getInstance().getIntent(context, uri);
        }

        @Override
        public String[] getFeatures() {
            // Only URIs whose scheme starts with "yc" and which have exactly two path segments
            // count. For example, "/feature/tickets" yields "tickets" for the "feature" resolver
            // and nothing for "action". A null list gives an empty array.
            List<Uri> baseUris = WalletSDKManager.getInstance().getBaseUris();
            List<String> features;
            if(baseUris == null) {
                features = new ArrayList<>();
            } else {
                features = new ArrayList<>();
                for (Uri uri : baseUris) {
                    if(uri.getScheme().startsWith("yc") && uri.getPathSegments().size() == 2) {
                        if(uri.getPathSegments().get(0).equals(featureType)) {
                            features.add(uri.getPathSegments().get(1));
                        }
                    }
                }
            }
            return features.toArray(new String[0]);
        }
    }

    public static class WalletMenuActivity extends YinzMenuActivity {
        /**
         * Extra key that the activity provider and populateViews both use for the fragment class.
         */
        final static public String FRAGMENT_CLASS_KEY = "fragment-class";

        @Override
        protected void populateViews() {
            super.populateViews();
            setContentView(com.belravel.concessions.R.layout.wallet_activity_default_fragment_container);

            // Without the extra, the container layout is shown empty.
            if(this.getIntent().getSerializableExtra(FRAGMENT_CLASS_KEY) != null) {
                Class<? extends Fragment> clazz = (Class<? extends Fragment>) getIntent().getSerializableExtra(FRAGMENT_CLASS_KEY);
                LinearLayout layout = findViewById(com.belravel.concessions.R.id.wallet_fragment_container);

                Fragment fragment;
                try {
                    // The fragment is built through its no-argument constructor. If that fails,
                    // the error is logged and the container stays empty.
                    fragment = clazz.newInstance();
                    // Replaces whatever is in the container, tagged "fragment".
                    getSupportFragmentManager().beginTransaction().replace(layout.getId(), fragment, "fragment").commit();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
