/*
 * Pairs a TaskExecutor with its own LruCache, which holds at most 16 entries.
 */
package unnamed;

import androidx.collection.LruCache;

public final class CacheHolder {
    public final TaskExecutor source;
    public final LruCache<Object, Object> cache;

    public CacheHolder(TaskExecutor source) {
        this.source = source;
        this.cache = new LruCache<>(16);
    }
}
