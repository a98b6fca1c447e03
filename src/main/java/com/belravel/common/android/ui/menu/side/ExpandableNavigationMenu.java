/*
 * One global switch, off by default, read by YinzMenuActivity.hideorshowBottomNav.
 */
package com.belravel.common.android.ui.menu.side;

/**
 * The app's navigation menu settings. With the bottom navigation bar enabled, menu screens show
 * the bar unless they hide it.
 */
public class ExpandableNavigationMenu {
    public static boolean enableBottomNavBar = false;
}
