/*
 * Binder for HeadlineGameDayInStadiumCurrentViewHolder that looks up its seventeen views in the
 * item view and assigns them directly to the holder's package-visible fields, then nulls them
 * again on unbind. Unlike the standard card, it binds no week title, team names, sponsor image or
 * details container, and it reads the button row from headline_buttons_container rather than
 * headline_button_container. The ids and types here must match the holder's @BindView declarations
 * and the inflated layout.
 */
package com.belravel.nba.mobile.application.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class HeadlineGameDayInStadiumCurrentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind clears it, which marks the bindings as released.
   */
  private HeadlineGameDayInStadiumCurrentViewHolder target;

  public HeadlineGameDayInStadiumCurrentViewHolder_ViewBinding(
      HeadlineGameDayInStadiumCurrentViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes ButterKnife throw an exception naming the
    // quoted field, so a mismatched layout fails when the binder is built.
    target.awayLogo = Utils.findRequiredViewAsType(source, R.id.home_screen_away_logo, "field 'awayLogo'", ImageView.class);
    target.homeLogo = Utils.findRequiredViewAsType(source, R.id.home_screen_home_logo, "field 'homeLogo'", ImageView.class);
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
    // The events list is cast to RecyclerView, so the layout must supply that type under this id.
    target.eventsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.headline_in_stadium_events_recycler_view, "field 'eventsListRecyclerView'", RecyclerView.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.headline_buttons_container, "field 'buttonsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields makes any second unbind call throw
    // IllegalStateException.
    HeadlineGameDayInStadiumCurrentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder's seventeen view fields are null, so bind must not run on
    // it again.
    target.awayLogo = null;
    target.homeLogo = null;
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
    target.eventsListRecyclerView = null;
    target.buttonsContainer = null;
  }
}
