/*
 * Binds the custom_onboarding_notification_settings_indent_row tree to a holder with one
 * AutoResizeFontTextView and two SwitchCompat controls. Each inflate overload ends in bind, which
 * checks the children in the order label, select-all switch, switch. It builds the holder only
 * when all three exist and otherwise throws NullPointerException naming the first absent id. The
 * holder keeps no state beyond these final references.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

public final class CustomOnboardingNotificationSettingsIndentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoResizeFontTextView settingLabel;

  @NonNull
  public final SwitchCompat settingSelectAllSwitchButton;

  @NonNull
  public final SwitchCompat settingSwitchButton;

  /**
   * Reached only from bind, once all three lookups returned non-null views.
   */
  private CustomOnboardingNotificationSettingsIndentRowBinding(@NonNull LinearLayout rootView,
      @NonNull AutoResizeFontTextView settingLabel,
      @NonNull SwitchCompat settingSelectAllSwitchButton,
      @NonNull SwitchCompat settingSwitchButton) {
    this.rootView = rootView;
    this.settingLabel = settingLabel;
    this.settingSelectAllSwitchButton = settingSelectAllSwitchButton;
    this.settingSwitchButton = settingSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOnboardingNotificationSettingsIndentRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOnboardingNotificationSettingsIndentRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by addView below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.custom_onboarding_notification_settings_indent_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOnboardingNotificationSettingsIndentRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.setting_label;
      AutoResizeFontTextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      // Each lookup sets id before it searches, so a break leaves id equal to the id that failed.
      id = R.id.setting_select_all_switch_button;
      SwitchCompat settingSelectAllSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectAllSwitchButton == null) {
        break missingId;
      }

      id = R.id.setting_switch_button;
      SwitchCompat settingSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomOnboardingNotificationSettingsIndentRowBinding((LinearLayout) rootView,
          settingLabel, settingSelectAllSwitchButton, settingSwitchButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing setting_switch_button is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
