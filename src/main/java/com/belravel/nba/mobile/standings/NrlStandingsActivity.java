/*
 * Draws the first competition in the loaded StandingsData as a ladder of inflated columns, reusing
 * the AFL standings layout with its heading hidden. The loading base class takes the path from
 * getLoadingPathObservable and the StandingsData class from getClazz, then calls onDataAvailable.
 * That method turns per-team rows into columns, bolds the client team's row, places the first
 * column in a fixed frame and the rest in a scrolling frame, and finally hides the spinner. When
 * no title has been supplied, onCreate sets a default one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.util.tablet.StatsGroup;
import com.belravel.nba.mobile.standings.data.Competition;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.standings.data.StandingsData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Observable;

public class NrlStandingsActivity extends RxLoadingActivity<StandingsData>{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.afl_standings_activity);
		
		// The shared layout's heading is not used on this screen, so it is hidden.
		RelativeLayout header = findViewById(R.id.standings_heading);
		header.setVisibility(View.GONE);
		
		// Only a null or empty title is replaced with the default, so a title the base class
		// already set is kept.
		if(TextUtils.isEmpty(mTitle)) {
			mTitle =  getResources().getString(R.string.nrl_standings);
		}
	}

	@Override
	protected void onDataAvailable(StandingsData data) {
		Competition comp = data.competitions.get(0);
		
		// Stops at the first team flagged as the client; with no such team the index equals the
		// team count, and no cell ends up bolded.
		int clientTeamIndex = 0;
		for(Standing team : comp.comp_teams) {
			if(team.is_client_team) {
				break;
			}
			clientTeamIndex++;
		}
		// Shifted by one because each column starts with its header; the client at index 0 maps to
		// cell 1.
		int colourIndex = clientTeamIndex+1;
		
		ArrayList<ArrayList<SortStat>> colStats = getColumns(comp);
		LinearLayout linearLayout = findViewById(R.id.standings_frame);
		LinearLayout linearLayoutScroll = findViewById(R.id.standings_scroll_frame);
		LayoutInflater inflater = LayoutInflater.from(this);
		for(ArrayList<SortStat> stats : colStats) {		
			LinearLayout ll = (LinearLayout)inflater.inflate(R.layout.card_view_standings_column, null);
			
			// Index 0 is the header stat, so team cells start at 1 and the header is inserted on
			// top afterwards.
			for (int i = 1; i < stats.size(); ++i) {
				SortStat stat = stats.get(i);
				
				LinearLayout standingsCell = (LinearLayout) inflater.inflate(R.layout.standings_cell, ll, false);
				TextView textView = standingsCell.findViewById(R.id.standings_cell_text);
				ImageView imageView = standingsCell.findViewById(R.id.standings_cell_image);
				if (stat.type == SortStat.Type.LOGO) {
					String logoUrl = LogoFactory.logoUrl(stat.value, LogoFactory.BackgroundType.FLAG);
					// An empty logo URL leaves the cell as inflated, showing neither an image nor
					// any text.
					if (!TextUtils.isEmpty(logoUrl)) {
						Picasso.get().load(logoUrl).into(imageView);
						imageView.setVisibility(View.VISIBLE);
						textView.setVisibility(View.GONE);
					}
				} else if(stat.type == SortStat.Type.WL){
					String str = getWLColorsForText(stat.value);
					standingsCell.setGravity(Gravity.CENTER_HORIZONTAL);
					textView.setText(Html.fromHtml(str));
				}else {
					standingsCell.setGravity(Gravity.CENTER_HORIZONTAL);
					textView.setText(stat.value);
				}
				
				// Bold goes on the text view even in logo cells, where that view may be hidden.
				if (i == colourIndex) {
					textView.setTypeface(null, Typeface.BOLD);
				}
				
				ll.addView(standingsCell);
			}
			
			SortStat header = stats.get(0);
			
			LinearLayout headerView = (LinearLayout) inflater.inflate(R.layout.standings_header_cell, ll, false);
			((TextView)headerView.findViewById(R.id.standings_header_cell_text)).setText(header.value);
			((TextView)headerView.findViewById(R.id.standings_header_cell_text)).setTextColor(getResources().getColor(R.color.primary_text));
			headerView.setBackgroundColor(getResources().getColor(com.belravel.galrotro.R.color.team_primary));
			headerView.setGravity(Gravity.CENTER);
			// Position 0 places the header above the team cells that are already added.
			ll.addView(headerView,0);
			
			

			// Only the column at position 0 goes into the fixed frame and gets a divider; all
			// others go into the scrolling frame.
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

		// Each capital W turns green and each capital L turns red through font tags that
		// Html.fromHtml renders; other characters are unchanged.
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
		return false;
	}

	@Override
	protected Observable<String> getLoadingPathObservable() {
		return Observable.fromCallable(new Callable<String>() {@Override public String call() throws Exception {
			// The string is read when the observable is subscribed, not when it is created.
			return NrlStandingsActivity.this.getString(R.string.LOADING_PATH_STANDINGS);
		}});
	}
	
	/**
	 * league header row is competition.get(0), and its count gives the number of columns. Each
	 * column holds header stat j followed by stat j from every team's first row, so 5 stats and 10
	 * teams yield 5 columns of 11 entries.
	 */
	private static ArrayList<ArrayList<SortStat>> getColumns(Competition competition) {
		ArrayList<ArrayList<SortStat>> colStats = new ArrayList<ArrayList<SortStat>>(competition.get(0).size());
		for (int j = 0; j < ((StatsGroup) competition.get(0)).count; ++j) {
			ArrayList<SortStat> stats = new ArrayList<>(competition.comp_teams.size() + 1);
			stats.add(competition.get(0).get(j));
			for (int i = 0; i < competition.comp_teams.size(); ++i) {
				stats.add(competition.comp_teams.get(i).get(0).get(j));
			}
			colStats.add(stats);
		}
		return colStats;
	}
}
