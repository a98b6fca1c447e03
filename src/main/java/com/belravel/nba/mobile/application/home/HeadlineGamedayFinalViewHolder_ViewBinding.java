/*
 * Connects and releases the view fields of HeadlineGamedayFinalViewHolder. The constructor looks
 * up each ID under the source view and writes the result into the holder's fields. unbind sets
 * those fields back to null. A binding object can be unbound only once.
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

public class HeadlineGamedayFinalViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, and that null marks the binding as
   * cleared.
   */
  private HeadlineGamedayFinalViewHolder target;

  /**
   * Each lookup throws if the ID is absent or the view is not of the stated class, and the quoted
   * field name identifies the field in that error.
   */
  @UiThread
  public HeadlineGamedayFinalViewHolder_ViewBinding(HeadlineGamedayFinalViewHolder target,
      View source) {
    this.target = target;

    target.awayLogo = Utils.findRequiredViewAsType(source, R.id.home_screen_away_logo, "field 'awayLogo'", ImageView.class);
    target.homeLogo = Utils.findRequiredViewAsType(source, R.id.home_screen_home_logo, "field 'homeLogo'", ImageView.class);
    target.sponsorImage = Utils.findRequiredViewAsType(source, R.id.sponsor_image, "field 'sponsorImage'", ImageView.class);
    target.awayScore = Utils.findRequiredViewAsType(source, R.id.home_screen_away_score, "field 'awayScore'", TextView.class);
    target.homeScore = Utils.findRequiredViewAsType(source, R.id.home_screen_home_score, "field 'homeScore'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", TextView.class);
    target.gameTitle = Utils.findRequiredViewAsType(source, R.id.headline_week_title, "field 'gameTitle'", TextView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", TextView.class);
    target.awayTeamRecord = Utils.findRequiredViewAsType(source, R.id.home_screen_away_team_record, "field 'awayTeamRecord'", TextView.class);
    target.homeTeamRecord = Utils.findRequiredViewAsType(source, R.id.home_screen_home_team_record, "field 'homeTeamRecord'", TextView.class);
    target.detailsContainer = Utils.findRequiredViewAsType(source, R.id.details_container, "field 'detailsContainer'", LinearLayout.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.headline_button_container, "field 'buttonsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineGamedayFinalViewHolder target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object stops referencing the holder even as it releases
    // the views.
    this.target = null;

    // After this the holder's views are null, so bind must not run until the holder has been bound
    // again.
    target.awayLogo = null;
    target.homeLogo = null;
    target.sponsorImage = null;
    target.awayScore = null;
    target.homeScore = null;
    target.awayTeamName = null;
    target.gameTitle = null;
    target.homeTeamName = null;
    target.awayTeamRecord = null;
    target.homeTeamRecord = null;
    target.detailsContainer = null;
    target.buttonsContainer = null;
  }
}
