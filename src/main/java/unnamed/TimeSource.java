/*
 * Reads the current time in milliseconds from one of two clocks, chosen once by kind when the
 * object is built.
 */
package unnamed;

import android.os.SystemClock;

/** A clock: kind 7 is the wall clock, any other kind the uptime clock (elapsed since boot). */
public final class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }

    /** Milliseconds on this clock. */
    public long getTime() {
        // The uptime clock keeps counting through deep sleep and does not jump when the wall clock
        // is reset, so it suits measuring intervals.
        return kind == 7 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
