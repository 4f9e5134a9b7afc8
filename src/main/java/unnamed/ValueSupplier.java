/*
 * Redeclares get from Supplier, so implementers supply their one value through this interface.
 */
package unnamed;

/**
 * A supplier of one value (get), also usable as a Kotlin Function0.
 */
public interface ValueSupplier extends Supplier {

    @Override
    Object get();
}
