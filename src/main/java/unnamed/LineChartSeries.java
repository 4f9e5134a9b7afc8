/*
 * Holds the drawing settings for one line series of a chart, such as mode, curve intensity,
 * circles, fill, dashes and line width, as public mutable fields, with the entries handed to
 * ChartSeriesBase.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class LineChartSeries extends ChartSeriesBase implements DataSetContract {
    public int mode;
    public float cubicIntensity;
    public boolean drawCircles;
    public boolean drawValues;
    public int circleColor;
    public int highlightColor;
    public float circleRadius;
    public float circleHoleRadius;
    public int circleHoleColor;
    public boolean drawCircleHole;
    public DashPathEffect dashPathEffect;
    public Drawable fillDrawable;
    public int fillColor;
    public float fillAlpha;
    public boolean drawFilled;
    public float lineWidth;
    public ArrayList circleColors;
    public boolean drawCubic;
    public FillLineFormatter fillFormatter;

    /**
     * The list goes to ChartSeriesBase unchanged, and every style field starts at its Java default
     * (0, false or null) until a caller sets it.
     */
    public LineChartSeries(ArrayList arrayList) {
        super(arrayList);
    }
}
