/*
 * A list of cells whose count field is set on its own and is not kept in step with size().
 */
package com.belravel.common.android.util.tablet;

import java.util.ArrayList;

/**
 * A row of stats table cells; count is the number of columns it has.
 */
public class StatsGroup extends ArrayList<SortStat> {
    public int count;
}
