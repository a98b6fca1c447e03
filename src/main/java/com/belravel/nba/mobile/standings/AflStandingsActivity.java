/*
 * Shows the first league in the loaded StandingsData as a table, turning per-team rows into
 * columns of inflated cells. RxLoadingActivity drives the flow: it gets the loading path from
 * getLoadingPathObservable and the StandingsData class from getClazz, then hands the result to
 * onDataAvailable, which builds the table and hides the spinner. The first column goes into a
 * fixed frame followed by a divider, and the other columns go into a scrolling frame. The client
 * team's row is bolded.
 */
package com.belravel.nba.mobile.standings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.util.tablet.StatsGroup;
import com.belravel.nba.mobile.standings.data.League;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.standings.data.StandingsData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Observable;

public class AflStandingsActivity extends RxLoadingActivity<StandingsData>{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.afl_standings_activity);
	}

	@Override
	protected void onDataAvailable(StandingsData data) {
		League league = data.leagues.get(0);
		// Counts teams until the first one flagged as the client; if none is flagged the count
		// ends at teams.size(), so no row is bolded.
		int clientTeamIndex = 0;
		for(Standing team : league.teams) {
			if(team.is_client_team) {
				break;
			}
			clientTeamIndex++;
		}
		// Entry 0 of each column is the header, so a client team at index 2 appears as cell 3 of
		// every column.
		int colourIndex = clientTeamIndex+1;
		
		ArrayList<ArrayList<SortStat>> colStats = getColumns(league);
		LinearLayout linearLayout = findViewById(R.id.standings_frame);
		LinearLayout linearLayoutScroll = findViewById(R.id.standings_scroll_frame);
		LayoutInflater inflater = LayoutInflater.from(this);
		for(ArrayList<SortStat> stats : colStats) {		
			LinearLayout ll = (LinearLayout)inflater.inflate(R.layout.card_view_standings_column, null);
			
			// Starts at 1 to skip the header stat; the header cell is added afterwards at position
			// 0.
			for (int i = 1; i < stats.size(); ++i) {
				SortStat stat = stats.get(i);
				
				LinearLayout standingsCell = (LinearLayout) inflater.inflate(R.layout.standings_cell, ll, false);
				TextView textView = standingsCell.findViewById(R.id.standings_cell_text);
				ImageView imageView = standingsCell.findViewById(R.id.standings_cell_image);
				if (stat.type == SortStat.Type.LOGO) {
					String logoUrl = LogoFactory.logoUrl(stat.value, LogoFactory.BackgroundType.FLAG);
					// With an empty logo URL the cell keeps its layout defaults, and neither text
					// nor image is set.
					if (!TextUtils.isEmpty(logoUrl)) {
						Picasso.get().load(logoUrl).into(imageView);
						imageView.setVisibility(View.VISIBLE);
						textView.setVisibility(View.GONE);
					}
				} else if(stat.type == SortStat.Type.WL){
					String str = getWLColorsForText(stat.value);
					standingsCell.setGravity(Gravity.CENTER_HORIZONTAL);
					textView.setText(Html.fromHtml(str));
				} else {
					standingsCell.setGravity(Gravity.CENTER_HORIZONTAL);
					textView.setText(stat.value);
				}
				
				if (i == colourIndex) {
					textView.setTypeface(null, Typeface.BOLD);
				}
				
				ll.addView(standingsCell);
			}
			
			SortStat headerStat = stats.get(0);
			
			LinearLayout header = (LinearLayout) inflater.inflate(R.layout.standings_header_cell, ll, false);
			((TextView)header.findViewById(R.id.standings_header_cell_text)).setText(headerStat.value);
			((TextView)header.findViewById(R.id.standings_header_cell_text)).setTextColor(getResources().getColor(R.color.primary_text));
			header.setBackgroundColor(getResources().getColor(com.belravel.galrotro.R.color.team_primary));
			header.setGravity(Gravity.CENTER);
			// Inserting at index 0 puts the header above the team cells that were added earlier.
			ll.addView(header,0);
			
			

			// The column at position 0 stays in the fixed frame with a divider after it; every
			// other column goes in the scrolling frame.
			if(colStats.indexOf(stats) == 0){
				linearLayout.addView(ll);
				View v = inflater.inflate(R.layout.card_view_divider, linearLayout,false);
				linearLayout.addView(v);
				
			}else{
				linearLayoutScroll.addView(ll);	
			}


			
		}
		postHideSpinner();
	}

	private String getWLColorsForText(String str) {

		// Wraps each capital W in green and each capital L in red; for example, "WLW" becomes
		// three coloured letters, and all other characters pass through unchanged.
		str = str.replace("W", "<font color=#69bf3e>W</font>");
		str = str.replace("L", "<font color=#e4132c>L</font>");


		return str;
	}


	@Override
	protected Class<StandingsData> getClazz() {
		return StandingsData.class;
	}
	
	@Override
	public boolean getLockToPortrait() {
		// Lets this screen rotate instead of staying in portrait.
		return false;
	}

	@Override
	protected Observable<String> getLoadingPathObservable() {
		return Observable.fromCallable(new Callable<String>() {@Override public String call() throws Exception {
			return getString(R.string.LOADING_PATH_STANDINGS);
		}});
	}
	
	/**
	 * Transposes the data: league.get(0) is the header row, and its count sets the number of
	 * columns. Column j holds header stat j followed by stat j from each team's first row; 2 stats
	 * and 3 teams give 2 columns of 4 entries each.
	 */
	private static ArrayList<ArrayList<SortStat>> getColumns(League league) {
		ArrayList<ArrayList<SortStat>> colStats = new ArrayList<ArrayList<SortStat>>(league.get(0).size());
		for (int j = 0; j < ((StatsGroup) league.get(0)).count; ++j) {
			ArrayList<SortStat> stats = new ArrayList<>(league.teams.size() + 1);
			stats.add(league.get(0).get(j));
			for (int i = 0; i < league.teams.size(); ++i) {
				stats.add(league.teams.get(i).get(0).get(j));
			}
			colStats.add(stats);
		}
		return colStats;
	}
}
