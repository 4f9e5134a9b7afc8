/*
 * Single-method supplier of the object a view model is stored in.
 */
package unnamed;

/**
 * Supplies the owner a view model is created in, on behalf of the fragment that asks.
 */
public interface DelegateStoreSource {
    Object get();
}
