/*
 * Reads one feedback item from an XML node: plain text and boolean fields, fields nested under the
 * timing and metadata children, the choices, and one FanPulseHistorical per distribution child.
 * Property initializers run in declaration order, so timing and metadata are fetched before the
 * fields read from them.
 */
package com.belravel.nba.mobile.application.fanpulse

import com.belravel.common.android.xml.Node

import java.util.ArrayList

data class FanPulseFeedback(val node: Node) {
    var feedbackId: String = node.getTextForChild("id")
    var mediaId: String = node.getTextForChild("mediaId")
    var title: String = node.getTextForChild("title")
    var prompt: String = node.getTextForChild("prompt")
    var renderLength: String = node.getTextForChild("renderLength")

    enum class FeedbackType {
        POLL,
        MULTIPLE
    }

    /**
     * No child of the node sets this here, so each instance starts as POLL.
     */
    var type: FeedbackType = FeedbackType.POLL
    var loginRequired: Boolean = node.getBooleanChildWithName("loginRequired")
    var responseFrequency: String = node.getTextForChild("responseFrequency")
    var windowLength: String = node.getTextForChild("windowLength")
    var cumulative: Boolean = node.getBooleanChildWithName("cumulative")
    var timing: Node = node.getChildWithName("timing")
    var offsetStart: String = timing.getTextForChild("offsetStart")
    var offsetDuration: String = timing.getTextForChild("offsetDuration")
    var startTime: String = timing.getTextForChild("startTime")
    var endTime: String = timing.getTextForChild("endTime")
    var metadata = node.getChildWithName("metadata")
    var key: String = metadata.getTextForChild("key")
    var value: String = metadata.getTextForChild("value")
    var choicesNode = node.getChildrenWithName("choices")
    var choices: ArrayList<FanPulseChoice> = ArrayList()
    var historical: ArrayList<FanPulseHistorical> = ArrayList()

    /**
     * Placed after choices and historical so both lists exist when filled; each choices child adds
     * one FanPulseChoice, in node order.
     */
    init {
        for (choiceNode in choicesNode) {
            choices.add(FanPulseChoice(choiceNode))
        }
        for (distribution in node.getChildrenWithName("distribution")) {
            historical.add(FanPulseHistorical(distribution))
        }
    }
}
