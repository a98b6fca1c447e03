/*
 * Serves only as the holder of PageActionType and has no state or behaviour of its own.
 */
package com.belravel.common.android.onboarding;

/**
 * An onboarding page, as far as the onboarding config's actions name it.
 */
public class OnboardingPage {

    /**
     * What an onboarding page asks of the user; matched, ignoring case, against the "action"
     * values of the config's pages and buttons.
     */
    public enum PageActionType {
        PERSONALIZATION,
        PUSH,
        LOGIN
    }
}
