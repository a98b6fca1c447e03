/*
 * A screen built in code: promo text for the feature id extra, then one button for each configured
 * workflow, handed to SSOManager together with the feature link. Sign-in can arrive in three ways:
 * a ThirdPartyWebLoginEvent token passed to authenticateUser, a Facebook token found after an
 * activity result, or a sign-in already in place when onResume runs. Each way ends in onSuccess,
 * which finishes the screen and opens the saved feature link through YCUrlResolver; failures show
 * the server's error in a popup.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.belravel.common.android.bus.events.ThirdPartyWebLoginEvent;
import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.accounts.data.YCThirdPartyWebAuthData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import rx.Subscription;

/**
 * The landing page of a feature that needs a signed-in user: the feature's landing text and one
 * button for each workflow of the SSO config, run by SSOManager. It is the web-login flow of the
 * workflows that sign in on a third party's page (GalroTro): it signs in with the token that their
 * ThirdPartyWebLoginEvent brings. Once the user is signed in it finishes and opens the feature.
 */
public class SSOLandingActivity extends YinzMenuActivity implements BelravelAccountManager.AccountRequestListener {

    /**
     * Both are read in onCreate: the id selects the landing promo, and the link is opened after
     * sign-in.
     */
    public static final String EXTRA_FEATURE_ID = "sso feature id";
    public static final String EXTRA_FEATURE_YCURL = "sso feature ycurl";

    public enum SSOResultCode {
        SUCCESS,
        CANCELED
    }

    /**
     * This is null when the screen is started without the link extra, and then success only
     * finishes the screen.
     */
    private String featureYcUrl;
    private SSOManager ssoManager;
    /**
     * The subscription is held so that onDestroy can end it.
     */
    private Subscription webLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featureYcUrl = getIntent().getStringExtra(EXTRA_FEATURE_YCURL);
        ssoManager = new SSOManager(this, featureYcUrl);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        SSOConfigData.LandingPromo promo =
                BelravelAccountManager.getLandingPromoConfig(getIntent().getStringExtra(EXTRA_FEATURE_ID));
        if (promo != null) {
            TextView title = new TextView(this);
            title.setText(promo.title + "\n" + promo.description);
            layout.addView(title);
        }
        SSOConfigData config = BelravelAccountManager.getSSOConfig();
        if (config != null && config.workflows != null) {
            for (SSOConfigData.Workflow workflow : config.workflows) {
                Button button = new Button(this);
                // Buttons are labelled with the raw enum name and appear in the order of the
                // config's list.
                button.setText(workflow.type.name());
                // Each lambda captures its own loop variable, so every button runs its own
                // workflow.
                button.setOnClickListener(v -> launchWorkflow(workflow));
                layout.addView(button);
            }
        }
        setContentView(layout);
        // Events arrive on the thread that posted them, but the listener for authenticateUser is
        // still called on the main thread.
        webLogin = RxBus.getInstance().register(ThirdPartyWebLoginEvent.class, event -> {
            if (event.getWebSSOObject() != null) {
                // The workflow type is matched to an AuthenticationType by constant name, and
                // valueOf throws IllegalArgumentException when no constant has that name.
                AuthenticationType type = AuthenticationType.valueOf(event.getWebSSOObject().workflowType.name());
                BelravelAccountManager.authenticateUser(type, this, new AccountCredentials(type, event.getWebSSOObject().token));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Signed in by a workflow, whether it reports back or not (Gigya's page does not)
        if (BelravelAccountManager.isUserAuthenticated() && !isFinishing()) {
            // onSuccess does not read its arguments; the isFinishing check keeps a resume that
            // comes after onSuccess from opening the feature a second time.
            onSuccess(AccountRequestType.AUTHENTICATE, null);
        }
    }

    @Override
    protected void onDestroy() {
        // Ending the subscription before super stops the bus from calling authenticateUser with
        // this destroyed activity as the listener.
        webLogin.unsubscribe();
        super.onDestroy();
    }

    private void launchWorkflow(SSOConfigData.Workflow workflow) {
        // The GIGYA workflow goes through the third-party web flow with only its method set, and
        // every other type runs its configured flow link.
        if (workflow.type == WorkflowType.GIGYA) {
            YCThirdPartyWebAuthData data = new YCThirdPartyWebAuthData();
            data.method = workflow.type.name();
            ssoManager.launchThirdPartySSOWorkflow(data);
        } else {
            ssoManager.launchSSOWorkflow(workflow.type.name(), workflow.flowYcUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // A workflow that signed the user in is taken up by onResume, which follows.
        if (resultCode == RESULT_OK && !BelravelAccountManager.isUserAuthenticated()
                && AccessToken.getCurrentAccessToken() != null) {
            // Only an OK result while nobody is signed in and the Facebook SDK holds a current
            // token sends that token as FACEBOOK credentials, with success landing in onSuccess.
            String token = AccessToken.getCurrentAccessToken().getToken();
            BelravelAccountManager.authenticateUser(AuthenticationType.FACEBOOK, this,
                    new AccountCredentials(AuthenticationType.FACEBOOK, token));
        }
    }

    @Override
    public void onSuccess(AccountRequestType type, Object response) {
        // Finishing first means the feature opens in place of this screen, so pressing back from
        // it does not return here.
        finish();
        if (featureYcUrl != null) {
            YCUrlResolver.get().resolveUrl(new YCUrl(featureYcUrl), this);
        }
    }

    @Override
    public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
        // Shows the server's error title and message, or the fixed connection-error text when the
        // network call failed.
        Popup.popup(this, response.errorTitle, response.errorMessage);
    }
}
