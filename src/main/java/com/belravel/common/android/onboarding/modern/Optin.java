/*
 * Describes one opt-in checkbox parsed from JSON: its label, the profile field it sets, whether it
 * starts on, whether it is mandatory, and the links shown with it. A local checked flag records
 * the user's choice. The whole object, links and checked flag included, can be passed between
 * components in a Parcel.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Optin implements Parcelable {

    @SerializedName("label")
    private String label;

    @SerializedName("profileField")
    private String profileField;

    @SerializedName("defaultOn")
    private boolean defaultOn;

    @SerializedName("mandatory")
    private boolean mandatory;

    @SerializedName("links")
    private List<LinkData> links;

    /**
     * Not mapped from JSON, so it is false after parsing until setChecked is called. Unlike
     * FanType's flag, it is carried through the parcel.
     */
    private boolean isChecked;

    public String getLabel() {
        return label;
    }

    public String getProfileField() {
        return profileField;
    }

    public boolean isDefaultOn() {
        return defaultOn;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public List<LinkData> getLinks() {
        return links;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The read order must mirror writeToParcel: two strings, then three flag bytes (1 for true),
     * then the typed list of links rebuilt with LinkData.CREATOR.
     */
    protected Optin(Parcel in) {
        label = in.readString();
        profileField = in.readString();
        defaultOn = in.readByte() != 0;
        mandatory = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        links = in.createTypedArrayList(LinkData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(profileField);
        dest.writeByte((byte) (defaultOn ? 1 : 0));
        dest.writeByte((byte) (mandatory ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeTypedList(links);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Optin> CREATOR = new Creator<Optin>() {
        @Override
        public Optin createFromParcel(Parcel in) {
            return new Optin(in);
        }

        @Override
        public Optin[] newArray(int size) {
            return new Optin[size];
        }
    };
}
