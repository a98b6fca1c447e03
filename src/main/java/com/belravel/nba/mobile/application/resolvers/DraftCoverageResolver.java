/*
 * Maps the DRAFT_COVERAGE feature to an Intent for DraftResultsActivity, carrying the link's
 * default extras and reading no feature-specific parameters.
 */
package com.belravel.nba.mobile.application.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.draft.results.DraftResultsActivity;

/**
 * Opens the draft results for a DRAFT_COVERAGE link: yc://app/feature/DRAFT_COVERAGE.
 */
public class DraftCoverageResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        Intent intent = new Intent(context, DraftResultsActivity.class);
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        // The feature names this resolver claims.
        return new String[]{"DRAFT_COVERAGE"};
    }
}
