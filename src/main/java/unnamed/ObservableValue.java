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
}
