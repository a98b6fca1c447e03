/*
 * The top of the onboarding config as Gson fills it: a version number, the styles that pages and
 * buttons refer to by id, and the pages. Any key missing from the JSON leaves its getter returning
 * null.
 */
package com.belravel.common.android.onboarding.modern;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The onboarding config served at <config_base_url>/Config/Onboarding, parsed with Gson by
 * ModernOnboardingManager.
 */
public class ModernOnboardingConfig {
    @SerializedName("version")
    private Float version;
    @SerializedName("styles")
    private List<Style> styles;
    @SerializedName("pages")
    private List<Page> pages;

    public Float getVersion() {
        return version;
    }

    public List<Style> getStyles() {
        return styles;
    }

    public List<Page> getPages() {
        return pages;
    }
}
