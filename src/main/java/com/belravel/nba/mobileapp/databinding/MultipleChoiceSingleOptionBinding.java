/*
 * Binds a single option row: an option bar with a name label and a value label. The root
 * LinearLayout is exposed twice, as rootView and as multipleChoiceContainer, while bind finds the
 * other three views by id and throws naming the first one missing. inflate builds the tree and
 * always finishes through bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class MultipleChoiceSingleOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout multipleChoiceContainer;

  @NonNull
  public final LinearLayout optionBar;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final TextView optionValue;

  /**
   * multipleChoiceContainer receives the same object as rootView, so getRoot() and the field refer
   * to one view.
   */
  private MultipleChoiceSingleOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout multipleChoiceContainer, @NonNull LinearLayout optionBar,
      @NonNull TextView optionName, @NonNull TextView optionValue) {
    this.rootView = rootView;
    this.multipleChoiceContainer = multipleChoiceContainer;
    this.optionBar = optionBar;
    this.optionName = optionName;
    this.optionValue = optionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiple_choice_single_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceSingleOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // The container is the root itself, and findChildViewById searches only below the root, so
      // the container is taken by a cast instead of a lookup. The cast runs before id is first
      // set, so it cannot reach the error path below; a wrong root class throws
      // ClassCastException.
      LinearLayout multipleChoiceContainer = (LinearLayout) rootView;

      id = R.id.option_bar;
      LinearLayout optionBar = ViewBindings.findChildViewById(rootView, id);
      if (optionBar == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.option_value;
      TextView optionValue = ViewBindings.findChildViewById(rootView, id);
      if (optionValue == null) {
        break missingId;
      }

      return new MultipleChoiceSingleOptionBinding((LinearLayout) rootView,
          multipleChoiceContainer, optionBar, optionName, optionValue);
    }
    // id holds the last attempted lookup. With option_bar present and option_name absent, the
    // message names option_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
