/*
 * Turns an onboarding state into its fragment and swaps that fragment into a single container
 * frame. createFragment picks the fragment class from the state and passes it the page index;
 * animateFragment replaces whatever the container holds with it under a tag and, for states that
 * allow back, records the change on the back stack so a back press restores the previous page.
 */
package com.belravel.nba.mobile.onboarding.custom.cowboys;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belravel.common.android.onboarding.modern.ModernOnboardingConfig;
import com.belravel.nba.mobile.onboarding.custom.cowboys.fragments.CustomOnboardingNotificationsFragment;
import com.belravel.nba.mobile.onboarding.custom.cowboys.fragments.CustomOnboardingPersonalizationFragment;

/**
 * This class is responsible for handling navigation through the onboarding process.
 */
public class CustomOnboardingNavigation {

    private final FragmentManager fragmentManager;
    private ModernOnboardingConfig configData;
    private boolean isOnboarding;
    private int fragmentFrameId;

    public CustomOnboardingNavigation(int fragmentFrameId, boolean isFirstOnboardingVisit, ModernOnboardingConfig config, final FragmentManager fm) {
        this.isOnboarding = isFirstOnboardingVisit;
        this.configData = config;
        this.fragmentFrameId = fragmentFrameId;
        this.fragmentManager = fm;
    }

    public Fragment createFragment(CustomOnboardingState target, int currentPageIndex) {
        Fragment fragment = null;
        switch (target) {
            case PERSONALIZATION :
                fragment =  CustomOnboardingPersonalizationFragment.newInstance(currentPageIndex);
                break;
            case PUSH:
                fragment = CustomOnboardingNotificationsFragment.newInstance(currentPageIndex);
                break;
            // No fragment for LOGIN, so callers get null and animateFragment skips it.
            case LOGIN:
                break;
        }
        return fragment;
    }

    public void animateFragment(boolean supportsBackButton, Fragment fragment, String tag ) {
        // A null fragment is ignored, leaving the current page in place.
        if (fragment != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(fragmentFrameId, fragment, tag);
            if (supportsBackButton) {
                // The back stack entry takes the same name as the fragment tag.
                transaction.addToBackStack(tag);
            }
            // Commits even after the activity state was saved, so the change may be lost if the
            // activity is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

}
