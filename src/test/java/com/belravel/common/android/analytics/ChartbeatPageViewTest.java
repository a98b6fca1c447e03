/*
 * Runs PrivacyPolicyActivity through Robolectric and checks the Chartbeat debug log lines it
 * produces: a tracked view and its sections after setup, then an interaction and leaving the view
 * once the screen is paused.
 */
package com.belravel.common.android.analytics;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.belravel.nba.mobile.privacy.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen coming into view and leaving it reaches Chartbeat through CowboysApplication's
 * page analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartbeatPageViewTest {

    /**
     * Collects only DEBUG-level messages logged under the Chartbeat tag, so each assertion reads
     * the whole log so far rather than just new entries.
     */
    private static List<String> chartbeat() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Chartbeat")) {
            if (item.type == Log.DEBUG) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    @Test
    public void screenViewIsTrackedUntilTheUserLeaves() {
        ActivityController<PrivacyPolicyActivity> controller = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        // The list itself is the failure message, so a failed check shows every Chartbeat line
        // logged.
        assertTrue(chartbeat().toString(), chartbeat().contains("trackView /PRIVACY_POLICY dallascowboys:privacy_policy:privacy_policy:landing"));
        assertTrue(chartbeat().contains("setSections privacy_policy"));

        controller.get().onUserInteraction();
        controller.pause();
        assertTrue(chartbeat().toString(), chartbeat().contains("userLeftView /PRIVACY_POLICY"));
        assertTrue(chartbeat().contains("userInteracted /PRIVACY_POLICY"));
    }
}
