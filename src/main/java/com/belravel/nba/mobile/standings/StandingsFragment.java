/*
 * Shows standings tables for one grouping: division, conference or playoffs. The host activity
 * registers up to three buttons through the setters; a click stores the button's grouping in
 * group, updates every button's selected state and redraws. The Node that finishes loading is
 * parsed into StandingsData, and showTables draws, for each League whose group matches, a bold
 * name row, a bold header row and one row per team. Drawing needs both the loaded data and the
 * inflated container, so whichever of loading or a click comes last produces the tables.
 */
package com.belravel.nba.mobile.standings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.common.android.fragment.support.SupportLoadingFragment;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.standings.data.League;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.standings.data.StandingsData;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The standings tables of one grouping at a time: division, conference or playoffs, switched by the three buttons
 * the activity hands it. The client team's row is bold.
 */
public class StandingsFragment extends SupportLoadingFragment {

    private static final String DIVISION = "division";
    private static final String CONFERENCE = "conference";
    private static final String PLAYOFFS = "playoffs";

    /**
     * Every registered button, including duplicates if a setter is called twice, so clicks can
     * update the selection on all of them.
     */
    private final List<View> buttons = new ArrayList<>();
    /**
     * The initial grouping is division, so a newly registered division button starts selected.
     */
    private String group = DIVISION;
    private StandingsData data;
    private LinearLayout tables;

    public void setDivisionButton(View button) {
        addButton(button, DIVISION);
    }

    public void setConferenceButton(View button) {
        addButton(button, CONFERENCE);
    }

    public void setPlayoffsButton(View button) {
        addButton(button, PLAYOFFS);
    }

    private void addButton(View button, final String buttonGroup) {
        // The tag stores the button's grouping, which lets the click handler compare each button
        // against the chosen one.
        button.setTag(buttonGroup);
        button.setSelected(buttonGroup.equals(group));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group = buttonGroup;
                for (View b : buttons) {
                    b.setSelected(buttonGroup.equals(b.getTag()));
                }
                showTables();
            }
        });
        buttons.add(button);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.standings_fragment, container, false);
        tables = view.findViewById(R.id.standings_tables);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    @Override
    protected String getLoadingPath() {
        return getString(R.string.LOADING_PATH_STANDINGS);
    }

    @Override
    protected void onLoadFinished(Node root) {
        // Parsing replaces any earlier data, and the current grouping is drawn at once.
        data = new StandingsData(root);
        showTables();
    }

    private void showTables() {
        // Returns early if this runs before the first load or before the view exists.
        if (data == null || tables == null) {
            return;
        }
        // Clears the old rows so that switching grouping does not stack tables.
        tables.removeAllViews();
        for (League league : data.leagues) {
            // The comparison ignores case, so a League with Group="Division" shows under the
            // division button.
            if (!group.equalsIgnoreCase(league.group)) {
                continue;
            }
            tables.addView(row(Collections.singletonList(league.name), true));
            // The League's first Stats row is its header; a League with no Stats rows gets no
            // header row.
            if (!league.isEmpty()) {
                tables.addView(row(values(league.get(0)), true));
            }
            for (Standing team : league.teams) {
                // Each team shows only its first Stats row, in bold when the feed marks it as the
                // client team.
                tables.addView(row(values(team.get(0)), team.is_client_team));
            }
        }
    }

    private static List<String> values(List<SortStat> stats) {
        List<String> values = new ArrayList<>();
        for (SortStat stat : stats) {
            values.add(stat.value);
        }
        return values;
    }

    /**
     * Every cell has width 0 and weight 1, so each column of a row takes an equal share of the
     * width. For example, with four values each cell gets a quarter.
     */
    private LinearLayout row(List<String> values, boolean bold) {
        LinearLayout row = new LinearLayout(getContext());
        for (String value : values) {
            TextView cell = new TextView(getContext());
            cell.setText(value);
            cell.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }
}
