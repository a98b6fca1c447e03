/*
 * Parses a cards feed into the list's style and its ShadowCard entries, in feed order;
 * CardListFragment loads this and hands the cards to its adapter.
 */
package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.xml.Node

/**
 * A cards feed: <Cards><Style>...</Style><Card .../>...</Cards>. The list's own style colours its background and,
 * in a modal sheet, the sheet's title bar.
 */
class CardsData(node: Node) {

    val style = Style(node.getChildWithName("Style"))
    val cards: List<ShadowCard> = node.getChildrenWithName("Card").map { ShadowCard(it) }
}
