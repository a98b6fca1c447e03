/*
 * Immutable event carrying only the account type being created; it holds no form values such as
 * email or password.
 */
package com.belravel.nba.mobile.analytics.events;

import com.belravel.common.android.thirdparty.AuthenticationType;

/**
 * Posted on RxBus when a sign-up is sent, with the kind of account it creates.
 */
public class AnalyticsEventSSORegister {
    public final AuthenticationType authenticationType;

    public AnalyticsEventSSORegister(AuthenticationType authenticationType) {
        this.authenticationType = authenticationType;
    }
}
