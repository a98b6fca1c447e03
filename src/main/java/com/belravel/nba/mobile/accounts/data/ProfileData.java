/*
 * Wraps a map from segment name to field map. The typed getters read the USER segment, or FACEBOOK
 * for the age range. The setters write into whatever segment the caller names. A missing segment
 * or field reads as null. getSegmentValues lists one segment's fields as key-value pairs.
 */
package com.belravel.nba.mobile.accounts.data;

import android.text.TextUtils;

import com.belravel.common.android.util.KeyValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A user's profile as the account server keeps it: segments (USER, FACEBOOK ...) of named fields.
 */
public class ProfileData {
    public Map<String, Map<String, String>> segments = new HashMap<>();

    private String get(String segment, String field) {
        Map<String, String> fields = segments.get(segment);
        return fields == null ? null : fields.get(field);
    }

    /**
     * Creates the segment's map on first write, so setFirst("A", "USER") on an empty profile
     * leaves segments = {USER: {first: A}}.
     */
    private void set(String segment, String field, String value) {
        if (!segments.containsKey(segment)) {
            segments.put(segment, new HashMap<String, String>());
        }
        segments.get(segment).put(field, value);
    }

    /**
     * The order follows the HashMap and is not fixed; an unknown segment gives an empty list,
     * never null.
     */
    public ArrayList<KeyValuePair> getSegmentValues(String segment) {
        ArrayList<KeyValuePair> pairs = new ArrayList<>();
        if (segments.containsKey(segment)) {
            for (Map.Entry<String, String> field : segments.get(segment).entrySet()) {
                pairs.add(new KeyValuePair(field.getKey(), field.getValue()));
            }
        }
        return pairs;
    }

    public String getFirst() {
        return get("USER", "first");
    }

    /**
     * Writes to the given segment while getFirst reads only USER, so a value set in another
     * segment is not read back by getFirst.
     */
    public void setFirst(String first, String segment) {
        set(segment, "first", first);
    }

    public String getLast() {
        return get("USER", "last");
    }

    public void setLast(String last, String segment) {
        set(segment, "last", last);
    }

    public String getEmail() {
        return get("USER", "email");
    }

    public String getProfileImage() {
        return get("USER", "profile_image");
    }

    /** The birth date, ISO 8601. */
    public String getDob() {
        return get("USER", "dob");
    }

    /** The lower end of the age range Facebook gives; 0 when unknown. */
    public int getFacebookAgeRangeMin() {
        String min = get("FACEBOOK", "age_range_min");
        return TextUtils.isEmpty(min) ? 0 : Integer.parseInt(min);
    }
}
