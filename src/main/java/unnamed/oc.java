package unnamed;

/** Minified name of a LiveData observer wrapper: hands each value to its function (see {@link ObserverAdapter}). */
public class oc extends ObserverAdapter {
    public oc(int kind, Object function) {
        super(kind, function);
    }
}
