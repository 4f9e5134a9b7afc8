/*
 * Handles a click on the filter's from or to field. The picker opens at the date the
 * FilterDialogBuilder already holds, or at today when none is set, and the picked day is written
 * back into the builder. Any kind other than 0 is treated as the to date.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

/**
 * Opens a date picker for the order filter's "from" (kind 0, start of the day) or "to" (kind 1)
 * order date and shows the picked date in its field.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final FilterDialogBuilder builder;
    public final int kind;

    public DatePickerClickListener(FilterDialogBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        final Calendar calendar = Calendar.getInstance();
        long current = kind == 0 ? builder.orderDateFrom : builder.orderDateTo;
        // A value of zero or less means no date is set yet, so the picker opens at today.
        if (current > 0L) {
            calendar.setTimeInMillis(current);
        }
        new DatePickerDialog(v.getContext(), (picker, year, month, day) -> {
            // set() keeps the old time of day, which is why resetTime follows so that midnight is
            // stored; the month is zero-based in both the picker and Calendar.
            calendar.set(year, month, day);
            DateFormatter.resetTime(calendar);
            if (kind == 0) {
                builder.orderDateFrom = calendar.getTimeInMillis();
                ((TextInputEditText) builder.binding.orderDateFromView).setText(
                        DateFormatter.format(builder.currency.getDateFormatPattern(), builder.orderDateFrom));
            } else {
                builder.orderDateTo = calendar.getTimeInMillis();
                builder.updateDateToField();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
