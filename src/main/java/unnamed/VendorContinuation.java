/*
 * Holds the suspended state of VendorRepository.insertVendor between resumptions.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VendorContinuation extends ContinuationImpl {
    public Vendor L$0;
    public Object result;
    public int label;
    public final VendorRepository this$0;

    public VendorContinuation(VendorRepository vendorRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = vendorRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so insertVendor reads its state from
        // this object; that is why the vendor argument is null.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertVendor((Vendor) null, this);
    }
}
