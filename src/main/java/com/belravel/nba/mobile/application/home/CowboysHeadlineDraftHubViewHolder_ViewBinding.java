/*
 * Sets the draft background, button container and logo fields from their views by id when the
 * holder binds, and sets all three back to null on unbind.
 */
package com.belravel.nba.mobile.application.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class CowboysHeadlineDraftHubViewHolder_ViewBinding implements Unbinder {
  private CowboysHeadlineDraftHubViewHolder target;

  public CowboysHeadlineDraftHubViewHolder_ViewBinding(CowboysHeadlineDraftHubViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is of another type, and the
    // quoted field name goes into that error.
    target.draft_background = Utils.findRequiredViewAsType(source, R.id.headline_draft_background, "field 'draft_background'", LinearLayout.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.headline_buttons_container, "field 'buttonsContainer'", LinearLayout.class);
    target.draft_logo = Utils.findRequiredViewAsType(source, R.id.draft_logo_imageview, "field 'draft_logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    CowboysHeadlineDraftHubViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws above.
    this.target = null;

    target.draft_background = null;
    target.buttonsContainer = null;
    target.draft_logo = null;
  }
}
