/*
 * A plain holder of two public string fields, both null until something assigns them.
 */
package com.belravel.common.android.util;

/**
 * A name with a value, e.g. a page name and its title.
 */
public class NamedValue {
    public String name;
    public String value;
}
