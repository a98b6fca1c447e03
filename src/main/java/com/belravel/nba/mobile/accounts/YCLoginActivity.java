/*
 * Hosts the sign-in form and turns its submit into an authenticate call on BelravelAccountManager,
 * with this activity as the listener. The form's first screen comes from the workflow extra. On
 * success the activity returns RESULT_OK to its caller. A failure keeps it open, clears part of
 * the form and shows the server's error.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.os.Bundle;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;

/**
 * Sign-in with email and password. It shows the first step of the workflow passed in the extras
 * with YCLoginFragment, signs in through BelravelAccountManager and finishes with RESULT_OK once
 * signed in.
 */
public class YCLoginActivity extends YinzMenuActivity implements BelravelAccountManager.AccountRequestListener {

    /**
     * Key of the Serializable SSOConfigData.Workflow extra whose first step configures the form.
     */
    public static final String EXTRA_WORKFLOW = "LoginActivity workflow config";

    private YCLoginFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SSOConfigData.Workflow workflow = (SSOConfigData.Workflow) getIntent().getSerializableExtra(EXTRA_WORKFLOW);
        // With no workflow or an empty step list, a default step with empty collections is used,
        // so the form still opens.
        SSOConfigData.WorkflowStepConfig step = workflow != null && !workflow.steps.isEmpty()
                ? workflow.steps.get(0) : new SSOConfigData.WorkflowStepConfig();
        loginFragment = YCLoginFragment.newInstance(step);
        getFragmentManager().beginTransaction().replace(android.R.id.content, loginFragment).commit();
    }

    public void requestLogin(String email, String password) {
        postShowSpinner();
        BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, this,
                new AccountCredentials(email, password));
    }

    public void startForgotPassword() {
        // The login activity is not finished, so the user comes back here after password recovery.
        startActivity(new Intent(this, YCForgotPasswordActivity.class));
    }

    @Override
    public void onSuccess(AccountRequestType type, Object response) {
        postHideSpinner();
        // Any success ends sign-in, whatever the request type.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
        postHideSpinner();
        loginFragment.clearForm(false, true);
        Popup.popup(this, response.errorTitle, response.errorMessage);
    }
}
