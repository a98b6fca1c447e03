/*
 * Parses one card element into its type, its style, key-value data and an optional push tag.
 */
package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.c2dm.NotificationTag

/**
 * One card of a cards feed as the list shows it:
 * <Card Type="A39"><Style>...</Style><Data Key="searchQueryKey">q</Data><Tag TagId="..." Description="..."/></Card>
 * Type picks the view holder, Style its look, the Data items its settings, and Tag (push toggle cards) the push
 * tag in the format of the push tags list.
 */
class ShadowCard(node: Node) {

    val type: String = node.getAttributeWithName("Type")
    val style = Style(node.getChildWithName("Style"))
    /**
     * Maps each Data element's Key to its text. A repeated key keeps the last value, e.g. with two
     * searchQueryKey items the second wins.
     */
    val additionalCardData = HashMap<String, String>()
    /**
     * This is null when the card has no Tag element, and Card.getPushToggleItem then returns null.
     */
    val pushTag: NotificationTag? =
        if (node.hasChildWithName("Tag")) NotificationTag(node.getChildWithName("Tag")) else null

    /**
     * Kotlin initialises in declaration order, so additionalCardData already exists when this
     * block fills it.
     */
    init {
        for (data in node.getChildrenWithName("Data")) {
            additionalCardData[data.getAttributeWithName("Key")] = data.text
        }
    }
}
