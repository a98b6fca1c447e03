package com.belravel.nba.mobile.home.recycler

/**
 * The cards list that creates a view holder, handed to the holders that keep state across binds.
 */
interface ViewHolderCacheProvider
