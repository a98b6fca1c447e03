package com.belravel.common.android.bus.events;

/**
 * Posted when the device id for advertising and partner SDKs is known
 * (AnalyticsManager.getAdvertisingId()).
 */
public class AdvertisingIdAvailableEvent {
}
