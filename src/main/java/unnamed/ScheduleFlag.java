/*
 * Names the three device states that a schedule entry's flag set can require.
 */
package unnamed;

/** A condition a scheduled upload waits for. */
public enum ScheduleFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
