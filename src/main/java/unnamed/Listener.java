/*
 * Declares one callback that takes the event and a replay flag.
 */
package unnamed;

/**
 * Told each event of the registry it is added to; replay is true for events sent again to a
 * listener that joined late.
 */
public interface Listener {
    void onEvent(Event event, boolean replay);
}
