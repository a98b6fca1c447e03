/*
 * A competition parsed from a Competition node: its Stats rows become this list's elements and its
 * Standing children become comp_teams, both using the helpers in StandingsData.
 */
package com.belravel.nba.mobile.standings.data;

import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * A competition's ladder: its header row (get(0)) and its teams.
 */
public class Competition extends ArrayList<ArrayList<SortStat>> {

    /**
     * Teams in the order their Standing nodes appear; the list is empty when there are none.
     */
    public List<Standing> comp_teams;

    public Competition(Node node) {
        StandingsData.addStatsGroups(node, this);
        comp_teams = StandingsData.standings(node);
    }
}
