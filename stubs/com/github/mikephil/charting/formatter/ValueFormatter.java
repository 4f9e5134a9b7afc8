/*
 * Turns a value into text, by default its plain decimal form; subclasses override either method.
 */
package com.github.mikephil.charting.formatter;

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here. A chart is a
 * renderer: this plain view keeps the data sets, formatters and marker the app gives it and draws a
 * simple picture of them; only the members the app calls exist. Written from the app's calls.
 */
public abstract class ValueFormatter {
    /** The text for a value on an axis or a data point. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** The text for a value on an axis; by default the formatted value. */
    public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
        return getFormattedValue(value);
    }
}
