/*
 * Wraps a layout whose root is itself a single TextView and exposes it as headlineButton. inflate
 * builds the view, and bind only checks and casts the root, since there are no children to look
 * up.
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

public final class HeadlineInStadiumButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headlineButton;

  private HeadlineInStadiumButtonBinding(@NonNull TextView rootView,
      @NonNull TextView headlineButton) {
    this.rootView = rootView;
    this.headlineButton = headlineButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineInStadiumButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineInStadiumButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headline_in_stadium_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineInStadiumButtonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button itself, so headlineButton and rootView end up as the same object. The
    // cast throws ClassCastException if the layout root is not a TextView.
    TextView headlineButton = (TextView) rootView;

    return new HeadlineInStadiumButtonBinding((TextView) rootView, headlineButton);
  }
}
