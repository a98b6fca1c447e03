/*
 * Stand-in for the GalroTro ticketing SDK's OAuth access token (the SDK is not served).
 */
package com.galrotro.domain.common.model.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only the token's text, as one string that createFromParcel reads back into a new token.
 */
public class AccessToken implements Parcelable {

    /** The token's text. */
    public static class Value {
        private final String value;

        public Value(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final Value value;

    public AccessToken(String value) {
        this.value = new Value(value);
    }

    public Value getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value.getValue());
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel in) {
            return new AccessToken(in.readString());
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };
}
