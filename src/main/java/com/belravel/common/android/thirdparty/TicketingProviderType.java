/*
 * Identifies the provider in the ticketing status events sent to integrations.
 */
package com.belravel.common.android.thirdparty;

/**
 * The ticketing services the app connects to.
 */
public enum TicketingProviderType {
    GALROTRO
}
