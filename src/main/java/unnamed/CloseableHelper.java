/*
 * Static format tables and one helper that shows a Material date-range picker. Every picker
 * outcome calls the callback once: with a DateRangeSelection when both ends are set, and with null
 * on a partial selection, the negative button or a cancel.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.MaterialDatePicker;

import kotlin.jvm.functions.Function1;

/**
 * The date and number patterns of the Settings screen (index = what a business stores) and the
 * date-range picker of the report screens.
 */
public final class CloseableHelper {
    public static final String[] dateFormats = FormatPatterns.DATE_FORMATS;
    /**
     * currencyFormats and currencyPatterns are the same array object, so a change through one
     * shows through the other.
     */
    public static final String[] currencyFormats = FormatPatterns.NUMBER_FORMATS;
    public static final String[] currencyPatterns = FormatPatterns.NUMBER_FORMATS;

    private CloseableHelper() {
    }

    /**
     * Shows a date-range picker titled title; callback gets a {@link DateRangeSelection} of the
     * first and last day (the start of each in the device's time zone), or null when cancelled.
     */
    public static void showDateRangePicker(FragmentActivity activity, String title, final Function1 callback) {
        MaterialDatePicker<androidx.core.util.Pair<Long, Long>> picker =
                MaterialDatePicker.Builder.dateRangePicker().setTitleText(title).build();
        picker.addOnPositiveButtonClickListener(selection -> {
            // The picker can report a range with a missing end, which is treated like a cancel.
            if (selection != null && selection.first != null && selection.second != null) {
                // Both ends go through DateFormatter.startOfPickedDay before the callback sees
                // them.
                callback.invoke(new DateRangeSelection(DateFormatter.startOfPickedDay(selection.first), DateFormatter.startOfPickedDay(selection.second)));
            } else {
                callback.invoke(null);
            }
        });
        picker.addOnNegativeButtonClickListener(v -> callback.invoke(null));
        picker.addOnCancelListener(dialog -> callback.invoke(null));
        // The fragment manager owns the picker under the tag date_range.
        picker.show(activity.getSupportFragmentManager(), "date_range");
    }
}
