/*
 * Base for link handlers: subclasses report their ids through getFeatures and build an Intent in
 * resolve. addDefaultIntentExtras copies whatever parseYCUrl last stored, so parseYCUrl must run
 * first for the same link.
 */
package com.belravel.common.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens the screen of one or more YC link ids (features or actions). It is registered with the
 * app's URL resolver, which asks it for the ids it handles and for the intent of a link.
 */
public abstract class AbstractYcUrlResolver {

    /** The query parameters of the link last handed to parseYCUrl. */
    protected Map<String, String> parameters = new LinkedHashMap<>();

    public AbstractYcUrlResolver() {
    }

    public abstract Intent resolve(YCUrl ycUrl, Context context);

    public abstract String[] getFeatures();

    protected void parseYCUrl(YCUrl ycUrl) {
        // A new map each time, so keys from an earlier link never carry over.
        parameters = new LinkedHashMap<>();
        Uri uri = Uri.parse(ycUrl.toStringUrl());
        // Opaque URIs such as "mailto:x" have no query, and asking them for parameter names
        // throws, so such a link leaves the map empty.
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                // getQueryParameter returns the first decoded value of a repeated name, so
                // "?id=5&id=6" stores id as "5".
                parameters.put(name, uri.getQueryParameter(name));
            }
        }
    }

    /** Adds each query parameter of the link as a string extra. */
    protected void addDefaultIntentExtras(Intent intent, YCUrl ycUrl) {
        if (intent == null) {
            return;
        }
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            intent.putExtra(parameter.getKey(), parameter.getValue());
        }
    }
}
