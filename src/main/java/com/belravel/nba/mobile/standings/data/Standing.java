/*
 * One team's entry, parsed from a Standing node. Its Stats rows are the list's elements, and the
 * ClientTeam attribute sets is_client_team.
 */
package com.belravel.nba.mobile.standings.data;

import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * One team's row of a standings table (get(0)); is_client_team marks the app's own team.
 */
public class Standing extends ArrayList<ArrayList<SortStat>> {

    public boolean is_client_team;

    public Standing(Node node) {
        // StandingsFragment draws this team's row in bold when the flag is true.
        is_client_team = node.getBooleanAttributeWithName("ClientTeam");
        StandingsData.addStatsGroups(node, this);
    }
}
