/*
 * Names the card type codes and resolves a push toggle card's tag through the push manager.
 */
package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.c2dm.BetterC2DMManager
import com.belravel.nba.mobile.c2dm.NotificationTag
import com.belravel.nba.mobile.c2dm.NotificationTags

/**
 * The card types that the cards list shows, and the items that cards of a type carry.
 */
object Card {

    /**
     * These codes match ShadowCard.type, e.g. a card with Type="A39" is a search card.
     */
    const val TYPE_PUSH_TOGGLE = "G55"
    const val TYPE_SEARCH = "A39"

    /**
     * The push tag of a push toggle card, as the push manager knows it: a tag that it does not know yet is added
     * with its stored setting, or else its default.
     */
    @JvmStatic
    fun getPushToggleItem(card: ShadowCard): NotificationTag? {
        // A card without a Tag element yields null.
        val tag = card.pushTag ?: return null
        // The tag goes into a one-tag NotificationTags over an empty Node so that addCustomTags
        // can take it. The lookup comes after this registration so that a tag the manager did not
        // yet know is found.
        BetterC2DMManager.addCustomTags(NotificationTags(Node()).apply { addTag(tag) })
        return BetterC2DMManager.getTag(tag.tag_id)
    }
}
