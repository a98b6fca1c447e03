/*
 * Inflates yc_enter_pin_fragment, or wraps an existing copy, and holds its ScrollView root, three
 * direct views and a nested ColorButtonFullBinding for the request button. The inflate overloads
 * end in bind, which looks up description, input_email_group, input_pin and request_button in that
 * order. It then binds the found button view through ColorButtonFullBinding and builds the holder.
 * A missing id stops bind at the first gap and throws naming it.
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

public final class YcEnterPinFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout inputEmailGroup;

  @NonNull
  public final EditText inputPin;

  /**
   * Held as a binding, not a View, so callers reach the button layout's own views through it; its
   * root is the view found under request_button.
   */
  @NonNull
  public final ColorButtonFullBinding requestButton;

  private YcEnterPinFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView description,
      @NonNull LinearLayout inputEmailGroup, @NonNull EditText inputPin,
      @NonNull ColorButtonFullBinding requestButton) {
    this.rootView = rootView;
    this.description = description;
    this.inputEmailGroup = inputEmailGroup;
    this.inputPin = inputPin;
    this.requestButton = requestButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YcEnterPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YcEnterPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater; the parent only shapes layout params and the branch below
    // adds the root if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yc_enter_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YcEnterPinFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.input_email_group;
      LinearLayout inputEmailGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailGroup == null) {
        break missingId;
      }

      id = R.id.input_pin;
      EditText inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.request_button;
      // Typed as plain View because it is only passed on to ColorButtonFullBinding.bind, which
      // takes a View.
      View requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }
      // Runs only after all four lookups succeed; an exception thrown inside
      // ColorButtonFullBinding.bind passes out of this method directly and skips the message built
      // below.
      ColorButtonFullBinding binding_requestButton = ColorButtonFullBinding.bind(requestButton);

      // A root that is not a ScrollView fails at this cast with ClassCastException, after the
      // nested button binding was already built.
      return new YcEnterPinFragmentBinding((ScrollView) rootView, description, inputEmailGroup,
          inputPin, binding_requestButton);
    }
    // Reached only when one of the four lookups returns null; id names that view, for example
    // input_pin when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
