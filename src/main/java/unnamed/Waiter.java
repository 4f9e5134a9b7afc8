/*
 * onProvided receives the provider once it exists, letting the waiter continue.
 */
package unnamed;

/**
 * Waits for a provider that becomes available later, and is told when it does.
 */
public interface Waiter {
    void onProvided(ValueProvider provider);
}
