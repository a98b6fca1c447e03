package com.belravel.nba.mobile.onboarding.modern.listener;

/**
 * Listener class to notify set one continue button state if any.
 */
public interface onFantypeItemSelected {
    /**
     * Gets the selected position, or -1 when nothing is selected.
     */
    void setContinueButtonState(int position);
}
