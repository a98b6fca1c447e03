/*
 * Routes app links to intents and optionally starts them. A single instance is built by init and
 * returned by get, which gives null before init. Resolution runs in order: first the account
 * manager's gate check, then web links (http or https only) to WebActivity, then the HOME and
 * BOX_SCORE features to the activities given to init, and finally the feature or action resolvers
 * in the order they were added. The first resolver whose getFeatures list contains the id,
 * ignoring case, builds the intent.
 */
package com.belravel.nba.mobile.util.urlresolver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.settings.SettingsResolver;
import com.belravel.nba.mobile.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's link router. yc://app/feature/ID opens the screen of the feature resolver that lists
 * ID, yc://app/action/ID that of the action resolver; the features HOME and BOX_SCORE open the
 * home and box score screens given to init. Web links open in WebActivity. (yc://feature/ID works
 * too: only the last two parts count.)
 */
public class YCUrlResolver extends URLResolver {

    private static final String TAG = "YCUrlResolver";
    public static final String FEATURE_HOME = "HOME";
    public static final String FEATURE_BOX_SCORE = "BOX_SCORE";

    /**
     * Replaced on every call to init, which drops any resolvers added to the previous instance.
     */
    private static YCUrlResolver instance;

    private final Class homeActivity;
    private final Class boxScoreActivity;
    private final List<AbstractYcUrlResolver> featureResolvers = new ArrayList<>();
    private final List<AbstractYcUrlResolver> actionResolvers = new ArrayList<>();

    private YCUrlResolver(Class homeActivity, Class boxScoreActivity) {
        this.homeActivity = homeActivity;
        this.boxScoreActivity = boxScoreActivity;
    }

    /** Makes the router, with the resolver of the settings and profile screens. */
    public static void init(Class homeActivity, Class boxScoreActivity) {
        // SettingsResolver is added first, so it wins over any later resolver that lists the same
        // feature.
        instance = new YCUrlResolver(homeActivity, boxScoreActivity);
        instance.addFeatureResolver(new SettingsResolver());
    }

    public static YCUrlResolver get() {
        return instance;
    }

    public void addFeatureResolver(AbstractYcUrlResolver resolver) {
        featureResolvers.add(resolver);
    }

    public void addActionResolver(AbstractYcUrlResolver resolver) {
        actionResolvers.add(resolver);
    }

    public Intent resolveUrl(YCUrl url, Context context) {
        // Builds the intent and starts it as PUSH_TOP.
        return resolveUrl(url, context, LaunchType.PUSH_TOP);
    }

    public Intent resolveUrl(String url, Activity activity) {
        // Only builds the intent and never starts it.
        return resolveUrl(new YCUrl(url), activity, LaunchType.DO_NOT_LAUNCH);
    }

    /**
     * The intent of the link's screen, started unless launchType is DO_NOT_LAUNCH. REPLACE_TOP
     * finishes the calling activity. A link that nothing handles gives null. A feature that the
     * account manager gates gives the intent of its gate (the age check or the sign-in), which is
     * opened instead.
     */
    @Override
    public Intent resolveUrl(YCUrl url, Context context, LaunchType launchType) {
        // The gate check runs before anything else, including web links. It is told whether this
        // call launches, and a non-null gate is returned without resolving the link.
        Intent gate = BelravelAccountManager.interceptFeature(context, url, launchType != LaunchType.DO_NOT_LAUNCH);
        if (gate != null) {
            return gate;
        }
        Intent intent = getIntent(url, context);
        // A link that nothing handles is logged and gives null, and nothing is started.
        if (intent == null) {
            DLog.v(TAG, "No screen for " + url.toStringUrl());
            return null;
        }
        if (launchType != LaunchType.DO_NOT_LAUNCH) {
            // Starting an activity from a non-Activity context, such as the application or a
            // service, needs FLAG_ACTIVITY_NEW_TASK; otherwise Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // The caller is finished only after the new screen starts. A non-Activity context is
            // never finished.
            if (launchType == LaunchType.REPLACE_TOP && context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
        return intent;
    }

    private Intent getIntent(YCUrl url, Context context) {
        if (!url.isYCLink()) {
            String link = url.toStringUrl();
            if (!link.startsWith("http://") && !link.startsWith("https://")) {
                return null;
            }
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(WebActivity.EXTRA_URL, link);
            return intent;
        }
        String id = url.getBelraVelId();
        if (url.isBelraVelFeature()) {
            // HOME and BOX_SCORE are checked before the resolvers, so no resolver can take them
            // over. Action links never reach this check.
            if (id.equalsIgnoreCase(FEATURE_HOME)) {
                return new Intent(context, homeActivity);
            }
            if (id.equalsIgnoreCase(FEATURE_BOX_SCORE)) {
                return new Intent(context, boxScoreActivity);
            }
            return resolveWith(featureResolvers, url, id, context);
        }
        return resolveWith(actionResolvers, url, id, context);
    }

    /**
     * Scans resolvers in the order they were added and each one's feature list in order, returning
     * the first match, ignoring case. It returns null when nothing matches.
     */
    private static Intent resolveWith(List<AbstractYcUrlResolver> resolvers, YCUrl url, String id, Context context) {
        for (AbstractYcUrlResolver resolver : resolvers) {
            for (String feature : resolver.getFeatures()) {
                if (feature.equalsIgnoreCase(id)) {
                    return resolver.resolve(url, context);
                }
            }
        }
        return null;
    }
}
