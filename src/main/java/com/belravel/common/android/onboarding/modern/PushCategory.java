/*
 * Models one push-notification category inside a group: a label, an alternate label, a default
 * on/off state and a tag. Gson fills it from JSON, and it is passed between components as a
 * Parcelable whose field order is shared by the Parcel constructor and writeToParcel.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushCategory implements Parcelable {
    @SerializedName("label")
    private String descriptionLabel;

    @SerializedName("alternateLabel")
    private String alternateLabel;

    /**
     * This is boxed, so it is null when the JSON lacks "defaultOn"; once setCategoryDefaultVal has
     * been called it is never null, because the setter takes a primitive.
     */
    @SerializedName("defaultOn")
    private Boolean categoryDefaultVal;

    @SerializedName("tag")
    private String tagId;

    protected PushCategory(Parcel in) {
        descriptionLabel = in.readString();
        alternateLabel = in.readString();
        // readValue pairs with writeValue in writeToParcel, which keeps a null default distinct
        // from false.
        categoryDefaultVal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        tagId = in.readString();
    }

    public String getDescriptionLabel() {
        return descriptionLabel;
    }

    public void setDescriptionLabel(String descriptionLabel) {
        this.descriptionLabel = descriptionLabel;
    }

    public Boolean getCategoryDefaultVal() {
        return categoryDefaultVal;
    }

    public void setCategoryDefaultVal(boolean categoryDefaultVal) {
        this.categoryDefaultVal = categoryDefaultVal;
    }

    public String getAlternateLabel() {
        return alternateLabel;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * Field order here must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(descriptionLabel);
        dest.writeString(alternateLabel);
        dest.writeValue(categoryDefaultVal);
        dest.writeString(tagId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushCategory> CREATOR = new Creator<PushCategory>() {
        @Override
        public PushCategory createFromParcel(Parcel in) {
            return new PushCategory(in);
        }

        @Override
        public PushCategory[] newArray(int size) {
            return new PushCategory[size];
        }
    };
}
