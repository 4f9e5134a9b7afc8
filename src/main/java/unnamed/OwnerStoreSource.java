/*
 * A single-method contract whose get returns the owner untyped, for callers to cast.
 */
package unnamed;

/**
 * Supplies the owner whose store a view model lives in.
 */
public interface OwnerStoreSource {
    Object get();
}
