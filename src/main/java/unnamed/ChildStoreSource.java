/*
 * A single-method interface, so a lambda can implement it.
 */
package unnamed;

/**
 * Supplies the owner of a view model created by a child fragment.
 */
public interface ChildStoreSource {
    Object get();
}
