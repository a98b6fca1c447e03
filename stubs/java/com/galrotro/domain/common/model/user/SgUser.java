/*
 * Stand-in for the GalroTro ticketing SDK's user (the SDK is not served): the signed-in user and
 * the ticketing accounts linked to it.
 */
package com.galrotro.domain.common.model.user;

public class SgUser {

    private final AuthUser authUser;
    private final SgUserAccounts sgUserAccounts;

    public SgUser(AuthUser authUser, SgUserAccounts sgUserAccounts) {
        this.authUser = authUser;
        this.sgUserAccounts = sgUserAccounts;
    }

    public AuthUser getAuthUser() {
        return authUser;
    }

    public SgUserAccounts getSgUserAccounts() {
        return sgUserAccounts;
    }
}
