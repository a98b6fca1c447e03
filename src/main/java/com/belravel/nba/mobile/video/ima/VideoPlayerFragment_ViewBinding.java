/*
 * Binds a VideoPlayerFragment's view fields to views found by id in an inflated layout. Unbinding
 * clears them again.
 */
package com.belravel.nba.mobile.video.ima;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nfl.cowboys.R;

/**
 * One binding instance serves one fragment. It keeps the fragment only until unbind.
 */
public class VideoPlayerFragment_ViewBinding implements Unbinder {
  private VideoPlayerFragment target;

  /**
   * Each lookup throws if its id is missing from source, and the AsType lookups also cast to the
   * given class. The ids come from several modules' R classes but must all be present in this one
   * layout.
   */
  public VideoPlayerFragment_ViewBinding(VideoPlayerFragment target, View source) {
    this.target = target;

    target.upNextContainer = Utils.findRequiredView(source, R.id.up_next_layout_container, "field 'upNextContainer'");
    target.timeRemaining = Utils.findRequiredViewAsType(source, R.id.playing_next_value, "field 'timeRemaining'", TextView.class);
    target.playingNextLabel = Utils.findRequiredViewAsType(source, R.id.playing_next_label, "field 'playingNextLabel'", TextView.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, com.belravel.wallet.ui.R.id.cancel, "field 'cancelButton'", Button.class);
    target.secondaryText = Utils.findRequiredViewAsType(source, R.id.secondary_text, "field 'secondaryText'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.video_activity_spinner, "field 'spinner'", ProgressSpinner.class);
    target.spinnerFrame = Utils.findRequiredView(source, R.id.video_activity_spinner_frame, "field 'spinnerFrame'");
    target.videoViewContainer = Utils.findRequiredViewAsType(source, R.id.video_player_video_container, "field 'videoViewContainer'", ViewGroup.class);
    // The view must be an ImaVideoView, or the typed lookup fails.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_player_video, "field 'videoView'", ImaVideoView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, com.belravel.nbamoji.R.id.ad_container, "field 'adContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    VideoPlayerFragment target = this.target;
    // unbind works only once. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any repeat call hits the check above.
    this.target = null;

    target.upNextContainer = null;
    target.timeRemaining = null;
    target.playingNextLabel = null;
    target.playIcon = null;
    target.cancelButton = null;
    target.secondaryText = null;
    target.spinner = null;
    target.spinnerFrame = null;
    target.videoViewContainer = null;
    target.videoView = null;
    target.adContainer = null;
  }
}
