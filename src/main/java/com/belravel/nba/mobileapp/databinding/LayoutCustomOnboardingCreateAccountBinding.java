/*
 * Binds an account creation form: name, email, password and confirmation, country, state, zip and
 * privacy opt-in views, plus the create account label. inflate builds the tree and calls bind,
 * which looks up all fourteen child views in one fixed order. bind stops at the first absent view
 * and throws with its resource name. Only when every lookup succeeds does the private constructor
 * run, so callers never receive an instance with a null field. The binding holds references only
 * and reads no input itself.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.belravel.nba.mobileapp.R;

/**
 * Each public field has the type that bind assigns the found view to. A view of another class
 * under that id fails in bind, not later when a caller uses the field.
 */
public final class LayoutCustomOnboardingCreateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout privacyLayout;

  /**
   * A Material TextInputEditText, which extends EditText, so it can be used anywhere the plain
   * EditText inputs are.
   */
  @NonNull
  public final TextInputEditText registerSsoConfPwdInput;

  /**
   * Declared as TextView rather than EditText, so only TextView methods are available through it,
   * even though the name ends in Input.
   */
  @NonNull
  public final TextView registerSsoCountryInput;

  @NonNull
  public final TextView registerSsoCreateAcc;

  /**
   * The email, first name, last name, state and zip fields are plain EditText, unlike the two
   * password fields.
   */
  @NonNull
  public final EditText registerSsoEmailInput;

  @NonNull
  public final EditText registerSsoFirstNameInput;

  @NonNull
  public final EditText registerSsoLastNameInput;

  @NonNull
  public final LinearLayout registerSsoOptionalOptInContainer;

  @NonNull
  public final CheckBox registerSsoPrivacyOptIn;

  @NonNull
  public final TextView registerSsoPrivacyOptInTextview;

  @NonNull
  public final TextInputEditText registerSsoPwdInput;

  @NonNull
  public final EditText registerSsoStateInput;

  @NonNull
  public final TextView registerSsoStateTextview;

  @NonNull
  public final EditText registerSsoZipInput;

  /**
   * Parameter order matches both the field order and the call at the end of bind. Neighbouring
   * parameters of the same type, such as the email, first name and last name EditTexts, can be
   * swapped without a compile error, so any edit must keep all three places in step.
   */
  private LayoutCustomOnboardingCreateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout privacyLayout, @NonNull TextInputEditText registerSsoConfPwdInput,
      @NonNull TextView registerSsoCountryInput, @NonNull TextView registerSsoCreateAcc,
      @NonNull EditText registerSsoEmailInput, @NonNull EditText registerSsoFirstNameInput,
      @NonNull EditText registerSsoLastNameInput,
      @NonNull LinearLayout registerSsoOptionalOptInContainer,
      @NonNull CheckBox registerSsoPrivacyOptIn,
      @NonNull TextView registerSsoPrivacyOptInTextview,
      @NonNull TextInputEditText registerSsoPwdInput, @NonNull EditText registerSsoStateInput,
      @NonNull TextView registerSsoStateTextview, @NonNull EditText registerSsoZipInput) {
    this.rootView = rootView;
    this.privacyLayout = privacyLayout;
    this.registerSsoConfPwdInput = registerSsoConfPwdInput;
    this.registerSsoCountryInput = registerSsoCountryInput;
    this.registerSsoCreateAcc = registerSsoCreateAcc;
    this.registerSsoEmailInput = registerSsoEmailInput;
    this.registerSsoFirstNameInput = registerSsoFirstNameInput;
    this.registerSsoLastNameInput = registerSsoLastNameInput;
    this.registerSsoOptionalOptInContainer = registerSsoOptionalOptInContainer;
    this.registerSsoPrivacyOptIn = registerSsoPrivacyOptIn;
    this.registerSsoPrivacyOptInTextview = registerSsoPrivacyOptInTextview;
    this.registerSsoPwdInput = registerSsoPwdInput;
    this.registerSsoStateInput = registerSsoStateInput;
    this.registerSsoStateTextview = registerSsoStateTextview;
    this.registerSsoZipInput = registerSsoZipInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomOnboardingCreateAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomOnboardingCreateAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params. Attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_custom_onboarding_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomOnboardingCreateAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // Lookups run in alphabetical id order, the same order as the fields. When several views are
    // missing, only the first in that order is reported; for example, privacy_layout is named
    // whenever it is absent, whatever else is missing.
    missingId: {
      id = R.id.privacy_layout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.register_sso_conf_pwd_input;
      TextInputEditText registerSsoConfPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoConfPwdInput == null) {
        break missingId;
      }

      id = R.id.register_sso_country_input;
      TextView registerSsoCountryInput = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoCountryInput == null) {
        break missingId;
      }

      id = R.id.register_sso_create_acc;
      TextView registerSsoCreateAcc = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoCreateAcc == null) {
        break missingId;
      }

      id = R.id.register_sso_email_input;
      EditText registerSsoEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoEmailInput == null) {
        break missingId;
      }

      id = R.id.register_sso_first_name_input;
      EditText registerSsoFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoFirstNameInput == null) {
        break missingId;
      }

      id = R.id.register_sso_last_name_input;
      EditText registerSsoLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoLastNameInput == null) {
        break missingId;
      }

      id = R.id.register_sso_optional_opt_in_container;
      LinearLayout registerSsoOptionalOptInContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoOptionalOptInContainer == null) {
        break missingId;
      }

      id = R.id.register_sso_privacy_opt_in;
      // Found by id like the rest. A missing checkbox aborts binding of the whole form, not just
      // the opt-in part.
      CheckBox registerSsoPrivacyOptIn = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoPrivacyOptIn == null) {
        break missingId;
      }

      id = R.id.register_sso_privacy_opt_in_textview;
      TextView registerSsoPrivacyOptInTextview = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoPrivacyOptInTextview == null) {
        break missingId;
      }

      id = R.id.register_sso_pwd_input;
      TextInputEditText registerSsoPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoPwdInput == null) {
        break missingId;
      }

      id = R.id.register_sso_state_input;
      EditText registerSsoStateInput = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoStateInput == null) {
        break missingId;
      }

      id = R.id.register_sso_state_textview;
      TextView registerSsoStateTextview = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoStateTextview == null) {
        break missingId;
      }

      id = R.id.register_sso_zip_input;
      EditText registerSsoZipInput = ViewBindings.findChildViewById(rootView, id);
      if (registerSsoZipInput == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new LayoutCustomOnboardingCreateAccountBinding((LinearLayout) rootView, privacyLayout,
          registerSsoConfPwdInput, registerSsoCountryInput, registerSsoCreateAcc,
          registerSsoEmailInput, registerSsoFirstNameInput, registerSsoLastNameInput,
          registerSsoOptionalOptInContainer, registerSsoPrivacyOptIn, registerSsoPrivacyOptInTextview,
          registerSsoPwdInput, registerSsoStateInput, registerSsoStateTextview, registerSsoZipInput);
    }
    // Reached only through a break, so id holds the id of the failed lookup. For example, it is
    // register_sso_zip_input when every other view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
