/*
 * Three constants with ordinals 0 to 2 and no fields or methods.
 */
package unnamed;

public enum SyncConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
