/*
 * Binds a live game's box score onto a home-screen headline card: team logos, names, scores,
 * possession markers, a sponsor image, timeout slots, three status lines and a row of action
 * buttons. The constructor hands the item view to ButterKnife, which fills the @BindView fields
 * through the matching binding class; those fields stay null until that has run. Each bind call
 * resets the views it writes, including clearing timeout colors and removing earlier buttons, so a
 * recycled holder shows only the new data. Button clicks go either to the supplied watch/listen
 * handler or to YCUrlResolver.
 */
package com.belravel.nba.mobile.application.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.WatchListenClickHandler;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.List;

public class HeadlineGameDayCurrentViewHolder extends HeadlineViewHolder
{
    /**
     * Kept so bind can reach the item view's own Context when it inflates buttons, separate from
     * the context argument that clicks use for URL resolution.
     */
    private View rootView;

    @BindView(R.id.headline_week_title)
    TextView weekTitle;
    @BindView(R.id.home_screen_away_logo)
    ImageView awayLogo;
    @BindView(R.id.home_screen_home_logo)
    ImageView homeLogo;
    @BindView(R.id.sponsor_image)
    ImageView sponsorImage;
    @BindView(R.id.away_team_name)
    TextView awayTeamName;
    @BindView(R.id.home_team_name)
    TextView homeTeamName;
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
    @BindView(R.id.details_container)
    LinearLayout detailsContainer;
    @BindView(R.id.headline_button_container)
    LinearLayout buttonsContainer;

    public HeadlineGameDayCurrentViewHolder(View v){
        super(v);
        rootView = v;
        ButterKnife.bind(this, v);
    }
    /**
     * Fills the card from data; homeData is not read.
     */
    public void bind(Context context, BoxScoreData data, HomeData homeData, WatchListenClickHandler watchListenClickHandler){
        // Picasso loads each logo asynchronously from a URL built from the team's triCode with the
        // light background variant, so the image appears in the view once loading completes.
        Picasso.get().load(LogoFactory.logoUrl(data.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(awayLogo);
        Picasso.get().load(LogoFactory.logoUrl(data.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(homeLogo);

        weekTitle.setText(data.week);
        homeTeamName.setText(data.homeTeam.name);
        awayTeamName.setText(data.awayTeam.name);
        homeScore.setText(data.homeTeam.score);
        awayScore.setText(data.awayTeam.score);

        // Away is tested first, so if both teams report possession only the away marker shows.
        // INVISIBLE rather than GONE keeps both markers' space reserved, so the row does not shift
        // as possession changes.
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
        // With a null or empty URL the sponsor view is hidden.
        if(!TextUtils.isEmpty(data.sponsorImageUrl)) {
            Picasso.get().load(data.sponsorImageUrl).into(sponsorImage);
            sponsorImage.setVisibility(View.VISIBLE);
        } else {
            sponsorImage.setVisibility(View.GONE);
        }

        // The three slot views per team are gathered in order so a timeout count can index them
        // directly; a count of 2 colors slots one and two and leaves slot three cleared.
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
        // The count must lie between 0 and 3 because it indexes the three-slot list; 0 or a
        // negative count colors nothing.
        for(int i = 0; i < data.homeTeam.timeouts; i++) {
            homeTimeouts.get(i).setBackgroundColor(Color.parseColor("#44DB5E"));
        }
        for(int i = 0; i < data.awayTeam.timeouts; i++) {
            awayTimeouts.get(i).setBackgroundColor(Color.parseColor("#44DB5E"));

        }
        // Plain string concatenation: a quarterShortHand of Q2 and a clock of 5:31 give "Q2 5:31",
        // and a null field shows as the text null.
        scoreLineOne.setText(data.quarterShortHand + " " + data.clock);
        scoreLineTwo.setText(data.downDistance);
        scoreLineThree.setText("Ball on: " +data.yardLine);

        // Runs on every bind, even when button support is off, so a recycled card never keeps
        // buttons from earlier data.
        buttonsContainer.removeAllViews();
        if(data.hasXmlButtonSupport) {
            if(data.headlineButtons != null && data.headlineButtons.size() > 0 ) {
                for (int i = 0; i < data.headlineButtons.size(); i++) {
                    final BoxScoreData.HeadlineButton button = data.headlineButtons.get(i);
                    // Each button is inflated with attachToRoot false, so it takes its layout
                    // parameters from buttonsContainer but is added only once, by the addView
                    // below.
                    LayoutInflater inflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    TextView buttonTextView = (TextView)inflater.inflate(R.layout.cowboys_button, buttonsContainer, false);
                    buttonTextView.setAllCaps(true);
                    buttonTextView.setText(button.title);
                    // The listener captures this button together with the bind arguments data and
                    // context, so a click acts on the box score of the bind that created it.
                    buttonTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            // A ycUrl flagged as the WATCH_LISTEN feature goes to the caller's
                            // handler together with the whole box score. Any other target is
                            // resolved by YCUrlResolver and launched with PUSH_TOP.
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
