/*
 * Stand-in for the maker's VR player module (com.belravel.vrplayer), which is not available. It keeps the app's
 * title, colours and disclaimer and opens VRPlayerActivity for its feature link,
 * yc://app/feature/<feature>?url=<video>.
 * The 360-degree renderer is not rebuilt: the video plays flat.
 */
package com.belravel.vrplayer.config;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.vrplayer.VRPlayerActivity;

public class Config {

    static String activityTitle;
    static int primaryColor;
    static int secondaryColor;
    static int disclaimerString;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    /** A colour resource. */
    public static void setPrimaryColor(int colorRes) {
        primaryColor = colorRes;
    }

    /** A colour resource. */
    public static void setSecondaryColor(int colorRes) {
        secondaryColor = colorRes;
    }

    /** A string resource. */
    public static void setDisclaimerString(int stringRes) {
        disclaimerString = stringRes;
    }

    public static String getActivityTitle() {
        return activityTitle;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static int getSecondaryColor() {
        return secondaryColor;
    }

    public static int getDisclaimerString() {
        return disclaimerString;
    }

    public static AbstractYcUrlResolver getURLResolver(final String featureName) {
        return new AbstractYcUrlResolver() {
            @Override
            public Intent resolve(YCUrl ycUrl, Context context) {
                return new Intent(context, VRPlayerActivity.class)
                        .putExtra(VRPlayerActivity.EXTRA_URL, ycUrl.getQueryParameter("url"));
            }

            @Override
            public String[] getFeatures() {
                return new String[]{featureName};
            }
        };
    }
}
