/*
 * Holds typed references to the views of the in-stadium current-state headline layout, so callers
 * can reach them without repeated lookups. Either inflate path builds the view tree from that
 * layout and hands its root to bind. Bind looks up every required child by ID and passes them all
 * to the private constructor in one step. If any child cannot be found, binding stops with a
 * NullPointerException naming that ID, so a returned instance holds every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding points at the same views for its whole life, and a newly inflated layout needs a new
 * binding.
 */
public final class NflDalHeadlineGameDayInStadiumCurrentStateBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so this is never any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The One, Three and Two fields are declared and looked up in alphabetical order of their names,
   * not in numeric order.
   */
  @NonNull
  public final TextView awayTeamTimeoutOne;

  @NonNull
  public final TextView awayTeamTimeoutThree;

  @NonNull
  public final TextView awayTeamTimeoutTwo;

  @NonNull
  public final LinearLayout eventsListContainer;

  @NonNull
  public final LinearLayout headlineButtonsContainer;

  @NonNull
  public final TextView headlineInStadiumEventsListTitle;

  /**
   * Resolved as a RecyclerView; if the layout's view with this ID were another type, the typed
   * assignment in bind would throw a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RecyclerView headlineInStadiumEventsRecyclerView;

  @NonNull
  public final ImageView homeScreenAwayLogo;

  /**
   * The layout must declare an AutoResizeFontTextView for this ID, or the typed assignment in bind
   * fails on the cast.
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
  public final TextView homeTeamTimeoutOne;

  @NonNull
  public final TextView homeTeamTimeoutThree;

  @NonNull
  public final TextView homeTeamTimeoutTwo;

  private NflDalHeadlineGameDayInStadiumCurrentStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayTeamTimeoutOne, @NonNull TextView awayTeamTimeoutThree,
      @NonNull TextView awayTeamTimeoutTwo, @NonNull LinearLayout eventsListContainer,
      @NonNull LinearLayout headlineButtonsContainer,
      @NonNull TextView headlineInStadiumEventsListTitle,
      @NonNull RecyclerView headlineInStadiumEventsRecyclerView, @NonNull ImageView homeScreenAwayLogo,
      @NonNull AutoResizeFontTextView homeScreenAwayScore,
      @NonNull ImageView homeScreenAwayTeamPoss, @NonNull ImageView homeScreenHomeLogo,
      @NonNull AutoResizeFontTextView homeScreenHomeScore,
      @NonNull ImageView homeScreenHomeTeamPoss, @NonNull TextView homeScreenScorelineOne,
      @NonNull TextView homeScreenScorelineThree, @NonNull TextView homeScreenScorelineTwo,
      @NonNull TextView homeTeamTimeoutOne, @NonNull TextView homeTeamTimeoutThree,
      @NonNull TextView homeTeamTimeoutTwo) {
    this.rootView = rootView;
    this.awayTeamTimeoutOne = awayTeamTimeoutOne;
    this.awayTeamTimeoutThree = awayTeamTimeoutThree;
    this.awayTeamTimeoutTwo = awayTeamTimeoutTwo;
    this.eventsListContainer = eventsListContainer;
    this.headlineButtonsContainer = headlineButtonsContainer;
    this.headlineInStadiumEventsListTitle = headlineInStadiumEventsListTitle;
    this.headlineInStadiumEventsRecyclerView = headlineInStadiumEventsRecyclerView;
    this.homeScreenAwayLogo = homeScreenAwayLogo;
    this.homeScreenAwayScore = homeScreenAwayScore;
    this.homeScreenAwayTeamPoss = homeScreenAwayTeamPoss;
    this.homeScreenHomeLogo = homeScreenHomeLogo;
    this.homeScreenHomeScore = homeScreenHomeScore;
    this.homeScreenHomeTeamPoss = homeScreenHomeTeamPoss;
    this.homeScreenScorelineOne = homeScreenScorelineOne;
    this.homeScreenScorelineThree = homeScreenScorelineThree;
    this.homeScreenScorelineTwo = homeScreenScorelineTwo;
    this.homeTeamTimeoutOne = homeTeamTimeoutOne;
    this.homeTeamTimeoutThree = homeTeamTimeoutThree;
    this.homeTeamTimeoutTwo = homeTeamTimeoutTwo;
  }

  /**
   * Returns the LinearLayout that bind received; a caller that inflated without attaching adds
   * this to a container itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and stays detached until the caller adds it.
   */
  @NonNull
  public static NflDalHeadlineGameDayInStadiumCurrentStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so that the root's layout params are built for that
   * container, and always with attach false. Attachment happens here through addView, so bind runs
   * on the layout's own root rather than on parent. When attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static NflDalHeadlineGameDayInStadiumCurrentStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfl_dal_headline_game_day_in_stadium_current_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Each child is searched for beneath
   * rootView in a fixed order. After all lookups succeed, rootView is cast to LinearLayout, so a
   * root of another type throws a ClassCastException.
   */
  @NonNull
  public static NflDalHeadlineGameDayInStadiumCurrentStateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If both away_team_timeout_three and
      // home_screen_home_logo were absent, the block breaks at away_team_timeout_three and never
      // checks the later one.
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

      id = R.id.events_list_container;
      LinearLayout eventsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventsListContainer == null) {
        break missingId;
      }

      id = R.id.headline_buttons_container;
      LinearLayout headlineButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (headlineButtonsContainer == null) {
        break missingId;
      }

      id = R.id.headline_in_stadium_events_list_title;
      TextView headlineInStadiumEventsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (headlineInStadiumEventsListTitle == null) {
        break missingId;
      }

      id = R.id.headline_in_stadium_events_recycler_view;
      RecyclerView headlineInStadiumEventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headlineInStadiumEventsRecyclerView == null) {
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

      // Reached only when every lookup succeeded, so each argument here is non-null.
      return new NflDalHeadlineGameDayInStadiumCurrentStateBinding((LinearLayout) rootView,
          awayTeamTimeoutOne, awayTeamTimeoutThree, awayTeamTimeoutTwo, eventsListContainer,
          headlineButtonsContainer, headlineInStadiumEventsListTitle,
          headlineInStadiumEventsRecyclerView, homeScreenAwayLogo, homeScreenAwayScore,
          homeScreenAwayTeamPoss, homeScreenHomeLogo, homeScreenHomeScore, homeScreenHomeTeamPoss,
          homeScreenScorelineOne, homeScreenScorelineThree, homeScreenScorelineTwo,
          homeTeamTimeoutOne, homeTeamTimeoutThree, homeTeamTimeoutTwo);
    }
    // Turns the numeric ID left by the break into its full resource name, so the message names the
    // missing layout child rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
