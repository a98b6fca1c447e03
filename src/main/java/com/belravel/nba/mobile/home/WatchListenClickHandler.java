/*
 * Lets a screen receive a watch-or-listen button tap along with the button's link and the box
 * score it belongs to.
 */
package com.belravel.nba.mobile.home;

import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

/**
 * Handles a tap on a headline button whose link is the WATCH_LISTEN feature.
 */
public interface WatchListenClickHandler {
    void onWatchListenClick(YCUrl url, BoxScoreData data);
}
