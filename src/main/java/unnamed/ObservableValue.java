/*
 * Like the other LiveData aliases, but adds post so a background thread can publish a value.
 */
package unnamed;

/**
 * An observable value holder; the same thing as {@link LiveData} under the name these callers use.
 */
public class ObservableValue<T> extends LiveData<T> {

    public ObservableValue() {
        super();
    }

    public ObservableValue(T value) {
        super(value);
    }

    /** Posts value to the main thread (LiveData's postValue). */
    public final void post(T value) {
        // Can be called off the main thread; several quick posts may deliver only the last value.
        postValue(value);
    }
}
