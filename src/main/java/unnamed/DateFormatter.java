/*
 * Static date helpers built on Calendar and SimpleDateFormat, all working in the device's default
 * time zone and locale except startOfPickedDay, which reads its input in UTC. Several methods are
 * aliases that forward unchanged to format, resetTime or today, so callers using any of these
 * names get the same results.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers: formatting epoch milliseconds with a business date pattern, calendars of today
 * with the time cleared, and day differences.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** time (epoch milliseconds) in pattern, e.g. "dd/MM/yyyy". */
    public static String format(String pattern, long time) {
        // A new SimpleDateFormat on each call, so no formatter instance is shared between threads;
        // a time of 0 formats as the epoch instant in the default zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatDate(String pattern, long time) {
        return format(pattern, time);
    }

    public static String convertDateToString(String pattern, long time) {
        return format(pattern, time);
    }

    public static String r(String pattern, long time) {
        return format(pattern, time);
    }

    /** Sets the calendar to midnight of its day. */
    public static void resetTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static void normalize(Calendar calendar) {
        resetTime(calendar);
    }

    /** Today at midnight. */
    public static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        resetTime(calendar);
        return calendar;
    }

    public static Calendar now() {
        return today();
    }

    public static Calendar currentCalendar() {
        return today();
    }

    /**
     * The start, in the device's time zone, of the calendar day that a date picker's selection
     * (midnight UTC of the picked day) names.
     */
    public static long startOfPickedDay(long utcMidnight) {
        // Example: a picker gives midnight UTC of 5 March; in a zone five hours behind UTC that
        // instant is 4 March at 19:00 local, so the day is read in UTC and rebuilt locally, which
        // gives 5 March at local midnight.
        Calendar picked = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        picked.setTimeInMillis(utcMidnight);
        Calendar local = Calendar.getInstance();
        // clear() zeroes the time fields, so only the year, month and day set next remain; without
        // it, the current time of day would stay in the result.
        local.clear();
        local.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        return local.getTimeInMillis();
    }

    /** Whole days from the day of from to the day of time (negative when time is earlier). */
    public static long daysBetween(Calendar from, long time) {
        // Cloned, so the caller's calendar keeps its time of day.
        Calendar start = (Calendar) from.clone();
        resetTime(start);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(time);
        resetTime(end);
        // Example: 10 March 15:00 to 12 March 08:00 becomes midnight to midnight, 48 hours, so 2
        // days; across a spring daylight-saving change the same span is 47 hours, about 1.96 days,
        // which rounds to 2.
        long difference = end.getTimeInMillis() - start.getTimeInMillis();
        // Rounded, so a daylight-saving hour does not change the day count.
        return Math.round(difference / (double) TimeUnit.DAYS.toMillis(1));
    }
}
