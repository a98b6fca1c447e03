/*
 * Wraps a layout with no views referenced by id, so the binding carries only its ConstraintLayout
 * root. inflate builds the tree, and bind checks and casts that root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class HeadlineNonGameDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HeadlineNonGameDayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineNonGameDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineNonGameDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headline_non_game_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineNonGameDayBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at runtime, so a null root is rejected here, by name, before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class raises ClassCastException.
    return new HeadlineNonGameDayBinding((ConstraintLayout) rootView);
  }
}
