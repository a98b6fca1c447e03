/*
 * A CardView subclass with only the two-argument constructor, which layout inflation uses when the
 * view is declared in XML.
 */
package com.belravel.nba.mobile.home.cards.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The card container of the card list's view holders.
 */
public class AnalyticsReportingCardView extends CardView {

    public AnalyticsReportingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
