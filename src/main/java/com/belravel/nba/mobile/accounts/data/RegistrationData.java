/*
 * Collects the sign-up values through setters; nothing in this class reads them back. Fields left
 * unset stay null. YCRegisterAccountActivity, for example, never sets the country code or privacy
 * opt-in because that screen hides those inputs.
 */
package com.belravel.nba.mobile.accounts.data;

/**
 * The sign-up form, as sent to the account server.
 */
public class RegistrationData {
    private String email;
    private String password;
    private String first;
    private String last;
    private String countryCode;
    private String state;
    private String privacyOptin;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPrivacyOptin(String privacyOptin) {
        this.privacyOptin = privacyOptin;
    }
}
