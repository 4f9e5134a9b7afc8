/*
 * Adds no behaviour; the constructors forward to LiveData, optionally with an initial value.
 */
package unnamed;

/**
 * An observable value holder; the same thing as {@link LiveData} under the name these callers use.
 */
public class ObservableResult<T> extends LiveData<T> {

    public ObservableResult() {
        super();
    }

    public ObservableResult(T value) {
        super(value);
    }
}
