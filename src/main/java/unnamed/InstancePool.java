package unnamed;

/**
 * A pool of reusable {@link PooledObject}s of one kind (chart points). It starts full; get hands out
 * a pooled instance, and when none is left it first makes capacity * refillRatio new ones (at least
 * one) from the prototype; release puts an instance back while there is room.
 */
public final class InstancePool {
    public final int capacity;
    public final PooledObject prototype;
    /** Share of the capacity made anew when the pool runs empty. */
    public float refillRatio = 1.0F;
    private final PooledObject[] objects;
    private int count;

    private InstancePool(int capacity, PooledObject prototype) {
        this.capacity = capacity;
        this.prototype = prototype;
        this.objects = new PooledObject[capacity];
        refill(1.0F);
    }

    public static InstancePool create(int capacity, PooledObject prototype) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("Object pool must have a capacity greater than 0");
        }
        return new InstancePool(capacity, prototype);
    }

    private void refill(float ratio) {
        int target = Math.max(1, Math.min(capacity, (int) (capacity * ratio)));
        while (count < target) {
            objects[count++] = prototype.createInstance();
        }
    }

    public synchronized PooledObject get() {
        if (count == 0) {
            refill(refillRatio);
        }
        PooledObject result = objects[--count];
        objects[count] = null;
        return result;
    }

    /** Takes an instance back; it is dropped when the pool is already full. */
    public synchronized void release(PooledObject object) {
        if (count < capacity) {
            objects[count++] = object;
        }
    }
}
