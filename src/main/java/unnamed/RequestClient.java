/*
 * Accepts PendingRequest objects for sending; when they are sent is up to the implementer.
 */
package unnamed;

/**
 * Sends the requests made through it.
 */
public interface RequestClient {
    void enqueue(PendingRequest request);
}
