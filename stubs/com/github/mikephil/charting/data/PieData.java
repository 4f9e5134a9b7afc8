/*
 * Wraps one data set; a null set counts as zero entries, so PieChart shows its no-data text.
 */
package com.github.mikephil.charting.data;

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here. A chart is a
 * renderer: this plain view keeps the data sets, formatters and marker the app gives it and draws a
 * simple picture of them; only the members the app calls exist. Written from the app's calls.
 */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public int getEntryCount() {
        return dataSet == null ? 0 : dataSet.getEntryCount();
    }
}
