/*
 * Supplies HomeFragmentPagerAdapter with the fragment for each tab whose section is null or empty.
 */
package com.belravel.nba.mobile.home.fragment;

import androidx.fragment.app.Fragment;

/**
 * Makes the fragment of a home media tab; type is the tab's loading path.
 */
public interface HomeMediaFragmentFactory {
    Fragment instantiateFragment(String type);
}
