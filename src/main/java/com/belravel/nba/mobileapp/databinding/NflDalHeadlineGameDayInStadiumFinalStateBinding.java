/*
 * Binds the in-stadium final-state headline layout: either inflate path builds the view tree and
 * hands the root to bind, which resolves each required child by ID and wraps them, with the root,
 * in one instance. It holds the same logos, scores, events list and buttons container as the
 * current-state binding, but none of the timeout, possession or scoreline views. A child that
 * cannot be found ends binding with a NullPointerException naming its ID.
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
 * Constructed only through bind; the final fields keep the same view references for the binding's
 * lifetime.
 */
public final class NflDalHeadlineGameDayInStadiumFinalStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eventsListContainer;

  @NonNull
  public final LinearLayout headlineButtonsContainer;

  @NonNull
  public final TextView headlineInStadiumEventsListTitle;

  @NonNull
  public final RecyclerView headlineInStadiumEventsRecyclerView;

  @NonNull
  public final ImageView homeScreenAwayLogo;

  /**
   * The layout must declare an AutoResizeFontTextView for this ID; any other view type fails the
   * typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final AutoResizeFontTextView homeScreenAwayScore;

  @NonNull
  public final ImageView homeScreenHomeLogo;

  @NonNull
  public final AutoResizeFontTextView homeScreenHomeScore;

  private NflDalHeadlineGameDayInStadiumFinalStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eventsListContainer, @NonNull LinearLayout headlineButtonsContainer,
      @NonNull TextView headlineInStadiumEventsListTitle,
      @NonNull RecyclerView headlineInStadiumEventsRecyclerView, @NonNull ImageView homeScreenAwayLogo,
      @NonNull AutoResizeFontTextView homeScreenAwayScore, @NonNull ImageView homeScreenHomeLogo,
      @NonNull AutoResizeFontTextView homeScreenHomeScore) {
    this.rootView = rootView;
    this.eventsListContainer = eventsListContainer;
    this.headlineButtonsContainer = headlineButtonsContainer;
    this.headlineInStadiumEventsListTitle = headlineInStadiumEventsListTitle;
    this.headlineInStadiumEventsRecyclerView = headlineInStadiumEventsRecyclerView;
    this.homeScreenAwayLogo = homeScreenAwayLogo;
    this.homeScreenAwayScore = homeScreenAwayScore;
    this.homeScreenHomeLogo = homeScreenHomeLogo;
    this.homeScreenHomeScore = homeScreenHomeScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NflDalHeadlineGameDayInStadiumFinalStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach false, so layout params come from parent while bind still
   * receives the layout's own root. Calling with attachToParent true and a null parent fails at
   * addView.
   */
  @NonNull
  public static NflDalHeadlineGameDayInStadiumFinalStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfl_dal_headline_game_day_in_stadium_final_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, and the children are searched for beneath
   * it. A root of another type fails the cast once all lookups succeed.
   */
  @NonNull
  public static NflDalHeadlineGameDayInStadiumFinalStateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      // Checks run top to bottom, so if several IDs are absent the error names the first one, for
      // example events_list_container before headline_buttons_container.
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

      return new NflDalHeadlineGameDayInStadiumFinalStateBinding((LinearLayout) rootView,
          eventsListContainer, headlineButtonsContainer, headlineInStadiumEventsListTitle,
          headlineInStadiumEventsRecyclerView, homeScreenAwayLogo, homeScreenAwayScore,
          homeScreenHomeLogo, homeScreenHomeScore);
    }
    // Converts the ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
