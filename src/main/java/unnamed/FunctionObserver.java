/*
 * Adds no behaviour of its own: the constructor forwards kind and function unchanged to
 * ObserverAdapter.
 */
package unnamed;

/**
 * A LiveData observer that hands each new value to a function; the same thing as
 * {@link ObserverAdapter} under the name these callers use.
 */
public class FunctionObserver extends ObserverAdapter {

    public FunctionObserver(int kind, Object function) {
        super(kind, function);
    }
}
