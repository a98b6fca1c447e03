/*
 * Holds typed references to eighteen views of the fan_pulse_layout tree: vote buttons and
 * sections, poll texts and icons, a PulseGraphView, an ImaVideoView, a background overlay and a
 * FrameLayout, all under a LinearLayout root. inflate builds the tree from the resource and passes
 * the root to bind. bind looks up every child by id in a fixed order and builds the holder only
 * when all of them exist. The holder only stores these references and runs no logic of its own.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.application.fanpulse.PulseGraphView;
import com.belravel.nba.mobile.video.ima.ImaVideoView;
import com.belravel.nba.mobileapp.R;

public final class FanPulseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonPollNo, buttonPollYes and buttonVote are typed as LinearLayout, so callers get only
   * layout and View methods on them and no Button-specific API.
   */
  @NonNull
  public final LinearLayout buttonPollNo;

  @NonNull
  public final LinearLayout buttonPollYes;

  @NonNull
  public final LinearLayout buttonVote;

  @NonNull
  public final ImageView fanPulseBackgroundOverlay;

  /**
   * The custom ImaVideoView type means the view with fan_pulse_video_view must be that class or a
   * subclass, or bind fails.
   */
  @NonNull
  public final ImaVideoView fanPulseVideoView;

  @NonNull
  public final LinearLayout multipleChoicePoll;

  /**
   * Despite its name this field is a PulseGraphView, not a ViewGroup.
   */
  @NonNull
  public final PulseGraphView pollGraphContainer;

  @NonNull
  public final TextView pollNoCurrentValue;

  @NonNull
  public final ImageView pollNoIcon;

  @NonNull
  public final TextView pollNoText;

  @NonNull
  public final TextView pollQuestion;

  @NonNull
  public final TextView pollTitle;

  @NonNull
  public final TextView pollYesCurrentValue;

  @NonNull
  public final ImageView pollYesIcon;

  @NonNull
  public final TextView pollYesText;

  /**
   * pulseView is a FrameLayout, unlike the other containers here, which are LinearLayouts.
   */
  @NonNull
  public final FrameLayout pulseView;

  @NonNull
  public final LinearLayout voteSection;

  @NonNull
  public final LinearLayout yesOrNoPoll;

  /**
   * Takes the root and all eighteen children in the order of the fields; bind is its only caller.
   */
  private FanPulseLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonPollNo,
      @NonNull LinearLayout buttonPollYes, @NonNull LinearLayout buttonVote,
      @NonNull ImageView fanPulseBackgroundOverlay, @NonNull ImaVideoView fanPulseVideoView,
      @NonNull LinearLayout multipleChoicePoll, @NonNull PulseGraphView pollGraphContainer,
      @NonNull TextView pollNoCurrentValue, @NonNull ImageView pollNoIcon,
      @NonNull TextView pollNoText, @NonNull TextView pollQuestion, @NonNull TextView pollTitle,
      @NonNull TextView pollYesCurrentValue, @NonNull ImageView pollYesIcon,
      @NonNull TextView pollYesText, @NonNull FrameLayout pulseView,
      @NonNull LinearLayout voteSection, @NonNull LinearLayout yesOrNoPoll) {
    this.rootView = rootView;
    this.buttonPollNo = buttonPollNo;
    this.buttonPollYes = buttonPollYes;
    this.buttonVote = buttonVote;
    this.fanPulseBackgroundOverlay = fanPulseBackgroundOverlay;
    this.fanPulseVideoView = fanPulseVideoView;
    this.multipleChoicePoll = multipleChoicePoll;
    this.pollGraphContainer = pollGraphContainer;
    this.pollNoCurrentValue = pollNoCurrentValue;
    this.pollNoIcon = pollNoIcon;
    this.pollNoText = pollNoText;
    this.pollQuestion = pollQuestion;
    this.pollTitle = pollTitle;
    this.pollYesCurrentValue = pollYesCurrentValue;
    this.pollYesIcon = pollYesIcon;
    this.pollYesText = pollYesText;
    this.pulseView = pulseView;
    this.voteSection = voteSection;
    this.yesOrNoPoll = yesOrNoPoll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanPulseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanPulseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root and not parent; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fan_pulse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanPulseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in alphabetical order of the id names, so when several are absent the
      // earliest is reported: with poll_title and vote_section both gone, poll_title is named.
      id = R.id.button_poll_no;
      LinearLayout buttonPollNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPollNo == null) {
        break missingId;
      }

      id = R.id.button_poll_yes;
      LinearLayout buttonPollYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonPollYes == null) {
        break missingId;
      }

      id = R.id.button_vote;
      LinearLayout buttonVote = ViewBindings.findChildViewById(rootView, id);
      if (buttonVote == null) {
        break missingId;
      }

      id = R.id.fan_pulse_background_overlay;
      ImageView fanPulseBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fanPulseBackgroundOverlay == null) {
        break missingId;
      }

      id = R.id.fan_pulse_video_view;
      // The assignment casts the found view to ImaVideoView, so a view of another class under this
      // id throws ClassCastException here instead of failing the null check.
      ImaVideoView fanPulseVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fanPulseVideoView == null) {
        break missingId;
      }

      id = R.id.multiple_choice_poll;
      LinearLayout multipleChoicePoll = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoicePoll == null) {
        break missingId;
      }

      id = R.id.poll_graph_container;
      PulseGraphView pollGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (pollGraphContainer == null) {
        break missingId;
      }

      id = R.id.poll_no_current_value;
      TextView pollNoCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (pollNoCurrentValue == null) {
        break missingId;
      }

      id = R.id.poll_no_icon;
      ImageView pollNoIcon = ViewBindings.findChildViewById(rootView, id);
      if (pollNoIcon == null) {
        break missingId;
      }

      id = R.id.poll_no_text;
      TextView pollNoText = ViewBindings.findChildViewById(rootView, id);
      if (pollNoText == null) {
        break missingId;
      }

      id = R.id.poll_question;
      TextView pollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (pollQuestion == null) {
        break missingId;
      }

      id = R.id.poll_title;
      TextView pollTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollTitle == null) {
        break missingId;
      }

      id = R.id.poll_yes_current_value;
      TextView pollYesCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (pollYesCurrentValue == null) {
        break missingId;
      }

      id = R.id.poll_yes_icon;
      ImageView pollYesIcon = ViewBindings.findChildViewById(rootView, id);
      if (pollYesIcon == null) {
        break missingId;
      }

      id = R.id.poll_yes_text;
      TextView pollYesText = ViewBindings.findChildViewById(rootView, id);
      if (pollYesText == null) {
        break missingId;
      }

      id = R.id.pulse_view;
      FrameLayout pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = R.id.vote_section;
      LinearLayout voteSection = ViewBindings.findChildViewById(rootView, id);
      if (voteSection == null) {
        break missingId;
      }

      id = R.id.yes_or_no_poll;
      LinearLayout yesOrNoPoll = ViewBindings.findChildViewById(rootView, id);
      if (yesOrNoPoll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type throws
      // ClassCastException.
      return new FanPulseLayoutBinding((LinearLayout) rootView, buttonPollNo, buttonPollYes,
          buttonVote, fanPulseBackgroundOverlay, fanPulseVideoView, multipleChoicePoll,
          pollGraphContainer, pollNoCurrentValue, pollNoIcon, pollNoText, pollQuestion, pollTitle,
          pollYesCurrentValue, pollYesIcon, pollYesText, pulseView, voteSection, yesOrNoPoll);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
