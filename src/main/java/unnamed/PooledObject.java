package unnamed;

/**
 * An object kept in an {@link InstancePool}: each kind says how a fresh one of itself is made when
 * the pool runs empty.
 */
public abstract class PooledObject {

    /** A new, unused instance of the same kind, for the pool to hand out. */
    public abstract PooledObject createInstance();
}
