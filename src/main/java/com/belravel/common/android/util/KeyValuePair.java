/*
 * A serializable key and value with public mutable fields; the account manager folds lists of
 * these into profile update bodies and indexes the stored USER profile fields by key.
 */
package com.belravel.common.android.util;

import java.io.Serializable;

/**
 * A key with its value, e.g. a profile field and what it is set to.
 */
public class KeyValuePair implements Serializable {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }
}
