package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;

/**
 * Runs either an insert or a delete of the item on a given connection.
 */
public final class ItemDelegate implements ActionFunction {
    public final int kind;
    public final ItemDao owner;
    public final Item item;

    public ItemDelegate(ItemDao owner, Item item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Item item = this.item;
        ItemDao owner = this.owner;
        SQLiteConnection connection = (SQLiteConnection) input;
        switch (kind) {
            // Kind 0 inserts; every other kind deletes.
            case 0:
                connection.getClass();
                return owner.insertAdapter.insert(connection, item);
            default:
                connection.getClass();
                return owner.updateAdapter.delete(connection, item);
        }
    }
}
