package unnamed;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;

public final class VendorWriteCall implements Invokable {
    public final int kind;
    public final VendorDaoImpl dao;
    public final Vendor vendor;

    public VendorWriteCall(VendorDaoImpl dao, Vendor vendor, int i) {
        this.kind = i;
        this.dao = dao;
        this.vendor = vendor;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        int i = this.kind;
        Vendor vendor = this.vendor;
        VendorDaoImpl dao = this.dao;
        SqlConnection connection = (SqlConnection) obj;
        switch (i) {
            case 0:
                connection.getClass();
                obj2 = dao.insertAdapter.insert(connection, vendor);
                break;
            default:
                connection.getClass();
                obj2 = dao.updateAdapter.handle(connection, vendor);
                break;
        }
        return obj2;
    }
}
