/*
 * Lists the sign-in and sign-up workflows; WebSSOAuthObject uses one value to tag the workflow a
 * token belongs to.
 */
package com.belravel.common.android.model;

/**
 * The sign-in and sign-up workflows an account can go through.
 */
public enum WorkflowType {
    BELRAVEL_LOGIN,
    BELRAVEL_REGISTER,
    FACEBOOK,
    TICKETMASTER,
    TICKETMASTER_PRESENCE,
    GALROTRO,
    ONESPORT,
    CLEENG,
    FF_LOGIN,
    FF_REGISTER,
    VERITIX,
    VERITIX2,
    INVISION,
    YC_URL,
    GIGYA
}
