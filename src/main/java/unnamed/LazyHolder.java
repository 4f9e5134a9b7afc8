/*
 * Wraps an already known value in Kotlin's Lazy interface, so code that expects a lazy gets one
 * with no deferred work. The value may be null, and then toString gives the text null.
 */
package unnamed;

import kotlin.Lazy;

/**
 * A lazy value that was given at creation, so it is always initialized.
 */
public final class LazyHolder implements Lazy<Object> {
    public final Object value;

    public LazyHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
