package com.belravel.nba.mobile.onboarding.custom.cowboys;

/**
 * The onboarding states. Some states support the back button and their fragments are added to the back stack,
 * e.g. Personalization is NOT added to the back stack, whereas Push is.
 */
public enum CustomOnboardingState {

    PERSONALIZATION(false),
    PUSH(true),
    LOGIN(true);

    private final boolean mSupportBackbutton;

    /**
     * The flag decides both whether the fragment joins the back stack and whether back press pops
     * it.
     */
    CustomOnboardingState(boolean backbuttonEnabled) {
        this.mSupportBackbutton = backbuttonEnabled;
    }

    /**
     * @return true if this state requires support for the back button, false otherwise
     */
    public boolean supportsBackButton() {
        return mSupportBackbutton;
    }


    /**
     * Matches the constant name exactly and is case-sensitive. Returns null for null or
     * unrecognised input.
     */
    public static CustomOnboardingState fromString(String state) {
        for (CustomOnboardingState onboardingState : CustomOnboardingState.values()) {
            if (onboardingState.name().equals(state)) {
                return onboardingState;
            }
        }
        return null;
    }

}
