/*
 * Fills a finished-game headline card from a BoxScoreData. Both team logos are fetched by tri-code
 * through Picasso, and the week title, scores, names and records are copied into text views. A
 * sponsor image is shown or hidden, and one tappable button is rebuilt for each headline button
 * entry. ButterKnife fills the view fields in the constructor, so bind relies on construction
 * having finished first.
 */
package com.belravel.nba.mobile.application.home;

import android.content.Context;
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
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

public class HeadlineGamedayFinalViewHolder extends HeadlineViewHolder {

    /**
     * Kept only for its context, which supplies the layout inflater when bind builds the buttons.
     */
    private View rootView;

    @BindView(R.id.home_screen_away_logo) ImageView awayLogo;
    @BindView(R.id.home_screen_home_logo) ImageView homeLogo;
    @BindView(R.id.sponsor_image) ImageView sponsorImage;

    @BindView(R.id.home_screen_away_score) TextView awayScore;
    @BindView(R.id.home_screen_home_score) TextView homeScore;
    @BindView(R.id.away_team_name) TextView awayTeamName;
    @BindView(R.id.headline_week_title) TextView gameTitle;
    @BindView(R.id.home_team_name) TextView homeTeamName;
    @BindView(R.id.home_screen_away_team_record) TextView awayTeamRecord;
    @BindView(R.id.home_screen_home_team_record) TextView homeTeamRecord;

    @BindView(R.id.details_container) LinearLayout detailsContainer;
    @BindView(R.id.headline_button_container) LinearLayout buttonsContainer;


    public HeadlineGamedayFinalViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The context is captured by each button's click listener and used when that button's link is
     * resolved. The data and both of its teams are read without null checks.
     */
    public void bind(final Context context, BoxScoreData data) {
        // Both logos use the light background variant; Picasso loads them asynchronously, so the
        // images can appear after bind has returned.
        Picasso.get().load(LogoFactory.logoUrl(data.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(awayLogo);
        Picasso.get().load(LogoFactory.logoUrl(data.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(homeLogo);

        gameTitle.setText(data.week);
        homeScore.setText(data.homeTeam.score);
        awayScore.setText(data.awayTeam.score);
        homeTeamName.setText(data.homeTeam.name);
        awayTeamName.setText(data.awayTeam.name);
        homeTeamRecord.setText(data.homeTeam.record);
        awayTeamRecord.setText(data.awayTeam.record);

        // With a null or empty URL nothing is loaded, and the image is hidden.
        if(!TextUtils.isEmpty(data.sponsorImageUrl)) {
            Picasso.get().load(data.sponsorImageUrl).into(sponsorImage);
            sponsorImage.setVisibility(View.VISIBLE);
        } else {
            sponsorImage.setVisibility(View.GONE);
        }

        // Cleared on every bind, even when the new data has no buttons, so a reused holder never
        // keeps the previous game's buttons.
        buttonsContainer.removeAllViews();
        // Buttons are built only when the flag is set and the list has entries. For example, the
        // flag true with 2 entries adds 2 buttons in list order, while the flag false adds none
        // even if the list is filled.
        if (data.hasXmlButtonSupport && data.headlineButtons != null && data.headlineButtons.size() > 0) {
            for (int i = 0; i < data.headlineButtons.size(); i++) {
                final BoxScoreData.HeadlineButton button = data.headlineButtons.get(i);
                LayoutInflater linflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with the container as parent but not attached, so the container
                // supplies the layout params and the addView below attaches the view exactly once.
                TextView buttonView = (TextView) linflater.inflate(R.layout.cowboys_button, this.buttonsContainer, false);
                buttonView.setAllCaps(true);
                buttonView.setText(button.title);
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Because button is final and captured per loop pass, each listener opens
                        // its own entry's link with the push-top launch type.
                        YCUrlResolver.get().resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP);
                    }
                });
                this.buttonsContainer.addView(buttonView);
            }
        }
    }
}
