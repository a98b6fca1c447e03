package com.belravel.common.android.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A link of the app. YC links have a scheme starting with "yc" and end in a kind and an id:
 * yc://app/feature/SEAT_GEEK?client_id=x opens the feature SEAT_GEEK, yc://app/action/ID runs an
 * action. Any other text (a web address, say) is kept as it is.
 */
public class YCUrl implements Serializable {

    public static final String FEATURE = "feature";

    private final String url;

    public YCUrl(String url) {
        // Every other method reads only this field, so trimming here keeps stray spaces out of the
        // scheme and the id.
        this.url = url == null ? "" : url.trim();
    }

    private Uri uri() {
        return Uri.parse(url);
    }

    public boolean isYCLink() {
        String scheme = uri().getScheme();
        return scheme != null && scheme.toLowerCase().startsWith("yc") && getPathParts().size() >= 2;
    }

    /** The host and path segments, e.g. [app, feature, SEAT_GEEK]. */
    private List<String> getPathParts() {
        List<String> parts = new ArrayList<>();
        Uri uri = uri();
        // Opaque URIs such as mailto:x have no host or path segments here, so they are never YC
        // links.
        if (uri.isHierarchical()) {
            if (!TextUtils.isEmpty(uri.getHost())) {
                parts.add(uri.getHost());
            }
            parts.addAll(uri.getPathSegments());
        }
        return parts;
    }

    /** "feature" or "action" for a YC link, else null. */
    public String getKind() {
        List<String> parts = getPathParts();
        return isYCLink() ? parts.get(parts.size() - 2).toLowerCase() : null;
    }

    /** The feature or action id of a YC link, else null. */
    public String getBelraVelId() {
        List<String> parts = getPathParts();
        return isYCLink() ? parts.get(parts.size() - 1) : null;
    }

    public boolean isBelraVelFeature() {
        return FEATURE.equals(getKind());
    }

    public boolean isBelraVelFeature(String featureName) {
        // getBelraVelId cannot be null here, because isBelraVelFeature has already required a YC
        // link.
        return isBelraVelFeature() && getBelraVelId().equalsIgnoreCase(featureName);
    }

    public String getQueryParameter(String name) {
        Uri uri = uri();
        return uri.isHierarchical() ? uri.getQueryParameter(name) : null;
    }

    /** The link with its query values URL-encoded, e.g. "${q}" as "%24%7Bq%7D". */
    public String toStringUrl() {
        Uri uri = uri();
        if (!uri.isHierarchical() || uri.getQuery() == null) {
            return url;
        }
        // Each value comes back decoded and is encoded again by appendQueryParameter; names keep
        // their first-seen order with all their values, so a=1&b=2&a=3 becomes a=1&a=3&b=2.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        return builder.build().toString();
    }

    @Override
    public String toString() {
        return toStringUrl();
    }
}
