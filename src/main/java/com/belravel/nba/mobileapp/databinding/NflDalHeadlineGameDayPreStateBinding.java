/*
 * Inflates nfl_dal_headline_game_day_pre_state, or wraps an already inflated copy, and holds
 * eighteen of its child views as typed final fields next to the LinearLayout root. Both inflate
 * overloads end in bind, which looks up every id in a fixed order and only then calls the private
 * constructor. An instance therefore exists only when all eighteen views were found. The class
 * keeps no mutable state, and each call builds a new holder over the views it is given.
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
 * Implementing ViewBinding lets generic code take getRoot without knowing this layout, while
 * callers of this class get getRoot narrowed to LinearLayout.
 */
public final class NflDalHeadlineGameDayPreStateBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so the root cannot be swapped after binding.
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
  public final TextView headlineGameTime;

  @NonNull
  public final TextView headlineGameTv;

  @NonNull
  public final TextView headlineGameVenue;

  @NonNull
  public final TextView headlineWeekTitle;

  @NonNull
  public final ImageView homeScreenAwayLogo;

  /**
   * The field is typed as the custom AutoResizeFontTextView so callers get its subclass methods
   * without a cast; if the layout put another view class under this id, the assignment in bind
   * would fail with ClassCastException.
   */
  @NonNull
  public final AutoResizeFontTextView homeScreenAwayTeamRank;

  @NonNull
  public final AutoResizeFontTextView homeScreenAwayTeamRecord;

  @NonNull
  public final ImageView homeScreenHomeLogo;

  @NonNull
  public final AutoResizeFontTextView homeScreenHomeTeamRank;

  @NonNull
  public final AutoResizeFontTextView homeScreenHomeTeamRecord;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final ImageView sponsorImage;

  /**
   * Private so bind is the only way in, which guarantees every argument has already passed its
   * null check.
   */
  private NflDalHeadlineGameDayPreStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayTeamName, @NonNull LinearLayout cavsHorizontalPart1,
      @NonNull LinearLayout cavsHorizontalPart2, @NonNull LinearLayout cavsHorizontalPart3,
      @NonNull LinearLayout detailsContainer, @NonNull LinearLayout headlineButtonContainer,
      @NonNull TextView headlineGameTime, @NonNull TextView headlineGameTv,
      @NonNull TextView headlineGameVenue, @NonNull TextView headlineWeekTitle,
      @NonNull ImageView homeScreenAwayLogo, @NonNull AutoResizeFontTextView homeScreenAwayTeamRank,
      @NonNull AutoResizeFontTextView homeScreenAwayTeamRecord,
      @NonNull ImageView homeScreenHomeLogo, @NonNull AutoResizeFontTextView homeScreenHomeTeamRank,
      @NonNull AutoResizeFontTextView homeScreenHomeTeamRecord, @NonNull TextView homeTeamName,
      @NonNull ImageView sponsorImage) {
    this.rootView = rootView;
    this.awayTeamName = awayTeamName;
    this.cavsHorizontalPart1 = cavsHorizontalPart1;
    this.cavsHorizontalPart2 = cavsHorizontalPart2;
    this.cavsHorizontalPart3 = cavsHorizontalPart3;
    this.detailsContainer = detailsContainer;
    this.headlineButtonContainer = headlineButtonContainer;
    this.headlineGameTime = headlineGameTime;
    this.headlineGameTv = headlineGameTv;
    this.headlineGameVenue = headlineGameVenue;
    this.headlineWeekTitle = headlineWeekTitle;
    this.homeScreenAwayLogo = homeScreenAwayLogo;
    this.homeScreenAwayTeamRank = homeScreenAwayTeamRank;
    this.homeScreenAwayTeamRecord = homeScreenAwayTeamRecord;
    this.homeScreenHomeLogo = homeScreenHomeLogo;
    this.homeScreenHomeTeamRank = homeScreenHomeTeamRank;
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
  public static NflDalHeadlineGameDayPreStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and has no layout params taken
    // from a container; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NflDalHeadlineGameDayPreStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attachment is always false here, so the inflater can
    // build layout params suited to that parent while this method decides on attaching itself.
    View root = inflater.inflate(R.layout.nfl_dal_headline_game_day_pre_state, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a view is missing the root is already inside the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only on one made by inflate, which is how a
   * layout inflated elsewhere can be wrapped.
   */
  @NonNull
  public static NflDalHeadlineGameDayPreStateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    // Every local below is scoped to this block, so the only way past it without returning is a
    // break, which means a missing view.
    missingId: {
      // The lookup order fixes which id is reported: if both away_team_name and sponsor_image were
      // missing, the loop stops here and the message names away_team_name only.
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

      id = R.id.headline_game_time;
      TextView headlineGameTime = ViewBindings.findChildViewById(rootView, id);
      if (headlineGameTime == null) {
        break missingId;
      }

      id = R.id.headline_game_tv;
      TextView headlineGameTv = ViewBindings.findChildViewById(rootView, id);
      if (headlineGameTv == null) {
        break missingId;
      }

      id = R.id.headline_game_venue;
      TextView headlineGameVenue = ViewBindings.findChildViewById(rootView, id);
      if (headlineGameVenue == null) {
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

      // Lookups are generic, so this AutoResizeFontTextView typing is checked only by the cast on
      // assignment, not by the null test.
      id = R.id.home_screen_away_team_rank;
      AutoResizeFontTextView homeScreenAwayTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenAwayTeamRank == null) {
        break missingId;
      }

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

      id = R.id.home_screen_home_team_rank;
      AutoResizeFontTextView homeScreenHomeTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHomeTeamRank == null) {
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

      // The root cast runs only after all eighteen lookups succeed; a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new NflDalHeadlineGameDayPreStateBinding((LinearLayout) rootView, awayTeamName,
          cavsHorizontalPart1, cavsHorizontalPart2, cavsHorizontalPart3, detailsContainer,
          headlineButtonContainer, headlineGameTime, headlineGameTv, headlineGameVenue,
          headlineWeekTitle, homeScreenAwayLogo, homeScreenAwayTeamRank, homeScreenAwayTeamRecord,
          homeScreenHomeLogo, homeScreenHomeTeamRank, homeScreenHomeTeamRecord, homeTeamName,
          sponsorImage);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:id/entry form, so a missing home_team_name is reported with its full name
    // ending in id/home_team_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at the point where inflate or bind is called, keeps a missing view from
    // surfacing later as a null field access somewhere in the UI code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
