/*
 * Binds the country-and-state cell layout: a LinearLayout root holding one TextView for a name.
 * inflate builds the tree without attaching it, adds it to the parent only when asked, and passes
 * it to bind. bind returns the holder or throws a NullPointerException naming
 * country_or_state_name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CountryAndStateCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryOrStateName;

  private CountryAndStateCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryOrStateName) {
    this.rootView = rootView;
    this.countryOrStateName = countryOrStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryAndStateCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryAndStateCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; passing false leaves attaching to the
    // addView below, so a caller can inflate with a parent it should not join yet.
    View root = inflater.inflate(R.layout.country_and_state_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryAndStateCellBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the first missing view.
    int id;
    // With a single lookup, a failed block always names country_or_state_name.
    missingId: {
      id = R.id.country_or_state_name;
      TextView countryOrStateName = ViewBindings.findChildViewById(rootView, id);
      if (countryOrStateName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CountryAndStateCellBinding((LinearLayout) rootView, countryOrStateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
