/*
 * Fills the pre-game in-stadium card: a list of in-stadium events and a row of link buttons, both
 * taken from BoxScoreData. The constructor stores the item view's context and lets ButterKnife
 * fill the two view fields. bind then sets a new layout manager and adapter and rebuilds the
 * buttons. Unlike the finished-game variant, it shows no logos or scores.
 */
package com.belravel.nba.mobile.application.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.application.adapters.HeadlineInStadiumEventsListAdapter;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

public class HeadlineGamedayInStadiumPreviewViewHolder extends HeadlineViewHolder {

    private View rootView;

    @BindView(R.id.headline_buttons_container) LinearLayout buttonsContainer;
    @BindView(R.id.headline_in_stadium_events_recycler_view) RecyclerView eventsListRecyclerView;

    private Context mContext;

    public HeadlineGamedayInStadiumPreviewViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        mContext = itemView.getContext();
        ButterKnife.bind(this, this.rootView);
    }

    public void bind(final Context context, BoxScoreData data) {
        // Switched off before the adapter is set, so the list does not scroll by itself inside its
        // parent.
        this.eventsListRecyclerView.setNestedScrollingEnabled(false);
        this.eventsListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        this.eventsListRecyclerView.setAdapter(new HeadlineInStadiumEventsListAdapter(data.gamedayInStadiumEvents));
        makeMyScrollSmart(eventsListRecyclerView);

        // The row is rebuilt from empty; without this, rebinding the holder would append a second
        // set of buttons.
        buttonsContainer.removeAllViews();
        // All three checks must pass. A null list stops the check before size() is read, and an
        // empty list adds nothing.
        if (data.hasXmlButtonSupport && data.headlineButtons != null && data.headlineButtons.size() > 0) {
            for (int i = 0; i < data.headlineButtons.size(); i++) {
                final BoxScoreData.HeadlineButton button = data.headlineButtons.get(i);
                LayoutInflater linflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView buttonView = (TextView) linflater.inflate(R.layout.headline_in_stadium_button, this.buttonsContainer, false);
                buttonView.setAllCaps(true);
                buttonView.setText(button.title);
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener holds its own entry and the context passed to bind, and it
                        // opens that entry's link.
                        YCUrlResolver.get().resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP);
                    }
                });
                this.buttonsContainer.addView(buttonView);
            }
        }
    }
}
