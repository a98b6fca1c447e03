/*
 * Caches Typefaces loaded from assets by path, so each font file is read once per process, and
 * applies them to TextViews with a style. The primary methods return the platform's default faces.
 */
package com.belravel.common.android.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's fonts. A font is named by its path in the assets, e.g. "fonts/endzone_bold.ttf".
 */
public class FontService {

    private static final Map<String, Typeface> fonts = new HashMap<>();

    public static void applyTypeface(Context context, String fontName, TextView textView, int style) {
        Typeface typeface = fonts.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            fonts.put(fontName, typeface);
        }
        // The style asks for bold or italic; the platform imitates it when the typeface has no
        // such variant.
        textView.setTypeface(typeface, style);
    }

    public static Typeface primaryBold() {
        return Typeface.DEFAULT_BOLD;
    }

    public static Typeface primaryRegular() {
        return Typeface.DEFAULT;
    }
}
