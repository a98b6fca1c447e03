/*
 * Picks a bundled placeholder image per media type and decodes a new Bitmap from resources on
 * every call.
 */
package com.belravel.nba.mobile.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nfl.cowboys.R;

/**
 * The image a media card shows until its own image loads: one per media type.
 */
public class MediaIconFactory {

    public static Bitmap getGenericBitmap(Context context, MediaItem.Type type) {
        int res;
        if (type == MediaItem.Type.VIDEO) {
            res = R.drawable.media_generic_video;
        } else if (type == MediaItem.Type.AUDIO) {
            res = R.drawable.media_generic_audio;
        } else if (type == MediaItem.Type.PHOTOS) {
            res = R.drawable.media_generic_photo;
        } else {
            // News and any other type, null included, get the news image.
            res = R.drawable.media_generic_news;
        }
        return BitmapFactory.decodeResource(context.getResources(), res);
    }
}
