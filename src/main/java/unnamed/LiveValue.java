/*
 * Adds nothing to ObservableValue: one constructor starts empty, and the other passes an initial
 * value through.
 */
package unnamed;

/**
 * An observable value holder; the same thing as {@link LiveData} under the name these callers use.
 */
public class LiveValue<T> extends ObservableValue<T> {

    public LiveValue() {
        super();
    }

    public LiveValue(T value) {
        super(value);
    }
}
