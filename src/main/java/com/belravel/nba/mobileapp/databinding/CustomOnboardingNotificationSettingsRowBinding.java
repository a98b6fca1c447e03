/*
 * Gives null-checked, typed access to the custom_onboarding_notification_settings_row tree: a
 * label and two switches under a LinearLayout root. inflate creates the tree from the resource and
 * passes the root to bind. bind alone calls the private constructor, and only after every lookup
 * succeeded. Apart from the layout resource it inflates, the code takes the same steps as the
 * indent-row holder and looks up the same child ids.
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

public final class CustomOnboardingNotificationSettingsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoResizeFontTextView settingLabel;

  @NonNull
  public final SwitchCompat settingSelectAllSwitchButton;

  @NonNull
  public final SwitchCompat settingSwitchButton;

  /**
   * The view fields are final and set once here, so a holder keeps the views it was bound with.
   */
  private CustomOnboardingNotificationSettingsRowBinding(@NonNull LinearLayout rootView,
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
  public static CustomOnboardingNotificationSettingsRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Use this overload for a root that is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOnboardingNotificationSettingsRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root rather than parent; when
    // attachToParent is true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.custom_onboarding_notification_settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOnboardingNotificationSettingsRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: with both
      // switches missing, setting_select_all_switch_button is named.
      id = R.id.setting_label;
      AutoResizeFontTextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the bound root is some other view type.
      return new CustomOnboardingNotificationSettingsRowBinding((LinearLayout) rootView, settingLabel,
          settingSelectAllSwitchButton, settingSwitchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
