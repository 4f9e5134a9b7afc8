/*
 * Callers pass both classes to build and get a ResourceLoader back.
 */
package unnamed;

/** Finds the loader that turns models of one class into data of another (Glide's registry). */
public interface LoaderRegistry {
    ResourceLoader build(Class modelClass, Class dataClass);
}
