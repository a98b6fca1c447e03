/*
 * A TextView that auto-sizes its text uniformly, between 8 px and the text size set in its
 * attributes, in steps of 1 px.
 */
package com.belravel.common.android.ui.fonts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text shrinks to fit its width.
 */
public class AutoResizeFontTextView extends AppCompatTextView {

    public AutoResizeFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size set in XML becomes the maximum, so it must be above 8 px or the configuration
        // is rejected.
        setAutoSizeTextTypeUniformWithConfiguration(8, (int) getTextSize(), 1, android.util.TypedValue.COMPLEX_UNIT_PX);
    }
}
