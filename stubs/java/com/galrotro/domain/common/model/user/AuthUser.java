/*
 * Stand-in for the GalroTro ticketing SDK's signed-in user id (the SDK is not served).
 */
package com.galrotro.domain.common.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only the id, written and read back as a single string.
 */
public class AuthUser implements Parcelable {

    public final String id;

    public AuthUser(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final Creator<AuthUser> CREATOR = new Creator<AuthUser>() {
        @Override
        public AuthUser createFromParcel(Parcel in) {
            return new AuthUser(in.readString());
        }

        @Override
        public AuthUser[] newArray(int size) {
            return new AuthUser[size];
        }
    };
}
