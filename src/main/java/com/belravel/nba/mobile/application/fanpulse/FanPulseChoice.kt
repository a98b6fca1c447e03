/*
 * Holds one answer option's id, label and ratio as strings, built either from given values or from
 * an XML node's children.
 */
package com.belravel.nba.mobile.application.fanpulse

import com.belravel.common.android.xml.Node

class FanPulseChoice {
    val id: String
    val choice: String
    val ratio: String

    constructor(id: String, choice: String, ratio: String) {
        this.id = id
        this.choice = choice
        this.ratio = ratio
    }

    /**
     * Reads the id, choice and ratio child texts; ratio is kept unparsed.
     */
    constructor(node: Node) {
        id = node.getTextForChild("id")
        choice = node.getTextForChild("choice")
        ratio = node.getTextForChild("ratio")
    }
}
