/*
 * The two button layouts a page can ask for.
 */
package com.belravel.common.android.onboarding.modern;

/**
 * How a page lays out its buttons ("buttonOrientation").
 */
public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
