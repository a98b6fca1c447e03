/*
 * Holds one country entry parsed from JSON by Gson, together with a local selected flag, and can
 * be passed between Android components as a Parcelable.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CountryData implements Parcelable {

    @SerializedName("country_id")
    private String countryId;

    @SerializedName("country_name")
    private String countryname;

    /**
     * Not mapped from JSON, so it is false after parsing until setSelected is called.
     */
    private boolean selected;

    public String getCountryId() {
        return countryId;
    }

    public String getCountryname() {
        return countryname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: id, name, then the selected
     * flag as one byte, 1 for true and 0 for false.
     */
    protected CountryData(Parcel in) {
        countryId = in.readString();
        countryname = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryId);
        dest.writeString(countryname);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryData> CREATOR = new Creator<CountryData>() {
        @Override
        public CountryData createFromParcel(Parcel in) {
            return new CountryData(in);
        }

        @Override
        public CountryData[] newArray(int size) {
            return new CountryData[size];
        }
    };
}
