/*
 * Carries a link's display text and url as parsed by Gson, and can be written to and read back
 * from a Parcel.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LinkData implements Parcelable {

    @SerializedName("text")
    String text;

    @SerializedName("url")
    String url;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads text and then url, the same order writeToParcel writes them, so changing one side
     * requires the same change on the other.
     */
    protected LinkData(Parcel in) {
        text = in.readString();
        url = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LinkData> CREATOR = new Creator<LinkData>() {
        @Override
        public LinkData createFromParcel(Parcel in) {
            return new LinkData(in);
        }

        @Override
        public LinkData[] newArray(int size) {
            return new LinkData[size];
        }
    };
}
