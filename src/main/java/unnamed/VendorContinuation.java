package unnamed;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;

public final class VendorContinuation extends w20 {
    public Vendor L$0;
    public Object result;
    public int label;
    public final VendorRepository this$0;

    public VendorContinuation(VendorRepository vendorRepository, w20 continuation) {
        super(continuation);
        this.this$0 = vendorRepository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertVendor((Vendor) null, this);
    }
}
