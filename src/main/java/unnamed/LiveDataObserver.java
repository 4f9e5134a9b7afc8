/*
 * Adds nothing of its own: both arguments go unchanged to ObserverAdapter's constructor.
 */
package unnamed;

/**
 * A LiveData observer that hands each new value to a function; the same thing as
 * {@link ObserverAdapter} under the name these callers use.
 */
public class LiveDataObserver extends ObserverAdapter {

    public LiveDataObserver(int kind, Object function) {
        super(kind, function);
    }
}
