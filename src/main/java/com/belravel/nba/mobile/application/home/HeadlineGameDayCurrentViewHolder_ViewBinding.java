/*
 * Binder that wires and later releases the twenty-one view fields of
 * HeadlineGameDayCurrentViewHolder. Its constructor looks up each view id inside source and writes
 * the cast view straight into the holder's package-visible field, which is why those fields cannot
 * be private. The ids and types used here must match both the holder's @BindView declarations and
 * the layout that was inflated. unbind nulls each of those fields and drops the target, and it can
 * succeed only once per binder.
 */
package com.belravel.nba.mobile.application.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class HeadlineGameDayCurrentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is the flag showing the
   * bindings were already cleared.
   */
  private HeadlineGameDayCurrentViewHolder target;

  public HeadlineGameDayCurrentViewHolder_ViewBinding(HeadlineGameDayCurrentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. If the view
    // is missing or has another type, ButterKnife throws an exception whose message uses the
    // quoted field description, so a layout lacking any of these ids fails here at construction
    // rather than later in bind.
    target.weekTitle = Utils.findRequiredViewAsType(source, R.id.headline_week_title, "field 'weekTitle'", TextView.class);
    target.awayLogo = Utils.findRequiredViewAsType(source, R.id.home_screen_away_logo, "field 'awayLogo'", ImageView.class);
    target.homeLogo = Utils.findRequiredViewAsType(source, R.id.home_screen_home_logo, "field 'homeLogo'", ImageView.class);
    target.sponsorImage = Utils.findRequiredViewAsType(source, R.id.sponsor_image, "field 'sponsorImage'", ImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", TextView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", TextView.class);
    target.awayScore = Utils.findRequiredViewAsType(source, R.id.home_screen_away_score, "field 'awayScore'", TextView.class);
    target.homeScore = Utils.findRequiredViewAsType(source, R.id.home_screen_home_score, "field 'homeScore'", TextView.class);
    target.scoreLineOne = Utils.findRequiredViewAsType(source, R.id.home_screen_scoreline_one, "field 'scoreLineOne'", TextView.class);
    target.scoreLineTwo = Utils.findRequiredViewAsType(source, R.id.home_screen_scoreline_two, "field 'scoreLineTwo'", TextView.class);
    target.scoreLineThree = Utils.findRequiredViewAsType(source, R.id.home_screen_scoreline_three, "field 'scoreLineThree'", TextView.class);
    target.awayTeamTimeoutOne = Utils.findRequiredViewAsType(source, R.id.away_team_timeout_one, "field 'awayTeamTimeoutOne'", TextView.class);
    target.awayTeamTimeoutTwo = Utils.findRequiredViewAsType(source, R.id.away_team_timeout_two, "field 'awayTeamTimeoutTwo'", TextView.class);
    target.awayTeamTimeoutThree = Utils.findRequiredViewAsType(source, R.id.away_team_timeout_three, "field 'awayTeamTimeoutThree'", TextView.class);
    target.homeTeamTimeoutOne = Utils.findRequiredViewAsType(source, R.id.home_team_timeout_one, "field 'homeTeamTimeoutOne'", TextView.class);
    target.homeTeamTimeoutTwo = Utils.findRequiredViewAsType(source, R.id.home_team_timeout_two, "field 'homeTeamTimeoutTwo'", TextView.class);
    target.homeTeamTimeoutThree = Utils.findRequiredViewAsType(source, R.id.home_team_timeout_three, "field 'homeTeamTimeoutThree'", TextView.class);
    target.awayPoss = Utils.findRequiredViewAsType(source, R.id.home_screen_away_team_poss, "field 'awayPoss'", ImageView.class);
    target.homePoss = Utils.findRequiredViewAsType(source, R.id.home_screen_home_team_poss, "field 'homePoss'", ImageView.class);
    target.detailsContainer = Utils.findRequiredViewAsType(source, R.id.details_container, "field 'detailsContainer'", LinearLayout.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.headline_button_container, "field 'buttonsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields are nulled, so
    // a second unbind call hits the guard and throws IllegalStateException.
    HeadlineGameDayCurrentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments each view field of the holder is null, so bind must not be called on
    // it again.
    target.weekTitle = null;
    target.awayLogo = null;
    target.homeLogo = null;
    target.sponsorImage = null;
    target.awayTeamName = null;
    target.homeTeamName = null;
    target.awayScore = null;
    target.homeScore = null;
    target.scoreLineOne = null;
    target.scoreLineTwo = null;
    target.scoreLineThree = null;
    target.awayTeamTimeoutOne = null;
    target.awayTeamTimeoutTwo = null;
    target.awayTeamTimeoutThree = null;
    target.homeTeamTimeoutOne = null;
    target.homeTeamTimeoutTwo = null;
    target.homeTeamTimeoutThree = null;
    target.awayPoss = null;
    target.homePoss = null;
    target.detailsContainer = null;
    target.buttonsContainer = null;
  }
}
