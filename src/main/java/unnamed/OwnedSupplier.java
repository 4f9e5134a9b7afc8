/*
 * Supplies the ItemSelectionFragment it was built with; kind is stored and read in getOwner but
 * does not change what is returned.
 */
package unnamed;

public final class OwnedSupplier extends BaseFunction implements Supplier {
    public final int kind;
    public final ItemSelectionFragment owner;

    public OwnedSupplier(ItemSelectionFragment itemSelectionFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = itemSelectionFragment;
    }

    public final Object getOwner() {
        int i = this.kind;
        return this.owner;
    }

    /** The supplied value: the owner. */
    @Override
    public final Object get() {
        return getOwner();
    }
}
