/*
 * Copies the given data sets into a new mutable list and counts entries over all of them; the stub
 * LineChart treats a count of zero as no data.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here. A chart is a
 * renderer: this plain view keeps the data sets, formatters and marker the app gives it and draws a
 * simple picture of them; only the members the app calls exist. Written from the app's calls.
 */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** Number of entries over all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
