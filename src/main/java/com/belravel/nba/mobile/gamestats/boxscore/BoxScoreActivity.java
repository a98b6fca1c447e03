/*
 * Shows the current game's teams, score and state from the home feed in three text views. The
 * loading base loads the home path, parses HomeData and passes it to onDataAvailable, which
 * formats the views and then hides the spinner. GameStatsTabActivity reuses this screen unchanged.
 */
package com.belravel.nba.mobile.gamestats.boxscore;

import android.os.Bundle;

import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nfl.cowboys.R;

import rx.Observable;

/**
 * The box score of the current game, from the home feed: teams, score, period and clock.
 */
public class BoxScoreActivity extends RxLoadingActivity<HomeData> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.box_score_activity);
    }

    @Override
    protected void onDataAvailable(HomeData data) {
        // boxScore is set only when the home feed has a BoxScore element.
        BoxScoreData box = data.boxScore;
        format.formatTextView(this, R.id.box_score_teams, box.awayTeam.name + " at " + box.homeTeam.name);
        format.formatTextView(this, R.id.box_score_score, box.awayTeam.score + " - " + box.homeTeam.score);
        // Before the game this shows the formatted start time. In CURRENT or FINAL it shows the
        // period and clock, e.g. quarterShortHand "Q3" and clock "04:12" give "Q3 04:12".
        format.formatTextView(this, R.id.box_score_state, box.box_state == BoxScoreData.BoxState.PREVIEW
                ? box.time_formatted : box.quarterShortHand + " " + box.clock);
        postHideSpinner();
    }

    @Override
    protected Class<HomeData> getClazz() {
        return HomeData.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        return Observable.just(getString(R.string.LOADING_PATH_HOME));
    }
}
