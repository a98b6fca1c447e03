/*
 * Stand-in for the GalroTro ticketing SDK's sign-in view (a sign-in service that is not rebuilt): a
 * plain page with an email field (android:id/input) and a "Sign in" button (android:id/button1) in
 * place of the SDK's hosted sign-in. "Sign in" signs that email in through OAuthClient, with a token
 * made from it; once signed in, the view says who is.
 */
package com.galrotro.android.sdk.auth;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galrotro.domain.common.model.auth.AccessToken;
import com.galrotro.domain.common.model.user.AuthUser;
import com.galrotro.domain.common.model.user.SgUser;
import com.galrotro.domain.common.model.user.SgUserAccounts;

import java.util.Collections;

public class SignInView extends LinearLayout implements OAuthClient.AuthStatusChangeCallback {

    private final OAuthClient client = new OAuthClient();
    private final TextView status;
    private final EditText email;
    private final Button signIn;

    public SignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        status = new TextView(context);
        email = new EditText(context);
        email.setId(android.R.id.input);
        email.setHint("Email");
        signIn = new Button(context);
        signIn.setId(android.R.id.button1);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            String address = email.getText().toString().trim();
            if (!TextUtils.isEmpty(address)) {
                client.signIn(new AccessToken("sg-" + address), new SgUser(new AuthUser(address),
                        new SgUserAccounts(Collections.singletonList(new SgUserAccounts.Account("crm-" + address)))));
            }
        });
        addView(status);
        addView(email);
        addView(signIn);
        onSgUserStatusChange(client.getUser());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        client.registerAuthStatusChangeCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        client.unregisterAuthStatusChangeCallback(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSgUserStatusChange(@Nullable SgUser sgUser) {
        boolean signedIn = sgUser != null;
        status.setText(signedIn ? "Signed in to GalroTro as " + sgUser.getAuthUser().id : "Sign in to GalroTro");
        email.setVisibility(signedIn ? GONE : VISIBLE);
        signIn.setVisibility(signedIn ? GONE : VISIBLE);
    }

    @Override
    public void onAuthStatusChange(AuthUser authUser) {
    }
}
