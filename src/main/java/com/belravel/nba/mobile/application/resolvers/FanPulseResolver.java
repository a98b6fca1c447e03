/*
 * Turns a FAN_PULSE link's query into a VIDEO MediaItem and opens FanPulseActivity with it under
 * the video player's media-item extra.
 */
package com.belravel.nba.mobile.application.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.application.fanpulse.FanPulseActivity;
import com.belravel.nba.mobile.video.ima.ImaVideoPlayerActivity;

/**
 * Opens FanPulseActivity for the video of a FAN_PULSE link:
 * yc://app/feature/FAN_PULSE?id=MEDIA_ID&amp;url=VIDEO_URL&amp;live=true.
 */
public class FanPulseResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        MediaItem item = new MediaItem(ycUrl.getQueryParameter("id"), MediaItem.Type.VIDEO);
        item.url = ycUrl.getQueryParameter("url");
        // Boolean.parseBoolean is true only for "true" in any letter case, so a missing or
        // different live value gives false; live=1, for example, is false.
        item.live_now = Boolean.parseBoolean(ycUrl.getQueryParameter("live"));
        Intent intent = new Intent(context, FanPulseActivity.class);
        intent.putExtra(ImaVideoPlayerActivity.EXTRA_MEDIA_ITEM, item);
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"FAN_PULSE"};
    }
}
