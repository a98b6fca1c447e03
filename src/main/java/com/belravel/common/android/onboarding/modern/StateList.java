/*
 * Wraps the "states" array of StateData entries that Gson parses from JSON, and finds a state's
 * index by its abbreviation id. The list is parceled as a typed list, with each element going
 * through StateData's CREATOR.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StateList implements Parcelable {

    @SerializedName("states")
    ArrayList<StateData> states;

    /**
     * This compares ids case-insensitively and returns the index of the first match, so for states
     * [CA, NY] the id "ny" gives 1. A null or empty id, or an id with no match, returns -1.
     */
    public int getStatePosition(String stateId) {
        if (TextUtils.isEmpty(stateId))
            return -1;

        for (int i = 0; i < states.size(); i++) {
            if (stateId.equalsIgnoreCase(states.get(i).getStateId()))
                return i;
        }

        return -1;
    }

    protected StateList(Parcel in) {
        // A null list written by writeTypedList is read back as null.
        states = in.createTypedArrayList(StateData.CREATOR);
    }

    public ArrayList<StateData> getStates() {
        return states;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(states);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StateList> CREATOR = new Creator<StateList>() {
        @Override
        public StateList createFromParcel(Parcel in) {
            return new StateList(in);
        }

        @Override
        public StateList[] newArray(int size) {
            return new StateList[size];
        }
    };
}
