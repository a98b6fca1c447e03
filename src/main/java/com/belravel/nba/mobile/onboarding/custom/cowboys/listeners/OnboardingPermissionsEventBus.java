/*
 * Empty type with no fields or methods.
 */
package com.belravel.nba.mobile.onboarding.custom.cowboys.listeners;

public class OnboardingPermissionsEventBus {
}
