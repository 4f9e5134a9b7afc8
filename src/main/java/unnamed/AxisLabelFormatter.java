/*
 * Formats chart axis values in one of two modes fixed by the constructor. Kind 0 formats numbers
 * with a grouped DecimalFormat that has a set number of decimals. Kind 1 turns an x index into the
 * day label of a list of purchases by day. Both modes keep their data in the shared payload field,
 * which each method casts according to kind.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.report.PurchasesByDay;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

public final class AxisLabelFormatter extends ValueFormatter {
    /**
     * Holds a DecimalFormat when kind is 0 and the List of PurchasesByDay when kind is 1.
     * setDecimalPlaces overwrites it with a DecimalFormat.
     */
    public Object payload;
    public final int kind;

    public AxisLabelFormatter(final int decimalPlaces) {
        this.kind = 0;
        setDecimalPlaces(decimalPlaces);
    }

    public AxisLabelFormatter(final List<PurchasesByDay> purchaseOrders) {
        Objects.requireNonNull(purchaseOrders);
        this.kind = 1;
        this.payload = purchaseOrders;
    }

    @Override
    public String getAxisLabel(final float value, final AxisBase axis) {
        switch (this.kind) {
            case 1: {
                final List<PurchasesByDay> purchaseOrders =
                        (List<PurchasesByDay>) this.payload;
                // The float is truncated toward zero, so 2.7 selects index 2. A negative index or
                // one at or past the list size gives an empty label instead of an exception.
                final int index = (int) value;
                return (index >= 0 && index < purchaseOrders.size())
                        ? purchaseOrders.get(index).getDayFormattedChart()
                        : "";
            }
            case 0:
            default:
                return super.getAxisLabel(value, axis);
        }
    }

    @Override
    public String getFormattedValue(final float value) {
        switch (this.kind) {
            case 0:
                return ((DecimalFormat) this.payload).format(value);
            case 1:
            default:
                return super.getFormattedValue(value);
        }
    }

    /**
     * Builds the fraction part one zero at a time, putting the dot before the first zero. For
     * example, 2 gives ".00" and the pattern "###,###,###,##0.00". With 0 or a negative count the
     * loop never runs, so the pattern has no decimals.
     */
    public void setDecimalPlaces(final int decimalPlaces) {
        final StringBuffer pattern = new StringBuffer();
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                pattern.append(".");
            }
            pattern.append("0");
        }
        this.payload = new DecimalFormat("###,###,###,##0" + pattern.toString());
    }
}
