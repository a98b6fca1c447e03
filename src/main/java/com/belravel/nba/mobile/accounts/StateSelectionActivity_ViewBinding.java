/*
 * Finds the state list's RecyclerView and description text inside a root view and stores them on
 * the activity. unbind clears both fields and throws if it is called twice. No click listeners are
 * involved.
 */
package com.belravel.nba.mobile.accounts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class StateSelectionActivity_ViewBinding implements Unbinder {
  private StateSelectionActivity target;

  public StateSelectionActivity_ViewBinding(StateSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StateSelectionActivity_ViewBinding(StateSelectionActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a wrong view type throws as soon as onCreate
    // binds the views.
    target.stateListRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_state_recycler_view, "field 'stateListRecyclerView'", RecyclerView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.country_state_text_desc, "field 'descText'", TextView.class);
  }

  @Override
  public void unbind() {
    StateSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateListRecyclerView = null;
    target.descText = null;
  }
}
