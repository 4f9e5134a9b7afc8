/*
 * Callback with no arguments and no result; implementers react to the event alone.
 */
package unnamed;

/**
 * Told when a signal fires; carries no data.
 */
public interface SignalListener {
    void onSignal();
}
