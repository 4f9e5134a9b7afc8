package unnamed;

/**
 * Marker for the callback and function types of the app; it adds no members.
 */
public interface BaseCallback {
}
