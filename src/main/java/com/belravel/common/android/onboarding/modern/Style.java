/*
 * Only the id of a style is read; Gson ignores the other keys of the JSON object.
 */
package com.belravel.common.android.onboarding.modern;

import com.google.gson.annotations.SerializedName;

/**
 * A style of the onboarding config, looked up by id from pages and buttons.
 */
public class Style {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
