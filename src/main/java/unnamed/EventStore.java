/*
 * Has one method; the payload arrives already encoded as bytes, with the time in milliseconds.
 */
package unnamed;

/**
 * Keeps events until they are sent: each with its name, time and encoded payload.
 */
public interface EventStore {
    void record(String name, long timestampMillis, byte[] payload);
}
