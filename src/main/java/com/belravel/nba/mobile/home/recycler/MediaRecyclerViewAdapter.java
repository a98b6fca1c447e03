/*
 * Adapts a list of media items to a RecyclerView. MediaItemViewFactory picks a view type per item,
 * onCreateViewHolder maps that type to an ad card, a list row or a media card, and
 * onBindViewHolder fills it. Inline ads bind only their ad, and a tap opens its link, while media
 * items also get a share button. setItems replaces the items all at once.
 */
package com.belravel.nba.mobile.home.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.social.ShareLauncher;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A media list: each item a media card (view type 0) or a compact row (8), inline ads their own
 * card (1). The share button of a card shares the item.
 */
public class MediaRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_CARD = 0;
    public static final int VIEW_TYPE_AD = 1;
    public static final int VIEW_TYPE_LIST = 8;

    public static boolean USE_CROPPED_MEDIA_IMAGES = false;

    private final MediaItemViewFactory mediaItemViewFactory = new MediaItemViewFactory();
    private List<MediaItem> items = new ArrayList<>();

    public List<MediaItem> getItems() {
        // Returns the live list, so changes made through it show after a change notification.
        return items;
    }

    public void setItems(MediaItem[] items) {
        // Copies the array into a new list and does not notify; callers set items before attaching
        // the adapter or notify themselves.
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public MediaItemViewFactory getMediaItemViewFactory() {
        return mediaItemViewFactory;
    }

    @Override
    public int getItemViewType(int position) {
        return mediaItemViewFactory.getItemViewType(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.media_inline_ad, parent, false));
        }
        // View type 8 gets the list row layout; any other non-ad type gets the card layout.
        int layout = viewType == VIEW_TYPE_LIST ? R.layout.media_list_item : R.layout.media_card;
        return new MediaRecyclerViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MediaItem item = items.get(position);
        // Ad holders take only the item's ad and return before the share listener is added.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).bind(item.ad);
            return;
        }
        MediaRecyclerViewHolder mediaHolder = (MediaRecyclerViewHolder) holder;
        mediaHolder.bind(item);
        mediaHolder.addOnShareClickListener(v -> {
            Context context = v.getContext();
            // Sharing needs a YinzActivity; from any other context a tap does nothing.
            if (context instanceof YinzActivity) {
                // The item captured here is the one bound at this position.
                ShareLauncher launcher = new ShareLauncher((YinzActivity) context, item.getResourceMajor(),
                        item.getResourceMinor());
                launcher.setShareData(item);
                launcher.systemShare();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The view type of an item: its own card for an inline ad, else a media card.
     */
    public static class MediaItemViewFactory {
        public int getItemViewType(MediaItem item) {
            // Only two results: an inline ad gets view type 1, and everything else gets 0.
            return item.isInlineAd ? VIEW_TYPE_AD : VIEW_TYPE_CARD;
        }
    }

    /**
     * An inline ad: its title; a tap opens its click-through link.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        AdViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.media_inline_ad_title);
        }

        void bind(final AdsData.Ad ad) {
            title.setText(ad.title);
            // setOnClickListener replaces the previous listener, so a rebound holder opens only
            // the current ad's link.
            itemView.setOnClickListener(
                    v -> YCUrlResolver.get().resolveUrl(new YCUrl(ad.clickthrough_url), v.getContext()));
        }
    }
}
