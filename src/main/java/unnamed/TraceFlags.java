/*
 * level is volatile, so a change made on one thread is seen by the next read on any thread.
 */
package unnamed;

/**
 * Tracing settings: level is the detail traces are recorded at (0 records spans only).
 */
public final class TraceFlags {
    public static volatile int level = 0;

    private TraceFlags() {
    }
}
