/*
 * Shows the team's draft picks from the home feed as a plain text list. The loading base fetches
 * the path from getLoadingPathObservable and parses it as HomeData, per getClazz. It then calls
 * onDataAvailable, which builds one string per pick, fills the list view and hides the spinner.
 */
package com.belravel.nba.mobile.draft.results;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.nba.mobile.draft.results.data.Pick;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The team's full draft results from the home feed: one row per pick.
 */
public class DraftResultsActivity extends RxLoadingActivity<HomeData> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.draft_results_activity);
    }

    @Override
    protected void onDataAvailable(HomeData data) {
        List<String> rows = new ArrayList<>();
        // draftData is set only when the home feed has a Draft element, so this screen relies on
        // the feed carrying one.
        for (Pick pick : data.draftData.teamPicksList) {
            // A made pick shows the player, e.g. "Round 1, Pick 12: title (position | college)". A
            // pick not yet made shows its description instead.
            rows.add("Round " + pick.roundNumber + ", Pick " + pick.pick + ": " + (pick.made
                    ? pick.title + " (" + pick.player_position + " | " + pick.player_college + ")" : pick.description));
        }
        ListView list = findViewById(R.id.draft_results_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The spinner is hidden only after the adapter holds the rows.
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
