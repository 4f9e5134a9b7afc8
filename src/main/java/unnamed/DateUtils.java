/*
 * Thin static forwards to DateFormatter for clearing times and formatting in the default locale,
 * plus a formatter that takes an explicit locale; CLOSED is a single shared sentinel object.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the order screens and models, and CLOSED, the marker of a closed slot.
 */
public final class DateUtils {
    /** Marks a closed slot (compared by identity). */
    public static final Object CLOSED = new Object();

    private DateUtils() {
    }

    /** Sets the calendar to midnight of its day. */
    public static void clearTime(Calendar calendar) {
        DateFormatter.resetTime(calendar);
    }

    /** time (epoch milliseconds) in pattern. */
    public static String format(String pattern, long time) {
        return DateFormatter.format(pattern, time);
    }

    /** time (epoch milliseconds) in pattern, with the month names of locale. */
    public static String formatDate(long time, String pattern, Locale locale) {
        // A new formatter on each call; the locale sets the month and day names, and the time zone
        // stays the device default.
        return new SimpleDateFormat(pattern, locale).format(new Date(time));
    }
}
