/*
 * Gives store query products their own type over ImmutableListView, adding nothing else.
 */
package unnamed;

/**
 * The products of a store query, in order; it cannot change.
 */
public final class ProductList extends ImmutableListView {
    public ProductList(Object[] products) {
        super(products);
    }
}
