/*
 * Wraps the country-and-state selection layout: a LinearLayout root holding a RecyclerView and a
 * description TextView. Callers either inflate the layout through one of the inflate overloads,
 * which always end in bind, or hand an already inflated root straight to bind. bind looks up each
 * required child in a fixed order and returns a holder with all of them, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class ActivityCountryAndStateSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countryStateRecyclerView;

  @NonNull
  public final TextView countryStateTextDesc;

  private ActivityCountryAndStateSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView countryStateRecyclerView, @NonNull TextView countryStateTextDesc) {
    this.rootView = rootView;
    this.countryStateRecyclerView = countryStateRecyclerView;
    this.countryStateTextDesc = countryStateTextDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryAndStateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryAndStateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout parameters and does not attach
    // the view. Attaching happens in the addView call below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_country_and_state_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryAndStateSelectionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the first missing view.
    int id;
    // The label lets any failed lookup jump past the return straight to the error code after the
    // block.
    missingId: {
      id = R.id.country_state_recycler_view;
      RecyclerView countryStateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryStateRecyclerView == null) {
        break missingId;
      }

      id = R.id.country_state_text_desc;
      TextView countryStateTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (countryStateTextDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCountryAndStateSelectionBinding((LinearLayout) rootView,
          countryStateRecyclerView, countryStateTextDesc);
    }
    // Reached only through a break, when id still holds the failed lookup. For example, if the
    // RecyclerView is found but the text view is not, the message names country_state_text_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
