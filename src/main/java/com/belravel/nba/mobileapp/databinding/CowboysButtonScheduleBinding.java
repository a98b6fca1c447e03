/*
 * Binds the schedule button layout, whose root is itself a TextView and which has no child views.
 * inflate creates and optionally attaches the view, and bind null-checks the root and casts it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class CowboysButtonScheduleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CowboysButtonScheduleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CowboysButtonScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CowboysButtonScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cowboys_button_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CowboysButtonScheduleBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so a null root fails here instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new CowboysButtonScheduleBinding((TextView) rootView);
  }
}
