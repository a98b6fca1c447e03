/*
 * Run with an activity, init turns on the bottom navigation bar in ExpandableNavigationMenu,
 * initializes YinzVR with a title from resources and a fixed key, and registers feature resolvers
 * with the shared YCUrlResolver. The application is reached through the activity only to read that
 * resource string.
 */
package com.belravel.nba.mobile.application;

import android.app.Activity;
import android.app.Application;

import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.nba.mobile.application.resolvers.DraftCoverageResolver;
import com.belravel.nba.mobile.application.resolvers.FanPulseResolver;
import com.belravel.nba.mobile.bracket.list.BracketActivity;
import com.belravel.nba.mobile.chatbot.ChatbotResolver;
import com.belravel.nba.mobile.home.cards.CardsModalResolver;
import com.belravel.nba.mobile.standings.StandingsResolver;
import com.belravel.nba.mobile.talk.TalkActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.util.urlresolver.resolvers.CitifydResolver;
import com.belravel.nfl.cowboys.R;
import com.belravel.galrotro.GalroTroResolver;

public class IntegrationInitializer {

	public void init(Activity activity) {
		Application app = activity.getApplication();

		// This is a static flag, so setting it affects every ExpandableNavigationMenu that reads
		// it afterwards.
		ExpandableNavigationMenu.enableBottomNavBar = true;

		YinzVRInitializer.initialize(
				app.getResources().getString(R.string.cardboard_activity_title),
				"YINZ_VR"
		);

		// Each call to init calls addFeatureResolver again for all nine resolvers. Nothing here
		// checks whether init already ran.
		YCUrlResolver.get().addFeatureResolver(new GalroTroResolver());

		// All resolvers go to the single YCUrlResolver.get() instance, in the order written.
		YCUrlResolver.get().addFeatureResolver(new CitifydResolver());

		YCUrlResolver.get().addFeatureResolver(new FanPulseResolver());
		YCUrlResolver.get().addFeatureResolver(new DraftCoverageResolver());

		YCUrlResolver.get().addFeatureResolver(new ChatbotResolver());
		YCUrlResolver.get().addFeatureResolver(new StandingsResolver());
		YCUrlResolver.get().addFeatureResolver(new BracketActivity.Resolver());
		YCUrlResolver.get().addFeatureResolver(new TalkActivity.Resolver());
		YCUrlResolver.get().addFeatureResolver(new CardsModalResolver());

	}

}
