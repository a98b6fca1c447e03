/*
 * Builds the two standings screens on the served standings feed and checks their layout once it
 * loads: the AFL table split into a pinned and a scrolling part, bold and coloured cells, and the
 * segmented control switching tables. The cell helper expects every column or table to be a group
 * of row containers whose first child is the text view.
 */
package com.belravel.nba.mobile.standings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.util.YCUrl;
import com.belravel.nfl.cowboys.Host;
import com.belravel.nfl.cowboys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The standings screens on the served standings feed.
 */
@RunWith(RobolectricTestRunner.class)
public class StandingsTest {

    private static TextView cell(ViewGroup column, int row) {
        // Takes the row container, then its first child; a layout nested differently throws
        // ClassCastException.
        return (TextView) ((ViewGroup) column.getChildAt(row)).getChildAt(0);
    }

    @Test
    public void aflTablePinsTheFirstColumnBoldsTheClientTeamAndColoursWinsAndLosses() {
        // The resolver builds the AFL_STANDINGS intent the activity starts with.
        AflStandingsActivity activity = Robolectric.buildActivity(AflStandingsActivity.class,
                new StandingsResolver().resolve(new YCUrl("yc://app/feature/AFL_STANDINGS"), RuntimeEnvironment.getApplication())).setup().get();
        LinearLayout pinned = activity.findViewById(R.id.standings_frame);
        LinearLayout scrolling = activity.findViewById(R.id.standings_scroll_frame);
        // Once loaded the scrolling part holds three columns, and the pinned part two.
        Host.waitFor("the standings did not load", () -> scrolling.getChildCount() == 3);
        assertEquals(2, pinned.getChildCount());

        ViewGroup wins = (ViewGroup) scrolling.getChildAt(0);
        assertEquals("W", cell(wins, 0).getText().toString());
        // Row 0 of a column is its header, and row 2 is the client team, bold while row 1 is not.
        assertEquals("10", cell(wins, 2).getText().toString());
        assertEquals(Typeface.BOLD, cell(wins, 2).getTypeface().getStyle());
        // A cell without a typeface counts as style 0, so it passes as not bold.
        assertNotEquals(Typeface.BOLD, cell(wins, 1).getTypeface() == null ? 0 : cell(wins, 1).getTypeface().getStyle());

        // Row 2 of the third scrolling column holds the form string, each letter with its own
        // colour span.
        Spanned form = (Spanned) cell((ViewGroup) scrolling.getChildAt(2), 2).getText();
        assertEquals("WLWWL", form.toString());
        List<Integer> colours = new ArrayList<>();
        for (ForegroundColorSpan span : form.getSpans(0, form.length(), ForegroundColorSpan.class)) {
            // OR-ing in 0xFF000000 forces full alpha, so span colours compare equal to the opaque
            // parsed ones; W maps to the first colour and L to the second, giving first, second,
            // first, first, second for WLWWL.
            colours.add(span.getForegroundColor() | 0xFF000000);
        }
        assertEquals(List.of(Color.parseColor("#69bf3e"), Color.parseColor("#e4132c"), Color.parseColor("#69bf3e"),
                Color.parseColor("#69bf3e"), Color.parseColor("#e4132c")), colours);
    }

    @Test
    public void segmentedControlSwitchesBetweenDivisionConferenceAndPlayoffs() {
        StandingsActivity activity = Robolectric.buildActivity(StandingsActivity.class).setup().get();
        LinearLayout tables = activity.findViewById(R.id.standings_tables);
        Host.waitFor("the standings did not load", () -> tables.getChildCount() > 0);
        // The default segment shows the division tables: NFC East first, six children in all.
        assertEquals("NFC East", cell(tables, 0).getText().toString());
        assertEquals(6, tables.getChildCount());

        // The switch is checked right after the click without running the looper, so it must
        // update the tables during the click.
        activity.findViewById(R.id.standings_segmented_right).performClick();
        assertEquals("NFC Wild Card", cell(tables, 0).getText().toString());
        assertEquals(Typeface.BOLD, cell(tables, 3).getTypeface().getStyle());
    }
}
