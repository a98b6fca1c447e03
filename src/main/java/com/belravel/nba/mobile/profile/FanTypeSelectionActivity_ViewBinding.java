/*
 * Connects FanTypeSelectionActivity's fields to views in its layout and routes Continue clicks to
 * clickContinue; unbind reverses this. The one-argument constructor searches the window's decor
 * view. Every lookup is required, so a missing id or a view of the wrong type fails at
 * construction, naming the field.
 */
package com.belravel.nba.mobile.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class FanTypeSelectionActivity_ViewBinding implements Unbinder {
  private FanTypeSelectionActivity target;

  /**
   * Kept only so unbind can remove the click listener it sets.
   */
  private View continueButtonView;

  @UiThread
  public FanTypeSelectionActivity_ViewBinding(FanTypeSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanTypeSelectionActivity_ViewBinding(final FanTypeSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.custom_onboarding_personalize_header_image, "field 'headerImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_onboarding_personalize_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.custom_onboarding_personalize_continue, "field 'continueButton' and method 'clickContinue'");
    target.continueButton = Utils.castView(view, R.id.custom_onboarding_personalize_continue, "field 'continueButton'", TextView.class);
    continueButtonView = view;
    // The debouncing listener drops clicks that come in quick succession. The clicked view is cast
    // to TextView to match clickContinue's parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickContinue(Utils.castParam(clicked, "doClick", 0, "clickContinue", 0, TextView.class));
      }
    });
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.custom_onboarding_personalize_skip, "field 'skipButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanTypeSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.recyclerView = null;
    target.continueButton = null;
    target.skipButton = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
