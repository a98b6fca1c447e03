/*
 * Connects and releases the six view fields of HeadlineGamedayInStadiumFinalViewHolder: the
 * constructor looks up each ID under the source view and assigns the holder's fields, and unbind
 * sets them back to null once.
 */
package com.belravel.nba.mobile.application.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class HeadlineGamedayInStadiumFinalViewHolder_ViewBinding implements Unbinder {
  private HeadlineGamedayInStadiumFinalViewHolder target;

  /**
   * Any missing ID or wrong view class throws with the field's name, so a layout lacking the
   * events list or the button row fails at construction.
   */
  @UiThread
  public HeadlineGamedayInStadiumFinalViewHolder_ViewBinding(
      HeadlineGamedayInStadiumFinalViewHolder target, View source) {
    this.target = target;

    target.awayLogo = Utils.findRequiredViewAsType(source, R.id.home_screen_away_logo, "field 'awayLogo'", ImageView.class);
    target.homeLogo = Utils.findRequiredViewAsType(source, R.id.home_screen_home_logo, "field 'homeLogo'", ImageView.class);
    target.awayScore = Utils.findRequiredViewAsType(source, R.id.home_screen_away_score, "field 'awayScore'", TextView.class);
    target.homeScore = Utils.findRequiredViewAsType(source, R.id.home_screen_home_score, "field 'homeScore'", TextView.class);
    target.eventsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.headline_in_stadium_events_recycler_view, "field 'eventsListRecyclerView'", RecyclerView.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.headline_buttons_container, "field 'buttonsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineGamedayInStadiumFinalViewHolder target = this.target;
    // The target is this object's only state, and its null value marks a binding that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled, so the holder must be bound again before its bind method runs.
    target.awayLogo = null;
    target.homeLogo = null;
    target.awayScore = null;
    target.homeScore = null;
    target.eventsListRecyclerView = null;
    target.buttonsContainer = null;
  }
}
