/*
 * Stand-in for the Gigya SDK's error (a sign-in service that is not rebuilt): the stand-in's page
 * fails in no way of its own, so it makes none.
 */
package com.gigya.android.sdk.network;

/**
 * Empty here, unlike Gigya's GigyaError, which carries an error code and message.
 */
public class GigyaError {
}
