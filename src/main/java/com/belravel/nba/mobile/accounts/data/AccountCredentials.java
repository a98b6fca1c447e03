/*
 * Carries either a token with its account type or, through the two-string constructor, an email
 * and password fixed to BELRAVEL; the other pair of fields stays null.
 */
package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.thirdparty.AuthenticationType;

import java.io.Serializable;

/**
 * What signs a user in: a third party's token, or the email and password of an app account.
 */
public class AccountCredentials implements Serializable {
    /**
     * Tells which of the two field pairs is set.
     */
    public AuthenticationType accountType;
    public String token;
    public String username;
    public String password;

    public AccountCredentials(AuthenticationType accountType, String token) {
        this.accountType = accountType;
        this.token = token;
    }

    public AccountCredentials(String username, String password) {
        this.accountType = AuthenticationType.BELRAVEL;
        this.username = username;
        this.password = password;
    }
}
