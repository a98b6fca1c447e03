/*
 * Binds the push-group subcategory layout: a LinearLayout root with a TextView, a header
 * ImageView, two LinearLayout containers, and a ProgressSpinner inside a RelativeLayout frame. The
 * inflate overloads create the tree, attach it manually when asked, and then call bind. bind
 * checks all six children one after another, and the first null ends the checks with a
 * NullPointerException naming that id. Only when all six are found does it build the holder, so
 * every public field is non-null once the holder exists.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nba.mobileapp.R;

public final class ActivitySubCategoriesPushGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customOnboardingNotificationsContinueButton;

  @NonNull
  public final ImageView customOnboardingNotificationsHeaderImage;

  /**
   * This and onboardingNotificationList are both plain LinearLayouts found by separate ids; they
   * are told apart only by their ids, not by type.
   */
  @NonNull
  public final LinearLayout customOnboardingNotificationsTableListFrame;

  @NonNull
  public final LinearLayout onboardingNotificationList;

  @NonNull
  public final ProgressSpinner yinzMenuActivitySpinner;

  @NonNull
  public final RelativeLayout yinzMenuActivitySpinnerFrame;

  private ActivitySubCategoriesPushGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customOnboardingNotificationsContinueButton,
      @NonNull ImageView customOnboardingNotificationsHeaderImage,
      @NonNull LinearLayout customOnboardingNotificationsTableListFrame,
      @NonNull LinearLayout onboardingNotificationList,
      @NonNull ProgressSpinner yinzMenuActivitySpinner,
      @NonNull RelativeLayout yinzMenuActivitySpinnerFrame) {
    this.rootView = rootView;
    this.customOnboardingNotificationsContinueButton = customOnboardingNotificationsContinueButton;
    this.customOnboardingNotificationsHeaderImage = customOnboardingNotificationsHeaderImage;
    this.customOnboardingNotificationsTableListFrame = customOnboardingNotificationsTableListFrame;
    this.onboardingNotificationList = onboardingNotificationList;
    this.yinzMenuActivitySpinner = yinzMenuActivitySpinner;
    this.yinzMenuActivitySpinnerFrame = yinzMenuActivitySpinnerFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoriesPushGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoriesPushGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent is used only for layout parameters
    // until the addView below.
    View root = inflater.inflate(R.layout.activity_sub_categories_push_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoriesPushGroupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the first missing view.
    int id;
    // The six lookups run in field order. For example, if the header image and the spinner frame
    // are both missing, the message names custom_onboarding_notifications_header_image, because it
    // is checked second and the frame is checked last.
    missingId: {
      id = R.id.custom_onboarding_notifications_continue_button;
      TextView customOnboardingNotificationsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (customOnboardingNotificationsContinueButton == null) {
        break missingId;
      }

      id = R.id.custom_onboarding_notifications_header_image;
      ImageView customOnboardingNotificationsHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (customOnboardingNotificationsHeaderImage == null) {
        break missingId;
      }

      id = R.id.custom_onboarding_notifications_table_list_frame;
      LinearLayout customOnboardingNotificationsTableListFrame = ViewBindings.findChildViewById(rootView, id);
      if (customOnboardingNotificationsTableListFrame == null) {
        break missingId;
      }

      id = R.id.onboarding_notification_list;
      LinearLayout onboardingNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNotificationList == null) {
        break missingId;
      }

      // These two spinner ids are also bound by ActivityCustomOnboardingBinding, so the two
      // layouts share their id names.
      id = R.id.yinz_menu_activity_spinner;
      ProgressSpinner yinzMenuActivitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySpinner == null) {
        break missingId;
      }

      id = R.id.yinz_menu_activity_spinner_frame;
      RelativeLayout yinzMenuActivitySpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (yinzMenuActivitySpinnerFrame == null) {
        break missingId;
      }

      // By this point all six views are non-null; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySubCategoriesPushGroupBinding((LinearLayout) rootView,
          customOnboardingNotificationsContinueButton, customOnboardingNotificationsHeaderImage,
          customOnboardingNotificationsTableListFrame, onboardingNotificationList,
          yinzMenuActivitySpinner, yinzMenuActivitySpinnerFrame);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly one view even
    // when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
