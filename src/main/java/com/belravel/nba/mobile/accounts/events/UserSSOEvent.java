/*
 * Carries only the new state: true after signing in, false after signing out.
 */
package com.belravel.nba.mobile.accounts.events;

/**
 * Posted on RxBus when the user signs in to or out of the app's account.
 */
public class UserSSOEvent {
    public final boolean loggedIn;

    public UserSSOEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
