/*
 * Binds a live game's box score onto the in-stadium variant of the home headline card: an events
 * list, team logos, scores, possession markers, timeout slots, three status lines and a row of
 * action buttons. The constructor captures the item's Context, and ButterKnife then fills the
 * @BindView fields from the matching binding class before any bind call. Each bind installs a
 * fresh adapter over data.gamedayInStadiumEvents, resets the timeout colors and removes earlier
 * buttons, so a recycled holder shows only the new data. Button clicks go either to the supplied
 * watch/listen handler or to YCUrlResolver.
 */
package com.belravel.nba.mobile.application.home;

import android.content.Context;
import android.graphics.Color;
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
import com.belravel.nba.mobile.home.WatchListenClickHandler;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.List;

public class HeadlineGameDayInStadiumCurrentViewHolder extends HeadlineViewHolder
{
    /**
     * The item view's Context, taken once at construction and used for the events list's layout
     * manager. URL resolution on click uses the context passed to bind instead.
     */
    private Context mContext;
    private View rootView;

    @BindView(R.id.home_screen_away_logo)
    ImageView awayLogo;
    @BindView(R.id.home_screen_home_logo)
    ImageView homeLogo;
    @BindView(R.id.home_screen_away_score)
    TextView awayScore;
    @BindView(R.id.home_screen_home_score)
    TextView homeScore;
    @BindView(R.id.home_screen_scoreline_one)
    TextView scoreLineOne;
    @BindView(R.id.home_screen_scoreline_two)
    TextView scoreLineTwo;
    @BindView(R.id.home_screen_scoreline_three)
    TextView scoreLineThree;
    @BindView(R.id.away_team_timeout_one)
    TextView awayTeamTimeoutOne;
    @BindView(R.id.away_team_timeout_two)
    TextView awayTeamTimeoutTwo;
    @BindView(R.id.away_team_timeout_three)
    TextView awayTeamTimeoutThree;
    @BindView(R.id.home_team_timeout_one)
    TextView homeTeamTimeoutOne;
    @BindView(R.id.home_team_timeout_two)
    TextView homeTeamTimeoutTwo;
    @BindView(R.id.home_team_timeout_three)
    TextView homeTeamTimeoutThree;
    @BindView(R.id.home_screen_away_team_poss)
    ImageView awayPoss;
    @BindView(R.id.home_screen_home_team_poss)
    ImageView homePoss;
    @BindView(R.id.headline_in_stadium_events_recycler_view)
    RecyclerView eventsListRecyclerView;
    @BindView(R.id.headline_buttons_container)
    LinearLayout buttonsContainer;

    public HeadlineGameDayInStadiumCurrentViewHolder(View v){
        super(v);
        rootView = v;
        mContext = v.getContext();
        ButterKnife.bind(this, rootView);
    }
    /**
     * Fills the card from data; homeData is not read.
     */
    public void bind(Context context, BoxScoreData data, HomeData homeData, WatchListenClickHandler watchListenClickHandler){
        // Nested scrolling is turned off, and a new LinearLayoutManager and adapter are installed
        // on every bind, so the list reflects the current data's events rather than a previous
        // binding's. makeMyScrollSmart then runs on the list after it has been configured.
        eventsListRecyclerView.setNestedScrollingEnabled(false);
        eventsListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        eventsListRecyclerView.setAdapter(new HeadlineInStadiumEventsListAdapter(data.gamedayInStadiumEvents));
        makeMyScrollSmart(eventsListRecyclerView);

        // Logos load asynchronously through Picasso from URLs built from each triCode with the
        // light background variant.
        Picasso.get().load(LogoFactory.logoUrl(data.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(awayLogo);
        Picasso.get().load(LogoFactory.logoUrl(data.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(homeLogo);

        homeScore.setText(data.homeTeam.score);
        awayScore.setText(data.awayTeam.score);

        // The away side wins if both teams report possession. INVISIBLE keeps both markers' space,
        // so the layout does not move when possession changes.
        if(data.awayTeam.hasPossession) {
            awayPoss.setVisibility(View.VISIBLE);
            homePoss.setVisibility(View.INVISIBLE);
        } else if(data.homeTeam.hasPossession) {
            homePoss.setVisibility(View.VISIBLE);
            awayPoss.setVisibility(View.INVISIBLE);
        } else {
            homePoss.setVisibility(View.INVISIBLE);
            awayPoss.setVisibility(View.INVISIBLE);
        }
        // Slots are listed in order so a count indexes them; a home count of 1 colors only
        // homeTeamTimeoutOne.
        List<TextView> homeTimeouts = new ArrayList<TextView>();
        List<TextView> awayTimeouts = new ArrayList<TextView>();
        homeTimeouts.add(homeTeamTimeoutOne);
        homeTimeouts.add(homeTeamTimeoutTwo);
        homeTimeouts.add(homeTeamTimeoutThree);
        awayTimeouts.add(awayTeamTimeoutOne);
        awayTimeouts.add(awayTeamTimeoutTwo);
        awayTimeouts.add(awayTeamTimeoutThree);

        // Slots colored by an earlier bind are cleared first, so only the current count shows.
        for(int i = 0; i < homeTimeouts.size(); i++) {
            homeTimeouts.get(i).setBackground(null);
            awayTimeouts.get(i).setBackground(null);
        }
        // The count must be 0 to 3, since it indexes the three-slot list directly; 0 or below
        // colors nothing.
        for(int i = 0; i < data.homeTeam.timeouts; i++) {
            homeTimeouts.get(i).setBackgroundColor(Color.parseColor("#44DB5E"));
        }
        for(int i = 0; i < data.awayTeam.timeouts; i++) {
            awayTimeouts.get(i).setBackgroundColor(Color.parseColor("#44DB5E"));

        }
        // A quarterShortHand of Q4 and a clock of 0:42 give "Q4 0:42"; the third line prefixes
        // "Ball on: " to yardLine.
        scoreLineOne.setText(data.quarterShortHand + " " + data.clock);
        scoreLineTwo.setText(data.downDistance);
        scoreLineThree.setText("Ball on: " +data.yardLine);

        // Cleared even when button support is off, so no stale buttons survive recycling.
        buttonsContainer.removeAllViews();
        if(data.hasXmlButtonSupport) {
            if(data.headlineButtons != null && data.headlineButtons.size() > 0 ) {
                for (int i = 0; i < data.headlineButtons.size(); i++) {
                    final BoxScoreData.HeadlineButton button = data.headlineButtons.get(i);
                    LayoutInflater inflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Uses the headline_in_stadium_button layout rather than the standard card's
                    // button; attachToRoot false applies the container's layout parameters while
                    // leaving the adding to addView.
                    TextView buttonTextView = (TextView)inflater.inflate(R.layout.headline_in_stadium_button, buttonsContainer, false);
                    buttonTextView.setAllCaps(true);
                    buttonTextView.setText(button.title);
                    buttonTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            // WATCH_LISTEN targets go to the caller's handler with the full box
                            // score; anything else is resolved by YCUrlResolver with PUSH_TOP,
                            // using the context captured from this bind.
                            if (button.ycUrl.isBelraVelFeature("WATCH_LISTEN")) {
                                watchListenClickHandler.onWatchListenClick(button.ycUrl, data);
                            } else {
                                YCUrlResolver.get().resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP);
                            }
                        }
                    });
                    buttonsContainer.addView(buttonTextView);
                }
            }
        }
    }
}
