/*
 * Inflates nfl_dal_headline_in_stadium_game_day, or wraps an existing copy, and holds eight of its
 * child views: two logos, two scores, a banner container and three detail texts. Both inflate
 * overloads pass the new root to bind. Bind looks up the eight ids in a fixed sequence and builds
 * the holder only when all were found; otherwise it throws naming the first gap. The resulting
 * object is immutable and keeps no state beyond the view references.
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

/**
 * getRoot is narrowed to LinearLayout, and bind casts to that type, so the layout's root must be a
 * LinearLayout.
 */
public final class NflDalHeadlineInStadiumGameDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nflDalInstadiumAwayTeamLogo;

  @NonNull
  public final TextView nflDalInstadiumAwayTeamScore;

  /**
   * Typed LinearLayout, so callers can add or remove children in the banner area directly through
   * this field.
   */
  @NonNull
  public final LinearLayout nflDalInstadiumBannerContainer;

  @NonNull
  public final TextView nflDalInstadiumDriveDetails;

  @NonNull
  public final ImageView nflDalInstadiumHomeTeamLogo;

  @NonNull
  public final TextView nflDalInstadiumHomeTeamScore;

  @NonNull
  public final TextView nflDalInstadiumOtherDetails;

  @NonNull
  public final TextView nflDalInstadiumQuarterDetails;

  /**
   * Reached only from bind, after each of the eight views has been found non-null.
   */
  private NflDalHeadlineInStadiumGameDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView nflDalInstadiumAwayTeamLogo,
      @NonNull TextView nflDalInstadiumAwayTeamScore,
      @NonNull LinearLayout nflDalInstadiumBannerContainer,
      @NonNull TextView nflDalInstadiumDriveDetails,
      @NonNull ImageView nflDalInstadiumHomeTeamLogo,
      @NonNull TextView nflDalInstadiumHomeTeamScore,
      @NonNull TextView nflDalInstadiumOtherDetails,
      @NonNull TextView nflDalInstadiumQuarterDetails) {
    this.rootView = rootView;
    this.nflDalInstadiumAwayTeamLogo = nflDalInstadiumAwayTeamLogo;
    this.nflDalInstadiumAwayTeamScore = nflDalInstadiumAwayTeamScore;
    this.nflDalInstadiumBannerContainer = nflDalInstadiumBannerContainer;
    this.nflDalInstadiumDriveDetails = nflDalInstadiumDriveDetails;
    this.nflDalInstadiumHomeTeamLogo = nflDalInstadiumHomeTeamLogo;
    this.nflDalInstadiumHomeTeamScore = nflDalInstadiumHomeTeamScore;
    this.nflDalInstadiumOtherDetails = nflDalInstadiumOtherDetails;
    this.nflDalInstadiumQuarterDetails = nflDalInstadiumQuarterDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NflDalHeadlineInStadiumGameDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the returned root is unattached and carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NflDalHeadlineInStadiumGameDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater uses the parent only to build matching
    // layout params; attaching is handled by the branch below.
    View root = inflater.inflate(R.layout.nfl_dal_headline_in_stadium_game_day, parent, false);
    // Passing true together with a null parent makes addView throw NullPointerException, so true
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NflDalHeadlineInStadiumGameDayBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    missingId: {
      // Lookups stop at the first miss: if nfl_dal_instadium_drive_details were absent, the logo,
      // score and banner lookups succeed, the fourth fails, id still holds drive_details, and the
      // last four ids are never looked up.
      id = R.id.nfl_dal_instadium_away_team_logo;
      ImageView nflDalInstadiumAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (nflDalInstadiumAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.nfl_dal_instadium_away_team_score;
      TextView nflDalInstadiumAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (nflDalInstadiumAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.nfl_dal_instadium_banner_container;
      LinearLayout nflDalInstadiumBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (nflDalInstadiumBannerContainer == null) {
        break missingId;
      }

      id = R.id.nfl_dal_instadium_drive_details;
      TextView nflDalInstadiumDriveDetails = ViewBindings.findChildViewById(rootView, id);
      if (nflDalInstadiumDriveDetails == null) {
        break missingId;
      }

      id = R.id.nfl_dal_instadium_home_team_logo;
      ImageView nflDalInstadiumHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (nflDalInstadiumHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.nfl_dal_instadium_home_team_score;
      TextView nflDalInstadiumHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (nflDalInstadiumHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.nfl_dal_instadium_other_details;
      TextView nflDalInstadiumOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (nflDalInstadiumOtherDetails == null) {
        break missingId;
      }

      id = R.id.nfl_dal_instadium_quarter_details;
      TextView nflDalInstadiumQuarterDetails = ViewBindings.findChildViewById(rootView, id);
      if (nflDalInstadiumQuarterDetails == null) {
        break missingId;
      }

      // The root cast comes only after all child lookups; a root of another class fails with
      // ClassCastException instead of the missing-view message.
      return new NflDalHeadlineInStadiumGameDayBinding((LinearLayout) rootView,
          nflDalInstadiumAwayTeamLogo, nflDalInstadiumAwayTeamScore,
          nflDalInstadiumBannerContainer, nflDalInstadiumDriveDetails,
          nflDalInstadiumHomeTeamLogo, nflDalInstadiumHomeTeamScore,
          nflDalInstadiumOtherDetails, nflDalInstadiumQuarterDetails);
    }
    // getResourceName expands the stored id into its package:id/entry name, so the message names
    // the layout entry and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown immediately so a layout missing one of these views fails at bind time and not later
    // on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
