/*
 * Lets subclasses hook a nested RecyclerView so that the home screen's scrolling parents leave
 * touches to it while it can scroll.
 */
package com.belravel.nba.mobile.application.home;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the home headline holders.
 */
public class HeadlineViewHolder extends RecyclerView.ViewHolder {

    public HeadlineViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * While a finger is on a nested list that can still scroll, its parents do not take the
     * gesture, so the list scrolls itself inside the scrolling home screen.
     */
    protected void makeMyScrollSmart(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Decided once per gesture at ACTION_DOWN. If the list can scroll up or down, its
                // parents are told not to intercept for the rest of that gesture. Returning false
                // leaves the event to the list itself.
                if (e.getAction() == MotionEvent.ACTION_DOWN && rv.getParent() != null) {
                    rv.getParent().requestDisallowInterceptTouchEvent(
                            rv.canScrollVertically(1) || rv.canScrollVertically(-1));
                }
                return false;
            }
        });
    }
}
