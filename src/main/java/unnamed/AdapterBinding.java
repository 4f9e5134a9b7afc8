/*
 * Holds a single final ServiceAdapter reference, set once by the constructor and never changed.
 */
package unnamed;

/** Ties a service adapter to the binding that created it (kind 3 of {@link ServiceAdapter}). */
public final class AdapterBinding {
    public final ServiceAdapter adapter;

    public AdapterBinding(ServiceAdapter adapter) {
        this.adapter = adapter;
    }
}
