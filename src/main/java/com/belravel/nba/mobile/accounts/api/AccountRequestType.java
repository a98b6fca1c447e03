/*
 * Lets one listener tell its answers apart when it sends several requests, as sign-up followed by
 * account linking.
 */
package com.belravel.nba.mobile.accounts.api;

/**
 * The account server requests, as told to a BelravelAccountManager.AccountRequestListener.
 */
public enum AccountRequestType {
    GET_SSO_CONFIG,
    REGISTER,
    AUTHENTICATE,
    LINK_ACCOUNT,
    UNLINK_ACCOUNT,
    LOGOUT,
    GET_BASIC_PROFILE,
    GET_PROFILE_SEGMENT,
    UPDATE_PROFILE_SEGMENT,
    REQUEST_RECOVERY_PIN,
    VALIDATE_RECOVERY_PIN
}
