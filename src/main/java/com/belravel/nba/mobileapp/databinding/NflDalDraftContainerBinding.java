/*
 * Binds a container layout whose only child referenced by id is a LinearLayout,
 * nfl_dal_headline_draft_root, nested under a LinearLayout root. inflate builds the tree, and bind
 * either returns a binding holding both views or throws naming that id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class NflDalDraftContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root, so it is a different view from rootView even though its name ends
   * in Root.
   */
  @NonNull
  public final LinearLayout nflDalHeadlineDraftRoot;

  private NflDalDraftContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nflDalHeadlineDraftRoot) {
    this.rootView = rootView;
    this.nflDalHeadlineDraftRoot = nflDalHeadlineDraftRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NflDalDraftContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NflDalDraftContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfl_dal_draft_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NflDalDraftContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // With a single lookup, any failure reports nfl_dal_headline_draft_root. The id assignment
    // lets the shared error code below name it.
    missingId: {
      id = R.id.nfl_dal_headline_draft_root;
      LinearLayout nflDalHeadlineDraftRoot = ViewBindings.findChildViewById(rootView, id);
      if (nflDalHeadlineDraftRoot == null) {
        break missingId;
      }

      return new NflDalDraftContainerBinding((LinearLayout) rootView, nflDalHeadlineDraftRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
