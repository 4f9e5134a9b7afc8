package unnamed;

/** Creates the objects of a pool and resets one before it goes back (Glide's FactoryPools). */
public interface PoolResetter {
    Object create();

    void clearList(Object pooled);
}
