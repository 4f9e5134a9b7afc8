/*
 * Wraps a resource so it can be held locked against recycling, and reuses wrapper objects through
 * a shared pool. A recycle requested while locked is only recorded, and the later unlock carries
 * it out. Once recycled, the wrapper drops its resource and returns itself to the pool.
 */
package unnamed;

public final class PooledResource implements Resource, LockHolder {
    public static final ResourcePool pool = ResourcePools.create(20, new PurchaseOrderHelper(13));
    public Resource wrapped;
    public final LockObject lock = new LockObject();
    public boolean locked;
    public boolean recycleRequested;

    public final synchronized void unlock() {
        this.lock.release();
        // Unlocking a wrapper that is not locked throws IllegalStateException.
        if (!this.locked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.locked = false;
        if (this.recycleRequested) {
            recycle();
        }
    }

    @Override
    public final LockObject getLock() {
        return this.lock;
    }

    @Override
    public final int getSize() {
        return this.wrapped.getSize();
    }

    @Override
    public final Class getResourceClass() {
        return this.wrapped.getResourceClass();
    }

    @Override
    public final synchronized void recycle() {
        this.lock.release();
        this.recycleRequested = true;
        if (!this.locked) {
            // The wrapped resource is recycled and the reference cleared before the wrapper goes
            // back to the pool, so a reused wrapper holds nothing until it is assigned again.
            this.wrapped.recycle();
            this.wrapped = null;
            pool.release(this);
        }
    }

    @Override
    public final Object get() {
        return this.wrapped.get();
    }
}
