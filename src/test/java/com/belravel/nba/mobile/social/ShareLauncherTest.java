/*
 * Runs each ShareLauncher action against one media item built from XML, on a bare YinzActivity
 * whose package manager has a messaging app registered for plain-text sends and smsto links. Every
 * action starts one activity, read back from the activity's shadow in call order. The tweet result
 * path is checked through counters in the loyalty actions preferences.
 */
package com.belravel.nba.mobile.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.NodeFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.charset.StandardCharsets;

/**
 * Each share action of a media item starts its intent with the item's text and URL; a tweet's result is reported
 * to the loyalty programme.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareLauncherTest {

    private YinzActivity activity;
    private ShareLauncher launcher;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(YinzActivity.class).setup().get();
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName messages = new ComponentName("com.example.messages", "com.example.messages.Compose");
        // The app is registered with filters for ACTION_SEND of text/plain and ACTION_SENDTO with
        // the smsto scheme, so the package manager reports an activity for both kinds of share
        // intent.
        packages.addActivityIfNotPresent(messages);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(messages, send);
        IntentFilter sms = new IntentFilter(Intent.ACTION_SENDTO);
        sms.addDataScheme("smsto");
        sms.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(messages, sms);

        // The item's Social block supplies the text and URL every share action uses; the XML is
        // parsed from UTF-8 bytes.
        MediaItem item = new MediaItem(NodeFactory.nodeFromBytes(("<Item Type=\"N\"><Id>news-1</Id><Title>Lead</Title>"
                + "<Social><Text>Cowboys lead</Text><Url>http://localhost:18080/share/news-1</Url></Social></Item>")
                .getBytes(StandardCharsets.UTF_8)));
        // Built on the activity, so every intent the launcher starts is recorded by that
        // activity's shadow.
        launcher = new ShareLauncher(activity, "NEWS", "news-1");
        launcher.setShareData(item);
    }

    private Intent started() {
        // Returns the oldest started intent not yet read, so the assertions must follow the order
        // the actions ran in.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareActionsCarryTheTextAndUrl() {
        launcher.shareInEmail();
        // The started intent wraps the actual send intent in EXTRA_INTENT.
        Intent email = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // For email the text and URL are joined by a single space.
        assertEquals("Cowboys lead http://localhost:18080/share/news-1", email.getStringExtra(Intent.EXTRA_TEXT));

        launcher.shareInTextMessage();
        Intent sms = started();
        // The SMS intent is started directly, with an empty smsto: address and the body in
        // sms_body.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("Cowboys lead http://localhost:18080/share/news-1", sms.getStringExtra("sms_body"));

        launcher.systemShare();
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // System share joins the same text and URL with a newline instead of a space.
        assertEquals("Cowboys lead\nhttp://localhost:18080/share/news-1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tweetResultIsReportedToTheLoyaltyProgramme() {
        // Results are matched by request code; setting 7 here makes both calls below count as
        // tweet results.
        launcher.setTweetRequestCode(7);
        launcher.onActivityResult(7, Activity.RESULT_CANCELED, null);
        launcher.onActivityResult(7, Activity.RESULT_OK, null);
        // The cancelled result adds nothing and the OK one adds one to TWEET and one to
        // SHARE_CONTENT, so each counter is 1, not 2.
        assertEquals(1, activity.getSharedPreferences("loyalty actions", Context.MODE_PRIVATE).getInt("TWEET", 0));
        assertEquals(1, activity.getSharedPreferences("loyalty actions", Context.MODE_PRIVATE).getInt("SHARE_CONTENT", 0));
    }
}
