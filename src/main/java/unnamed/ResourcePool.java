/*
 * Recycles objects through a LIFO stack guarded by the pool's own lock. acquire takes the most
 * recently released object, or asks the resetter to create one. release clears an object through
 * the resetter before stacking it. Objects that expose a lock have their recycled flag turned off
 * when handed out and on when returned.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A thread-safe pool of at most maxSize reusable objects: acquire hands out a pooled one or makes a
 * new one with the resetter, release resets an object and keeps it when there is room.
 */
public final class ResourcePool {
    public final int maxSize;
    public final PoolResetter resetter;
    private final ArrayDeque<Object> pooled = new ArrayDeque<>();

    public ResourcePool(int maxSize, PoolResetter resetter) {
        this.maxSize = maxSize;
        this.resetter = resetter;
    }

    public Object acquire() {
        Object item;
        synchronized (this) {
            item = pooled.poll();
        }
        // Creating outside the lock keeps a slow create from blocking other threads. An empty pool
        // never fails; it just makes a new object.
        if (item == null) {
            item = resetter.create();
        }
        if (item instanceof LockHolder) {
            ((LockHolder) item).getLock().setRecycled(false);
        }
        return item;
    }

    /** Returns item to the pool; false when the pool was full and item was dropped. */
    public boolean release(Object item) {
        if (item instanceof LockHolder) {
            ((LockHolder) item).getLock().setRecycled(true);
        }
        // Clearing happens before the size check, so even an object dropped from a full pool is
        // cleared. With maxSize 2 and two objects already pooled, a third release returns false.
        resetter.clearList(item);
        synchronized (this) {
            if (pooled.size() < maxSize) {
                pooled.push(item);
                return true;
            }
        }
        return false;
    }
}
