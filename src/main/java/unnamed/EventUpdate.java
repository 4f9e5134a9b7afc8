/*
 * Immutable: both final longs are set once in the constructor, and without an equals method
 * instances compare by identity.
 */
package unnamed;

/**
 * A change to a stored event: which event, and when it changed.
 */
public final class EventUpdate {
    public final long eventId;
    public final long timestampMillis;

    public EventUpdate(long eventId, long timestampMillis) {
        this.eventId = eventId;
        this.timestampMillis = timestampMillis;
    }
}
