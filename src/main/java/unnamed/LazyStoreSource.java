/*
 * Declares one untyped get that returns the owner or store; callers cast it.
 */
package unnamed;

/**
 * Supplies, when first asked, the owner or store a lazily created view model lives in.
 */
public interface LazyStoreSource {
    Object get();
}
