/*
 * Looks up the events list and the button row of HeadlineGamedayInStadiumPreviewViewHolder under
 * the source view and stores them in its fields; unbind clears them again.
 */
package com.belravel.nba.mobile.application.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class HeadlineGamedayInStadiumPreviewViewHolder_ViewBinding implements Unbinder {
  private HeadlineGamedayInStadiumPreviewViewHolder target;

  @UiThread
  public HeadlineGamedayInStadiumPreviewViewHolder_ViewBinding(
      HeadlineGamedayInStadiumPreviewViewHolder target, View source) {
    this.target = target;

    // Throws if either ID is missing or points to a view of another type.
    target.eventsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.headline_in_stadium_events_recycler_view, "field 'eventsListRecyclerView'", RecyclerView.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.headline_buttons_container, "field 'buttonsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineGamedayInStadiumPreviewViewHolder target = this.target;
    // Only one unbind is allowed per binding; a second call throws above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventsListRecyclerView = null;
    target.buttonsContainer = null;
  }
}
