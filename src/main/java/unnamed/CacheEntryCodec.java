package unnamed;

/**
 * Size-bounded cache adapter; entries leaving the cache are handed back to the recycler.
 */
public final class CacheEntryCodec extends TypeAdapter {
    public CacheHolder2 cache;

    @Override
    public final int encodedSize(Object value) {
        final CachedResource valueThatMightNotBeInCache = (CachedResource) value;
        // A null value still counts as size 1, so every entry uses up some capacity.
        if (valueThatMightNotBeInCache == null) {
            return 1;
        }
        return valueThatMightNotBeInCache.getSize();
    }

    @Override
    public final void writeEntry(Object instanceThatMightNotBeInCache, Object v) {
        CacheKey key = (CacheKey) instanceThatMightNotBeInCache;
        CachedResource valueThatMightNotBeInCache = (CachedResource) v;

        CacheHolder2 cache = this.cache;
        // Recycling happens only once a cache holder is attached; before that, entries are just
        // dropped.
        if (cache != null && valueThatMightNotBeInCache != null) {
            cache.recycler.recycle(valueThatMightNotBeInCache, true);
        }
    }

    public CacheEntryCodec(long maxSize) {
        super(maxSize);
    }
}
