/*
 * Gives each thread its own TypedValue slot, so lookups need not share one instance across
 * threads; each slot starts empty.
 */
package unnamed;

import android.util.TypedValue;

/** One TypedValue per thread for theme attribute lookups (ResourcesCompat's cache). */
public final class ThreadLocalHolder {
    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();

    private ThreadLocalHolder() {
    }
}
