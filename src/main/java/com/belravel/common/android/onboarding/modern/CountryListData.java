/*
 * Wraps the parsed list of countries and finds a country's index by its id.
 */
package com.belravel.common.android.onboarding.modern;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CountryListData {

    @SerializedName("countries")
    private ArrayList<CountryParent> countries;

    public ArrayList<CountryParent> getCountries() {
        return countries;
    }

    /**
     * Returns the index of the first entry whose id matches ignoring case, e.g. "us" matches "US",
     * or -1 for a null or empty id or no match.
     */
    public int getCountryPosition(String home_country_id){
        if(TextUtils.isEmpty(home_country_id)){
            return -1;
        }
        for(int i = 0; i< countries.size(); i++){
            if(home_country_id.equalsIgnoreCase(countries.get(i).getCountry().getCountryId())){
                return i;
            }
        }
        return -1;
    }

}
