package com.gigya.android.sdk.network;

/**
 * Stand-in for the Gigya SDK's error (a sign-in service that is not rebuilt).
 */
public class GigyaError {

    private final String message;

    public GigyaError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
