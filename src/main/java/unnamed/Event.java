/*
 * Immutable pair of a type string and an optional payload; toString prints both, and a missing
 * payload shows as null.
 */
package unnamed;

/**
 * Something that happened, sent to a registry's listeners: its type and optional payload.
 */
public final class Event {
    public final String type;
    public final Object payload;

    public Event(String type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "Event(" + type + ", " + payload + ")";
    }
}
