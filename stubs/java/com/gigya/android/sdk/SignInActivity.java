/*
 * Stand-in for the Gigya SDK's hosted sign-in pages (a sign-in service that is not rebuilt): a plain
 * page with an email field (android:id/input) and a "Sign in" button. "Sign in" signs in the account
 * of that email (Gigya's user id) and closes the page; back cancels.
 */
package com.gigya.android.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gigya.android.sdk.account.models.GigyaAccount;

public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Gigya sign-in");
        EditText email = new EditText(this);
        email.setId(android.R.id.input);
        email.setHint("Email");
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            String uid = email.getText().toString().trim();
            if (!TextUtils.isEmpty(uid)) {
                Gigya.getInstance().completeLogin(new GigyaAccount(uid, Integer.toHexString(uid.hashCode()),
                        System.currentTimeMillis() / 1000));
                finish();
            }
        });
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(email);
        page.addView(signIn);
        setContentView(page);
    }

    @Override
    public void onBackPressed() {
        Gigya.getInstance().cancel();
        super.onBackPressed();
    }
}
