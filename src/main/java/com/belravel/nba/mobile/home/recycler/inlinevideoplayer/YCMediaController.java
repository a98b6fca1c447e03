/*
 * Builds the standard video controls and, at construction, wraps them in a FrameLayout that is
 * itself added to a second FrameLayout, so both have parents.
 */
package com.belravel.nba.mobile.home.recycler.inlinevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.MediaController;

/**
 * The video controls. They come in their own FrameLayout container, which the video view moves into its parent.
 */
public class YCMediaController extends MediaController {

    public YCMediaController(Context context) {
        super(context);
        FrameLayout container = new FrameLayout(context);
        container.addView(this);
        new FrameLayout(context).addView(container);
    }
}
