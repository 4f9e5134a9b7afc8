/*
 * Uses double-checked locking. The volatile flag is read without a lock on the fast path, and the
 * delegate is called under the lock at most once, even if it returns null.
 */
package unnamed;

/**
 * A supplier that asks its delegate once, on the first get, and then returns that value.
 */
public final class CachingSupplier implements ValueSupplier {
    private final ValueSupplier delegate;
    private volatile boolean initialized;
    private Object value;

    public CachingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    // initialized is written after value, so a thread that reads true from the
                    // volatile flag also sees value.
                    initialized = true;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        // Shows the delegate until the first get, and the cached value after that.
        return "Suppliers.memoize(" + (initialized ? "<supplier that returned " + value + ">" : delegate) + ")";
    }
}
