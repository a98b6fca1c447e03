/*
 * Binds the login layout's views to typed fields. inflate builds the view tree from
 * R.layout.yc_login_fragment and passes it to bind, which looks up description, forgot button,
 * email field, email group, password field and login button in that order. The two buttons are
 * includes wrapped in ColorButtonFullBinding. The first missing child makes bind throw
 * NullPointerException with its resource name, and the root must be a ScrollView because bind
 * casts it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class YcLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  /**
   * Nested binding for the included forgot-password button; its inner views are reached through
   * this object.
   */
  @NonNull
  public final ColorButtonFullBinding forgotButton;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final LinearLayout inputEmailGroup;

  /**
   * Password field, checked after the email group and before the login button.
   */
  @NonNull
  public final EditText inputPasswd;

  @NonNull
  public final ColorButtonFullBinding loginButton;

  private YcLoginFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView description,
      @NonNull ColorButtonFullBinding forgotButton, @NonNull EditText inputEmail,
      @NonNull LinearLayout inputEmailGroup, @NonNull EditText inputPasswd,
      @NonNull ColorButtonFullBinding loginButton) {
    this.rootView = rootView;
    this.description = description;
    this.forgotButton = forgotButton;
    this.inputEmail = inputEmail;
    this.inputEmailGroup = inputEmailGroup;
    this.inputPasswd = inputPasswd;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YcLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YcLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below when asked, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.yc_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YcLoginFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its id first, so breaking out leaves id set to the first missing view;
    // the code after the block reports it.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.forgot_button;
      View forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the remaining lookups run.
      ColorButtonFullBinding binding_forgotButton = ColorButtonFullBinding.bind(forgotButton);

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_email_group;
      LinearLayout inputEmailGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailGroup == null) {
        break missingId;
      }

      id = R.id.input_passwd;
      EditText inputPasswd = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswd == null) {
        break missingId;
      }

      id = R.id.login_button;
      View loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      ColorButtonFullBinding binding_loginButton = ColorButtonFullBinding.bind(loginButton);

      // The cast requires the layout root to be a ScrollView, else ClassCastException.
      return new YcLoginFragmentBinding((ScrollView) rootView, description, binding_forgotButton,
          inputEmail, inputEmailGroup, inputPasswd, binding_loginButton);
    }
    // For a missing password field the message ends in a package name followed by
    // ":id/input_passwd", since getResourceName returns the full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
