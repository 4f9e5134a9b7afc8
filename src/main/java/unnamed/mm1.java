package unnamed;

/**
 * Minified name of androidx MutableLiveData: the same thing as {@link LiveData}.
 */
public class mm1<T> extends ObservableValue<T> {

    public mm1() {
        super();
    }

    public mm1(T value) {
        super(value);
    }
}
