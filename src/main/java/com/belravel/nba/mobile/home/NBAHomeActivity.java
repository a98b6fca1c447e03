package com.belravel.nba.mobile.home;

/**
 * The launcher home of cards-style apps; it is the same home screen.
 */
public class NBAHomeActivity extends HomeActivity {
}
