/*
 * Uses double-checked locking: the volatile initialized flag is read without the lock, and the
 * lock is taken only until the first value is stored.
 */
package unnamed;

import java.io.Serializable;

/**
 * A serializable supplier that asks its (serializable) delegate once, on the first get, and then
 * returns that value. Only the delegate is serialized; a deserialized copy asks it again.
 */
public final class SerializableCachingSupplier implements ValueSupplier, Serializable {
    private static final long serialVersionUID = 0L;
    private final ValueSupplier delegate;
    /**
     * Written after value and inside the lock, so a reader that sees true also sees the value; a
     * null from the delegate is cached as well.
     */
    private transient volatile boolean initialized;
    private transient Object value;

    public SerializableCachingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
