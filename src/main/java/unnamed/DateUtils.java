package unnamed;

import java.util.Calendar;

/**
 * Date helpers shared by the models and screens.
 */
public final class DateUtils {

    /** Clears the time of day, so the calendar marks the start of its day. */
    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
