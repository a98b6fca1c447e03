/*
 * Binds the draft button layout, whose root is itself a TextView and which has no child views.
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

public final class CowboysButtonDraftBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CowboysButtonDraftBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CowboysButtonDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CowboysButtonDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the view is not attached by the inflater; the addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cowboys_button_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CowboysButtonDraftBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so a null root is rejected here rather than stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new CowboysButtonDraftBinding((TextView) rootView);
  }
}
