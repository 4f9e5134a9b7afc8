/*
 * Keeps the entries, using an empty list for null, and the line's look. The fill, value drawing
 * and value formatter are only stored here, since the stub LineChart draws neither fill nor
 * values.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here. A chart is a
 * renderer: this plain view keeps the data sets, formatters and marker the app gives it and draws a
 * simple picture of them; only the members the app calls exist. Written from the app's calls.
 */
public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = 0xFF1E5BC6;
    private float lineWidth = 2f;
    private boolean drawValues = true;
    private boolean drawFilled;
    private ValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
