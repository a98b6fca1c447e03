/*
 * Supplies HomeFragmentPagerAdapter with the fragment for each tab that has a non-empty section.
 */
package com.belravel.nba.mobile.home.fragment;

import androidx.fragment.app.Fragment;

/**
 * Makes the fragment of a home aggregate tab: the section of the feed at type.
 */
public interface HomeAggregateFragmentFactory {
    Fragment instantiateFragment(String type, String section);
}
