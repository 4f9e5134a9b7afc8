package unnamed;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;

/**
 * Runs either an insert or an update of the item on a given connection.
 */
public final class ItemDelegate implements wv0 {
    public final int kind;
    public final ItemDao owner;
    public final Item item;

    public ItemDelegate(ItemDao owner, Item item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object j(Object input) {
        int kind = this.kind;
        Item item = this.item;
        ItemDao owner = this.owner;
        m82 connection = (m82) input;
        switch (kind) {
            // Kind 0 inserts; every other kind updates.
            case 0:
                connection.getClass();
                return owner.insertAdapter.D(connection, item);
            default:
                connection.getClass();
                return owner.updateAdapter.o(connection, item);
        }
    }
}
