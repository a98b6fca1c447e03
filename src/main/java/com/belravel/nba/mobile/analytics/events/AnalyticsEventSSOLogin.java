/*
 * Immutable event carrying only the account type of the sign-in that starts; nothing else about
 * the user is included.
 */
package com.belravel.nba.mobile.analytics.events;

import com.belravel.common.android.thirdparty.AuthenticationType;

/**
 * Posted on RxBus when a sign-in starts, with the kind of account it uses.
 */
public class AnalyticsEventSSOLogin {
    public final AuthenticationType authenticationType;

    public AnalyticsEventSSOLogin(AuthenticationType authenticationType) {
        this.authenticationType = authenticationType;
    }
}
