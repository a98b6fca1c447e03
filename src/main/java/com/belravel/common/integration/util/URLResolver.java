/*
 * An abstract base whose single method maps a YCUrl to an Intent, with LaunchType choosing whether
 * the subclass also starts the screen and how it places it.
 */
package com.belravel.common.integration.util;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.YCUrl;

/**
 * Turns the app's links into the intents of their screens and opens them.
 */
public abstract class URLResolver {

    public enum LaunchType {
        /** Open the screen on top of the current one. */
        PUSH_TOP,
        /** Open the screen in place of the current one. */
        REPLACE_TOP,
        /** Only build the intent. */
        DO_NOT_LAUNCH
    }

    public abstract Intent resolveUrl(YCUrl url, Context context, LaunchType launchType);
}
