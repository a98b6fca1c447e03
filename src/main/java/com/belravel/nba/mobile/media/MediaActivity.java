/*
 * Opens and shows a single media item. playMediaItem marks the item read and starts this activity
 * with the item as a Serializable extra. populateViews reads the item back, fills the text and
 * image and, for playable items, puts a VideoPlayerFragment in the player container.
 */
package com.belravel.nba.mobile.media;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.home.recycler.IsItemReadTask;
import com.belravel.nba.mobile.video.ima.VideoPlayerFragment;
import com.belravel.nfl.cowboys.R;
import com.bumptech.glide.Glide;

/**
 * Shows a media item: its title, date, image and description; video and audio items play in the
 * player. Opening an item marks it read.
 */
public class MediaActivity extends YinzMenuActivity {

    public static final String EXTRA_MEDIA_ITEM = "media activity media item";

    private MediaItem mediaItem;

    public static void playMediaItem(Context context, MediaItem item, String playbackType, String leagueParam) {
        // An item with an empty id is marked under its group id instead.
        IsItemReadTask.markItemRead(context, TextUtils.isEmpty(item.id) ? item.groupId : item.id);
        Intent intent = new Intent(context, MediaActivity.class);
        intent.putExtra(EXTRA_MEDIA_ITEM, item);
        context.startActivity(intent);
    }

    @Override
    protected void populateViews() {
        mediaItem = (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
        setContentView(R.layout.media_activity);
        format.formatTextView(this, R.id.media_title, mediaItem.title);
        format.formatTextView(this, R.id.media_date, mediaItem.date_string);
        format.formatTextView(this, R.id.media_description, mediaItem.description);
        ImageView image = findViewById(R.id.media_image);
        // Falls back to the thumbnail when no feature image is set; with neither, nothing is
        // loaded.
        String imageUrl = TextUtils.isEmpty(mediaItem.featureImageUrl) ? mediaItem.thumbUrl : mediaItem.featureImageUrl;
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).into(image);
        }
        // Playable means video or audio with a non-empty url; other items only show the image.
        boolean playable = (mediaItem.type == MediaItem.Type.VIDEO || mediaItem.type == MediaItem.Type.AUDIO)
                && !TextUtils.isEmpty(mediaItem.url);
        // A player already in the container, such as one restored with the activity, is kept
        // rather than replaced; commitNow adds a new one before the method returns.
        if (playable && getSupportFragmentManager().findFragmentById(R.id.media_player_container) == null) {
            image.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.media_player_container, VideoPlayerFragment.newInstance(mediaItem))
                    .commitNow();
        }
    }

    @Override
    protected void populateTitlebar() {
        titlebar.setCenterTitle(MediaItem.Type.toReadableType(mediaItem.type));
    }

    @Override
    public Object getAnalyticsExtraDataObject() {
        return mediaItem;
    }
}
