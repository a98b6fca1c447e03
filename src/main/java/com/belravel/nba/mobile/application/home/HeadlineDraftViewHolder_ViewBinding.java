/*
 * Sets the eight view fields of the draft headline holder from their views by id when the holder
 * binds, and sets them back to null on unbind.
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

public class HeadlineDraftViewHolder_ViewBinding implements Unbinder {
  private HeadlineDraftViewHolder target;

  public HeadlineDraftViewHolder_ViewBinding(HeadlineDraftViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails at bind time, using the quoted field name, if its id is absent or
    // the view is of another type, so a layout missing any of these eight ids cannot be bound.
    target.draft_state_recycler_view = Utils.findRequiredViewAsType(source, R.id.draft_state_recycler_view, "field 'draft_state_recycler_view'", RecyclerView.class);
    target.draft_header_container = Utils.findRequiredViewAsType(source, R.id.draft_header_container, "field 'draft_header_container'", LinearLayout.class);
    target.draft_header_parent = Utils.findRequiredViewAsType(source, R.id.nfl_dal_header_parent, "field 'draft_header_parent'", LinearLayout.class);
    target.draft_header_logo = Utils.findRequiredViewAsType(source, R.id.nfl_dal_draft_header_logo, "field 'draft_header_logo'", ImageView.class);
    target.draft_header_title = Utils.findRequiredViewAsType(source, R.id.nfl_dal_draft_header_title, "field 'draft_header_title'", TextView.class);
    target.draft_header_sub_title = Utils.findRequiredViewAsType(source, R.id.nfl_dal_draft_header_sub_title, "field 'draft_header_sub_title'", TextView.class);
    target.clock = Utils.findRequiredViewAsType(source, R.id.nfl_dal_header_clock, "field 'clock'", TextView.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.nfl_dal_header_line_separator, "field 'separator'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadlineDraftViewHolder target = this.target;
    // Unbind works only once: the target reference is dropped first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.draft_state_recycler_view = null;
    target.draft_header_container = null;
    target.draft_header_parent = null;
    target.draft_header_logo = null;
    target.draft_header_title = null;
    target.draft_header_sub_title = null;
    // From here on, setClock in the holder skips its text update, because it checks clock for null
    // before writing.
    target.clock = null;
    target.separator = null;
  }
}
