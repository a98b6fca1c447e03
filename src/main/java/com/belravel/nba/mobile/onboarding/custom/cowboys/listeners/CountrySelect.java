/*
 * Callback for reporting which country data entry the user picked.
 */
package com.belravel.nba.mobile.onboarding.custom.cowboys.listeners;

import com.belravel.common.android.onboarding.modern.CountryData;

public interface CountrySelect {
    void onCountrySelect(CountryData countryData);
}
