/*
 * Checks how YCUrlResolver turns links into screens on a plain Activity after
 * IntegrationInitializer has run. Feature links go to the activity their resolver names, web links
 * to WebActivity with the URL as an extra, and unknown features to null. The launch type decides
 * whether the intent is only returned, started, or started with the calling activity finished. The
 * last test covers YCUrl's query encoding and link checks.
 */
package com.belravel.nba.mobile.util.urlresolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.application.fanpulse.FanPulseActivity;
import com.belravel.nba.mobile.privacy.PrivacyPolicyActivity;
import com.belravel.nba.mobile.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YCUrlResolverTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the home screen registers the integrations' resolvers
        new IntegrationInitializer().init(activity);
    }

    @Test
    public void featureLinkOpensTheScreenOfItsResolver() {
        YCUrl url = new YCUrl("yc://app/feature/FAN_PULSE?id=fp-100");

        // DO_NOT_LAUNCH returns the intent without starting it, so the shadow records nothing.
        Intent intent = YCUrlResolver.get().resolveUrl(url, activity, URLResolver.LaunchType.DO_NOT_LAUNCH);
        assertEquals(FanPulseActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // REPLACE_TOP starts the resolved screen and finishes the calling activity.
        YCUrlResolver.get().resolveUrl(new YCUrl("yc://app/feature/PRIVACY_POLICY"), activity, URLResolver.LaunchType.REPLACE_TOP);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webLinksOpenInTheWebScreenAndUnknownFeaturesOpenNothing() {
        // Without a launch type the resolved intent is started.
        YCUrlResolver.get().resolveUrl(new YCUrl("https://example.org/tickets"), activity);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/tickets", web.getStringExtra(WebActivity.EXTRA_URL));

        // An unknown feature returns null, starts nothing and leaves the activity running.
        assertNull(YCUrlResolver.get().resolveUrl(new YCUrl("yc://app/feature/NO_SUCH_FEATURE"), activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void linkQueryValuesAreEncodedAndReadBack() {
        YCUrl url = new YCUrl("yc://feature/SEARCH?q=${search_query}");
        // The feature name is matched regardless of case: search matches SEARCH.
        assertTrue(url.isBelraVelFeature("search"));
        // Writing the URL back percent-encodes the placeholder: $ becomes %24 and the braces %7B
        // and %7D.
        assertEquals("yc://feature/SEARCH?q=%24%7Bsearch_query%7D", url.toStringUrl());
        // Parsing the written form decodes q back to the original placeholder.
        assertEquals("${search_query}", new YCUrl(url.toStringUrl()).getQueryParameter("q"));
        // With SEARCH as the host and no feature path, isYCLink is false.
        assertFalse(new YCUrl("yc://SEARCH").isYCLink());
    }
}
