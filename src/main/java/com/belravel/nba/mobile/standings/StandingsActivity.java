/*
 * Hosts a StandingsFragment declared in the layout, and chooses a titlebar by app: a ladder title
 * for NRL, a standings title for WNBA and MLS, and otherwise a three-segment control whose left,
 * centre and right buttons are given to the fragment. The fragment's load callbacks show and hide
 * the spinner.
 */
package com.belravel.nba.mobile.standings;

import android.os.Bundle;
import android.view.View;

import com.belravel.common.android.fragment.support.SupportLoadingFragment;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nfl.cowboys.R;

public class StandingsActivity extends YinzMenuActivity implements View.OnClickListener, SupportLoadingFragment.LoadListener {

	private StandingsFragment standingsFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void populateTitlebar() {
		super.populateTitlebar();
		if(Config.isNRLApp()){
			setTitle(R.string.ladder);
		}else if(Config.isWNBAApp() || Config.isMLSApp()){
			setTitle(R.string.standings);
		} else {
			// This branch uses standingsFragment, which is set only in populateViews, so that call
			// has to have run first.
			View centerView = inflate.inflate(R.layout.standings_segmented_l_c_r, titlebar, false);
            if(getSupportActionBar() != null) {
                // The default title is hidden so the segmented control is the only title shown.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
			titlebar.setCenterView(centerView);

			View buttonLeft = centerView.findViewById(R.id.standings_segmented_left);
			View buttonCenter = centerView.findViewById(R.id.standings_segmented_center);
			View buttonRight = centerView.findViewById(R.id.standings_segmented_right);

			standingsFragment.setDivisionButton(buttonLeft);
			standingsFragment.setConferenceButton(buttonCenter);
			standingsFragment.setPlayoffsButton(buttonRight);
		}
	}

	@Override
	protected void populateViews() {
		setContentView(R.layout.standings_activity);

		// The fragment comes from the layout, so it can be found only after setContentView.
		standingsFragment = (StandingsFragment) getSupportFragmentManager().findFragmentById(R.id.standings_fragment);
	}

	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_standings;
	}

	@Override
	public void onLoadBegin() {
		postShowSpinner();
	}

	@Override
	public void onLoadComplete() {
		postHideSpinner();
	}

}
