/*
 * Passes the kind and function unchanged to ObserverAdapter, which does all the delivering.
 */
package unnamed;

/** Observer of the vendor picker's LiveData: hands each value to its function (see {@link ObserverAdapter}). */
public final class VendorListObserver extends ObserverAdapter {
    public VendorListObserver(int kind, Object function) {
        super(kind, function);
    }
}
