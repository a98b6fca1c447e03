/*
 * Chooses the standings activity for a link's feature id and copies the link's default extras onto
 * the intent.
 */
package com.belravel.nba.mobile.standings;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

/**
 * Opens the standings screens: yc://app/feature/STANDINGS, AFL_STANDINGS or NRL_STANDINGS.
 */
public class StandingsResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        Class<?> screen = StandingsActivity.class;
        // Matching ignores case. STANDINGS, or any other id that reaches this resolver, opens
        // StandingsActivity.
        if ("AFL_STANDINGS".equalsIgnoreCase(ycUrl.getBelraVelId())) {
            screen = AflStandingsActivity.class;
        } else if ("NRL_STANDINGS".equalsIgnoreCase(ycUrl.getBelraVelId())) {
            screen = NrlStandingsActivity.class;
        }
        Intent intent = new Intent(context, screen);
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"STANDINGS", "AFL_STANDINGS", "NRL_STANDINGS"};
    }
}
