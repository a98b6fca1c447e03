/*
 * Binds the views of the fragment_personalization_custom_onboarding layout, giving callers typed
 * fields for its continue and skip labels, header image and recycler instead of repeated id
 * lookups. Either inflate overload turns the layout into a view tree and passes its root to bind.
 * bind finds each required child, throws as soon as one is absent, and only then calls the private
 * constructor. The resulting object just holds the references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class FragmentPersonalizationCustomOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customOnboardingPersonalizeContinue;

  @NonNull
  public final ImageView customOnboardingPersonalizeHeaderImage;

  @NonNull
  public final RecyclerView customOnboardingPersonalizeRecycler;

  @NonNull
  public final TextView customOnboardingPersonalizeSkip;

  /**
   * Private, so bind is the only way to create an instance, and bind passes in only views it has
   * already checked for null.
   */
  private FragmentPersonalizationCustomOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customOnboardingPersonalizeContinue,
      @NonNull ImageView customOnboardingPersonalizeHeaderImage,
      @NonNull RecyclerView customOnboardingPersonalizeRecycler,
      @NonNull TextView customOnboardingPersonalizeSkip) {
    this.rootView = rootView;
    this.customOnboardingPersonalizeContinue = customOnboardingPersonalizeContinue;
    this.customOnboardingPersonalizeHeaderImage = customOnboardingPersonalizeHeaderImage;
    this.customOnboardingPersonalizeRecycler = customOnboardingPersonalizeRecycler;
    this.customOnboardingPersonalizeSkip = customOnboardingPersonalizeSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationCustomOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationCustomOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build the root's layout params from it, while
    // false leaves attaching to the explicit addView below. A true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personalization_custom_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationCustomOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // Views are looked up in a fixed order, and id is overwritten before each lookup. After a
    // break it names the first missing view: if continue and header image are found but the
    // recycler is not, the message names the recycler's id.
    missingId: {
      id = R.id.custom_onboarding_personalize_continue;
      TextView customOnboardingPersonalizeContinue = ViewBindings.findChildViewById(rootView, id);
      if (customOnboardingPersonalizeContinue == null) {
        break missingId;
      }

      id = R.id.custom_onboarding_personalize_header_image;
      ImageView customOnboardingPersonalizeHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (customOnboardingPersonalizeHeaderImage == null) {
        break missingId;
      }

      id = R.id.custom_onboarding_personalize_recycler;
      RecyclerView customOnboardingPersonalizeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customOnboardingPersonalizeRecycler == null) {
        break missingId;
      }

      id = R.id.custom_onboarding_personalize_skip;
      TextView customOnboardingPersonalizeSkip = ViewBindings.findChildViewById(rootView, id);
      if (customOnboardingPersonalizeSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentPersonalizationCustomOnboardingBinding((LinearLayout) rootView,
          customOnboardingPersonalizeContinue, customOnboardingPersonalizeHeaderImage,
          customOnboardingPersonalizeRecycler, customOnboardingPersonalizeSkip);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
