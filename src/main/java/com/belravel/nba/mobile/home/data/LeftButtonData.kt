/*
 * Reads a button's enabled flag, link URL and image URL from the Enabled, LinkUrl and ImageUrl
 * children of an XML node.
 */
package com.belravel.nba.mobile.home.data

import com.belravel.common.android.xml.Node

class LeftButtonData (node: Node){
    var enabled = false
    var linkUrl : String
    var imageUrl : String

    init{
        enabled = node.getBooleanChildWithName("Enabled")
        linkUrl = node.getTextForChild("LinkUrl")
        imageUrl = node.getTextForChild("ImageUrl")
    }

    val isEnabled: Boolean
        get() = enabled
}
