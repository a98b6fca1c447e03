/*
 * Binds the forgot-password layout's views to typed fields. inflate builds the view tree from
 * R.layout.yc_forgot_pw_fragment and passes it to bind, which looks up each required child by id
 * and wraps the two button includes in ColorButtonFullBinding. If any child is missing, bind
 * throws NullPointerException naming that view's resource, and the root must be a ScrollView
 * because bind casts it.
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

public final class YcForgotPwFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  /**
   * A nested binding for the included button layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final ColorButtonFullBinding enterButton;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final LinearLayout inputEmailGroup;

  @NonNull
  public final ColorButtonFullBinding requestButton;

  private YcForgotPwFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView description,
      @NonNull ColorButtonFullBinding enterButton, @NonNull EditText inputEmail,
      @NonNull LinearLayout inputEmailGroup, @NonNull ColorButtonFullBinding requestButton) {
    this.rootView = rootView;
    this.description = description;
    this.enterButton = enterButton;
    this.inputEmail = inputEmail;
    this.inputEmailGroup = inputEmailGroup;
    this.requestButton = requestButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YcForgotPwFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YcForgotPwFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added separately, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.yc_forgot_pw_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YcForgotPwFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, which the code after the block turns into the error message.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enter_button;
      View enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }
      ColorButtonFullBinding binding_enterButton = ColorButtonFullBinding.bind(enterButton);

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

      id = R.id.request_button;
      View requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }
      ColorButtonFullBinding binding_requestButton = ColorButtonFullBinding.bind(requestButton);

      // The cast needs the layout's root to be a ScrollView, otherwise ClassCastException is
      // thrown.
      return new YcForgotPwFragmentBinding((ScrollView) rootView, description, binding_enterButton,
          inputEmail, inputEmailGroup, binding_requestButton);
    }
    // getResourceName gives the full name, so a missing input_email yields a message ending in a
    // package name followed by ":id/input_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
