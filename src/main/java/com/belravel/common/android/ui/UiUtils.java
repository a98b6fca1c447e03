package com.belravel.common.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Static helpers for sizes and colours of views.
 */
public class UiUtils {

    /**
     * Rounds to the nearest pixel: 16 dips at density 2.75 gives 44.
     */
    public static int pixelsFromDips(int dips, Context context) {
        return Math.round(dips * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The colour of a hex text such as "#1E4D8C" or "#801E4D8C"; the colour resource
     * fallbackColorRes when the text is empty or not a colour.
     */
    public static int colorFromHex(Context context, String hex, int fallbackColorRes) {
        // Color.parseColor throws IllegalArgumentException on unknown text, and a null text also
        // fails inside it at runtime; catching RuntimeException covers both. In "#801E4D8C" the
        // alpha comes first.
        try {
            return Color.parseColor(hex);
        } catch (RuntimeException e) {
            return ContextCompat.getColor(context, fallbackColorRes);
        }
    }

    /**
     * Sets the view's height to 9/16 of its width.
     */
    public static void resizeTo16x9(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Integer division truncates, so a width of 1080 gives 607. The view needs layout params
        // and a measured width, since a width of 0 gives a height of 0.
        params.height = view.getWidth() * 9 / 16;
        view.setLayoutParams(params);
    }
}
