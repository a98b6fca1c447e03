/*
 * Connects the fragment's bound view fields to views found in the inflated layout and sends
 * continue button taps to clickContinue. The constructor runs when onCreateView binds the
 * fragment. unbind runs from onDestroyView; it clears each field and the click listener so the old
 * view hierarchy is no longer held. Each lookup requires its view: a missing id or a view of the
 * wrong type makes binding fail with an exception naming the field.
 */
package com.belravel.nba.mobile.onboarding.custom.cowboys.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nfl.cowboys.R;

public class CustomOnboardingNotificationsFragment_ViewBinding implements Unbinder {
  private CustomOnboardingNotificationsFragment target;

  private View continueButtonView;

  @UiThread
  public CustomOnboardingNotificationsFragment_ViewBinding(final CustomOnboardingNotificationsFragment target,
      View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.custom_onboarding_notifications_continue_button, "field 'continueButton' and method 'clickContinue'");
    target.continueButton = Utils.castView(view, R.id.custom_onboarding_notifications_continue_button, "field 'continueButton'", TextView.class);
    continueButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap advances the flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickContinue(Utils.castParam(clicked, "doClick", 0, "clickContinue", 0, TextView.class));
      }
    });
    target.listFrame = Utils.findRequiredViewAsType(source, R.id.custom_onboarding_notifications_table_list_frame, "field 'listFrame'", LinearLayout.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.custom_onboarding_notifications_header_image, "field 'headerImage'", ImageView.class);
    target.spinnerFrame = Utils.findRequiredView(source, R.id.yinz_menu_activity_spinner_frame, "field 'spinnerFrame'");
    target.spinner = Utils.findRequiredViewAsType(source, R.id.yinz_menu_activity_spinner, "field 'spinner'", ProgressSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomOnboardingNotificationsFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueButton = null;
    target.listFrame = null;
    target.headerImage = null;
    target.spinnerFrame = null;
    target.spinner = null;

    // Removing the listener means the old button can no longer call into the fragment.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
