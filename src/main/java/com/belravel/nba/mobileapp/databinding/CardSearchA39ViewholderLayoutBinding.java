/*
 * Binds a card layout whose root is an AnalyticsReportingCardView holding a FrameLayout container
 * and a ComposeView. inflate creates the tree, optionally attaches it to a parent, and passes it
 * to bind. bind finds the container first and then the ComposeView, throwing a
 * NullPointerException named after the first missing id. The holder keeps the root under its
 * concrete type.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardSearchA39ViewholderLayoutBinding implements ViewBinding {
  /**
   * The root is typed as AnalyticsReportingCardView, so getRoot returns that type and callers need
   * no cast.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FrameLayout cardParentContainer;

  /**
   * bind only locates this ComposeView; nothing in this class sets its content.
   */
  @NonNull
  public final ComposeView composeViewA39;

  private CardSearchA39ViewholderLayoutBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FrameLayout cardParentContainer, @NonNull ComposeView composeViewA39) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.composeViewA39 = composeViewA39;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSearchA39ViewholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSearchA39ViewholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself; the addView below does that only when asked,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.card_search_a39_viewholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSearchA39ViewholderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the first missing view.
    int id;
    // If both views are missing, the error names card_parent_container, because it is checked
    // first.
    missingId: {
      id = R.id.card_parent_container;
      FrameLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.compose_view_a39;
      ComposeView composeViewA39 = ViewBindings.findChildViewById(rootView, id);
      if (composeViewA39 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not an AnalyticsReportingCardView.
      return new CardSearchA39ViewholderLayoutBinding((AnalyticsReportingCardView) rootView,
          cardParentContainer, composeViewA39);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
