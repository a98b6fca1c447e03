package com.belravel.nba.mobile.accounts.events

/**
 * An event class carrying parameters, used to force the cards list to reload
 */
class ForceReloadCardsListEventWithParams(private val params: Map<String, String>) {

    /**
     * Starts as the constructor map and can be reassigned by receivers.
     */
    var parameters : Map<String, String> = params
}
