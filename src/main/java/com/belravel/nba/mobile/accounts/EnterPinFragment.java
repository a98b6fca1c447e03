/*
 * Collects a recovery PIN in a forgot-password flow and hands it to the hosting
 * YCForgotPasswordActivity. The config given to newInstance travels in the arguments and is
 * written to saved state, so it survives recreation and supplies the description text. onAttach
 * stores the host before any click, because a click uses it both as popup context and as the
 * receiver of the finished step; onDetach clears it. A PIN passes validate only at exactly six
 * characters.
 */
package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.data.ForgotPasswordData;
import com.belravel.nba.mobile.rewards.LoyaltyConfigData;
import com.belravel.nfl.cowboys.R;

public class EnterPinFragment extends Fragment {

    private EditText pinEdit;
    private View buttonRequest;
    private TextView description;
    private LoyaltyConfigData config;
    public static boolean DEBUG = false;

    /**
     * Bundle key shared by the newInstance arguments and the saved instance state.
     */
    public static final String ARGUMENT_CONFIG = "LoginFragment config";

    public static EnterPinFragment newInstance(LoyaltyConfigData config) {
        EnterPinFragment fragment = new EnterPinFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_CONFIG, config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After recreation the saved state takes precedence. Without it the fragment must have
        // been built by newInstance, because the arguments are read unchecked.
        if (savedInstanceState != null) {
            config = (LoyaltyConfigData) savedInstanceState.getSerializable(ARGUMENT_CONFIG);
        } else {
            config = (LoyaltyConfigData) getArguments().getSerializable(ARGUMENT_CONFIG);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ARGUMENT_CONFIG, config);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(
                com.belravel.nfl.cowboys.R.layout.yc_enter_pin_fragment, container, false);

        // The description view comes from a different R class than the rest of this layout.
        description = fragmentView.findViewById(com.belravel.galrotro.R.id.description);

        pinEdit = fragmentView.findViewById(com.belravel.nfl.cowboys.R.id.input_pin);
        pinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
        pinEdit.setOnEditorActionListener(null);

        buttonRequest = fragmentView.findViewById(com.belravel.nfl.cowboys.R.id.request_button);
        ((TextView) buttonRequest.findViewById(R.id.button_text)).setText(getResources().getString(R.string.request_password));
        buttonRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invalid input only shows an error popup with the host activity as context; valid
                // input goes straight to requestValidateReset.
                if (validate()) {
                    requestValidateReset();
                } else {
                    Popup.popup(listener, getResources().getString(R.string.pin_error_title), getResources().getString(R.string.pin_error_message));
                }
            }
        });

        // Enabled up front; the PIN is only checked when the button is clicked.
        setButtonEnabled(buttonRequest, true);

        return fragmentView;

    }

    /**
     * The state is applied to both the button container and its inner button_text view so both
     * reflect it.
     */
    private void setButtonEnabled(View button, boolean enabled) {
        button.setEnabled(enabled);
        button.findViewById(R.id.button_text).setEnabled(enabled);
    }

    private YCForgotPasswordActivity listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a YCForgotPasswordActivity fails here, at attach time, with its own
        // message instead of at the first click.
        try {
            listener = (YCForgotPasswordActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement forgot password");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so description and pinEdit are already looked up; without a
        // config the request_pin string is shown instead.
        description.setText(config != null ? config.description : getResources().getString(R.string.request_pin));
        pinEdit.requestFocus();

    }

    private void requestValidateReset() {


        // The raw text is sent without trimming; only its length was checked.
        String pin = pinEdit.getText().toString();
        ForgotPasswordData forgotPasswordData = new ForgotPasswordData();
        forgotPasswordData.setUserPinEntry(pin);

        // Reports the ENTER_RECOVERY_PIN step with the PIN to the host, which decides what comes
        // next.
        listener.onStepCompleted(YCForgotPasswordActivity.RecoveryState.ENTER_RECOVERY_PIN, forgotPasswordData);


    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Counts characters only: "123456" and "abc123" both pass, while "12345" or "1234567" fail.
     */
    public boolean validate() {
        return pinEdit.getText().toString().length() == 6;
    }
}
