/*
 * Adds no behaviour; both constructors pass straight to LiveData, the second with a starting
 * value.
 */
package unnamed;

/**
 * An observable value holder; the same thing as {@link LiveData} under the name these callers use.
 */
public class ObservableData<T> extends LiveData<T> {

    public ObservableData() {
        super();
    }

    public ObservableData(T value) {
        super(value);
    }
}
