/*
 * Runs the first-launch onboarding: it reads the page list from ModernOnboardingManager, registers
 * every push category in it as a notification tag, then either closes at once when the seen flag
 * is already stored or shows page 0. Each page's type string becomes a CustomOnboardingState;
 * PERSONALIZATION and PUSH pages become fragments placed by CustomOnboardingNavigation, while a
 * LOGIN page starts GalrotroSSOLandingActivity. setState and performNextOnboardingState move
 * between pages and share the onboardingState and currentPageIndex fields, which onBackPressed
 * also reads. completeOnboarding stores the seen flag, posts three bus events and finishes; a
 * LoginSignUpCompleteEvent on the RxBus triggers it too.
 */
package com.belravel.nba.mobile.onboarding.custom.cowboys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.bus.events.CallAutoPlayEvent;
import com.belravel.common.android.bus.events.LoginSignUpCompleteEvent;
import com.belravel.common.android.onboarding.modern.ModernOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.onboarding.modern.PushCategory;
import com.belravel.common.android.onboarding.modern.PushGroup;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.GalrotroSSOLandingActivity;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.c2dm.NotificationTags;
import com.belravel.nba.mobile.onboarding.OnboardingCompletionEvent;
import com.belravel.nba.mobile.onboarding.custom.cowboys.listeners.CustomOnboardingFlow;
import com.belravel.nba.mobile.onboarding.custom.cowboys.listeners.OnboardingPermissionsEventBus;
import com.belravel.nfl.cowboys.R;

/**
 * Hosts the onboarding pages listed in the ModernOnboardingManager config. Reaching a LOGIN page
 * hands off to GalrotroSSOLandingActivity instead of showing a fragment.
 */
public class CustomOnboardingActivity extends YinzActivity implements CustomOnboardingFlow {
    private static final String TAG = "CustomOnboardingActivity";
    public static final String BUNDLE_CURRENT_PAGE_INDEX = "BUNDLE_ONBOARDING_CURRENT_PAGE_INDEX";
    private static final String BUNDLE_ONBOARDING_STATE = "BUNDLE_ONBOARDING_STATE";
    /**
     * Read from the launching intent and passed on unchanged to the SSO landing activity when a
     * LOGIN page is reached; stays null when the intent lacks the extra.
     */
    private String featureYCUrlString;

    /**
     * Stays -1 until a config with at least one page loads; then holds the index of the last
     * fragment page shown.
     */
    private int currentPageIndex = -1;


    private ModernOnboardingConfig configData;
    /**
     * State of the last page handled, or null before any page or when a page type matches no enum
     * name; onBackPressed relies on it.
     */
    private CustomOnboardingState onboardingState;
    private CustomOnboardingNavigation onboardingNavigation;
    protected ProgressSpinner spinner;
    protected View spinnerFrame;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_onboarding);
        spinner = findViewById(R.id.yinz_menu_activity_spinner);
        spinnerFrame = findViewById(R.id.yinz_menu_activity_spinner_frame);
        if(getIntent() != null){
            featureYCUrlString = getIntent().getStringExtra(GalrotroSSOLandingActivity.EXTRA_FEATURE_YC_URL);
        }
        setUpOnboardingLandingPage();
        // Registered after setup even when setup already called finish(), because finish() does
        // not end onCreate early.
        registerLoginSignUpCompleteListener();
    }

    private void setUpOnboardingLandingPage() {
        configData = ModernOnboardingManager.getInstance().getConfig();
        // Built before the config is checked, so it exists even when the config is null or has no
        // pages; in that case nothing is shown.
        onboardingNavigation = new CustomOnboardingNavigation(R.id.custom_onboarding_activity_frame, true, configData, getSupportFragmentManager());
        if (configData != null && configData.getPages().size() > 0) {
            // Runs before the seen check, so the tags are added on every launch, including
            // launches that close at once.
            addNotificationTagsFromOnboarding();
            currentPageIndex = 0;
            // finish() inside completeOnboarding does not stop this method, so it returns before
            // setState(0).
            if(onboardingWasSeen(this)){
                DLog.v("cowboys|onboarding|SSO","Onboarding is seen already, so finishing activity");
                completeOnboarding();
                return;
            }
            setState(0);
        }
    }

    /**
     * Reads the flag written by markOnboardingSeen; the file name and key must match there, and a
     * missing flag reads as false.
     */
    public static boolean onboardingWasSeen(Context context) {
       SharedPreferences preference =  context.getSharedPreferences("custom onboarding has acknowledged",MODE_PRIVATE);
       return preference.getBoolean("custom onboarding has acknowledged", false);
    }

    /**
     * Flattens every category of every push group on every page into one NotificationTags; pages
     * with null push groups are skipped, so a page with one group of 3 categories plus a page with
     * none yields 3 tags.
     */
    private void addNotificationTagsFromOnboarding() {
        final NotificationTags notificationTags = new NotificationTags(new Node());
        for (Page page : configData.getPages()) {
            if(page.getPushGroups() != null) {
                for (PushGroup pushGroup : page.getPushGroups()) {
                    for (PushCategory category : pushGroup.getGroupCategoriesList()) {
                        notificationTags.addTag(new NotificationTag(category.getTagId(), category.getDescriptionLabel(), category.getCategoryDefaultVal(), false));
                    }
                }
            }
        }
        BetterC2DMManager.addCustomTags(notificationTags);
    }

    /**
     * Posts to the UI thread so it can be called from a background thread.
     */
    public void postShowSpinner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSpinner();
            }
        });
    }

    public void postHideSpinner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideSpinner();
            }
        });
    }

    /**
     * Does nothing when either view was not found in the layout.
     */
    protected void showLoadingSpinner() {
        if (spinnerFrame != null && spinner != null) {
            spinnerFrame.setVisibility(View.VISIBLE);
            spinner.startAnimation();
        }
    }

    public void showSpinner() {
        showLoadingSpinner();
    }


    public void hideSpinner() {
        if (spinnerFrame != null && spinner != null) {
            spinnerFrame.setVisibility(View.GONE);
            spinner.stopAnimation();
        }
    }

    public static Intent createIntent(final Context context) {
        return new Intent(context, CustomOnboardingActivity.class);
    }


    @Override
    public void setState(int pageIndex) {
        /** The method should be called to set the current state to the first onboarding state or SSO */
        if(pageIndex > -1 && pageIndex < configData.getPages().size()){
            onboardingState = CustomOnboardingState.fromString(configData.getPages().get(pageIndex).getPageType());
            if(onboardingState == CustomOnboardingState.LOGIN){
                 /* Mark onboarding seen as successful*/
                 markOnboardingSeen();
                 Intent intent = new Intent(this, GalrotroSSOLandingActivity.class);
                 intent.putExtra(GalrotroSSOLandingActivity.EXTRA_IS_ONBOARDING, true);
                 intent.putExtra(GalrotroSSOLandingActivity.EXTRA_PAGE_OBJECT, configData.getPages().get(pageIndex));
                 intent.putExtra(GalrotroSSOLandingActivity.EXTRA_FEATURE_YC_URL, featureYCUrlString);
                 startActivity(intent);
            }else {
                // The tag is the state name plus the page index, e.g. "PUSH1"; if that fragment
                // already exists nothing changes and currentPageIndex keeps its old value.
                Fragment onboardingFragment = getSupportFragmentManager().findFragmentByTag(onboardingState.toString() + pageIndex);
                if (onboardingFragment == null) {
                    currentPageIndex = pageIndex;
                    onboardingFragment = onboardingNavigation.createFragment(onboardingState, pageIndex);
                    onboardingNavigation.animateFragment(onboardingState.supportsBackButton(), onboardingFragment, onboardingState.toString() + currentPageIndex);
                }
            }
        }
    }

    @Override
    public void performNextOnboardingState(int currentPageIndex) {
        /** Moves to the next onboarding state if it differs from the current one */
         if(currentPageIndex > -1 && currentPageIndex+1 < configData.getPages().size() && (onboardingState != CustomOnboardingState.fromString(configData.getPages().get(currentPageIndex + 1).getPageType()))){
             onboardingState = CustomOnboardingState.fromString(configData.getPages().get(currentPageIndex + 1).getPageType());
             // Here the lookup and the new tag use the bare state name, e.g. "PUSH", without the
             // page index.
             Fragment onboardingFragment = getSupportFragmentManager().findFragmentByTag(onboardingState.name());
             if (onboardingFragment == null) {
                 // The parameter shadows the field, so this.currentPageIndex is needed to store
                 // the new index; for a LOGIN next page the index and state change but
                 // createFragment returns null and nothing is shown.
                 this.currentPageIndex = currentPageIndex+1;
                 onboardingFragment = onboardingNavigation.createFragment(onboardingState, currentPageIndex+1);
                 onboardingNavigation.animateFragment(onboardingState.supportsBackButton(), onboardingFragment, onboardingState.toString());
             }
         }
    }

    public void setOnboardingState(String state){
        // An unmatched string sets the state to null, which makes back presses fall through to the
        // default handler.
        this.onboardingState = CustomOnboardingState.fromString(state);
    }

    @Override
    public void completeOnboarding() {
        /* Marks onboarding as seen, notifies listeners on the bus and closes the activity */
        markOnboardingSeen();
        // If called on the UI thread the events are posted right away, before finish(); from
        // another thread they are queued and finish() may run first.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().post(new OnboardingPermissionsEventBus());
                RxBus.getInstance().post(new CallAutoPlayEvent());
                RxBus.getInstance().post(new OnboardingCompletionEvent());
            }
        });
        finish();
    }

    public void markOnboardingSeen() {
        /* Mark onboarding seen as successful*/
        SharedPreferences preferences = getSharedPreferences("custom onboarding has acknowledged",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("custom onboarding has acknowledged",true);
        DLog.v("cowboys|onboarding|SSO","Setting ONBOARDING_ACKED to true");
        editor.apply();
    }


    public static Intent buildIntent(final Context context) {
        return new Intent(context, CustomOnboardingActivity.class);
    }

    @Override
    public void onBackPressed() {
        // With a state set, back pops one fragment only for states that support it; on a
        // PERSONALIZATION page the press is ignored. Only a null state lets the default handler
        // close the activity.
        if (onboardingState != null) {
            if (onboardingState.supportsBackButton() && getSupportFragmentManager() != null) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        } else {
            super.onBackPressed();
        }
    }


    public void registerLoginSignUpCompleteListener(){
        // Any LoginSignUpCompleteEvent posted on the bus completes onboarding and closes this
        // activity.
        RxBus.getInstance().register(LoginSignUpCompleteEvent.class, loginSignUpCompleteEvent -> {
            completeOnboarding();
        });
    }


}
