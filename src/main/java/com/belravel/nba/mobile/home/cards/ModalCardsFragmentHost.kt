/*
 * CardListFragment calls this on its parent fragment when its feed arrives, passing colours
 * resolved from the feed's style and whether to show the title bar.
 */
package com.belravel.nba.mobile.home.cards

/**
 * A modal screen that hosts a cards list and takes its title bar and background colours from the list's style.
 */
interface ModalCardsFragmentHost {
    fun applyModalSheetStyle(
        titleBackgroundColor: Int,
        titleTextColor: Int,
        cardBackgroundColor: Int,
        showTitlebar: Boolean
    )
}
