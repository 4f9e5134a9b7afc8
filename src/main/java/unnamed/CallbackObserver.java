/*
 * Adds no behaviour: both constructor arguments go straight to ObserverAdapter, which does the
 * delivery.
 */
package unnamed;

/**
 * A LiveData observer that hands each new value to a function; the same thing as
 * {@link ObserverAdapter} under the name these callers use.
 */
public class CallbackObserver extends ObserverAdapter {

    public CallbackObserver(int kind, Object function) {
        super(kind, function);
    }
}
