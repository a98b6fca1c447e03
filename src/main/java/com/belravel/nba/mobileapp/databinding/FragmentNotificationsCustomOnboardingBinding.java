/*
 * Binds the fragment_notifications_custom_onboarding tree: a continue TextView, a header image,
 * two LinearLayout containers, and a ProgressSpinner with its RelativeLayout frame. inflate turns
 * the layout into views and passes the root to bind. bind looks up the six children in order and,
 * when all exist, wraps them with the root in a holder whose fields never change. If a child is
 * absent, bind throws NullPointerException with that child's resource name.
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

public final class FragmentNotificationsCustomOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The continue control is typed as a TextView, so callers get no Button-specific API on it.
   */
  @NonNull
  public final TextView customOnboardingNotificationsContinueButton;

  @NonNull
  public final ImageView customOnboardingNotificationsHeaderImage;

  /**
   * The two LinearLayout containers have separate ids, and bind requires both to be present.
   */
  @NonNull
  public final LinearLayout customOnboardingNotificationsTableListFrame;

  @NonNull
  public final LinearLayout onboardingNotificationList;

  /**
   * Typed as ProgressSpinner, so bind throws ClassCastException if the view with this id is
   * another class.
   */
  @NonNull
  public final ProgressSpinner yinzMenuActivitySpinner;

  @NonNull
  public final RelativeLayout yinzMenuActivitySpinnerFrame;

  /**
   * Called only from bind, after all six lookups returned non-null views.
   */
  private FragmentNotificationsCustomOnboardingBinding(@NonNull LinearLayout rootView,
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
  public static FragmentNotificationsCustomOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsCustomOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root and not parent; addView below
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications_custom_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsCustomOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go continue button, header image, list frame, notification list, spinner, spinner
      // frame, so if the spinner and its frame are both missing, yinz_menu_activity_spinner is
      // reported.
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentNotificationsCustomOnboardingBinding((LinearLayout) rootView,
          customOnboardingNotificationsContinueButton, customOnboardingNotificationsHeaderImage,
          customOnboardingNotificationsTableListFrame, onboardingNotificationList,
          yinzMenuActivitySpinner, yinzMenuActivitySpinnerFrame);
    }
    // The message names the resource of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
