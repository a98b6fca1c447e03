/*
 * Fills one media card in a recycler list from a MediaItem. The constructor binds the card's child
 * views through ButterKnife and keeps the league parameter. Each call to bind() then resets the
 * image, type overlay, title, date, live badges and share button for the item. A tap on the card
 * logs an analytics event, shows the read overlay and passes the item to
 * MediaActivity.playMediaItem. Share-button clicks go to whatever listener addOnShareClickListener
 * last stored in mShareOnClick.
 */
package com.belravel.nba.mobile.home.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.common.android.ui.recycler.ShareButtonClick;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.MediaIconFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nfl.cowboys.R;

import java.text.DateFormat;

public class MediaRecyclerViewHolder extends Bindable<MediaItem> implements ShareButtonClick {
    /**
     * Passed unchanged to MediaActivity.playMediaItem when the card is tapped; it is null when the
     * one-argument constructor is used.
     */
    private String leagueParam;

    @OnClick(R.id.card_view_media_share_button)
    @Optional
    void onClickShareButton(View v) {
        // The listener is only set through addOnShareClickListener, so a click before that call,
        // or after it was given null, is ignored.
        if (mShareOnClick != null) {
            mShareOnClick.onClick(v);
        }
    }

    @BindView(R.id.card_view_media_share_button)
    ImageView shareButton;

    @BindView(R.id.media_card_title)
    TextView titleTextView;

    @BindView(R.id.media_card_type_overlay)
    ImageView typeOverlay;

    @BindView(R.id.media_card_image)
    ImageView imageView;

    @BindView(R.id.media_card_date)
    TextView dateTextView;

    @BindView(R.id.media_card_read_overlay)
    View readOverlay;

    @BindView(R.id.media_card_live)
    View liveView;

    @BindView(R.id.media_card_live_active)
    View liveActiveView;

    /**
     * Root view of the card. It supplies the Context for resources and Glide, and it receives the
     * card-wide click listener in bind.
     */
    private View cardView;
    private View.OnClickListener mShareOnClick;

    MediaRecyclerViewHolder(View cardView, String leagueParam) {
        super(cardView);
        // This must run before any bound field is read, because it fills the @BindView fields from
        // cardView.
        ButterKnife.bind(this, cardView);

        this.cardView = cardView;
        this.leagueParam = leagueParam;
    }

    MediaRecyclerViewHolder(View cardView) {
        this(cardView, null);
    }

    @Override
    @Optional
    public void bind(final MediaItem item) {
        // For a null item, or one flagged typeNoMedia, nothing below runs, so the card keeps
        // whatever the previous binding left on it.
        if (item != null && !item.typeNoMedia) {
            final Context context = cardView.getContext();

            // A recycled card's earlier image load must not land after the generic bitmap.
            Glide.with(context).clear(imageView);
            // The generic bitmap for the item type stays as a placeholder unless a non-empty
            // feature image URL further down starts a Glide load into the same view.
            imageView.setImageBitmap(MediaIconFactory.getGenericBitmap(context, item.type));

            /* Initialize the read indicator if not a live item. For live items need not show in card */
            if (!item.live_event) {

                // Read-state tracking is skipped for the AFL app and for the AHL_LV app id; the
                // click listener repeats the same check before showing the read overlay.
                if (!(Config.isAFLApp() || Config.APP_ID.equalsIgnoreCase("AHL_LV"))) {
                    String url = null;

                    // item.id is the preferred read-state key and groupId is the fallback. When
                    // both are empty, no task starts and readOverlay keeps its earlier visibility.
                    if (TextUtils.isEmpty(item.id)) {
                        if (!TextUtils.isEmpty(item.groupId))
                            url = item.groupId;
                    } else {
                        url = item.id;
                    }

                    if (url != null) {
                        // A new task is created on every bind and is given the overlay view along
                        // with the key.
                        new IsItemReadTask(readOverlay, context).execute(url);
                    }
                }

                imageView.setImageBitmap(MediaIconFactory.getGenericBitmap(context, item.type));
            }

            if (Config.isNBADLeagueApp()) {
                // Posting defers the three resizes to the view's message queue, so they run after
                // bind returns rather than inside it.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        UiUtils.resizeTo16x9(imageView);
                        UiUtils.resizeTo16x9(readOverlay);
                        UiUtils.resizeTo16x9(typeOverlay);
                    }
                });
            }

            // Each known type gets an overlay icon and an accessibility description.
            // USE_CROPPED_MEDIA_IMAGES chooses between the two icon sets, and NEWS shows an
            // overlay only with the cropped set. Any other type hides the overlay.
            if (item.type == MediaItem.Type.PHOTOS) {
                typeOverlay.setImageResource(MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES ? R.drawable.item_photo_overlay_state : R.drawable.item_overlay_photo);
                typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_photo));
                typeOverlay.setVisibility(View.VISIBLE);
            } else if (item.type == MediaItem.Type.VIDEO) {
                typeOverlay.setImageResource(MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES ? R.drawable.item_video_overlay_state : R.drawable.item_overlay_video);
                typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_video));
                typeOverlay.setVisibility(View.VISIBLE);
            } else if (item.type == MediaItem.Type.NEWS) {
                if (MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES) {
                    typeOverlay.setImageResource(R.drawable.item_news_overlay_state);
                    typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_news));
                    typeOverlay.setVisibility(View.VISIBLE);
                } else {
                    typeOverlay.setVisibility(View.GONE);
                }
            } else if (item.type == MediaItem.Type.AUDIO) {
                typeOverlay.setImageResource(MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES ? R.drawable.item_audio_overlay_state : R.drawable.item_overlay_audio);
                typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_audio));
                typeOverlay.setVisibility(View.VISIBLE);
            } else if (item.type == MediaItem.Type.MULTIPLE) {
                typeOverlay.setImageResource(R.drawable.multimedia_overlay);
                typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_multi));
                typeOverlay.setVisibility(View.VISIBLE);
            } else {
                typeOverlay.setVisibility(View.GONE);
            }

            titleTextView.setText(item.title);

            // Without a date, the text view keeps whatever an earlier binding wrote, because it is
            // not cleared here. The date uses the medium style in the configuration's locale.
            if (item.dateObject != null) {
                DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, context.getResources().getConfiguration().locale);
                dateTextView.setText(dateFormat.format(item.dateObject));
            }

            // Both badges are hidden first so a recycled card never keeps a stale badge. live_now
            // is checked first, so an item with both flags shows only the active badge.
            liveActiveView.setVisibility(View.GONE);
            liveView.setVisibility(View.GONE);
            if (item.live_now) {
                liveActiveView.setVisibility(View.VISIBLE);
            } else if (item.live_event) {
                liveView.setVisibility(View.VISIBLE);
            }

            // Every bind replaces the previous listener with one that captures this item and its
            // context.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mediaCardView) {
                    AnalyticsManager.registerMediaItemClickEvent(item.getResourceMajor(), item.getResourceMinor(), item.id, null);

                    /* show the card as read */
                    if (!item.live_event) {
                        if (!(Config.isAFLApp() || Config.APP_ID.equalsIgnoreCase("AHL_LV"))) {
                            // The overlay is found under the tapped card view, so it turns visible
                            // at once, without waiting for the next read-state check.
                            mediaCardView.findViewById(R.id.media_card_read_overlay).setVisibility(View.VISIBLE);
                        }
                    }

                    MediaActivity.playMediaItem(context, item, null, leagueParam);
                }
            });


            // Only a non-empty URL starts a load, which Glide draws over the generic bitmap once
            // it arrives.
            if (item.featureImageUrl != null && !item.featureImageUrl.isEmpty()) {
                Glide.with(context).load(item.featureImageUrl).into(imageView);

                imageView.setVisibility(View.VISIBLE);
            }

            // The share button shows only when social data exists and its twitter, facebook, text
            // and url are all non-empty. A null social block, or any one empty field, hides it.
            if ((item.getSocial() != null && (TextUtils.isEmpty(item.getSocial().twitter) || TextUtils.isEmpty(item.getSocial().facebook) || TextUtils.isEmpty(item.getSocial().text) || TextUtils.isEmpty(item.getSocial().url))) || item.getSocial() == null) {
                DLog.v("SHARE","Share button being set to GONE");
                shareButton.setVisibility(View.GONE);
            } else {
                if(item.getSocial() != null && !TextUtils.isEmpty(item.getSocial().url)){
                    DLog.v("SHARE","Share button being set to VISIBLE as item.getSocial().url = " + item.getSocial().url);
                }
                shareButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Optional
    @Override
    public void addOnShareClickListener(View.OnClickListener onClickListener) {
        // Replaces any earlier listener, and passing null turns share clicks off.
        // onClickShareButton reads this field.
        mShareOnClick = onClickListener;
    }
}
