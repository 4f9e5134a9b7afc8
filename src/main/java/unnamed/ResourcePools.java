/*
 * A static factory over the ResourcePool constructor; the private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

/**
 * Makes object pools.
 */
public final class ResourcePools {
    private ResourcePools() {
    }

    /** A thread-safe pool keeping up to size objects made by resetter. */
    public static ResourcePool create(int size, PoolResetter resetter) {
        return new ResourcePool(size, resetter);
    }
}
