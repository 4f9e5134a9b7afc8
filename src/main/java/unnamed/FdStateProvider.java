/*
 * Exposes one shared FdState, created at construction and held in a LazyHolder; get returns the
 * holder's value.
 */
package unnamed;

public final class FdStateProvider implements ValueProvider {
    public static final FdStateProvider instance = new FdStateProvider();
    public final LazyHolder delegate;

    public FdStateProvider() {
        this.delegate = new LazyHolder(new FdState());
    }

    @Override
    public final Object get() {
        return (FdState) this.delegate.value;
    }
}
