/*
 * Static helpers with no state of their own. They pass through to the default preferences, close a
 * resource the way a Kotlin use{} block ends, and show a MaterialDatePicker range picker that
 * reports through a Kotlin function.
 */
package unnamed;


import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

/** Small helpers the screens share: closing a stream after a failure and the date-range picker. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** The settings the rating prompt reads (see {@link PreferenceHelper}). */
    public static android.content.SharedPreferences getPreferences(android.content.Context context) {
        // Delegates to PreferenceHelper, so both read the same preferences.
        return PreferenceHelper.getDefaultPreferences(context);
    }

    /**
     * Kotlin's use{} ending: closes closeable; a failure while closing is added to cause (when
     * there is one) instead of hiding it.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        // Without an earlier failure, a close error is thrown: an IOException wrapped in a
        // RuntimeException, anything else as is.
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        // With an earlier failure, any Throwable from close is attached to cause as suppressed and
        // not thrown; the caller still has to rethrow cause itself.
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /**
     * Shows a date-range picker titled title; on a positive answer callback gets a Pair of the
     * start and end day (the start of each in the device's time zone), on cancel a null.
     */
    public static void showDateRangeDialog(FragmentActivity activity, String title, Function1 callback) {
        MaterialDatePicker<androidx.core.util.Pair<Long, Long>> picker = MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(title)
                .build();
        picker.addOnPositiveButtonClickListener(selection -> {
            // Both ends are checked for null before converting, so a partial selection reports
            // null, like a cancel.
            if (selection != null && selection.first != null && selection.second != null) {
                callback.invoke(new unnamed.Pair(DateFormatter.startOfPickedDay(selection.first), DateFormatter.startOfPickedDay(selection.second)));
            } else {
                callback.invoke(null);
            }
        });
        // Only the negative button reports a cancel. Dismissing by back press or an outside tap
        // triggers neither listener, so callback is not called then.
        picker.addOnNegativeButtonClickListener(v -> callback.invoke(null));
        // The picker is a dialog fragment shown under the tag date_range.
        picker.show(activity.getSupportFragmentManager(), "date_range");
    }
}
