/*
 * Binds a list of in-stadium events to rows that show each event's start time and title. The list
 * is held by reference, so changes made elsewhere appear only after the caller notifies the
 * adapter; the item count is its size.
 */
package com.belravel.nba.mobile.application.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.nba.mobile.calendar.events.GameEventCombinedData;
import com.belravel.nfl.cowboys.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HeadlineInStadiumEventsListAdapter extends RecyclerView.Adapter<HeadlineInStadiumEventsListAdapter.HeadlineEventsListHolder> {

    /**
     * Must be non-null; getItemCount calls size() on it directly.
     */
    private List<GameEventCombinedData> eventsList;

    public HeadlineInStadiumEventsListAdapter(List<GameEventCombinedData> eventsList) {
        this.eventsList = eventsList;
    }

    @NonNull
    @Override
    public HeadlineEventsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.headline_in_stadium_events_list_item, parent, false);
        return new HeadlineEventsListHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull HeadlineEventsListHolder holder, int position) {
        try {
            // The ISO 8601 timestamp is shown as 12-hour time with a marker in the default locale
            // and time zone, e.g. 19:30 gives "07:30PM" in US English. If parsing fails, the time
            // text is cleared for this bind.
            Date time = DateFormatter.parseIso8601(eventsList.get(position).venueDateTimestamp);
            String hours = new SimpleDateFormat("hh:mma", Locale.getDefault()).format(time);
            holder.eventTime.setText(hours);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.eventTime.setText("");
        }

        // The title is set outside the try, so it still shows when the timestamp cannot be parsed.
        holder.eventTitle.setText(eventsList.get(position).title);
    }

    @Override
    public int getItemCount() {
        return eventsList.size();
    }

    class HeadlineEventsListHolder extends RecyclerView.ViewHolder {
        TextView eventTime;
        TextView eventTitle;

        public HeadlineEventsListHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            eventTime = itemView.findViewById(R.id.event_time);
            eventTitle = itemView.findViewById(R.id.event_title);
        }
    }

}
