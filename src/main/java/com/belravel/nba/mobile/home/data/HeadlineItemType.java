/*
 * Names the home headline item kinds and maps feed text to them.
 */
package com.belravel.nba.mobile.home.data;

/**
 * Kind of a home headline item. GAMEDAYEVENTS as the first item means the user is in the venue.
 */
public enum HeadlineItemType {
    GAMEDAY,
    GAMEDAYEVENTS,
    DRAFT;

    /**
     * Unknown or empty names give GAMEDAY.
     */
    public static HeadlineItemType fromString(String s) {
        // Matching ignores case, so "draft" and "Draft" both give DRAFT. A null s matches nothing,
        // because equalsIgnoreCase returns false for null.
        for (HeadlineItemType type : values()) {
            if (type.name().equalsIgnoreCase(s)) {
                return type;
            }
        }
        return GAMEDAY;
    }
}
