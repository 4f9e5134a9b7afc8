/*
 * Pairs a TaskExecutor with an LRU cache that holds at most four entries.
 */
package unnamed;

import androidx.collection.LruCache;

public final class RepositoryHolder {
    public final TaskExecutor repository;
    public final LruCache<Object, Object> cache;

    public RepositoryHolder(TaskExecutor repository) {
        this.repository = repository;
        this.cache = new LruCache<>(4);
    }
}
