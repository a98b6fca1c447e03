package com.belravel.nba.mobile.c2dm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.belravel.common.android.onboarding.modern.ModernOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.nfl.cowboys.R;

import org.json.JSONObject;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Test access to the content stand-in (stubs/content-server): waiting for the app's requests, and
 * the push settings it stores for this device.
 */
public final class ContentServer {

    private ContentServer() {
    }

    /** Runs the main looper until the condition holds, while the requests' answers come in. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    /** Waits for the onboarding config that this app start fetches (a later one than before). */
    public static ModernOnboardingConfig freshOnboardingConfig(ModernOnboardingConfig before) {
        waitFor(() -> ModernOnboardingManager.getInstance().getConfig() != before);
        return ModernOnboardingManager.getInstance().getConfig();
    }

    /** The push settings the server stores for this device. */
    public static JSONObject pushSettings(Context context) {
        String device = context.getSharedPreferences("C2DM Preferences File Name", 0).getString("Pref Device Id", "");
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(context.getString(R.string.push_settings_url) + device).build()).execute()) {
            return new JSONObject(response.body().string());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The switch of the first settings row whose tag matches. */
    public static SwitchCompat switchOf(ViewGroup rows, Predicate<NotificationTag> which) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            SwitchCompat s = rows.getChildAt(i).findViewById(R.id.setting_switch_button);
            if (s != null && which.test((NotificationTag) s.getTag())) {
                return s;
            }
        }
        throw new AssertionError("no such switch");
    }
}
