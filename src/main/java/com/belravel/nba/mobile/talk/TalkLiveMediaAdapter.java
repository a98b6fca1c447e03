/*
 * Shows up to four media items as an "Upcoming" list. The constructor copies items from the groups
 * of a MediaData in order and stops once four are collected. Each bind inflates a fresh item
 * layout into the holder's container. Only the first row shows the heading and separator, dates
 * read Today or Tomorrow when they apply, and live items get a separate text color.
 */
package com.belravel.nba.mobile.talk;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;

public class TalkLiveMediaAdapter extends RecyclerView.Adapter<TalkLiveMediaAdapter.MyViewHolder>  {

    private MediaData mediaData;
    /**
     * Points to the container of the holder bound most recently; every bind overwrites it.
     */
    LinearLayout container;
    Context context;
    private ArrayList<MediaItem> itemArrayList;

    public TalkLiveMediaAdapter(MediaData mediaData, Context context){
        this.context = context;
        this.mediaData = mediaData;
        itemArrayList = new ArrayList<MediaItem>();
        // Counts the copied items. The check runs after the add, so the loop exits on the fourth
        // item. Example: groups of sizes 2 and 5 give both items of the first group and the first
        // two of the second.
        int limit = 0;
        groups:
        for(MediaGroup group : this.mediaData){
            for(MediaItem item : group){
                itemArrayList.add(item);
                limit++;
                if (limit > 3)
                    break groups;
            }
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout containerLayout;

        public MyViewHolder(View view) {
            super(view);
            containerLayout = view.findViewById(R.id.nfl_dal_live_media_root);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nfl_dal_live_media_container, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        container = holder.containerLayout;
        final MediaItem item = itemArrayList.get(position);

        //Add item here
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's root parameters are not resolved against the
        // container. A new child view is built on every bind rather than reused.
        View child = inflater.inflate(R.layout.nfl_dal_live_media_item, null);
        LinearLayout layout = child.findViewById(R.id.nfl_dal_live_media_linear_layout);

        TextView heading = child.findViewById(R.id.nfl_dal_live_media_heading);
        View headingSeparator = child.findViewById(R.id.nfl_dal_live_media_heading_separator);
        TextView date = child.findViewById(R.id.nfl_dal_live_media_date);
        TextView timestamp = child.findViewById(R.id.nfl_dal_live_media_timestamp);
        TextView title = child.findViewById(R.id.nfl_dal_live_media_title);

        //reset data
        container.removeAllViews();

        // Only the first row gets the "Upcoming" heading and separator.
        if (position == 0){
            heading.setVisibility(View.VISIBLE);
            heading.setText("Upcoming");
            headingSeparator.setVisibility(View.VISIBLE);
        }
        else {
            heading.setVisibility(View.GONE);
            headingSeparator.setVisibility(View.GONE);
        }

        // Today and Tomorrow take priority; any other day uses the item's preformatted date
        // string.
        if (item.isToday())
            date.setText("Today");
        else if (item.isTomorrow())
            date.setText("Tomorrow");
        else {
            date.setText((item.date_formatted));
        }
        timestamp.setText(item.time_formatted);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText(item.title);

        // Both branches set all three colors, so each row's colors depend only on its own live_now
        // flag.
        if (item.live_now){
            date.setTextColor(context.getResources().getColor(R.color.live_media_item_color));
            timestamp.setTextColor(context.getResources().getColor(R.color.live_media_item_color));
            title.setTextColor(context.getResources().getColor(R.color.live_media_item_color));
        }
        else {
            date.setTextColor(context.getResources().getColor(R.color.draft_trade_description));
            timestamp.setTextColor(context.getResources().getColor(R.color.draft_trade_description));
            title.setTextColor(context.getResources().getColor(R.color.draft_trade_description));
        }

        container.addView(child);
    }

    @Override
    public int getItemCount() {
        // At most four, matching the constructor's cap, and zero when the groups hold no items.
        return itemArrayList.size();
    }
}
