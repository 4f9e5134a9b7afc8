/*
 * Implementations receive both the data set and the chart, so the fill line can depend on either.
 */
package unnamed;

import com.github.mikephil.charting.charts.LineChart;

/** Where a line chart's filled area ends (MPAndroidChart's fill formatter). */
public interface FillLineProvider {
    float formatValue(LineDataSetInfo dataSet, LineChart lineChart);
}
