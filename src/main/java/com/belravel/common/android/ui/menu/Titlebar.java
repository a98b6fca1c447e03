/*
 * A frame that holds exactly one centred child: setCenterView clears what was there before adding
 * the new view, and setCenterTitle builds a TextView in the action bar title style and passes it
 * through setCenterView.
 */
package com.belravel.common.android.ui.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The bar at the top of a menu screen: its centre shows a title or a view the screen gives.
 */
public class Titlebar extends FrameLayout {

    public Titlebar(Context context) {
        super(context);
    }

    public void setCenterView(View view) {
        removeAllViews();
        // Wrap-content with centre gravity keeps the view at its own size in the middle of the
        // bar.
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setCenterTitle(String title) {
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
        setCenterView(titleView);
    }
}
