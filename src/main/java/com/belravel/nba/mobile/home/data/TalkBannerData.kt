/*
 * Builds a serializable banner record from the Enabled, LinkUrl and ImageUrl children of an XML
 * node, read once at construction.
 */
package com.belravel.nba.mobile.home.data

import com.belravel.common.android.xml.Node

import java.io.Serializable

class TalkBannerData(node : Node) : Serializable
{
    var enabled: Boolean = false
    var linkUrl: String
    var imageUrl: String

    companion object {
        /**
         * A fixed serial ID keeps serialized instances readable across builds.
         */
        private const val serialVersionUID: Long = 20180617104400L
    }

    init{
        enabled = node.getBooleanChildWithName("Enabled")
        linkUrl = node.getTextForChild("LinkUrl")
        imageUrl = node.getTextForChild("ImageUrl")
    }

    val isEnabled: Boolean
        get() = enabled
}
