/*
 * Reads a preset's OverrideCondition attribute and orders presets by it.
 */
package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.xml.Node
import java.io.Serializable

/**
 * A style preset that applies under a condition: <Preset OverrideCondition="dark">dark</Preset>. Presets sort by
 * their condition, which is all that is read of them.
 */
class CardPreset(presetNode: Node) : Serializable, Comparable<CardPreset> {

    val overrideCondition: String = presetNode.getAttributeWithName("OverrideCondition")

    /**
     * Plain String ordering is case-sensitive and lexicographic, so "Dark" sorts before "dark".
     */
    override fun compareTo(other: CardPreset): Int = overrideCondition.compareTo(other.overrideCondition)
}
