/*
 * One stats-table cell, holding a display Type and its string value, both public and mutable.
 */
package com.belravel.common.android.util.tablet;

/**
 * One cell of a stats table: a value and how to show it.
 */
public class SortStat {

    public enum Type {
        /** Plain text. */
        TEXT,
        /** A team key, shown as its logo. */
        LOGO,
        /** A win/loss string such as "WWL". */
        WL;

        /** The type named (in any case), TEXT for anything else. */
        public static Type fromString(String name) {
            // The match ignores case, so "logo" gives LOGO; null or an unknown name falls through
            // to TEXT instead of throwing as valueOf would.
            for (Type type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return TEXT;
        }
    }

    public Type type;
    public String value;

    public SortStat(Type type, String value) {
        this.type = type;
        this.value = value;
    }
}
