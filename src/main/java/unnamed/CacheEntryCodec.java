/*
 * Bounds a Glide memory cache by the sizes that resources report, and passes evicted resources on
 * to a removal listener. LruCache calls getSize to weigh each entry against maxSize. It calls
 * onItemEvicted when an entry is pushed out. The listener is a public field set after
 * construction.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public final class CacheEntryCodec extends LruCache {
    public MemoryCache.ResourceRemovedListener cache;

    @Override
    public final int getSize(Object value) {
        // A null value is weighed as 1, so it still counts toward the limit.
        final Resource valueThatMightNotBeInCache = (Resource) value;
        if (valueThatMightNotBeInCache == null) {
            return 1;
        }
        return valueThatMightNotBeInCache.getSize();
    }

    @Override
    public final void onItemEvicted(Object instanceThatMightNotBeInCache, Object v) {
        Key key = (Key) instanceThatMightNotBeInCache;
        Resource valueThatMightNotBeInCache = (Resource) v;

        MemoryCache.ResourceRemovedListener cache = this.cache;
        // Recycling happens only once a removal listener is attached; before that, entries are just
        // dropped.
        if (cache != null && valueThatMightNotBeInCache != null) {
            cache.onResourceRemoved(valueThatMightNotBeInCache);
        }
    }

    /**
     * maxSize uses the same units that getSize returns, which are the resources' own reported
     * sizes.
     */
    public CacheEntryCodec(long maxSize) {
        super(maxSize);
    }
}
