/*
 * One standings table parsed from a League node: its name and grouping come from attributes, its
 * Stats rows are the list's elements, and its Standing children become teams.
 */
package com.belravel.nba.mobile.standings.data;

import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of standings: its header row (get(0)) and its teams. Group tells the grouping it belongs to (division,
 * conference or playoffs).
 */
public class League extends ArrayList<ArrayList<SortStat>> {

    public String name;
    public String group;
    public List<Standing> teams;

    public League(Node node) {
        name = node.getAttributeWithName("Name");
        // StandingsFragment compares this value to its grouping, ignoring case; a League whose
        // Group matches no button is never shown.
        group = node.getAttributeWithName("Group");
        StandingsData.addStatsGroups(node, this);
        teams = StandingsData.standings(node);
    }
}
