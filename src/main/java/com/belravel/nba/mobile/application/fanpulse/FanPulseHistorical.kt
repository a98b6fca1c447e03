/*
 * Choices at one offset: reads the offset text, then turns each choices child into a
 * FanPulseChoice, in node order.
 */
package com.belravel.nba.mobile.application.fanpulse

import com.belravel.common.android.xml.Node

import java.util.ArrayList

class FanPulseHistorical(node: Node) {
    var offset: String
    var choiceList: ArrayList<FanPulseChoice> = ArrayList()

    init {
        offset = node.getTextForChild("offset")
        for (choiceNode in node.getChildrenWithName("choices")) {
            choiceList.add(FanPulseChoice(choiceNode))
        }
    }
}
