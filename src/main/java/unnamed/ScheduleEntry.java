/*
 * Holds one priority's delivery timing and the device conditions the delivery must wait for.
 */
package unnamed;

import java.util.Set;

/** When events of one priority are delivered: after delta ms, at the latest after maxAllowedDelay ms. */
public final class ScheduleEntry {
    public final long delta;
    public final long maxAllowedDelay;
    /**
     * Conditions from ScheduleFlag that must hold before delivery. An empty set means no
     * condition.
     */
    public final Set<ScheduleFlag> flags;

    public ScheduleEntry(long delta, long maxAllowedDelay, Set<ScheduleFlag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
