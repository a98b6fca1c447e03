package com.belravel.nba.mobile.accounts.events

/**
 * An event that makes the cards lists load their feed again
 */
class ForceRefreshCardsListEvent
