/*
 * Holds one state entry, a display name plus the abbreviation used as its id, along with a
 * selection flag that UI code toggles. Gson fills the name and abbreviation from JSON, and all
 * three fields travel through a Parcel in the same order.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StateData implements Parcelable {
    @SerializedName("name")
    String stateName;

    @SerializedName("abbreviation")
    String stateId;

    public boolean isSelected;

    public String getStateName() {
        return stateName;
    }

    public String getStateId() {
        return stateId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    protected StateData(Parcel in) {
        stateName = in.readString();
        stateId = in.readString();
        // A nonzero byte is read as selected, matching the 1 or 0 written in writeToParcel.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stateName);
        dest.writeString(stateId);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StateData> CREATOR = new Creator<StateData>() {
        @Override
        public StateData createFromParcel(Parcel in) {
            return new StateData(in);
        }

        @Override
        public StateData[] newArray(int size) {
            return new StateData[size];
        }
    };
}
