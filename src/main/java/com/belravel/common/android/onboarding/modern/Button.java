/*
 * An onboarding button that Gson reads from the config and that can also travel in a Parcel. The
 * constructor that reads a Parcel must take the fields in the order writeToParcel writes them: the
 * style string first, then the action list.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A button of an onboarding page: its unselected style id and its actions, each a map such as
 * {"action": "..."}.
 */
public class Button implements Parcelable {
    @SerializedName("unselectedStyle")
    private String unselectedStyle;
    @SerializedName("actions")
    private List<HashMap<String, String>> actions;

    public String getUnselectedStyle() {
        return unselectedStyle;
    }

    public List<HashMap<String, String>> getActions() {
        return actions;
    }

    protected Button(Parcel in) {
        unselectedStyle = in.readString();
        // The list must exist before readList fills it. A null list written by writeToParcel comes
        // back as an empty one, and each map is rebuilt as a HashMap.
        actions = new ArrayList<HashMap<String, String>>();
        in.readList(actions, HashMap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unselectedStyle);
        dest.writeList(actions);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<Button> CREATOR = new Creator<Button>() {
        @Override
        public Button createFromParcel(Parcel in) {
            return new Button(in);
        }

        @Override
        public Button[] newArray(int size) {
            return new Button[size];
        }
    };
}
