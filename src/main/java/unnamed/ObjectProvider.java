/*
 * A single no-argument factory method; callers cast the returned Object.
 */
package unnamed;

/**
 * Supplies an object, typically created or looked up on demand.
 */
public interface ObjectProvider {
    Object get();
}
