/*
 * Turns the home feed's tab list into pager pages and picks, per tab, which of two application-set
 * factories builds its fragment. The factories are static, so one pair serves every adapter and
 * must be set before the pager first asks for a page.
 */
package com.belravel.nba.mobile.home.fragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belravel.nba.mobile.home.data.HomeData;

import java.util.List;

/**
 * The home tabs. A tab with a section is an aggregate tab, any other a media tab; the application
 * sets the factory of each kind.
 */
public class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private static HomeMediaFragmentFactory homeMediaFragmentFactory;
    private static HomeAggregateFragmentFactory homeAggregateFragmentFactory;

    private final List<HomeData.Tab> tabs;

    public static void setHomeMediaFragmentFactory(HomeMediaFragmentFactory factory) {
        homeMediaFragmentFactory = factory;
    }

    public static void setHomeAggregateFragmentFactory(HomeAggregateFragmentFactory factory) {
        homeAggregateFragmentFactory = factory;
    }

    public HomeFragmentPagerAdapter(FragmentManager fm, List<HomeData.Tab> tabs) {
        // Only the selected page reaches the resumed state; neighbouring pages the pager keeps
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        HomeData.Tab tab = tabs.get(position);
        // A null section and an empty one both count as no section, so such a tab goes to the
        // media factory.
        if (!TextUtils.isEmpty(tab.section)) {
            return homeAggregateFragmentFactory.instantiateFragment(tab.type, tab.section);
        }
        return homeMediaFragmentFactory.instantiateFragment(tab.type);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
