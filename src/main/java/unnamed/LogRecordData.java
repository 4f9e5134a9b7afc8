/*
 * All three fields are final and set once by the constructor. logSite and message are stored
 * exactly as given.
 */
package unnamed;

/**
 * One log record: when it was made (nanoseconds since the epoch), where (null until known) and
 * its message.
 */
public final class LogRecordData {
    public final long timestampNanos;
    public final LogSiteInfo logSite;
    public final String message;

    public LogRecordData(long timestampNanos, LogSiteInfo logSite, String message) {
        this.timestampNanos = timestampNanos;
        this.logSite = logSite;
        this.message = message;
    }
}
