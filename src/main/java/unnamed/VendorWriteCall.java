/*
 * Writes one vendor through a DAO when invoked with a database connection: kind 0 runs the DAO's
 * insert adapter, and any other kind runs its update adapter. It returns whatever the chosen
 * adapter returns.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;

public final class VendorWriteCall implements ActionFunction {
    public final int kind;
    public final VendorDao dao;
    public final Vendor vendor;

    public VendorWriteCall(VendorDao dao, Vendor vendor, int i) {
        this.kind = i;
        this.dao = dao;
        this.vendor = vendor;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        int i = this.kind;
        Vendor vendor = this.vendor;
        VendorDao dao = this.dao;
        // The cast fails with ClassCastException for an argument that is not a connection, and
        // getClass in each branch rejects a null one before an adapter runs.
        DatabaseConnection connection = (DatabaseConnection) obj;
        switch (i) {
            case 0:
                connection.getClass();
                obj2 = dao.insertAdapter.insert(connection, vendor);
                break;
            default:
                connection.getClass();
                obj2 = dao.updateAdapter.update(connection, vendor);
                break;
        }
        return obj2;
    }
}
