/*
 * An immutable holder of one count, set once in the constructor with no range check.
 */
package unnamed;

/** Limits of one app session read from the crash-report settings. */
public final class SessionLimits {
    public final int maxCustomExceptionEvents;

    public SessionLimits(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
