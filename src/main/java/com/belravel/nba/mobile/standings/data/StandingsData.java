/*
 * Parses the standings feed's root node into its League and Competition children, each kept in
 * feed order. The two static helpers are shared by League, Competition and Standing:
 * addStatsGroups turns every Stats child into one row of SortStat cells, and standings turns every
 * Standing child into a Standing.
 */
package com.belravel.nba.mobile.standings.data;

import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.util.tablet.StatsGroup;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * The standings feed:
 * <Standings>
 *   <League Name="NFC East" Group="division">
 *     <Stats><Stat>Team</Stat><Stat>W</Stat>...</Stats>                       (the header row)
 *     <Standing ClientTeam="true"><Stats><Stat Type="LOGO">DAL</Stat>...</Stats></Standing> ...
 *   </League>
 *   <Competition Name="...">the same rows</Competition>
 * </Standings>
 * A Stat's Type is TEXT (default), LOGO (a team key) or WL (a win/loss string).
 */
public class StandingsData {

    public List<League> leagues = new ArrayList<>();
    public List<Competition> competitions = new ArrayList<>();

    public StandingsData(Node node) {
        // With no League children the list stays empty, and StandingsFragment draws nothing.
        for (Node league : node.getChildrenWithName("League")) {
            leagues.add(new League(league));
        }
        for (Node competition : node.getChildrenWithName("Competition")) {
            competitions.add(new Competition(competition));
        }
    }

    /** The Stats rows of a node, each with as many columns as it has stats. */
    static void addStatsGroups(Node node, List<ArrayList<SortStat>> groups) {
        // One StatsGroup per Stats child, added in feed order, so element 0 is the first Stats
        // node.
        for (Node stats : node.getChildrenWithName("Stats")) {
            StatsGroup group = new StatsGroup();
            for (Node stat : stats.getChildrenWithName("Stat")) {
                // Each cell takes its type from the Stat's Type attribute and its value from the
                // Stat's text.
                group.add(new SortStat(SortStat.Type.fromString(stat.getAttributeWithName("Type")), stat.text));
            }
            // count is set to the number of cells in this row.
            group.count = group.size();
            groups.add(group);
        }
    }

    /**
     * Returns a new list on every call, empty when the node has no Standing children.
     */
    static List<Standing> standings(Node node) {
        List<Standing> standings = new ArrayList<>();
        for (Node standing : node.getChildrenWithName("Standing")) {
            standings.add(new Standing(standing));
        }
        return standings;
    }
}
