/*
 * Builds a UTC calendar that carries the device's local year, month and day at 00:00. clear()
 * zeroes the time fields first; set alone would keep the current hour. Late in the local evening
 * this still gives that local day, not the next UTC day.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Today's date as a calendar at midnight UTC, as date pickers use it.
 */
public final class CalendarProvider {
    private CalendarProvider() {
    }

    public static Calendar today() {
        Calendar now = Calendar.getInstance();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return utc;
    }
}
