package com.belravel.common.android.ui;

import android.content.Context;

/**
 * Static helpers for sizes and colours of views.
 */
public class UiUtils {

    public static int pixelsFromDips(int dips, Context context) {
        return Math.round(dips * context.getResources().getDisplayMetrics().density);
    }
}
