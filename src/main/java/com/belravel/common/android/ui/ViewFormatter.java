/*
 * Finds a view by id under an activity or a parent view and sets its text, or sets an image's
 * bitmap. Each call looks the view up again, and the id must name a TextView for the cast to hold.
 */
package com.belravel.common.android.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Puts values into the views of a screen or a row, found by id.
 */
public class ViewFormatter {

    public void formatTextView(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
    }

    public void formatTextView(View parent, int viewId, String text) {
        ((TextView) parent.findViewById(viewId)).setText(text);
    }

    /**
     * Also makes the image visible, so a view that was hidden or gone shows once its bitmap is
     * set.
     */
    public void formatImageView(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(View.VISIBLE);
    }
}
