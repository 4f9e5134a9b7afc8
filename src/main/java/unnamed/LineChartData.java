/*
 * Holds a chart's y range in two mutable fields; the constructor takes the minimum before the
 * maximum.
 */
package unnamed;

/** The value range over all data sets of a line chart. */
public class LineChartData {
    public float yMax;
    public float yMin;

    public LineChartData(float yMin, float yMax) {
        this.yMin = yMin;
        this.yMax = yMax;
    }
}
