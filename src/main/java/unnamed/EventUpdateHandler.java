/*
 * Has one callback taking an EventUpdate, so a lambda can implement it.
 */
package unnamed;

/**
 * Told when a stored event changes.
 */
public interface EventUpdateHandler {
    void onEventUpdate(EventUpdate eventUpdate);
}
