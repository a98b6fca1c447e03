/*
 * Sets up a GalroTro client for one sign-in screen: from the client id, instance name and prefix
 * in the launching intent, or from GalroTroIntegration's process-wide default when any of the
 * three is empty. While the default client reports nobody signed in, onCreate registers an
 * auth-status callback on this screen's client. On sign-in the callback reads the access token and
 * a CRM id, posts a web-login or SSO login event according to the two flags, and notifies
 * ticketing listeners. The callback is kept in a static field so a later onCreate can remove it,
 * and onDestroy removes it only while it is still this screen's own.
 */
package com.belravel.galrotro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.galrotro.android.common.AndroidLogger;
import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.GalroTroBuilder;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.domain.common.model.auth.AccessToken;
import com.galrotro.domain.common.model.user.AuthUser;
import com.galrotro.domain.common.model.user.SgUser;
import com.galrotro.domain.common.model.user.SgUserAccounts;
import com.belravel.common.android.bus.events.GalroTroLoginEvent;
import com.belravel.common.android.bus.events.GalroTroLogoutEvent;
import com.belravel.common.android.bus.events.ThirdPartyWebLoginEvent;
import com.belravel.common.android.model.WebSSOAuthObject;
import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.thirdparty.TicketingProviderType;
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;

/**
 * Hosts the GalroTro sign-in. Auth changes are reported to the SSO bus, the web-login flow and the
 * ticketing listeners.
 */
public class GalroTroActivity extends YinzMenuActivity {

    /**
     * Read from the intent in onCreate; when true, sign-in posts GalroTroLoginEvent and sign-out
     * or menu logout posts GalroTroLogoutEvent on RxBus.
     */
    private boolean logIntoSSO;
    /**
     * When true, a sign-in with a token posts ThirdPartyWebLoginEvent and closes the screen, and
     * the SSO login event is not posted even if logIntoSSO is also set.
     */
    private boolean webAuthentication;

    /**
     * Extra keys shared by buildIntent and onCreate; a value written under one key is found only
     * if both sides use the same constant.
     */
    private static final String KEY_CLIENT_ID = "key_client_id";
    private static final String KEY_INSTANCE_NAME = "ket_instance_name";
    private static final String KEY_INSTANCE_NAME_PREFIX = "ket_instance_name_prefix";
    private static final String KEY_LOG_INTO_SSO = "key_log_into_SSO_query_param";
    private static final String KEY_WEB_AUTHENTICATION = "key_web_authentication_query_param";

    private GalroTro galroTro;

    /**
     * Static, so it outlives this activity and holds the callback registered by the most recent
     * screen, whichever instance that was.
     */
    private static OAuthClient.AuthStatusChangeCallback authStatusCallback;
    /**
     * The callback this instance registered, or null if it registered none; onDestroy compares it
     * with the static field.
     */
    private OAuthClient.AuthStatusChangeCallback ownAuthStatusCallback;

    /**
     * Packs the arguments into extras that onCreate reads back; a null or empty client id,
     * instance name or prefix makes onCreate use the default client instead.
     */
    public static Intent buildIntent(Context context, String clientId,
                                     String instanceName, String instanceNamePrefix,
                                     boolean logIntoSSO, boolean webAuthentication) {
        Intent intent = new Intent(context, GalroTroActivity.class);
        intent.putExtra(KEY_CLIENT_ID, clientId);
        intent.putExtra(KEY_INSTANCE_NAME, instanceName);
        intent.putExtra(KEY_INSTANCE_NAME_PREFIX, instanceNamePrefix);
        intent.putExtra(KEY_LOG_INTO_SSO, logIntoSSO);
        intent.putExtra(KEY_WEB_AUTHENTICATION, webAuthentication);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the intent is null these stay empty and the default client is chosen; getStringExtra
        // returns null for an absent extra, which TextUtils.isEmpty also counts as empty.
        String incomingClientId = "";
        String incomingInstancePrefix = "";
        String incomingInstanceName = "";

        Intent intent = getIntent();
        if (intent != null) {
            incomingClientId = intent.getStringExtra(KEY_CLIENT_ID);
            incomingInstanceName = intent.getStringExtra(KEY_INSTANCE_NAME);
            incomingInstancePrefix = intent.getStringExtra(KEY_INSTANCE_NAME_PREFIX);
            // Both flags default to false when the extra is missing, so no events are posted
            // except to ticketing listeners.
            logIntoSSO = intent.getBooleanExtra(KEY_LOG_INTO_SSO, false);
            webAuthentication = intent.getBooleanExtra(KEY_WEB_AUTHENTICATION, false);
        }

        if (TextUtils.isEmpty(incomingClientId) || TextUtils.isEmpty(incomingInstancePrefix) || TextUtils.isEmpty(incomingInstanceName)) {
            galroTro = GalroTroIntegration.getDefaultGalroTro();
        } else {
            String redirect = incomingInstancePrefix + "-" + incomingInstanceName + "://oauth";
            galroTro = new GalroTroBuilder(this)
                    .setClientId(incomingClientId)
                    .setInstanceName(incomingInstanceName)
                    .setRedirectUri(Uri.parse(redirect))
                    .setLogger(new AndroidLogger())
                    .additionalScopes(getResources().getStringArray(R.array.sg_oauth_scopes))
                    .build();
        }

        // The unregister goes to the default client's OAuthClient via getInstanceOAuthClient,
        // which needs GalroTroIntegration.initGalroTro to have run.
        if(authStatusCallback != null) {
            // Avoid duplicate registering for callbacks
            GalroTroIntegration.getInstanceOAuthClient().unregisterAuthStatusChangeCallback(authStatusCallback);
        }
        // The check asks the default client, not galroTro; when it is already signed in,
        // ownAuthStatusCallback stays null.
        if(!GalroTroIntegration.isAuthenticated()) {
            // Only register a callback while not authenticated
            authStatusCallback = new OAuthClient.AuthStatusChangeCallback() {
                @Override
                public void onSgUserStatusChange(@Nullable SgUser sgUser) {
                    // Only a user carrying an AuthUser counts as signed in; a null sgUser or one
                    // without AuthUser takes the signed-out branch.
                    if (sgUser != null && sgUser.getAuthUser() != null) {
                        DLog.v(GalroTroIntegration.TAG, "onSgUserStatusChange logged in id : " + sgUser.getAuthUser().id);

                        AccessToken galroTroAccessToken = galroTro.getOAuthClient().getGalroTroAccessToken();

                        // Both stay empty when no token or no account CRM id is found.
                        String token = "";
                        String crmId = "";

                        if (galroTroAccessToken != null) {
                            token = galroTro.getOAuthClient().getGalroTroAccessToken().getValue().getValue();
                        }

                        // The loop keeps the last account with a non-empty CRM id: accounts with
                        // ids "A", "" and "B" give "B".
                        if (sgUser.getSgUserAccounts() != null && sgUser.getSgUserAccounts().getAccounts() != null && sgUser.getSgUserAccounts().getAccounts().size() > 0) {
                            for (SgUserAccounts.Account account : sgUser.getSgUserAccounts().getAccounts()) {
                                if (!TextUtils.isEmpty(account.getCrmId())) {
                                    crmId = account.getCrmId();
                                }
                            }
                        }

                        // Without a token nothing is posted and ticketing listeners are not told
                        // of the sign-in.
                        if (!TextUtils.isEmpty(token)) {
                            if (webAuthentication) {
                                RxBus.getInstance().post(new ThirdPartyWebLoginEvent(new WebSSOAuthObject(WorkflowType.GALROTRO, token)));
                                // finish() does not return early, so the ticketing notification
                                // below still runs after it.
                                finish();
                            } else if (logIntoSSO) {
                                RxBus.getInstance().post(new GalroTroLoginEvent(token, crmId));
                            }

                            // Runs for every signed-in user with a token, whatever the two flags
                            // are.
                            YinzThirdPartyIntegrationManager.notifyTicketingListeners(TicketingProviderType.GALROTRO, true, token, crmId);
                        }
                    } else {
                        DLog.v(GalroTroIntegration.TAG, "onSgUserStatusChange logged out ");

                        if (logIntoSSO) {
                            RxBus.getInstance().post(new GalroTroLogoutEvent());
                        }

                        // Sent on every sign-out with null token and CRM id, independent of
                        // logIntoSSO.
                        YinzThirdPartyIntegrationManager.notifyTicketingListeners(TicketingProviderType.GALROTRO, false, null, null);
                    }
                }

                // Left empty; only onSgUserStatusChange reacts to status changes.
                @Deprecated
                @Override
                public void onAuthStatusChange(AuthUser authUser) {
                }
            };

            // Registered on this screen's client, which is a separate instance when the intent
            // carried all three strings.
            galroTro.getOAuthClient().registerAuthStatusChangeCallback(authStatusCallback);
            ownAuthStatusCallback = authStatusCallback;
        }

        setContentView(R.layout.activity_galrotro);
    }

    /**
     * Inflates R.menu.sg_main, which supplies the logout item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sg_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.logout) {
            DLog.v(GalroTroIntegration.TAG, "Calling GalroTro logout");
            // Logs out through the default client; listeners and the SSO bus are then notified
            // here directly.
            GalroTroIntegration.logout();

            YinzThirdPartyIntegrationManager.notifyTicketingListeners(TicketingProviderType.GALROTRO, false, null, null);
            if (logIntoSSO) {
                RxBus.getInstance().post(new GalroTroLogoutEvent());
            }

            return true;
        }
        // Items other than logout go to YinzMenuActivity's handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this screen's registration is removed; a later screen's onCreate may have replaced it.
        if (ownAuthStatusCallback != null && authStatusCallback == ownAuthStatusCallback) {
            // Clearing the static field leaves nothing for the next onCreate to unregister.
            galroTro.getOAuthClient().unregisterAuthStatusChangeCallback(authStatusCallback);
            authStatusCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.androidOnBackPressed();
    }

}
