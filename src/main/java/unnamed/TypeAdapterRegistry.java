/*
 * Contract for looking up an AdapterInfo by class and checking whether one exists.
 */
package unnamed;

public interface TypeAdapterRegistry {
    AdapterInfo getAdapter(Class cls);

    boolean hasAdapter(Class cls);
}
