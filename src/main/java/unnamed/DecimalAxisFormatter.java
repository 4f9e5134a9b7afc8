/*
 * Turns chart axis values into label text through the DecimalFormat held in format, which must be
 * assigned before the chart asks for labels.
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public final class DecimalAxisFormatter extends ValueFormatter {
    public DecimalFormat format;
    public int decimalPlaces;

    @Override
    public final String getFormattedValue(float value) {
        return format.format(value);
    }
}
