/*
 * Binds the push-groups list layout: a LinearLayout root that must contain one RecyclerView.
 * inflate builds the tree without attaching it, adds it to the given parent only when asked, and
 * then defers to bind. bind either returns the holder with the RecyclerView or throws, naming the
 * missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class ActivityPushGroupsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pushGroupsRecylcerView;

  private ActivityPushGroupsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pushGroupsRecylcerView) {
    this.rootView = rootView;
    this.pushGroupsRecylcerView = pushGroupsRecylcerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushGroupsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below, so a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_push_groups_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushGroupsListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the first missing view.
    int id;
    // There is only one lookup, so a failure here always reports push_groups_recylcer_view.
    missingId: {
      id = R.id.push_groups_recylcer_view;
      RecyclerView pushGroupsRecylcerView = ViewBindings.findChildViewById(rootView, id);
      if (pushGroupsRecylcerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityPushGroupsListBinding((LinearLayout) rootView, pushGroupsRecylcerView);
    }
    // The id is turned into its resource name only on failure, so the successful path never looks
    // up resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
