package unnamed;

/**
 * Supplies the parent owner (the hosting activity or parent fragment) a view model lives in.
 */
public interface ParentStoreSource {
    Object get();
}
