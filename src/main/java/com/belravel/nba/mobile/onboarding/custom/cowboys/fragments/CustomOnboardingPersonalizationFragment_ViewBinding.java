/*
 * Connects the fragment to its layout. The constructor finds the four views by id, assigns them to
 * the fragment's fields and wires the continue and skip views to clickContinue and clickSkip.
 * ButterKnife.bind in the fragment's onCreateView produces this object, and unbind, called from
 * onDestroyView, reverses every field assignment and listener.
 */
package com.belravel.nba.mobile.onboarding.custom.cowboys.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class CustomOnboardingPersonalizationFragment_ViewBinding implements Unbinder {
  private CustomOnboardingPersonalizationFragment target;

  private View continueButtonView;

  private View skipButtonView;

  public CustomOnboardingPersonalizationFragment_ViewBinding(
      final CustomOnboardingPersonalizationFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has a different
    // type.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.custom_onboarding_personalize_header_image, "field 'headerImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_onboarding_personalize_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.custom_onboarding_personalize_continue, "field 'continueButton' and method 'clickContinue'");
    target.continueButton = Utils.castView(view, R.id.custom_onboarding_personalize_continue, "field 'continueButton'", TextView.class);
    continueButtonView = view;
    // The debouncing listener suppresses a rapid second click, so a fast double tap calls
    // clickContinue only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickContinue(Utils.castParam(clicked, "doClick", 0, "clickContinue", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_onboarding_personalize_skip, "field 'skipButton' and method 'clickSkip'");
    target.skipButton = Utils.castView(view, R.id.custom_onboarding_personalize_skip, "field 'skipButton'", TextView.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSkip(Utils.castParam(clicked, "doClick", 0, "clickSkip", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    CustomOnboardingPersonalizationFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.recyclerView = null;
    target.continueButton = null;
    target.skipButton = null;

    // Removing the listeners means the views no longer call back into the fragment after
    // unbinding.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
