/*
 * Inflates titlebar_left_icon_frame, or wraps an existing copy, and keeps only its LinearLayout
 * root, with no child views. The inflate overloads end in bind, which checks for null and casts
 * the root.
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

public final class TitlebarLeftIconFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TitlebarLeftIconFrameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarLeftIconFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarLeftIconFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in the inflater; the branch below adds the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.titlebar_left_icon_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarLeftIconFrameBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check is what turns a null argument
    // into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child ids to resolve, the cast is the only type check; a root that is not a
    // LinearLayout throws ClassCastException.
    return new TitlebarLeftIconFrameBinding((LinearLayout) rootView);
  }
}
