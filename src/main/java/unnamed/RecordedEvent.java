/*
 * Immutable holder of one recorded event. The payload array is stored as given, so later changes
 * to it by the caller show through.
 */
package unnamed;

/**
 * An event that was recorded: its name, when, and its encoded payload.
 */
public final class RecordedEvent {
    public final String name;
    public final long timestampMillis;
    public final byte[] payload;

    public RecordedEvent(String name, long timestampMillis, byte[] payload) {
        this.name = name;
        this.timestampMillis = timestampMillis;
        this.payload = payload;
    }
}
