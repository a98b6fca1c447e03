/*
 * Gives access to the application's OnboardingConfig through provideInstance.
 */
package com.belravel.common.android.onboarding.interfaces;

/**
 * Implemented by an Application that has an onboarding configuration.
 */
public interface ProvideOnboardingConfig {
    OnboardingConfig provideInstance();
}
