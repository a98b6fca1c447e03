/*
 * Runs a two-call recovery flow against BelravelAccountManager, with this activity as the listener
 * for both calls. The request button sends the trimmed email for a PIN. A later onStepCompleted
 * with ENTER_RECOVERY_PIN sends that same stored email with the entered PIN. Both answers arrive
 * in onSuccess or onFailure, which hide the spinner shown before the call. A PIN-request success
 * swaps the form for the PIN fragment; any other success shows a popup whose OK finishes the
 * activity.
 */
package com.belravel.nba.mobile.accounts;

import android.os.Bundle;
import android.view.View;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.ForgotPasswordData;
import com.belravel.nba.mobileapp.databinding.YcForgotPwFragmentBinding;
import com.belravel.nfl.cowboys.R;

/**
 * Password recovery: the user enters the account's email and the account server mails a recovery
 * PIN; EnterPinFragment takes the PIN, and once the server accepts it, it mails a temporary
 * password.
 */
public class YCForgotPasswordActivity extends YinzMenuActivity
        implements BelravelAccountManager.AccountRequestListener {

    /**
     * Which step onStepCompleted is finishing: REQUEST_RECOVERY_PIN ignores the data argument,
     * while ENTER_RECOVERY_PIN reads the PIN from it.
     */
    public enum RecoveryState {
        REQUEST_RECOVERY_PIN,
        ENTER_RECOVERY_PIN
    }

    private YcForgotPwFragmentBinding binding;
    /**
     * Saved when the PIN is requested and reused for validation, so the PIN step must follow a
     * request made in this same instance.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YcForgotPwFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.description.setText(R.string.forgot_password_description);
        // Only the request button is used on this screen, so the enter button is hidden from the
        // start.
        binding.enterButton.getRoot().setVisibility(View.GONE);
        binding.requestButton.buttonText.setText(R.string.request_pin_button);
        binding.requestButton.getRoot()
                .setOnClickListener(v -> onStepCompleted(RecoveryState.REQUEST_RECOVERY_PIN, null));
    }

    public void onStepCompleted(RecoveryState state, ForgotPasswordData data) {
        postShowSpinner();
        if (state == RecoveryState.REQUEST_RECOVERY_PIN) {
            email = binding.inputEmail.getText().toString().trim();
            BelravelAccountManager.requestRecoveryPin(email, this);
        } else {
            BelravelAccountManager.validateRecoveryPin(email, data.getUserPinEntry(), this);
        }
    }

    @Override
    public void onSuccess(AccountRequestType type, Object response) {
        postHideSpinner();
        if (type == AccountRequestType.REQUEST_RECOVERY_PIN) {
            // replace only swaps fragments in the content container, not the view set by
            // setContentView, so the form is hidden to keep it from showing under the PIN
            // fragment.
            binding.getRoot().setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, EnterPinFragment.newInstance(null)).commit();
        } else {
            // Any success other than the PIN request is the PIN validation, and confirming the
            // popup ends the recovery screen.
            Popup.actionPopup(this, getString(R.string.pin_accepted_title), getString(R.string.pin_accepted_message),
                    this::finish, "OK");
        }
    }

    @Override
    public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
        postHideSpinner();
        Popup.popup(this, response.errorTitle, response.errorMessage);
    }
}
