/*
 * Binds the in-stadium pre-state headline layout, which needs only the events list container, its
 * title and recycler view, and the headline buttons container. Inflation and binding follow the
 * same route as the current-state and final-state bindings. A missing child ends bind with a
 * NullPointerException naming its ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class NflDalHeadlineGameDayInStadiumPreStateBinding implements ViewBinding {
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

  /**
   * Private, so only bind builds an instance, and only after all four lookups have returned
   * non-null.
   */
  private NflDalHeadlineGameDayInStadiumPreStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eventsListContainer, @NonNull LinearLayout headlineButtonsContainer,
      @NonNull TextView headlineInStadiumEventsListTitle,
      @NonNull RecyclerView headlineInStadiumEventsRecyclerView) {
    this.rootView = rootView;
    this.eventsListContainer = eventsListContainer;
    this.headlineButtonsContainer = headlineButtonsContainer;
    this.headlineInStadiumEventsListTitle = headlineInStadiumEventsListTitle;
    this.headlineInStadiumEventsRecyclerView = headlineInStadiumEventsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NflDalHeadlineGameDayInStadiumPreStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflation itself never attaches, so bind gets
   * the layout root, not parent.
   */
  @NonNull
  public static NflDalHeadlineGameDayInStadiumPreStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfl_dal_headline_game_day_in_stadium_pre_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout passes the lookups but fails the cast just before
   * construction.
   */
  @NonNull
  public static NflDalHeadlineGameDayInStadiumPreStateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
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

      return new NflDalHeadlineGameDayInStadiumPreStateBinding((LinearLayout) rootView,
          eventsListContainer, headlineButtonsContainer, headlineInStadiumEventsListTitle,
          headlineInStadiumEventsRecyclerView);
    }
    // If headline_buttons_container were the only absent child, id would still hold its value
    // here, and the message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
