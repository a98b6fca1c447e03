/*
 * Flattens rounds into one list in feed order, each round's header followed by its games; two
 * rounds of three games give 2 × (1 + 3) = 8 rows.
 */
package com.belravel.nba.mobile.bracket.list;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The bracket feed, <Bracket><Round Name="Wild Card"><Game .../>...</Round>...</Bracket>, as list rows: each
 * round's heading followed by its games.
 */
public class BracketData extends ArrayList<BracketRow> {

    public BracketData(Node node) {
        for (Node round : node.getChildrenWithName("Round")) {
            add(new BracketRow(round.getAttributeWithName("Name")));
            for (Node game : round.getChildrenWithName("Game")) {
                add(new BracketRow(new BracketRow.Game(game)));
            }
        }
    }
}
