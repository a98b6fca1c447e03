/*
 * Holds typed references to the views of the nfl_dal_headline_game_day_current_state layout,
 * exposed as public final fields. Control enters through either inflate overload, which inflates
 * the layout and hands its root to bind, or directly through bind for a view inflated elsewhere.
 * bind looks up 24 child ids in a fixed order and calls the private constructor only after every
 * lookup succeeds, so an instance never holds a missing view. The first id not found stops the
 * lookups and raises a NullPointerException naming it. The root must be a LinearLayout, which
 * getRoot returns.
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
 * Implements ViewBinding so code that handles bindings generically can call getRoot. The class is
 * final and its constructor private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class NflDalHeadlineGameDayCurrentStateBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, and reached only through getRoot. It is the same view that
   * was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayTeamName;

  /**
   * Each team's three timeout views are separate fields with no array or index, so code that
   * updates them names each one. The home team has the matching trio further down.
   */
  @NonNull
  public final TextView awayTeamTimeoutOne;

  @NonNull
  public final TextView awayTeamTimeoutThree;

  @NonNull
  public final TextView awayTeamTimeoutTwo;

  /**
   * These three containers, detailsContainer and headlineButtonContainer are typed LinearLayout,
   * so the layout must declare them as LinearLayout or the assignment in bind fails with a
   * ClassCastException.
   */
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

  /**
   * Both score fields use AutoResizeFontTextView from the shared fonts package rather than
   * TextView, so the score ids in the layout must name that class.
   */
  @NonNull
  public final AutoResizeFontTextView homeScreenAwayScore;

  @NonNull
  public final ImageView homeScreenAwayTeamPoss;

  @NonNull
  public final ImageView homeScreenHomeLogo;

  @NonNull
  public final AutoResizeFontTextView homeScreenHomeScore;

  @NonNull
  public final ImageView homeScreenHomeTeamPoss;

  @NonNull
  public final TextView homeScreenScorelineOne;

  @NonNull
  public final TextView homeScreenScorelineThree;

  @NonNull
  public final TextView homeScreenScorelineTwo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView homeTeamTimeoutOne;

  @NonNull
  public final TextView homeTeamTimeoutThree;

  @NonNull
  public final TextView homeTeamTimeoutTwo;

  @NonNull
  public final ImageView sponsorImage;

  /**
   * Takes every view already resolved and non-null. It does no lookups or checks of its own, so
   * bind is what upholds the NonNull annotations on the fields.
   */
  private NflDalHeadlineGameDayCurrentStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayTeamName, @NonNull TextView awayTeamTimeoutOne,
      @NonNull TextView awayTeamTimeoutThree, @NonNull TextView awayTeamTimeoutTwo,
      @NonNull LinearLayout cavsHorizontalPart1, @NonNull LinearLayout cavsHorizontalPart2,
      @NonNull LinearLayout cavsHorizontalPart3, @NonNull LinearLayout detailsContainer,
      @NonNull LinearLayout headlineButtonContainer, @NonNull TextView headlineWeekTitle,
      @NonNull ImageView homeScreenAwayLogo, @NonNull AutoResizeFontTextView homeScreenAwayScore,
      @NonNull ImageView homeScreenAwayTeamPoss, @NonNull ImageView homeScreenHomeLogo,
      @NonNull AutoResizeFontTextView homeScreenHomeScore,
      @NonNull ImageView homeScreenHomeTeamPoss, @NonNull TextView homeScreenScorelineOne,
      @NonNull TextView homeScreenScorelineThree, @NonNull TextView homeScreenScorelineTwo,
      @NonNull TextView homeTeamName, @NonNull TextView homeTeamTimeoutOne,
      @NonNull TextView homeTeamTimeoutThree, @NonNull TextView homeTeamTimeoutTwo,
      @NonNull ImageView sponsorImage) {
    this.rootView = rootView;
    this.awayTeamName = awayTeamName;
    this.awayTeamTimeoutOne = awayTeamTimeoutOne;
    this.awayTeamTimeoutThree = awayTeamTimeoutThree;
    this.awayTeamTimeoutTwo = awayTeamTimeoutTwo;
    this.cavsHorizontalPart1 = cavsHorizontalPart1;
    this.cavsHorizontalPart2 = cavsHorizontalPart2;
    this.cavsHorizontalPart3 = cavsHorizontalPart3;
    this.detailsContainer = detailsContainer;
    this.headlineButtonContainer = headlineButtonContainer;
    this.headlineWeekTitle = headlineWeekTitle;
    this.homeScreenAwayLogo = homeScreenAwayLogo;
    this.homeScreenAwayScore = homeScreenAwayScore;
    this.homeScreenAwayTeamPoss = homeScreenAwayTeamPoss;
    this.homeScreenHomeLogo = homeScreenHomeLogo;
    this.homeScreenHomeScore = homeScreenHomeScore;
    this.homeScreenHomeTeamPoss = homeScreenHomeTeamPoss;
    this.homeScreenScorelineOne = homeScreenScorelineOne;
    this.homeScreenScorelineThree = homeScreenScorelineThree;
    this.homeScreenScorelineTwo = homeScreenScorelineTwo;
    this.homeTeamName = homeTeamName;
    this.homeTeamTimeoutOne = homeTeamTimeoutOne;
    this.homeTeamTimeoutThree = homeTeamTimeoutThree;
    this.homeTeamTimeoutTwo = homeTeamTimeoutTwo;
    this.sponsorImage = sponsorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes that depend on a
   * parent are not applied. A caller that needs them adds the root to a container later.
   */
  @NonNull
  public static NflDalHeadlineGameDayCurrentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static NflDalHeadlineGameDayCurrentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the layout's own root as the result
    // even when attaching; with true the inflater would return parent instead, and bind would
    // search the wrong view. A non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.nfl_dal_headline_game_day_current_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate. Each call builds a new binding
   * object over the found views and caches nothing, so repeated calls on one root give separate
   * objects.
   */
  @NonNull
  public static NflDalHeadlineGameDayCurrentStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the labeled block.
    int id;
    // A break out of this block skips the return at its end, so reaching the code after the block
    // always means one lookup came back null.
    missingId: {
      // Lookups run in alphabetical order of id name, which is why three comes before two. If two
      // views are missing, only the earlier one in this order is reported.
      id = R.id.away_team_name;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.away_team_timeout_one;
      TextView awayTeamTimeoutOne = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamTimeoutOne == null) {
        break missingId;
      }

      id = R.id.away_team_timeout_three;
      TextView awayTeamTimeoutThree = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamTimeoutThree == null) {
        break missingId;
      }

      id = R.id.away_team_timeout_two;
      TextView awayTeamTimeoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamTimeoutTwo == null) {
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

      id = R.id.home_screen_away_team_poss;
      ImageView homeScreenAwayTeamPoss = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenAwayTeamPoss == null) {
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

      id = R.id.home_screen_home_team_poss;
      ImageView homeScreenHomeTeamPoss = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHomeTeamPoss == null) {
        break missingId;
      }

      id = R.id.home_screen_scoreline_one;
      TextView homeScreenScorelineOne = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenScorelineOne == null) {
        break missingId;
      }

      id = R.id.home_screen_scoreline_three;
      TextView homeScreenScorelineThree = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenScorelineThree == null) {
        break missingId;
      }

      id = R.id.home_screen_scoreline_two;
      TextView homeScreenScorelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenScorelineTwo == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.home_team_timeout_one;
      TextView homeTeamTimeoutOne = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamTimeoutOne == null) {
        break missingId;
      }

      id = R.id.home_team_timeout_three;
      TextView homeTeamTimeoutThree = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamTimeoutThree == null) {
        break missingId;
      }

      id = R.id.home_team_timeout_two;
      TextView homeTeamTimeoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamTimeoutTwo == null) {
        break missingId;
      }

      id = R.id.sponsor_image;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The cast is not checked earlier, so a root that
      // is not a LinearLayout fails here with a ClassCastException even though every child was
      // found.
      return new NflDalHeadlineGameDayCurrentStateBinding((LinearLayout) rootView, awayTeamName,
          awayTeamTimeoutOne, awayTeamTimeoutThree, awayTeamTimeoutTwo, cavsHorizontalPart1,
          cavsHorizontalPart2, cavsHorizontalPart3, detailsContainer, headlineButtonContainer,
          headlineWeekTitle, homeScreenAwayLogo, homeScreenAwayScore, homeScreenAwayTeamPoss,
          homeScreenHomeLogo, homeScreenHomeScore, homeScreenHomeTeamPoss, homeScreenScorelineOne,
          homeScreenScorelineThree, homeScreenScorelineTwo, homeTeamName, homeTeamTimeoutOne,
          homeTeamTimeoutThree, homeTeamTimeoutTwo, sponsorImage);
    }
    // Turns the numeric id into its full resource name. For example, if home_team_name were the
    // first missing view, the 19 lookups before it succeeded and this yields a name of the form
    // package:id/home_team_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. Throwing here rather than returning
    // null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
