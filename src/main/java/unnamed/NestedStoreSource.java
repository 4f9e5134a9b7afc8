package unnamed;

/**
 * Supplies the owner of a view model created inside a nested fragment.
 */
public interface NestedStoreSource {
    Object get();
}
