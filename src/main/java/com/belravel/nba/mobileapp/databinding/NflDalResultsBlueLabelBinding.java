/*
 * Inflates nfl_dal_results_blue_label, or wraps an existing copy, and holds its LinearLayout root
 * plus one ImageView. The inflate overloads pass the root to bind, which requires draft_logo to
 * exist before it builds the holder. Otherwise it throws naming that id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * A single required child keeps bind to one lookup, but the same all-or-nothing rule applies as
 * for the larger bindings.
 */
public final class NflDalResultsBlueLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView draftLogo;

  /**
   * Private so only bind, after its null check, can create an instance.
   */
  private NflDalResultsBlueLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView draftLogo) {
    this.rootView = rootView;
    this.draftLogo = draftLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NflDalResultsBlueLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NflDalResultsBlueLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only shapes layout params, and the branch below
    // decides whether the root is added to it.
    View root = inflater.inflate(R.layout.nfl_dal_results_blue_label, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NflDalResultsBlueLabelBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.draft_logo;
      // A missing draft_logo leaves id pointing to it, so the exception below names draft_logo.
      ImageView draftLogo = ViewBindings.findChildViewById(rootView, id);
      if (draftLogo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new NflDalResultsBlueLabelBinding((LinearLayout) rootView, draftLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
