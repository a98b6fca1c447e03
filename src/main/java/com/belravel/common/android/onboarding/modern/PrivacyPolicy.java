/*
 * Describes a privacy-policy consent entry: its link, the profile field it maps to, its label,
 * whether it is hidden or mandatory, and any inline links. Gson fills it from JSON, and it moves
 * between components as a Parcelable. The two booleans travel as single bytes, and the links list
 * relies on LinkData's own CREATOR.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivacyPolicy implements Parcelable {

    @SerializedName("url")
    private String url;

    @SerializedName("profileField")
    private String profileField;

    @SerializedName("label")
    private String label;

    /**
     * Being primitive, this reads as false when the JSON omits "hidden".
     */
    @SerializedName("hidden")
    private boolean hidden;

    @SerializedName("mandatory")
    private boolean mandatory;

    @SerializedName("links")
    private List<LinkData> links;

    public String getUrl() {
        return url;
    }

    public String getProfileField() {
        return profileField;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public List<LinkData> getLinks() {
        return links;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Fields must be read in the same order writeToParcel writes them.
     */
    protected PrivacyPolicy(Parcel in) {
        url = in.readString();
        profileField = in.readString();
        label = in.readString();
        // A nonzero byte means true, matching the 1 or 0 written in writeToParcel.
        hidden = in.readByte() != 0;
        mandatory = in.readByte() != 0;
        links = in.createTypedArrayList(LinkData.CREATOR);
    }

    public static final Creator<PrivacyPolicy> CREATOR = new Creator<PrivacyPolicy>() {
        @Override
        public PrivacyPolicy createFromParcel(Parcel in) {
            return new PrivacyPolicy(in);
        }

        @Override
        public PrivacyPolicy[] newArray(int size) {
            return new PrivacyPolicy[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(profileField);
        dest.writeString(label);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeByte((byte) (mandatory ? 1 : 0));
        // A null links list is written as a -1 size and read back as null by createTypedArrayList.
        dest.writeTypedList(links);
    }
}
