/*
 * Connects ProfileActivity's four view fields to its layout and wires click handlers for the
 * picture, forgot password and save. The two name fields use ids from com.belravel.galrotro.R,
 * matching the activity's annotations. Every lookup is required, so a missing id or wrong view
 * type fails while the binding is built. Clicks go through debouncing listeners.
 */
package com.belravel.nba.mobile.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View profilePicView;

  private View forgotPasswordView;

  private View saveButtonView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // profile_pic is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.profile_pic, "field 'mProfilePicImageView' and method 'OnProfilePicClick'");
    target.mProfilePicImageView = Utils.castView(view, R.id.profile_pic, "field 'mProfilePicImageView'", ImageView.class);
    profilePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnProfilePicClick();
      }
    });
    target.mFirstNameEditText = Utils.findRequiredViewAsType(source, com.belravel.galrotro.R.id.first_name, "field 'mFirstNameEditText'", EditText.class);
    target.mLastNameEditText = Utils.findRequiredViewAsType(source, com.belravel.galrotro.R.id.last_name, "field 'mLastNameEditText'", EditText.class);
    target.mEmailAddressText = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'mEmailAddressText'", TextView.class);
    // forgot_password and save_button have no activity field; they are looked up only to attach
    // their click handlers.
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'OnForgotPasswordClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnForgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveButtonClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfilePicImageView = null;
    target.mFirstNameEditText = null;
    target.mLastNameEditText = null;
    target.mEmailAddressText = null;

    profilePicView.setOnClickListener(null);
    profilePicView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
