/*
 * Models a push-notification group: a label, an alternate label, an icon URL, a default on/off
 * state and the categories it contains. Gson fills it from JSON, and a Page carries a list of
 * these groups. Across a Parcel, the group writes its own fields and then delegates each nested
 * category to PushCategory's parceling code, so the constructor must read back in that same order.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushGroup implements Parcelable {
    @SerializedName("label")
    private String groupLabel;

    @SerializedName("alternateLabel")
    private String alternateLabel;

    @SerializedName("iconURL")
    private String iconURL;

    /**
     * This is boxed, so it stays null when "defaultOn" is missing; writeValue and readValue
     * preserve that null across a parcel.
     */
    @SerializedName("defaultOn")
    private Boolean groupDefaultVal;

    @SerializedName("pushCategories")
    private List<PushCategory> groupCategoriesList;

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public Boolean getGroupDefaultVal() {
        return groupDefaultVal;
    }

    /**
     * Taking a primitive means this setter always leaves the group default non-null.
     */
    public void setGroupDefaultVal(boolean groupDefaultVal) {
        this.groupDefaultVal = groupDefaultVal;
    }

    public List<PushCategory> getGroupCategoriesList() {
        return groupCategoriesList;
    }

    public void setGroupCategoriesList(List<PushCategory> groupCategoriesList) {
        this.groupCategoriesList = groupCategoriesList;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getAlternateLabel() {
        return alternateLabel;
    }

    /**
     * The reads mirror writeToParcel field by field; changing one side without the other shifts
     * every later value.
     */
    protected PushGroup(Parcel in) {
        groupLabel = in.readString();
        alternateLabel = in.readString();
        iconURL = in.readString();
        groupDefaultVal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Each element is rebuilt through PushCategory.CREATOR, and a null list written by
        // writeTypedList comes back as null.
        groupCategoriesList = in.createTypedArrayList(PushCategory.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupLabel);
        dest.writeString(alternateLabel);
        dest.writeString(iconURL);
        dest.writeValue(groupDefaultVal);
        dest.writeTypedList(groupCategoriesList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushGroup> CREATOR = new Creator<PushGroup>() {
        @Override
        public PushGroup createFromParcel(Parcel in) {
            return new PushGroup(in);
        }

        @Override
        public PushGroup[] newArray(int size) {
            return new PushGroup[size];
        }
    };
}
