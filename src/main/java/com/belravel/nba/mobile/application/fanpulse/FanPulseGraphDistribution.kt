/*
 * Reads a choice's id, label and ratio from an XML node, all kept as strings.
 */
package com.belravel.nba.mobile.application.fanpulse

import com.belravel.common.android.xml.Node

class FanPulseGraphDistribution(node: Node) {
    var id: String
    var choice: String
    var ratio: String

    init {
        id = node.getTextForChild("id")
        choice = node.getTextForChild("choice")
        ratio = node.getTextForChild("ratio")
    }
}
