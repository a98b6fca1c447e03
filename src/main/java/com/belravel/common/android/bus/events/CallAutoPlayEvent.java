package com.belravel.common.android.bus.events;

/**
 * Posted when onboarding ends, so that a screen waiting for it can start playing its media.
 */
public class CallAutoPlayEvent {
}
