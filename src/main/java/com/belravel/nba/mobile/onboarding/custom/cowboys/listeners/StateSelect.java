/*
 * Callback for reporting which state data entry the user picked.
 */
package com.belravel.nba.mobile.onboarding.custom.cowboys.listeners;

import com.belravel.common.android.onboarding.modern.StateData;

public interface StateSelect {
    void onStateSelect(StateData stateData);
}
