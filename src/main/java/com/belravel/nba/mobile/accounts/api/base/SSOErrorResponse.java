/*
 * Holds the title and message that the account activities pass straight to Popup.popup when a
 * request fails.
 */
package com.belravel.nba.mobile.accounts.api.base;

/**
 * The error the account server answers a refused request with, ready to show in a popup.
 */
public class SSOErrorResponse {
    public String errorTitle;
    public String errorMessage;

    public SSOErrorResponse(String errorTitle, String errorMessage) {
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }
}
