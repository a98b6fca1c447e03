/*
 * Inflates vertical_video_video_page, or wraps an existing copy, and holds its ConstraintLayout
 * root and the VideoView inside it. Both inflate overloads pass the root to bind. Bind looks up
 * only videoView and takes videoViewHolder from the root itself. As a result, getRoot and
 * videoViewHolder always refer to the same object.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class VerticalVideoVideoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView videoView;

  /**
   * Not a separate child: bind assigns the root here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout videoViewHolder;

  private VerticalVideoVideoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView videoView, @NonNull ConstraintLayout videoViewHolder) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.videoViewHolder = videoViewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalVideoVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalVideoVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater; the parent only shapes layout params and the branch below
    // adds the root if requested.
    View root = inflater.inflate(R.layout.vertical_video_video_page, parent, false);
    // True with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalVideoVideoPageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    missingId: {
      // This is the only lookup, so a missing videoView is the only way to reach the exception
      // below.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The holder id belongs to the root view, so it is taken by casting the root instead of
      // being searched for.
      ConstraintLayout videoViewHolder = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout fails at the cast just above with
      // ClassCastException, before this constructor runs.
      return new VerticalVideoVideoPageBinding((ConstraintLayout) rootView, videoView,
          videoViewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
