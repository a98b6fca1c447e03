/*
 * Fills the pre-game headline card from BoxScoreData: logos, week title, team names, records,
 * division ranks, game time, broadcast and venue text, an optional sponsor image and a rebuilt row
 * of link buttons. ButterKnife assigns the view fields in the constructor. bind rewrites each text
 * view and the button row on every call, so a reused holder shows the new game.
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

public class HeadlineGamedayPreviewViewHolder extends HeadlineViewHolder {

    /**
     * Kept for its context, which gives bind the layout inflater for the buttons.
     */
    private View rootView;

    @BindView(R.id.home_screen_away_logo) ImageView awayLogo;
    @BindView(R.id.home_screen_home_logo) ImageView homeLogo;
    @BindView(R.id.sponsor_image) ImageView sponsorImage;

    @BindView(R.id.headline_week_title) TextView weekTitle;
    @BindView(R.id.away_team_name) TextView awayTeamName;
    @BindView(R.id.home_team_name) TextView homeTeamName;
    @BindView(R.id.home_screen_away_team_record) TextView awayRecord;
    @BindView(R.id.home_screen_home_team_record) TextView homeRecord;
    @BindView(R.id.home_screen_away_team_rank) TextView awayRank;
    @BindView(R.id.home_screen_home_team_rank) TextView homeRank;
    @BindView(R.id.headline_game_time) TextView gameTime;
    @BindView(R.id.headline_game_venue) TextView gameVenue;
    @BindView(R.id.headline_game_tv) TextView gameTV;

    @BindView(R.id.details_container) LinearLayout detailsContainer;
    @BindView(R.id.headline_button_container) LinearLayout buttonsContainer;


    public HeadlineGamedayPreviewViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reads data.preview as well as both teams without checks, so each of them must be non-null.
     */
    public void bind(final Context context, BoxScoreData data) {
        Picasso.get().load(LogoFactory.logoUrl(data.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(awayLogo);
        Picasso.get().load(LogoFactory.logoUrl(data.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(homeLogo);
        weekTitle.setText(data.week);
        homeTeamName.setText(data.homeTeam.name);
        awayTeamName.setText(data.awayTeam.name);
        homeRecord.setText(data.homeTeam.record);
        awayRecord.setText(data.awayTeam.record);
        // The rank and the division are joined by one space; for example, a rank of 2 and the
        // division East give "2 East". Java string concatenation writes a null part as the text
        // null.
        homeRank.setText(data.homeTeam.divRank + " " + data.homeTeam.division);
        awayRank.setText(data.awayTeam.divRank + " " + data.awayTeam.division);
        // The preformatted time string is shown as it is; no formatting happens here.
        gameTime.setText(data.time_formatted);
        gameTV.setText(data.tv);
        // The venue comes from the preview block, not from the team data.
        gameVenue.setText(data.preview.location);

        // With a null or empty URL nothing is loaded, and the image is hidden.
        if(!TextUtils.isEmpty(data.sponsorImageUrl)) {
            Picasso.get().load(data.sponsorImageUrl).into(sponsorImage);
            sponsorImage.setVisibility(View.VISIBLE);
        } else {
            sponsorImage.setVisibility(View.GONE);
        }

        // Cleared even when the new data has no buttons, so old buttons never linger on a reused
        // holder.
        buttonsContainer.removeAllViews();
        // The number of buttons equals the list size when the flag is set; for example, 3 entries
        // give 3 buttons in list order.
        if (data.hasXmlButtonSupport && data.headlineButtons != null && data.headlineButtons.size() > 0) {
            for (int i = 0; i < data.headlineButtons.size(); i++) {
                final BoxScoreData.HeadlineButton button = data.headlineButtons.get(i);
                LayoutInflater linflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated against the container for its layout params but not attached, so the
                // addView below adds each button once.
                TextView buttonView = (TextView) linflater.inflate(R.layout.cowboys_button, this.buttonsContainer, false);
                buttonView.setAllCaps(true);
                buttonView.setText(button.title);
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button entry is captured per loop pass, so each click resolves that
                        // entry's own link.
                        YCUrlResolver.get().resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP);
                    }
                });
                this.buttonsContainer.addView(buttonView);
            }
        }
    }
}
