/*
 * Builds team logo URLs on the content server from BaseConfig.BASE_URL, the background type and
 * the team key. Both the type and the key are lower-cased.
 */
package com.belravel.nba.mobile.util;

import android.text.TextUtils;

import com.belravel.common.android.util.config.BaseConfig;

import java.util.Locale;

/**
 * Addresses of team logos on the content server: <base URL>Logos/<background>/<team>.png,
 * e.g. Logos/light/dal.png for "DAL" on a light background.
 */
public class LogoFactory {

    public enum BackgroundType {
        LIGHT,
        FLAG
    }

    /** The logo of the team, or "" when there is no team. */
    public static String logoUrl(String teamKey, BackgroundType backgroundType) {
        // Covers both null and empty keys.
        if (TextUtils.isEmpty(teamKey)) {
            return "";
        }
        // Locale.US keeps lower-casing independent of the device locale. For example, FLAG with
        // "PHI" gives BASE_URL + "Logos/flag/phi.png".
        return BaseConfig.BASE_URL + "Logos/" + backgroundType.name().toLowerCase(Locale.US) + "/"
                + teamKey.toLowerCase(Locale.US) + ".png";
    }
}
