/*
 * Holds axis settings that the stub charts only store and never use. Here getValueFormatter gives
 * null until a formatter is set, whereas MPAndroidChart's AxisBase then supplies a default
 * formatter.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here. A chart is a
 * renderer: this plain view keeps the data sets, formatters and marker the app gives it and draws a
 * simple picture of them; only the members the app calls exist. Written from the app's calls.
 */
public class AxisBase {
    private ValueFormatter valueFormatter;
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private float granularity = 1f;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** The label for an axis value: the formatter's axis label (as MPAndroidChart asks it), else the number. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getAxisLabel(value, this) : String.valueOf(value);
    }
}
