/*
 * Builds RegistrationData from the form and sends it to BelravelAccountManager.registerUser, with
 * this activity as the listener for every request it starts. When third-party credentials came in
 * the extras, a successful sign-up is followed by a linkAccount call. In that case the activity
 * finishes with RESULT_OK only after linking succeeds; otherwise it finishes right after sign-up.
 * A failure at either step shows the server's error and keeps the form open.
 */
package com.belravel.nba.mobile.accounts.register;

import android.os.Bundle;
import android.view.View;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobileapp.databinding.LayoutCustomOnboardingCreateAccountBinding;
import com.belravel.nfl.cowboys.R;

/**
 * Sign-up of a new app account (names, email, password, state). Third-party credentials passed in
 * the extras are linked to the new account. It finishes with RESULT_OK once signed up.
 */
public class YCRegisterAccountActivity extends YinzMenuActivity
        implements BelravelAccountManager.AccountRequestListener {

    public static final String EXTRA_THIRD_PARTY_CREDENTIALS = "belravel registration workflow third party credentials";

    private LayoutCustomOnboardingCreateAccountBinding binding;
    /**
     * Null unless the caller passed credentials; it decides whether a successful sign-up goes on
     * to linking.
     */
    private AccountCredentials thirdPartyCredentials;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thirdPartyCredentials = (AccountCredentials) getIntent().getSerializableExtra(EXTRA_THIRD_PARTY_CREDENTIALS);
        binding = LayoutCustomOnboardingCreateAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only what is sent is asked: the pickers and the privacy tick belong to the onboarding sign-up.
        binding.registerSsoCountryInput.setVisibility(View.GONE);
        binding.registerSsoStateTextview.setVisibility(View.GONE);
        binding.privacyLayout.setVisibility(View.GONE);
        binding.registerSsoCreateAcc.setOnClickListener(v -> register());
    }

    private void register() {
        String password = binding.registerSsoPwdInput.getText().toString();
        // Checked before any request: a mismatch shows a popup and starts no spinner or call. The
        // other fields are not checked here, so the server judges them.
        if (!password.equals(binding.registerSsoConfPwdInput.getText().toString())) {
            Popup.popup(this, getString(R.string.error_popup_invalid_details_title),
                    getString(R.string.error_popup_pwd_mismatch_message));
            return;
        }
        RegistrationData data = new RegistrationData();
        data.setFirst(binding.registerSsoFirstNameInput.getText().toString());
        data.setLast(binding.registerSsoLastNameInput.getText().toString());
        data.setEmail(binding.registerSsoEmailInput.getText().toString());
        data.setPassword(password);
        // Country code and privacy opt-in are left unset, matching the inputs hidden in onCreate.
        data.setState(binding.registerSsoStateInput.getText().toString());
        postShowSpinner();
        BelravelAccountManager.registerUser(AuthenticationType.BELRAVEL, this, data);
    }

    @Override
    public void onSuccess(AccountRequestType type, Object response) {
        // The spinner stays up while linking; linkAccount gets this activity as its listener, and
        // the link's own answer is what finishes or fails.
        if (type == AccountRequestType.REGISTER && thirdPartyCredentials != null) {
            BelravelAccountManager.linkAccount(this, thirdPartyCredentials);
            return;
        }
        postHideSpinner();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
        // A failure of sign-up or of linking lands here alike; after a failed link, sign-up has
        // already succeeded but the activity stays open.
        postHideSpinner();
        Popup.popup(this, response.errorTitle, response.errorMessage);
    }
}
