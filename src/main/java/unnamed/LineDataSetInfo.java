/*
 * Keeps one data set's y range in mutable fields; the constructor takes the minimum before the
 * maximum.
 */
package unnamed;

/** The value range of one line data set of a chart. */
public class LineDataSetInfo {
    public float yMax;
    public float yMin;

    public LineDataSetInfo(float yMin, float yMax) {
        this.yMin = yMin;
        this.yMax = yMax;
    }
}
