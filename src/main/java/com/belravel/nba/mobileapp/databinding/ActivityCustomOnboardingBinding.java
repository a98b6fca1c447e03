/*
 * Binds the custom onboarding layout: a LinearLayout root with a content FrameLayout and a
 * ProgressSpinner inside a RelativeLayout frame. The inflate overloads build the view tree, attach
 * it only on request, and pass the root to bind. bind resolves the three children in the order the
 * fields are declared and builds a holder whose references never change. A missing child stops the
 * lookups at once and raises a NullPointerException that carries that id's resource name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nba.mobileapp.R;

public final class ActivityCustomOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout customOnboardingActivityFrame;

  @NonNull
  public final ProgressSpinner yinzMenuActivitySpinner;

  @NonNull
  public final RelativeLayout yinzMenuActivitySpinnerFrame;

  private ActivityCustomOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout customOnboardingActivityFrame,
      @NonNull ProgressSpinner yinzMenuActivitySpinner,
      @NonNull RelativeLayout yinzMenuActivitySpinnerFrame) {
    this.rootView = rootView;
    this.customOnboardingActivityFrame = customOnboardingActivityFrame;
    this.yinzMenuActivitySpinner = yinzMenuActivitySpinner;
    this.yinzMenuActivitySpinnerFrame = yinzMenuActivitySpinnerFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters only, not for attaching. The manual addView
    // below does the attaching, and it fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the first missing view.
    int id;
    // Lookups follow field order. If both spinner views are missing, the error names
    // yinz_menu_activity_spinner, not its frame, because the spinner is checked first.
    missingId: {
      id = R.id.custom_onboarding_activity_frame;
      FrameLayout customOnboardingActivityFrame = ViewBindings.findChildViewById(rootView, id);
      if (customOnboardingActivityFrame == null) {
        break missingId;
      }

      // ActivitySubCategoriesPushGroupBinding looks up these same two spinner ids, so renaming
      // either id in resources affects both layouts.
      id = R.id.yinz_menu_activity_spinner;
      ProgressSpinner yinzMenuActivitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySpinner == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_spinner_frame;
      RelativeLayout yinzMenuActivitySpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySpinnerFrame == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCustomOnboardingBinding((LinearLayout) rootView,
          customOnboardingActivityFrame, yinzMenuActivitySpinner, yinzMenuActivitySpinnerFrame);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
