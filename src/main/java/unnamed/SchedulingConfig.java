/*
 * Turns a priority's schedule entry and the number of failed tries into a wait time, reading the
 * current time from clock.
 */
package unnamed;

import java.util.Map;

/** The delivery schedule of every event priority, measured on clock. */
public final class SchedulingConfig {
    public final TimeSource clock;
    public final Map<EventPriority, ScheduleEntry> values;

    public SchedulingConfig(TimeSource clock, Map<EventPriority, ScheduleEntry> values) {
        this.clock = clock;
        this.values = values;
    }

    /** Milliseconds to wait before delivering an event of priority after attempt failed tries. */
    public long getScheduleDelay(EventPriority priority, long minTimestamp, int attempt) {
        // Negative when minTimestamp has already passed, so only the backoff then counts.
        long timeDiff = minTimestamp - clock.getTime();
        // Each priority passed in must have an entry, or the reads below throw
        // NullPointerException.
        ScheduleEntry entry = values.get(priority);
        // Example with delta 1000: attempt 1 gives ln 10000/ln 1000 = 1.33, times 3^0 times 1000 =
        // 1333 ms, and attempt 2 gives max(1, 1.21) times 3 times 1000 = 3630 ms. A delta of 0 or
        // 1 takes 2 in the logarithm.
        long backoff = (long) (Math.max(1.0d, Math.log(10000.0d) / Math.log((entry.delta > 1 ? entry.delta : 2) * attempt))
                * Math.pow(3.0d, attempt - 1) * entry.delta);
        // Waits until minTimestamp or the backoff, whichever is later, and never longer than
        // maxAllowedDelay.
        return Math.min(Math.max(timeDiff, backoff), entry.maxAllowedDelay);
    }
}
