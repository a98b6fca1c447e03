/*
 * Binds a push group row made of an icon and a label under a LinearLayout root. inflate builds the
 * row and hands its root to bind. bind looks up the icon and then the label, throws naming the
 * first one missing, and otherwise returns an instance holding both views.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class LayoutPushGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPushGroup;

  @NonNull
  public final TextView labelPushGroup;

  private LayoutPushGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconPushGroup, @NonNull TextView labelPushGroup) {
    this.rootView = rootView;
    this.iconPushGroup = iconPushGroup;
    this.labelPushGroup = labelPushGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_push_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushGroupItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // If the icon is missing, the label is never looked up, so the message names icon_push_group
    // even when both views are absent.
    missingId: {
      id = R.id.icon_push_group;
      ImageView iconPushGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconPushGroup == null) {
        break missingId;
      }

      id = R.id.label_push_group;
      TextView labelPushGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelPushGroup == null) {
        break missingId;
      }

      // Both views are non-null here. The cast of the root throws ClassCastException if the layout
      // root is of another class.
      return new LayoutPushGroupItemBinding((LinearLayout) rootView, iconPushGroup, labelPushGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
