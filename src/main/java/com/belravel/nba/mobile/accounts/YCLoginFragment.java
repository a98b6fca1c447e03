/*
 * Shows a login form whose hints, button titles, description and forgot-button visibility come
 * from a serialized workflow step config, and passes user actions to the host activity.
 * newInstance puts the config in the arguments and onCreate reads it back, so onCreateView and
 * onActivityCreated, which both read the config, depend on onCreate having run first. onAttach
 * keeps the host YCLoginActivity as the listener and onDetach clears it; the login and forgot
 * clicks are forwarded to it. Text watchers on both fields, the initial setup and clearForm all
 * route through setLoginButtonEnabled.
 */
package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.FormField;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.WorkflowStepConfig;
import com.belravel.nfl.cowboys.R;

public class YCLoginFragment extends Fragment {

    /**
     * Bundle key for the config, used both in the arguments and when looking in the saved state.
     */
    public static final String ARGUMENT_CONFIG = "LoginFragment workflow config";

    // Initialization
    private View buttonLogin;
    private View buttonForgot;

    private EditText emailEdit;
    private EditText passwordEdit;
    private TextView description;

    private YCLoginActivity listener;

    /**
     * Set in onCreate and read without a null check in onCreateView and onActivityCreated.
     */
    private WorkflowStepConfig config;

    /**
     * The config must be Serializable to go into the arguments bundle, which the framework
     * restores along with the fragment when it recreates it.
     */
    public static YCLoginFragment newInstance(WorkflowStepConfig theConfig) {
        YCLoginFragment fragment = new YCLoginFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_CONFIG, theConfig);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Retrieve configuration; the saved state only holds it if it was put there explicitly
        if (savedInstanceState != null && savedInstanceState.containsKey(ARGUMENT_CONFIG)) {
            config = (WorkflowStepConfig) savedInstanceState.getSerializable(ARGUMENT_CONFIG);
        } else {
            // The fragment must have been built through newInstance, because getArguments() is
            // dereferenced here with no null check.
            config = (WorkflowStepConfig) getArguments().getSerializable(ARGUMENT_CONFIG);
        }

        super.onCreate(savedInstanceState);
    }

    public static boolean DEBUG = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View fragmentView = inflater.inflate(R.layout.yc_login_fragment, container, false);

        // The description id comes from a different R class than the rest of this layout.
        description = fragmentView.findViewById(com.belravel.galrotro.R.id.description);

        // Initialize email prompt
        emailEdit = fragmentView.findViewById(R.id.input_email);
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit passes true, so typing leaves the button enabled.
                setLoginButtonEnabled(true);
            }
        });
        // An entry keyed "account" takes priority. If that key maps to null or to an empty hint,
        // the layout's own hint stays. Without the key, the first entry of fieldList is used by
        // position; for example, an empty map and fieldList [user, pass] gives the email field the
        // "user" hint.
        if (config.fields.containsKey("account")) {
            FormField field = config.fields.get("account");
            if (field != null && !TextUtils.isEmpty(field.hint))
                emailEdit.setHint(field.hint);
        } else if (config.fieldList.size() > 0) {
            FormField field = config.fieldList.get(0);
            if (!TextUtils.isEmpty(field.hint))
                emailEdit.setHint(field.hint);
        }

        // Initialize password prompt
        passwordEdit = fragmentView.findViewById(R.id.input_passwd);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginButtonEnabled(true);
            }
        });
        if (config.fields.containsKey("password")) {
            FormField field = config.fields.get("password");
            if (field != null && !TextUtils.isEmpty(field.hint))
                passwordEdit.setHint(field.hint);
        } else if (config.fieldList.size() > 1) {
            FormField field = config.fieldList.get(1);
            if (!TextUtils.isEmpty(field.hint))
                passwordEdit.setHint(field.hint);
        }

        // Initialize forgot button
        buttonForgot = fragmentView.findViewById(R.id.forgot_button);
        // Uses the configured "forgot" title if there is one, otherwise the string resource.
        if (config.buttons.containsKey("forgot")) {
            ((TextView) buttonForgot.findViewById(R.id.button_text)).setText(config.buttons.get("forgot").title);
        } else {
            ((TextView) buttonForgot.findViewById(R.id.button_text)).setText(getResources().getString(R.string.forgot_password));
        }

        // GONE removes the button from layout space, not just from sight.
        buttonForgot.setVisibility((config.hideForgotButton) ? View.GONE : View.VISIBLE);
        buttonForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.startForgotPassword();
            }
        });

        // Initialize edit fields
        emailEdit.setOnEditorActionListener(null);
        passwordEdit.setOnEditorActionListener(null);

        // Initialize login button
        buttonLogin = fragmentView.findViewById(R.id.login_button);
        if (config.buttons.containsKey("login")) {
            ((TextView) buttonLogin.findViewById(R.id.button_text)).setText(config.buttons.get("login").title);
        } else {
            ((TextView) buttonLogin.findViewById(R.id.button_text)).setText(getResources().getString(R.string.log_in));
        }

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLogin();
            }
        });

        // The button starts enabled whatever the fields hold.
        setLoginButtonEnabled(true);

        return fragmentView;
    }

    /**
     * Each flag clears its field on its own. Setting the text fires afterTextChanged, which calls
     * setLoginButtonEnabled(true).
     */
    public void clearForm(boolean email, boolean password) {
        if (email)
            emailEdit.setText("");
        if(password)
            passwordEdit.setText("");
    }

    /**
     * The inner text view is set too, because setEnabled on a parent view does not change its
     * children's enabled state.
     */
    private void setLoginButtonEnabled(boolean enabled) {
        buttonLogin.setEnabled(enabled);
        buttonLogin.findViewById(R.id.button_text).setEnabled(enabled);
    }

    public interface OnNextClickedListener {
        void onNextClicked(int index);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a YCLoginActivity; any other activity throws ClassCastException while
        // attaching.
        if (activity instanceof YCLoginActivity) {
            listener = (YCLoginActivity) activity;
        } else {
            throw new ClassCastException(activity.toString() + " must implement MyListFragment.OnItemSelectedListener");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DLog.v("SSO", "Seetting description in onActivityCreated");

        // The description text is set here rather than in onCreateView, and the email field then
        // takes the initial focus.
        this.description.setText(config.description);
        emailEdit.requestFocus();
    }

    public void requestLogin() {

        // Retrieve login fields
        String email = emailEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();

        listener.requestLogin(email, password);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the detached activity is not kept by this fragment.
        listener = null;
    }

    /**
     * Checks the untrimmed text, password first. Because matches() tests the whole string, the
     * password needs a digit, a lowercase letter, an uppercase letter and a length of 8 to 20:
     * "Abcdefg1" passes, "abcdefg1" fails. The email must match Patterns.EMAIL_ADDRESS, so a
     * trailing space fails it. Returns true only when both pass.
     */
    public boolean validate() {
        String passwordPattern = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,20})";

        if (passwordEdit.getText().toString().matches(passwordPattern)) {
        } else {
            return false;
        }
        if (Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText().toString()).matches()) {
        } else {
            return false;
        }

        return true;
    }

}
