/*
 * Carries the PIN typed in the PIN step to YCForgotPasswordActivity.onStepCompleted, which sends
 * it for validation.
 */
package com.belravel.nba.mobile.accounts.data;

/**
 * What the user entered in a forgot-password step.
 */
public class ForgotPasswordData {
    private String userPinEntry;

    public String getUserPinEntry() {
        return userPinEntry;
    }

    public void setUserPinEntry(String userPinEntry) {
        this.userPinEntry = userPinEntry;
    }
}
