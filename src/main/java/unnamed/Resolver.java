/*
 * The interface sets no order between its two methods; each takes only the container or registry
 * it builds from.
 */
package unnamed;

/**
 * A component factory: builds its object from the container of the other components (Firebase's
 * ComponentFactory), and builds a model loader from a loader registry.
 */
public interface Resolver {
    Object provideExecutor(DependencyContainer container);

    ResourceLoader createDecoder(LoaderRegistry registry);
}
