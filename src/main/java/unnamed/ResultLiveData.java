/*
 * Both constructors only forward to ObservableValue: one starts with no value, the other with the
 * given one.
 */
package unnamed;

/**
 * An observable value holder; the same thing as {@link ObservableValue} (a {@link LiveData})
 * under the name these callers use.
 */
public class ResultLiveData<T> extends ObservableValue<T> {

    public ResultLiveData() {
        super();
    }

    public ResultLiveData(T value) {
        super(value);
    }
}
