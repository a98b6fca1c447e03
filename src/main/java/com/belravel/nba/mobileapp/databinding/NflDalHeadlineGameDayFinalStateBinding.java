/*
 * Holds typed references to the views of the nfl_dal_headline_game_day_final_state layout and
 * follows the same path as the current-state binding: inflate creates the root and passes it to
 * bind. bind resolves 15 child ids in alphabetical order and calls the private constructor only
 * when all of them are present. Unlike that binding, it has no timeout, scoreline or possession
 * views and adds a record view for each team. A missing id ends the lookups with a
 * NullPointerException naming it, and the root must be a LinearLayout.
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

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * Final with a private constructor, so bind is the only way to obtain an instance. getRoot
 * satisfies the ViewBinding interface.
 */
public final class NflDalHeadlineGameDayFinalStateBinding implements ViewBinding {
  /**
   * The view passed to bind, held as LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final LinearLayout cavsHorizontalPart1;

  @NonNull
  public final LinearLayout cavsHorizontalPart2;

  @NonNull
  public final LinearLayout cavsHorizontalPart3;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final LinearLayout headlineButtonContainer;

  @NonNull
  public final TextView headlineWeekTitle;

  @NonNull
  public final ImageView homeScreenAwayLogo;

  @NonNull
  public final AutoResizeFontTextView homeScreenAwayScore;

  /**
   * The record and score fields are AutoResizeFontTextView, so their ids in the layout must be
   * declared with that class, or bind fails on assignment with a ClassCastException.
   */
  @NonNull
  public final AutoResizeFontTextView homeScreenAwayTeamRecord;

  @NonNull
  public final ImageView homeScreenHomeLogo;

  @NonNull
  public final AutoResizeFontTextView homeScreenHomeScore;

  @NonNull
  public final AutoResizeFontTextView homeScreenHomeTeamRecord;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final ImageView sponsorImage;

  /**
   * Only stores references; all null checks have already happened in bind.
   */
  private NflDalHeadlineGameDayFinalStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayTeamName, @NonNull LinearLayout cavsHorizontalPart1,
      @NonNull LinearLayout cavsHorizontalPart2, @NonNull LinearLayout cavsHorizontalPart3,
      @NonNull LinearLayout detailsContainer, @NonNull LinearLayout headlineButtonContainer,
      @NonNull TextView headlineWeekTitle, @NonNull ImageView homeScreenAwayLogo,
      @NonNull AutoResizeFontTextView homeScreenAwayScore,
      @NonNull AutoResizeFontTextView homeScreenAwayTeamRecord,
      @NonNull ImageView homeScreenHomeLogo, @NonNull AutoResizeFontTextView homeScreenHomeScore,
      @NonNull AutoResizeFontTextView homeScreenHomeTeamRecord, @NonNull TextView homeTeamName,
      @NonNull ImageView sponsorImage) {
    this.rootView = rootView;
    this.awayTeamName = awayTeamName;
    this.cavsHorizontalPart1 = cavsHorizontalPart1;
    this.cavsHorizontalPart2 = cavsHorizontalPart2;
    this.cavsHorizontalPart3 = cavsHorizontalPart3;
    this.detailsContainer = detailsContainer;
    this.headlineButtonContainer = headlineButtonContainer;
    this.headlineWeekTitle = headlineWeekTitle;
    this.homeScreenAwayLogo = homeScreenAwayLogo;
    this.homeScreenAwayScore = homeScreenAwayScore;
    this.homeScreenAwayTeamRecord = homeScreenAwayTeamRecord;
    this.homeScreenHomeLogo = homeScreenHomeLogo;
    this.homeScreenHomeScore = homeScreenHomeScore;
    this.homeScreenHomeTeamRecord = homeScreenHomeTeamRecord;
    this.homeTeamName = homeTeamName;
    this.sponsorImage = sponsorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NflDalHeadlineGameDayFinalStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes that need a parent are not applied until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static NflDalHeadlineGameDayFinalStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root, which is the
    // view bind needs. Attaching through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.nfl_dal_headline_game_day_final_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  /**
   * Resolves each required child and builds a new binding on every call. Nothing is cached, so
   * repeated calls on one root yield separate objects over the same views.
   */
  @NonNull
  public static NflDalHeadlineGameDayFinalStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the labeled block.
    int id;
    // Every break skips the return, so control reaches the lines after this block only with id set
    // to the first id that was not found.
    missingId: {
      id = R.id.away_team_name;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.cavs_horizontal_part_1;
      LinearLayout cavsHorizontalPart1 = ViewBindings.findChildViewById(rootView, id);
      if (cavsHorizontalPart1 == null) {
        break missingId;
      }

      id = R.id.cavs_horizontal_part_2;
      LinearLayout cavsHorizontalPart2 = ViewBindings.findChildViewById(rootView, id);
      if (cavsHorizontalPart2 == null) {
        break missingId;
      }

      id = R.id.cavs_horizontal_part_3;
      LinearLayout cavsHorizontalPart3 = ViewBindings.findChildViewById(rootView, id);
      if (cavsHorizontalPart3 == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.headline_button_container;
      LinearLayout headlineButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (headlineButtonContainer == null) {
        break missingId;
      }

      id = R.id.headline_week_title;
      TextView headlineWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (headlineWeekTitle == null) {
        break missingId;
      }

      id = R.id.home_screen_away_logo;
      ImageView homeScreenAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenAwayLogo == null) {
        break missingId;
      }

      id = R.id.home_screen_away_score;
      AutoResizeFontTextView homeScreenAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenAwayScore == null) {
        break missingId;
      }

      // Each team's record id is checked after its score because the order is alphabetical by id
      // name. If both away_team_record and home_team_record were missing, only away_team_record
      // would be named.
      id = R.id.home_screen_away_team_record;
      AutoResizeFontTextView homeScreenAwayTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenAwayTeamRecord == null) {
        break missingId;
      }

      id = R.id.home_screen_home_logo;
      ImageView homeScreenHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHomeLogo == null) {
        break missingId;
      }

      id = R.id.home_screen_home_score;
      AutoResizeFontTextView homeScreenHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHomeScore == null) {
        break missingId;
      }

      id = R.id.home_screen_home_team_record;
      AutoResizeFontTextView homeScreenHomeTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHomeTeamRecord == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.sponsor_image;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      // Reached after all 15 lookups succeed. The LinearLayout cast is applied only here, so a
      // root of another type throws ClassCastException at this point.
      return new NflDalHeadlineGameDayFinalStateBinding((LinearLayout) rootView, awayTeamName,
          cavsHorizontalPart1, cavsHorizontalPart2, cavsHorizontalPart3, detailsContainer,
          headlineButtonContainer, headlineWeekTitle, homeScreenAwayLogo, homeScreenAwayScore,
          homeScreenAwayTeamRecord, homeScreenHomeLogo, homeScreenHomeScore,
          homeScreenHomeTeamRecord, homeTeamName, sponsorImage);
    }
    // For example, if sponsor_image is absent and the 14 lookups before it succeeded, id holds
    // R.id.sponsor_image and this yields a name of the form package:id/sponsor_image.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix plus that name becomes the message, and no binding is returned on this
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
