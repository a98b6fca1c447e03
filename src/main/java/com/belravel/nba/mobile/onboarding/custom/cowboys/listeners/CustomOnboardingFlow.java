/*
 * Host callbacks that fragments use to change onboarding pages or finish.
 */
package com.belravel.nba.mobile.onboarding.custom.cowboys.listeners;

public interface CustomOnboardingFlow {
    void performNextOnboardingState(int pageIndex);
    void setState(int pageIndex);
    void completeOnboarding();
}
