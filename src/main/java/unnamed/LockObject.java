/*
 * Holds one volatile flag, so a setRecycled call on one thread is seen by release on another.
 */
package unnamed;

/**
 * Guards a pooled object against use after it was handed back to its pool: release throws once
 * the object is marked recycled. Also usable as a plain monitor.
 */
public final class LockObject {
    private volatile boolean recycled;

    /** Throws when the guarded object was already recycled. */
    public void release() {
        // release changes nothing; it only reads the flag, so it can be called repeatedly until
        // the object is recycled.
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}
