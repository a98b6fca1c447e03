/*
 * Maps a settings link's feature id to the activity that handles it. It then copies the link's
 * default extras onto the intent. YCUrlResolver picks this resolver when the id matches, ignoring
 * case, one of the four names returned by getFeatures.
 */
package com.belravel.nba.mobile.settings;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.privacy.PrivacyPolicyActivity;
import com.belravel.nba.mobile.profile.FanTypeSelectionActivity;
import com.belravel.nba.mobile.profile.ProfileActivity;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;

/**
 * Opens the settings screens by feature id: SETTINGS (the push groups), PROFILE, FAN_TYPE and
 * PRIVACY_POLICY.
 */
public class SettingsResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        // Lets the base resolver read the link before its id and extras are used.
        parseYCUrl(ycUrl);
        Class<?> screen;
        // A switch on a String compares case-sensitively, and a null id throws
        // NullPointerException. So "profile", although YCUrlResolver routes it here, falls to the
        // default branch.
        switch (ycUrl.getBelraVelId()) {
            case "PROFILE":
                screen = ProfileActivity.class;
                break;
            case "FAN_TYPE":
                screen = FanTypeSelectionActivity.class;
                break;
            case "PRIVACY_POLICY":
                screen = PrivacyPolicyActivity.class;
                break;
            // SETTINGS, and any id not listed above, opens the push settings screen.
            default:
                screen = ApplicationSettingsActivity.class;
                break;
        }
        Intent intent = new Intent(context, screen);
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"SETTINGS", "PROFILE", "FAN_TYPE", "PRIVACY_POLICY"};
    }
}
