/*
 * Binds the activity's list frame, spinner frame and spinner fields by looking each one up by id
 * under a root view, which defaults to the window's decor view. unbind sets those fields back to
 * null and can run only once per binding.
 */
package com.belravel.nba.mobile.settings.notifications;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nfl.cowboys.R;

public class SubCategoriesPushGroupActivity_ViewBinding implements Unbinder {
  private SubCategoriesPushGroupActivity target;

  public SubCategoriesPushGroupActivity_ViewBinding(SubCategoriesPushGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubCategoriesPushGroupActivity_ViewBinding(SubCategoriesPushGroupActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails while binding
    // instead of leaving the field null.
    target.listFrame = Utils.findRequiredViewAsType(source, R.id.custom_onboarding_notifications_table_list_frame, "field 'listFrame'", LinearLayout.class);
    target.spinnerFrame = Utils.findRequiredView(source, R.id.yinz_menu_activity_spinner_frame, "field 'spinnerFrame'");
    target.spinner = Utils.findRequiredViewAsType(source, R.id.yinz_menu_activity_spinner, "field 'spinner'", ProgressSpinner.class);
  }

  @Override
  public void unbind() {
    SubCategoriesPushGroupActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFrame = null;
    target.spinnerFrame = null;
    target.spinner = null;
  }
}
