/*
 * Names the service a sign-in went through.
 */
package com.belravel.common.android.thirdparty;

/**
 * The services a user can sign in with.
 */
public enum AuthenticationType {
    BELRAVEL,
    FACEBOOK,
    GALROTRO,
    GIGYA
}
