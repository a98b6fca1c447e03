/*
 * Hosts the talk screen as a single TalkFragment inside a fragment host layout. The fragment gets
 * a cards path and a TalkBannerData built from the banner_link and banner_image intent extras. The
 * nested Resolver builds the intent for the TALK feature and copies the link's default extras onto
 * it.
 */
package com.belravel.nba.mobile.talk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.home.data.TalkBannerData;
import com.belravel.nfl.cowboys.R;

/**
 * The talk screen on its own, opened by the TALK feature link:
 * yc://app/feature/TALK?path=&lt;cards path&gt;&amp;banner_link=&lt;YC link&gt;&amp;banner_image=&lt;image URL&gt;
 * (every parameter optional).
 */
public class TalkActivity extends YinzMenuActivity {

    private static final String EXTRA_CARDS_PATH = "path";
    private static final String EXTRA_BANNER_LINK = "banner_link";
    private static final String EXTRA_BANNER_IMAGE = "banner_image";

    @Override
    protected void populateViews() {
        setContentView(R.layout.fragment_host_activity);
        // The fragment is added only while the container is empty. After recreation the restored
        // fragment stays, and no duplicate is stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_host_container) == null) {
            String link = getIntent().getStringExtra(EXTRA_BANNER_LINK);
            String image = getIntent().getStringExtra(EXTRA_BANNER_IMAGE);
            TalkBannerData bannerData = new TalkBannerData(new Node());
            // Missing extras become empty strings, so the banner never holds a null URL.
            bannerData.setLinkUrl(link == null ? "" : link);
            bannerData.setImageUrl(image == null ? "" : image);
            // The banner is enabled by the image alone: an image with no link is enabled with an
            // empty link, and a link with no image stays disabled.
            bannerData.setEnabled(!TextUtils.isEmpty(image));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_host_container,
                            TalkFragment.newInstance(getIntent().getStringExtra(EXTRA_CARDS_PATH), bannerData))
                    .commit();
        }
    }

    @Override
    public String getAnalyticsMajorString() {
        return "TALK";
    }

    public static class Resolver extends AbstractYcUrlResolver {

        @Override
        public Intent resolve(YCUrl ycUrl, Context context) {
            parseYCUrl(ycUrl);
            Intent intent = new Intent(context, TalkActivity.class);
            addDefaultIntentExtras(intent, ycUrl);
            return intent;
        }

        @Override
        public String[] getFeatures() {
            return new String[]{"TALK"};
        }
    }
}
