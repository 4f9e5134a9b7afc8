/*
 * Derives a float from a line data set and its chart.
 */
package unnamed;

import com.github.mikephil.charting.charts.LineChart;

public interface ValueFormatter {
    float formatValue(com.github.mikephil.charting.data.LineDataSet dataSet, LineChart chart);
}
