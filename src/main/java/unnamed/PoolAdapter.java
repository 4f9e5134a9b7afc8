package unnamed;

/**
 * A factory of image loaders (Glide's ModelLoaderFactory, as the decompiled loaders name it):
 * given the registry of the loaders already built, it makes its own loader. A factory implements
 * the method of the kind it makes; the other one is not supported by it.
 */
public interface PoolAdapter {

    /** The loader this factory makes, built from registry. */
    default ResourceLoader createAdapter(ViewBindingHolder registry) {
        throw new UnsupportedOperationException(getClass().getName() + " does not make a ResourceLoader");
    }

    /** The data loader this factory makes, built from registry. */
    default DataLoader createLoader(AboutBinding registry) {
        throw new UnsupportedOperationException(getClass().getName() + " does not make a DataLoader");
    }
}
