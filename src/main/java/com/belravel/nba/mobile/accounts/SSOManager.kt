/*
 * Routes single-sign-on requests from a host activity to the matching login, registration,
 * account-link or URL screen. A workflow name arrives as a string and is turned into a
 * WorkflowType. Its config is fetched from BelravelAccountManager, and a when block hands it to
 * one launch method. Most launch methods build an Intent and start it from the stored activity,
 * using request code 12 for login and 10 for registration, so the host activity receives the
 * outcome. The activity, feature URL and SSO config are fixed at construction, so a config loaded
 * later is not seen by this instance.
 */
package com.belravel.nba.mobile.accounts

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.belravel.common.android.model.WorkflowType
import com.belravel.common.android.thirdparty.AuthenticationType
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.accounts.data.AccountCredentials
import com.belravel.nba.mobile.accounts.data.SSOConfigData
import com.belravel.nba.mobile.accounts.data.YCThirdPartyWebAuthData
import com.belravel.nba.mobile.accounts.register.YCRegisterAccountActivity
import com.belravel.nba.mobile.analytics.events.AnalyticsEventSSOLogin
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.galrotro.GalroTroActivity

/**
 * Both constructor arguments may be null. With a null activity, every method that opens a screen
 * returns without doing anything, while linking and authentication still go to
 * BelravelAccountManager.
 */
class SSOManager(activity: Activity?, url: String?) {

    private val activityRef = activity
    /**
     * Read once here and used only as a gate in launchSSOWorkflow; the workflow passed to each
     * launcher is looked up again on every call.
     */
    private val configData = BelravelAccountManager.getSSOConfig()
    /**
     * Appended to the registration flow URL as the ycUrl parameter in launchYCRegistration.
     */
    private val featureUrl = url

    /**
     * Does nothing for a null or empty name, or when the config has no workflows. A name that
     * matches no WorkflowType constant makes valueOf throw IllegalArgumentException. Types without
     * a branch, such as GIGYA here, fall to the empty else.
     */
    fun launchSSOWorkflow(workflowType: String?, url: String?) {
        if (workflowType.isNullOrEmpty()) {
            return
        }

        if (configData == null || configData.workflows.isNullOrEmpty()) {
            return
        }

        val workflow = BelravelAccountManager.getWorkflow(WorkflowType.valueOf(workflowType))
        // The url argument reaches only the TICKETMASTER_PRESENCE and YC_URL branches; the other
        // branches rely on the fetched workflow alone.
        when (WorkflowType.valueOf(workflowType)) {
            WorkflowType.BELRAVEL_LOGIN -> launchYCLogin(workflow)
            WorkflowType.BELRAVEL_REGISTER -> launchYCRegistration(workflow)
            WorkflowType.FACEBOOK -> launchFBFlow(workflow)
            WorkflowType.TICKETMASTER -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.TICKETMASTER_PRESENCE -> startTMArcticsLogin(workflow, url)
            WorkflowType.GALROTRO -> launchGalroTroLoginFlow()
            WorkflowType.ONESPORT -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.CLEENG -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.FF_LOGIN -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.FF_REGISTER -> launchThirdPartyRegFlow(workflow)
            WorkflowType.VERITIX -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.VERITIX2 -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.INVISION -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.YC_URL -> launchYCUrlWorkflow(url)
            else -> {}
        }
    }

    /**
     * The resolver turns the string into an Intent, which is started without a request code, so no
     * result comes back; a null or empty URL is ignored.
     */
    fun launchYCUrlWorkflow(url: String?) {
        activityRef?.let {
            if (!url.isNullOrEmpty()) {
                val intent = YCUrlResolver.get().resolveUrl(url, activityRef)
                activityRef.startActivity(intent)
            }
        }
    }

    /**
     * Shares request code 12 and the config extra key with launchYCLogin, but also sets the
     * link-account extra to true when a user is already authenticated and false otherwise.
     */
    fun launchThirdPartyLoginFlow(workFlow: SSOConfigData.Workflow?) {
        activityRef?.let {
            val intent = Intent(activityRef, YCLoginActivity::class.java)
            intent.putExtra("LoginActivity workflow config", workFlow)
            intent.putExtra("Login Activity is link account", BelravelAccountManager.isUserAuthenticated())
            activityRef.startActivityForResult(intent, 12)
        }
    }

    /**
     * Uses request code 10 and the same workflow extra key as the no-URL path of
     * launchYCRegistration, but never attaches third-party credentials.
     */
    fun launchThirdPartyRegFlow(workflow: SSOConfigData.Workflow?) {
        activityRef?.let {
            val intent = Intent(activityRef, YCRegisterAccountActivity::class.java)
            intent.putExtra("belravel registration workflow", workflow)
            activityRef.startActivityForResult(intent, 10)
        }

    }

    fun launchFBFlow(workflow: SSOConfigData.Workflow?) {
        activityRef?.let {
            val fbConfig = BelravelAccountManager.getAuthAccountConfig(AuthenticationType.FACEBOOK)
            // Elvis binds tighter than >, so this reads (size ?: 0) > 0. A null or empty
            // permission list falls back to requesting only email. For example, listOf("email",
            // "public_profile") logs two lines and then requests both.
            if (fbConfig.permissions?.size ?: 0 > 0) {
                fbConfig.permissions?.forEach {
                    DLog.v("SSO|Facebook", "Facebook LoginButton Permission: $it")
                }
                // The login outcome arrives later through the activity, not as a return value
                // here.
                LoginManager.getInstance().logInWithReadPermissions(activityRef, fbConfig.permissions)
            } else {
                LoginManager.getInstance().logInWithReadPermissions(activityRef, listOf("email"))
            }
        }
    }

    fun linkFBAccount(requestListener: BelravelAccountManager.AccountRequestListener) {
        // The Facebook SDK gives null when nobody is logged in, and then the credentials carry a
        // null token, so this belongs after the Facebook login has completed.
        val accessToken = AccessToken.getCurrentAccessToken()
        this.linkAccount(AccountCredentials(AuthenticationType.FACEBOOK, accessToken?.token), requestListener)
    }

    fun launchYCLogin(workflow: SSOConfigData.Workflow?) {
        activityRef?.let {
            val intent = Intent(activityRef, YCLoginActivity::class.java)
            intent.putExtra("LoginActivity workflow config", workflow)
            activityRef?.startActivityForResult(intent, 12)
        }

    }

    /**
     * creds defaults to null, so launchSSOWorkflow can pass the workflow alone.
     */
    fun launchYCRegistration(workflow: SSOConfigData.Workflow?, creds: AccountCredentials? = null) {
        activityRef?.let {
            // Without a configured flow URL the registration screen opens. Third-party credentials
            // travel with it only when given.
            if (workflow?.flowYcUrl.isNullOrEmpty()) {
                val intent = Intent(activityRef, YCRegisterAccountActivity::class.java)
                intent.putExtra("belravel registration workflow", workflow)
                if (creds != null) {
                    intent.putExtra("belravel registration workflow third party credentials", creds)
                }
                activityRef?.startActivityForResult(intent, 10)
                return
            }

            // The feature URL is concatenated as is. For example, flow URL A?x=1 with feature URL
            // B gives A?x=1&ycUrl=B; with no feature URL the flow URL is used unchanged.
            val url = if (!featureUrl.isNullOrEmpty()) {
                YCUrl(workflow?.flowYcUrl + "&ycUrl=$featureUrl")
            } else {
                YCUrl(workflow?.flowYcUrl)
            }
            // The resolver receives the activity and REPLACE_TOP and performs the launch itself;
            // its return value is not used, and no request code is involved.
            YCUrlResolver.get().resolveUrl(url, activityRef, URLResolver.LaunchType.REPLACE_TOP)
        }
    }

    /**
     * The argument order is swapped for BelravelAccountManager, which takes the listener first.
     */
    fun linkAccount(credentials: AccountCredentials, requestListener: BelravelAccountManager.AccountRequestListener) {
        BelravelAccountManager.linkAccount(requestListener, credentials)
    }

    /**
     * The analytics event always carries BELRAVEL, whatever authType is.
     */
    fun authenticateUser(authType: AuthenticationType, requestListener: BelravelAccountManager.AccountRequestListener) {
        // The event is posted right after this call returns, independent of what the listener
        // later receives.
        BelravelAccountManager.authenticateUser(authType, requestListener, null)
        RxBus.getInstance().post(AnalyticsEventSSOLogin(AuthenticationType.BELRAVEL))
    }

    @Deprecated(message = "Use new Json method")
    fun launchThirdPartySSOWorkflow(type: String, sdkStringVar1: String?, sdkStringVar2: String?, sdkStringVar3: String?, sdkBoolVar1: Boolean?) {
        if (type.isEmpty()) {
            return
        }

        val workflow = BelravelAccountManager.getWorkflow(WorkflowType.valueOf(type))
        when (WorkflowType.valueOf(type)) {
            WorkflowType.FACEBOOK -> launchFBFlow(workflow)
            WorkflowType.TICKETMASTER_PRESENCE -> startTMArcticsLogin(sdkStringVar1, sdkStringVar2, sdkBoolVar1)
            WorkflowType.GALROTRO -> launchGalroTroLoginFlow()
            WorkflowType.GIGYA -> startGigyaLogin(sdkStringVar1, null, null)
            else -> {}
        }
    }

    /**
     * The method field picks the type. id and title feed the TICKETMASTER_PRESENCE branch, and
     * screenset, flow and feature feed startGigyaLogin. A null or empty method returns early,
     * while an unknown one makes valueOf throw.
     */
    fun launchThirdPartySSOWorkflow(data: YCThirdPartyWebAuthData) {
        if (data.method.isNullOrEmpty()) {
            return
        }

        val workflow = BelravelAccountManager.getWorkflow(WorkflowType.valueOf(data.method))
        when (WorkflowType.valueOf(data.method)) {
            WorkflowType.FACEBOOK -> launchFBFlow(workflow)
            WorkflowType.TICKETMASTER_PRESENCE -> startTMArcticsLogin(data.id, data.title)
            WorkflowType.GALROTRO -> launchGalroTroLoginFlow()
            WorkflowType.GIGYA -> startGigyaLogin(data.screenset, data.flow, data.feature)
            else -> {}
        }
    }

    @Deprecated(message = "Use new Json method")
    fun startTMArcticsLogin(androidHostKey: String?, displayName: String?, isAutoLogin: Boolean?) {
    }

    fun startTMArcticsLogin(id: String?, title: String?) {
    }

    fun startTMArcticsLogin(workflow: SSOConfigData.Workflow?, url: String?) {
    }

    /**
     * Started with plain startActivity, so this flow sends nothing back to the host activity's
     * onActivityResult.
     */
    fun launchGalroTroLoginFlow() {
        if (this.activityRef != null) {
            this.activityRef.startActivity(GalroTroActivity.buildIntent(
                    activityRef,
                    "2132019671",
                    "2132019672",
                    "2132019673",
                    false,
                    true,

                    ))
        }
    }

    /**
     * A given screen set is shown; without one the .sso call is used.
     */
    fun startGigyaLogin(sdkScreenSet: String?) {
        if (this.activityRef != null) {
            val intent = Intent(this.activityRef, GigyaSSOLandingActivity::class.java)

            // For example, "X" sends the screen set plus a false flag, while null or "" sends only
            // a true flag. The activity starts without a request code, so no result returns.
            if (!sdkScreenSet.isNullOrEmpty()) {
                intent.putExtra("Gigya screen set", sdkScreenSet)
                intent.putExtra("Gigya use .sso call", false)
            } else {
                intent.putExtra("Gigya use .sso call", true)
            }

            activityRef.startActivity(intent)
        }
    }

    fun startGigyaLogin(sdkScreenSet: String?, flow: String?, feature: String?) {
        startGigyaLogin(sdkScreenSet)
    }
}
