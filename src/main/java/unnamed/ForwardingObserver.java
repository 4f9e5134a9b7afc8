/*
 * Adds nothing to ObserverAdapter; kind and function go straight to its constructor.
 */
package unnamed;

/**
 * A LiveData observer that hands each new value to a function; the same thing as
 * {@link ObserverAdapter} under the name these callers use.
 */
public class ForwardingObserver extends ObserverAdapter {
    public ForwardingObserver(int kind, Object function) {
        super(kind, function);
    }
}
