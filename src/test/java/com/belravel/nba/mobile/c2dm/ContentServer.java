/*
 * Static helpers that let tests read what the content server and the app hold for onboarding and
 * push. freshOnboardingConfig waits for the manager to hold a config object other than the one
 * captured before the app started. pushSettings takes the device id the app stored and fetches
 * that device's settings as JSON. switchOf scans settings rows for a matching switch, and fails if
 * any row it passes shows a second, visible switch.
 */
package com.belravel.nba.mobile.c2dm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.belravel.common.android.onboarding.modern.ModernOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.nfl.cowboys.Host;
import com.belravel.nfl.cowboys.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Predicate;

import okhttp3.Request;

/**
 * Test access to the content stand-in (stubs/content-server): the onboarding config that the app fetches
 * from it, and the push settings it stores for this device.
 */
public final class ContentServer {

    /**
     * Not instantiable; every member is static.
     */
    private ContentServer() {
    }

    /** Waits for the onboarding config that this app start fetches (a later one than before). */
    public static ModernOnboardingConfig freshOnboardingConfig(ModernOnboardingConfig before) {
        // Compares by identity, so any newly fetched config counts, even one equal in content.
        // Callers must capture the earlier config before the app starts.
        Host.waitFor("no onboarding config", () -> ModernOnboardingManager.getInstance().getConfig() != before);
        return ModernOnboardingManager.getInstance().getConfig();
    }

    /** The push settings the server stores for this device. */
    public static JSONObject pushSettings(Context context) {
        // The device id the app saved, appended to the push settings URL taken from resources.
        String device = context.getSharedPreferences("C2DM Preferences File Name", Context.MODE_PRIVATE).getString("Pref Device Id", "");
        try {
            return new JSONObject(Host.fetch(new Request.Builder().url(context.getString(R.string.push_settings_url) + device)));
        } catch (JSONException e) {
            // A response that is not a JSON object fails the test as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** The switch of the first settings row whose tag matches; each row shows only that switch. */
    public static SwitchCompat switchOf(ViewGroup rows, Predicate<NotificationTag> which) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are scanned in order and the first whose switch tag satisfies the predicate
            // wins; rows without the switch are skipped.
            SwitchCompat s = rows.getChildAt(i).findViewById(R.id.setting_switch_button);
            View unused = rows.getChildAt(i).findViewById(R.id.setting_select_all_switch_button);
            if (unused != null && unused.getVisibility() == View.VISIBLE) {
                throw new AssertionError("a row shows a second switch that nothing listens to");
            }
            // The tag must be a NotificationTag, or the cast throws.
            if (s != null && which.test((NotificationTag) s.getTag())) {
                return s;
            }
        }
        throw new AssertionError("no such switch");
    }
}
