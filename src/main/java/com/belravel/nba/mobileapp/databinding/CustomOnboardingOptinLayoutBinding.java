/*
 * Binds the custom_onboarding_optin_layout tree to a holder with a CheckBox and a description
 * TextView. Callers either inflate the layout through one of the inflate overloads, which finish
 * in bind, or call bind on a root they already have. bind checks the checkbox first and the text
 * second, and throws NullPointerException with the resource name of the first one absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CustomOnboardingOptinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox registerSsoOptionalOptInCheckbox;

  @NonNull
  public final TextView registerSsoOptionalOptInTextDescription;

  /**
   * bind calls this only after both views were found.
   */
  private CustomOnboardingOptinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox registerSsoOptionalOptInCheckbox,
      @NonNull TextView registerSsoOptionalOptInTextDescription) {
    this.rootView = rootView;
    this.registerSsoOptionalOptInCheckbox = registerSsoOptionalOptInCheckbox;
    this.registerSsoOptionalOptInTextDescription = registerSsoOptionalOptInTextDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOnboardingOptinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOnboardingOptinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root itself; when attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.custom_onboarding_optin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOnboardingOptinLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.register_sso_optional_opt_in_checkbox;
      // If the checkbox is missing, the text view is never looked up and the error names the
      // checkbox id.
      CheckBox registerSsoOptionalOptInCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoOptionalOptInCheckbox == null) {
        break missingId;
      }

      id = R.id.register_sso_optional_opt_in_text_description;
      TextView registerSsoOptionalOptInTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoOptionalOptInTextDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CustomOnboardingOptinLayoutBinding((LinearLayout) rootView,
          registerSsoOptionalOptInCheckbox, registerSsoOptionalOptInTextDescription);
    }
    // A missing view surfaces as NullPointerException, not as a lookup-specific exception, so
    // callers that catch the failure must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
