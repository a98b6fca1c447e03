/*
 * Fills the in-stadium variant of the finished-game card: a vertical list of in-stadium events,
 * both team logos and scores, and a rebuilt row of link buttons. ButterKnife fills the views in
 * the constructor, which also stores the item view's context for the list's layout manager. Each
 * bind installs a new layout manager and adapter and clears the button row before refilling it, so
 * one holder can be rebound to another game.
 */
package com.belravel.nba.mobile.application.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.application.adapters.HeadlineInStadiumEventsListAdapter;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

public class HeadlineGamedayInStadiumFinalViewHolder extends HeadlineViewHolder {

    private View rootView;

    @BindView(R.id.home_screen_away_logo) ImageView awayLogo;
    @BindView(R.id.home_screen_home_logo) ImageView homeLogo;

    @BindView(R.id.home_screen_away_score) TextView awayScore;
    @BindView(R.id.home_screen_home_score) TextView homeScore;

    @BindView(R.id.headline_buttons_container) LinearLayout buttonsContainer;
    @BindView(R.id.headline_in_stadium_events_recycler_view) RecyclerView eventsListRecyclerView;

    /**
     * The item view's context, used to build the layout manager; the context passed to bind is
     * used only for the button links.
     */
    private Context mContext;

    public HeadlineGamedayInStadiumFinalViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        mContext = itemView.getContext();
        ButterKnife.bind(this, this.rootView);
    }

    public void bind(final Context context, BoxScoreData data) {
        // Nested scrolling is switched off so the inner list leaves scrolling to its parent.
        this.eventsListRecyclerView.setNestedScrollingEnabled(false);
        this.eventsListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built on every bind, so the list shows only this game's events.
        this.eventsListRecyclerView.setAdapter(new HeadlineInStadiumEventsListAdapter(data.gamedayInStadiumEvents));
        makeMyScrollSmart(eventsListRecyclerView);

        Picasso.get().load(LogoFactory.logoUrl(data.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(awayLogo);
        Picasso.get().load(LogoFactory.logoUrl(data.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(homeLogo);

        homeScore.setText(data.homeTeam.score);
        awayScore.setText(data.awayTeam.score);

        // Cleared on each bind so a reused holder shows only this game's buttons.
        buttonsContainer.removeAllViews();
        if (data.hasXmlButtonSupport && data.headlineButtons != null && data.headlineButtons.size() > 0) {
            for (int i = 0; i < data.headlineButtons.size(); i++) {
                final BoxScoreData.HeadlineButton button = data.headlineButtons.get(i);
                LayoutInflater linflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Uses the in-stadium button layout. Inflation does not attach the view, so it
                // joins the row only through the addView below.
                TextView buttonView = (TextView) linflater.inflate(R.layout.headline_in_stadium_button, this.buttonsContainer, false);
                buttonView.setAllCaps(true);
                buttonView.setText(button.title);
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each button opens its own captured entry's link through the resolver,
                        // using the context passed to bind.
                        YCUrlResolver.get().resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP);
                    }
                });
                this.buttonsContainer.addView(buttonView);
            }
        }
    }
}
