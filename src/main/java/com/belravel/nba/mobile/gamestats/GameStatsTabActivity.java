package com.belravel.nba.mobile.gamestats;

import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;

/**
 * The game stats screen of apps that use it instead of the box score; it shows the same box score.
 */
public class GameStatsTabActivity extends BoxScoreActivity {
}
