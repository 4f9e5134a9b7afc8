/*
 * Creates a loader on demand, given the registry it may draw other loaders from.
 */
package unnamed;

/** Builds a model loader for one model type from the registry of loaders (Glide's loader factory). */
public interface ModelLoader {
    ResourceLoader buildModelLoader(LoaderRegistry registry);
}
