/*
 * Stores one duration in milliseconds with derived microseconds and whole seconds; equality,
 * hashing and toString use only millis.
 */
package unnamed;

public final class TimeSpan {
    public static final TimeSpanCompanion Companion = new TimeSpanCompanion();
    public final long millis;
    public final long micros;
    public final long seconds;

    // Deserialization constructor; the bits of seen mark which fields were present
    public TimeSpan(int seen, long millis, long micros, long seconds) {
        // Bit 1 (millis) is required; without it the missing-field exception is thrown.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, TimeSpanSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.millis = millis;
        // Absent micros or seconds are derived from millis, e.g. 2500 ms gives 2500000 micros and
        // 2 seconds.
        this.micros = (seen & 2) == 0 ? millis * 1000L : micros;
        if ((seen & 4) == 0) {
            this.seconds = millis / 1000L;
            return;
        }
        this.seconds = seconds;
    }

    public TimeSpan(long j) {
        this.millis = j;
        this.micros = j * 1000;
        // Integer division truncates toward zero, so 1999 gives 1 and -1500 gives -1.
        this.seconds = j / 1000;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeSpan)) {
            return false;
        }
        return this.millis == ((TimeSpan) obj).millis;
    }

    public final int hashCode() {
        return Long.hashCode(this.millis);
    }

    public final String toString() {
        return "Time(ms=" + this.millis + ")";
    }
}
