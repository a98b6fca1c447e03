/*
 * Binds the draft hub layout, whose root is itself the only bound view. bind makes no child
 * lookups: it casts the root once and stores that same object both as the private root and as
 * rootviewDraftHub. As a result, bind fails only on a null root or on a root that is not a
 * LinearLayout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class ActivityDraftHubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, so it gives public access to the root under a
   * layout-specific name.
   */
  @NonNull
  public final LinearLayout rootviewDraftHub;

  private ActivityDraftHubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootviewDraftHub) {
    this.rootView = rootView;
    this.rootviewDraftHub = rootviewDraftHub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is left to the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_draft_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftHubBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootviewDraftHub = (LinearLayout) rootView;

    return new ActivityDraftHubBinding((LinearLayout) rootView, rootviewDraftHub);
  }
}
