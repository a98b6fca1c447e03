/*
 * Wraps a single CountryData found under the JSON key "country", and moves it through a Parcel by
 * delegating to CountryData's own parceling.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CountryParent implements Parcelable {

 @SerializedName("country")
    private CountryData country;

    public CountryData getCountry() {
        return country;
    }

    protected CountryParent(Parcel in) {
        // The CountryData class loader lets the nested object be recreated, and this read must
        // stay paired with the writeParcelable call in writeToParcel.
        country = in.readParcelable(CountryData.class.getClassLoader());
    }


    public  void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(country, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryParent> CREATOR = new Creator<CountryParent>() {
        @Override
        public CountryParent createFromParcel(Parcel in) {
            return new CountryParent(in);
        }

        @Override
        public CountryParent[] newArray(int size) {
            return new CountryParent[size];
        }
    };
}
