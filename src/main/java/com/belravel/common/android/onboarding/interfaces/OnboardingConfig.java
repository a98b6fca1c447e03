/*
 * One query: whether any onboarding page is still to be shown.
 */
package com.belravel.common.android.onboarding.interfaces;

/**
 * The onboarding pages the app knows of, and which of them the user has seen.
 */
public interface OnboardingConfig {
    boolean hasOnBoardingPagesToShow();
}
