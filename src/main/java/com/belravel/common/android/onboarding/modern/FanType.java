/*
 * Describes one selectable fan type option as parsed by Gson: image urls for its selected and
 * unselected states, a label, and the profile field and value it stands for. It also keeps a local
 * selected flag, and the parsed strings can travel in a Parcel so the option can be handed to
 * another component.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FanType implements Parcelable {

    @SerializedName("unselectedImage")
    private String mUnselectedImageUrl;

    @SerializedName("selectedImage")
    private String mSelectedImageUrl;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("profileField")
    private String mProfileField;

    @SerializedName("value")
    private String mValue;

    /**
     * Read neither from JSON nor from a Parcel, so every new instance starts false until
     * setSelected is called.
     */
    private boolean isSelected = false;

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. The selected flag is
     * not part of the parcel, so an instance rebuilt here starts unselected.
     */
    protected FanType(Parcel in) {
        mUnselectedImageUrl = in.readString();
        mSelectedImageUrl = in.readString();
        mLabel = in.readString();
        mProfileField = in.readString();
        mValue = in.readString();
    }

    public static final Creator<FanType> CREATOR = new Creator<FanType>() {
        @Override
        public FanType createFromParcel(Parcel in) {
            return new FanType(in);
        }

        @Override
        public FanType[] newArray(int size) {
            return new FanType[size];
        }
    };

    public String getmUnselectedImageUrl() {
        return mUnselectedImageUrl;
    }

    public void setmUnselectedImageUrl(String mUnselectedImageUrl) {
        this.mUnselectedImageUrl = mUnselectedImageUrl;
    }

    public String getmSelectedImageUrl() {
        return mSelectedImageUrl;
    }

    public void setmSelectedImageUrl(String mSelectedImageUrl) {
        this.mSelectedImageUrl = mSelectedImageUrl;
    }

    public String getmLabel() {
        return mLabel;
    }

    public void setmLabel(String mLabel) {
        this.mLabel = mLabel;
    }

    public String getmProfileField() {
        return mProfileField;
    }

    public void setmProfileField(String mProfileField) {
        this.mProfileField = mProfileField;
    }

    public String getmValue() {
        return mValue;
    }

    public void setmValue(String mValue) {
        this.mValue = mValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the constructor's reads. Adding a field means
        // inserting it at the same position in both places.
        dest.writeString(mUnselectedImageUrl);
        dest.writeString(mSelectedImageUrl);
        dest.writeString(mLabel);
        dest.writeString(mProfileField);
        dest.writeString(mValue);
    }
}
