package unnamed;

import androidx.collection.LruCache;

/**
 * Minified name of androidx LruCache: a cache keeping at most maxSize entries, dropping the least
 * recently used.
 */
public class qp extends LruCache<Object, Object> {
    public qp(int maxSize) {
        super(maxSize);
    }
}
