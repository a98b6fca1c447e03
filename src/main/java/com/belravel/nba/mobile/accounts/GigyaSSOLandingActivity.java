/*
 * Picks one of two Gigya sign-in routes from intent extras: the SDK's sso call, the default, or a
 * hosted screen set. In either route, the login callback wraps the account's UID, UID signature
 * and signature timestamp into GigyaSocialCredentials. It announces the login on RxBus and calls
 * BelravelAccountManager.authenticateUser with this activity as listener. The manager replies
 * through onSuccess, which runs launchFeature, or onFailure, which shows the error before closing.
 * Each finish call is preceded by setResult.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.GigyaPluginCallback;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.network.GigyaError;
import com.belravel.common.android.bus.events.ThirdPartyWebLoginEvent;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AuthedUserAccounts;
import com.belravel.nba.mobile.accounts.data.GigyaSocialCredentials;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Signs the user in through the Gigya SDK, then authenticates with BelravelAccountManager. The
 * result is RESULT_OK on success and RESULT_CANCELED on error, cancel or back. On success it may
 * also resolve a feature URL.
 */
public class GigyaSSOLandingActivity extends YinzMenuActivity implements BelravelAccountManager.AccountRequestListener {

    private static final String TAG = "GIGYA SSO";

    /**
     * Extra key for a YCUrl opened after a successful login when it is a YC link.
     */
    public static final String GIGYA_SSO_FEATURE_YCURL = "Gigya sso feature ycurl";
    /**
     * Extra key naming the Gigya screen set to show when the sso call is off.
     */
    public static final String GIGYA_SCREEN_SET = "Gigya screen set";
    /**
     * Extra key for a boolean that chooses the sso call (true) or the screen set (false).
     */
    public static final String GIGYA_USE_SSO_CALL = "Gigya use .sso call";

    private String screenSet;
    private YCUrl featureYCUrl;

    /**
     * Defaults to true, so without the extra the sso route is used.
     */
    private boolean useSSOCall = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();

        // Each extra is optional; absent ones keep the field defaults of null, null and true.
        if(i!=null && i.getExtras() != null){
            if(i.getExtras().containsKey(GIGYA_SSO_FEATURE_YCURL)){
                featureYCUrl = (YCUrl) i.getSerializableExtra(GIGYA_SSO_FEATURE_YCURL);
            }
        }

        if(i!=null && i.getExtras() != null){
            if(i.getExtras().containsKey(GIGYA_SCREEN_SET)){
                screenSet = i.getStringExtra(GIGYA_SCREEN_SET);
            }
        }

        if(i!=null && i.getExtras() != null){
            if(i.getExtras().containsKey(GIGYA_USE_SSO_CALL)){
                useSSOCall = i.getBooleanExtra(GIGYA_USE_SSO_CALL, true);
            }
        }


        Map<String, Object> params = new HashMap<>();
        // Takes the first two characters of the default locale string, so "en_US" gives "en";
        // params is passed only to the screen-set route.
        String lang2DigitCode = Locale.getDefault().toString().substring(0, 2);
        params.put("lang", lang2DigitCode);

        Gigya gigya = Gigya.getInstance();

        if (useSSOCall) {
            Map<String, Object> extras = new HashMap<>();
            // The extras map is sent empty.
            gigya.sso(extras, new GigyaLoginCallback<GigyaAccount>() {
                @Override
                public void onSuccess(GigyaAccount gigyaAccount) {
                    DLog.v(TAG, "Gigya .sso login onSuccess: " + gigyaAccount.toString());
                    GigyaSocialCredentials credentials = new GigyaSocialCredentials(gigyaAccount.getUID(),
                            gigyaAccount.getUIDSignature(), gigyaAccount.getSignatureTimestamp().toString());

                    // A successful login is posted with UID, signature and timestamp before
                    // authentication starts; the failure events carry the error text instead.
                    RxBus.getInstance().post(new ThirdPartyWebLoginEvent(true,
                            gigyaAccount.getUID(), gigyaAccount.getUIDSignature(),
                            gigyaAccount.getSignatureTimestamp().toString()));

                    postShowSpinner();
                    // The spinner shown here is hidden by launchFeature after onSuccess or in
                    // onFailure.
                    BelravelAccountManager.authenticateUser(AuthenticationType.GIGYA, GigyaSSOLandingActivity.this, credentials);
                }

                @Override
                public void onError(GigyaError gigyaError) {
                    DLog.v(TAG, "Gigya .sso login onError: " + gigyaError.toString());
                    RxBus.getInstance().post(new ThirdPartyWebLoginEvent(false,
                            gigyaError.toString()));
                    setResult(RESULT_CANCELED);
                    finish();
                }

                @Override
                public void onOperationCanceled() {
                    DLog.v(TAG, "Gigya .sso login onOperationCanceled");
                    RxBus.getInstance().post(new ThirdPartyWebLoginEvent(false,
                            "Operation Canceled"));
                    setResult(RESULT_CANCELED);
                    finish();
                    super.onOperationCanceled();
                }
            });

        } // else show screen set
        else {

            // use screen set 'Mobile-login'
            String screen = !TextUtils.isEmpty(screenSet) ? screenSet : "Mobile-login";
            // The screen set comes from the extra, or is "Mobile-login" when that is null or
            // empty.
            gigya.showScreenSet(screen, true, params, new GigyaPluginCallback<GigyaAccount>() {
                @Override
                public void onLogin(GigyaAccount gigyaAccount) {
                    super.onLogin(gigyaAccount);
                    DLog.v(TAG, "Gigya onLogin: " + gigyaAccount.toString());
                    GigyaSocialCredentials credentials = new GigyaSocialCredentials(gigyaAccount.getUID(),
                            gigyaAccount.getUIDSignature(), gigyaAccount.getSignatureTimestamp().toString());

                    RxBus.getInstance().post(new ThirdPartyWebLoginEvent(true,
                            gigyaAccount.getUID(), gigyaAccount.getUIDSignature(),
                            gigyaAccount.getSignatureTimestamp().toString()));

                    postShowSpinner();
                    BelravelAccountManager.authenticateUser(AuthenticationType.GIGYA, GigyaSSOLandingActivity.this, credentials);

                }


                @Override
                public void onLogout() {
                    super.onLogout();
                    // Handling depends on the number of stored accounts: with more than one only
                    // the Gigya link is removed, with exactly one a full logout runs, and with
                    // none or null nothing happens.
                    AuthedUserAccounts auth = BelravelAccountManager.getStoredAuthedUserAccounts(GigyaSSOLandingActivity.this);
                    if (auth != null && auth.size() > 0) {


                        if (auth.size() > 1) {
                            // unlink account only
                            unlinkGigyatoSSO();
                        } else {
                            postShowSpinner();
                            BelravelAccountManager.logoutSync(GigyaSSOLandingActivity.this);
                        }

                    }
                }

                @Override
                public void onCanceled() {
                    setResult(RESULT_CANCELED);
                    finish();
                    super.onCanceled();
                }
            });
        }


    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller sees
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Shows the spinner and asks the manager to remove the Gigya link, passing this activity.
     */
    private void unlinkGigyatoSSO() {
        postShowSpinner();
        BelravelAccountManager.unlinkAccount(this, AuthenticationType.GIGYA);
    }

    @Override
    public void onSuccess(AccountRequestType requestType, Object response) {
        // Any successful account request, whatever its type, leads to launchFeature.
        launchFeature();
    }

    @Override
    public void onFailure(AccountRequestType requestType, int statusCode, SSOErrorResponse errorResponse) {
        postHideSpinner();
        // The activity stays open until the user taps OK, which cancels and finishes it.
        Popup.actionPopup(GigyaSSOLandingActivity.this, mainHandler, errorResponse.errorTitle, errorResponse.errorMessage, new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_CANCELED);
                finish();
            }
        }, "OK");
    }

    private void launchFeature(){
        postHideSpinner();

        // RESULT_OK is set before any feature URL is resolved; finish runs whether or not a link
        // was resolved.
        setResult(RESULT_OK);

        if (featureYCUrl != null && featureYCUrl.isYCLink()){
            YCUrlResolver.get().resolveUrl(featureYCUrl, this);
        }

        finish();
    }

}
