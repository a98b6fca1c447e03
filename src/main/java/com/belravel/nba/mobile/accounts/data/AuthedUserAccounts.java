/*
 * Lists linked sign-in types as strings; size() counts them, and is zero when none are linked.
 */
package com.belravel.nba.mobile.accounts.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in types linked to the signed-in account, e.g. [BELRAVEL, FACEBOOK].
 */
public class AuthedUserAccounts {
    public List<String> accounts = new ArrayList<>();

    public int size() {
        return accounts.size();
    }
}
