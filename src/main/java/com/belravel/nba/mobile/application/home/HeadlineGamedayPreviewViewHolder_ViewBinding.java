/*
 * Assigns the fifteen view fields of HeadlineGamedayPreviewViewHolder from the source view and
 * releases them all in unbind.
 */
package com.belravel.nba.mobile.application.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class HeadlineGamedayPreviewViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private HeadlineGamedayPreviewViewHolder target;

  /**
   * Must run on the UI thread; each lookup throws with the field name if its ID is missing or the
   * view has another class.
   */
  @UiThread
  public HeadlineGamedayPreviewViewHolder_ViewBinding(HeadlineGamedayPreviewViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in this order, so the first missing ID stops construction and leaves the later
    // fields unset.
    target.weekTitle = Utils.findRequiredViewAsType(source, R.id.headline_week_title, "field 'weekTitle'", TextView.class);
    target.awayLogo = Utils.findRequiredViewAsType(source, R.id.home_screen_away_logo, "field 'awayLogo'", ImageView.class);
    target.homeLogo = Utils.findRequiredViewAsType(source, R.id.home_screen_home_logo, "field 'homeLogo'", ImageView.class);
    target.sponsorImage = Utils.findRequiredViewAsType(source, R.id.sponsor_image, "field 'sponsorImage'", ImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", TextView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", TextView.class);
    target.awayRecord = Utils.findRequiredViewAsType(source, R.id.home_screen_away_team_record, "field 'awayRecord'", TextView.class);
    target.homeRecord = Utils.findRequiredViewAsType(source, R.id.home_screen_home_team_record, "field 'homeRecord'", TextView.class);
    target.awayRank = Utils.findRequiredViewAsType(source, R.id.home_screen_away_team_rank, "field 'awayRank'", TextView.class);
    target.homeRank = Utils.findRequiredViewAsType(source, R.id.home_screen_home_team_rank, "field 'homeRank'", TextView.class);
    target.gameTime = Utils.findRequiredViewAsType(source, R.id.headline_game_time, "field 'gameTime'", TextView.class);
    target.gameVenue = Utils.findRequiredViewAsType(source, R.id.headline_game_venue, "field 'gameVenue'", TextView.class);
    target.gameTV = Utils.findRequiredViewAsType(source, R.id.headline_game_tv, "field 'gameTV'", TextView.class);
    target.detailsContainer = Utils.findRequiredViewAsType(source, R.id.details_container, "field 'detailsContainer'", LinearLayout.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.headline_button_container, "field 'buttonsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineGamedayPreviewViewHolder target = this.target;
    // Throws if unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields become null, and the holder must be bound again before its bind method is
    // called.
    target.weekTitle = null;
    target.awayLogo = null;
    target.homeLogo = null;
    target.sponsorImage = null;
    target.awayTeamName = null;
    target.homeTeamName = null;
    target.awayRecord = null;
    target.homeRecord = null;
    target.awayRank = null;
    target.homeRank = null;
    target.gameTime = null;
    target.gameVenue = null;
    target.gameTV = null;
    target.detailsContainer = null;
    target.buttonsContainer = null;
  }
}
