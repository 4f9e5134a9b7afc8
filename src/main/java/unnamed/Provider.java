package unnamed;

/**
 * Supplies an object on demand through get.
 */
public interface Provider {
    Object get();
}
