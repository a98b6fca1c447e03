/*
 * Gives typed access to the two views of the custom_onboarding_fantype_cell layout, an image and a
 * label under a LinearLayout root. Both inflate overloads create the view tree and pass its root
 * to bind, and bind can also take a tree built elsewhere. bind looks up the image first and then
 * the label, and builds the holder only when both exist; otherwise it throws naming the first one
 * absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CustomOnboardingFantypeCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fantypeImage;

  @NonNull
  public final TextView fantypeLabel;

  /**
   * Only bind calls this, and only after both lookups returned views, so every field of a holder
   * is non-null.
   */
  private CustomOnboardingFantypeCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fantypeImage, @NonNull TextView fantypeLabel) {
    this.rootView = rootView;
    this.fantypeImage = fantypeImage;
    this.fantypeLabel = fantypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOnboardingFantypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOnboardingFantypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the inflated root and not parent; addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_onboarding_fantype_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOnboardingFantypeCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fantype_image;
      ImageView fantypeImage = ViewBindings.findChildViewById(rootView, id);
      if (fantypeImage == null) {
        break missingId;
      }

      id = R.id.fantype_label;
      TextView fantypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fantypeLabel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new CustomOnboardingFantypeCellBinding((LinearLayout) rootView, fantypeImage,
          fantypeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
