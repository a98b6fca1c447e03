package com.belravel.nba.mobile.onboarding;

/**
 * Posted on RxBus when the user has finished onboarding.
 */
public class OnboardingCompletionEvent {
}
