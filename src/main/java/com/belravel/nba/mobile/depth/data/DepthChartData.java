/*
 * Reads a depth chart XML node into a list of positions. Each position holds its Name attribute
 * and the text of its Player children, in document order.
 */
package com.belravel.nba.mobile.depth.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * The depth chart feed: <DepthChart><Position Name="QB"><Player>first</Player><Player>second</Player></Position>...
 * </DepthChart>, players in depth order.
 */
public class DepthChartData {

    public List<Position> positions = new ArrayList<>();

    public DepthChartData(Node node) {
        // Positions keep the order in which the feed lists them.
        for (Node position : node.getChildrenWithName("Position")) {
            positions.add(new Position(position));
        }
    }

    public static class Position {
        public String name;
        public List<String> players = new ArrayList<>();

        Position(Node node) {
            name = node.getAttributeWithName("Name");
            // Players are appended in the order they appear, so index 0 is first on the depth
            // chart. A position with no Player children keeps an empty list.
            for (Node player : node.getChildrenWithName("Player")) {
                players.add(player.text);
            }
        }
    }
}
