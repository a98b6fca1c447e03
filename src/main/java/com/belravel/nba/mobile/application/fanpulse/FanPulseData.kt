/*
 * Wraps a root XML node: each feedback child becomes a FanPulseFeedback in node order, and the
 * refresh interval text is kept unparsed.
 */
package com.belravel.nba.mobile.application.fanpulse

import com.belravel.common.android.xml.Node

import java.util.ArrayList

data class FanPulseData(val n: Node) {
    val feedbackNodes: ArrayList<Node> = n.getChildrenWithName("feedback")
    val feedbacks: ArrayList<FanPulseFeedback> = ArrayList()
    val refreshInterval: String = n.getTextForChild("refreshInterval")

    /**
     * Runs after the fields above, so feedbacks already exists.
     */
    init {
        for (node in feedbackNodes) {
            feedbacks.add(FanPulseFeedback(node))
        }
    }
}
