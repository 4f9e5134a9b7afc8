/*
 * Supplier that, on each get(), asks the create-purchase-order activity for one of three
 * view-model objects, picked by an index fixed at construction. Indexes 0 to 28 map to the
 * factory, the store or the extras, mostly repeating that order. Any other index gives the extras.
 * Nothing is cached, so each call asks the activity again.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;

public final class PurchaseOrderTabSupplier extends BaseFunction implements Supplier {
    
    public final int index;
    public final CreatePurchaseOrderActivity activity;
    
    public PurchaseOrderTabSupplier(CreatePurchaseOrderActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }
    
    @Override
    public final Object get() {
        // The activity is used through the BaseComponentActivity type that provides the three
        // view-model methods.
        BaseComponentActivity owner = this.activity;
        switch (index) {
            case 0:
                return owner.viewModelFactory();
            case 1:
                return owner.viewModelStore();
            case 2:
                return owner.viewModelExtras();
            case 3:
                return owner.viewModelFactory();
            case 4:
                return owner.viewModelStore();
            case 5:
                return owner.viewModelExtras();
            case 6:
                return owner.viewModelFactory();
            case 7:
                return owner.viewModelStore();
            case 8:
                return owner.viewModelExtras();
            // The pattern breaks here: 9 and 10 both give the factory, which shifts the following
            // cases by one.
            case 9:
                return owner.viewModelFactory();
            case 10:
                return owner.viewModelFactory();
            case 11:
                return owner.viewModelStore();
            case 12:
                return owner.viewModelExtras();
            case 13:
                return owner.viewModelFactory();
            case 14:
                return owner.viewModelStore();
            case 15:
                return owner.viewModelExtras();
            case 16:
                return owner.viewModelFactory();
            case 17:
                return owner.viewModelStore();
            case 18:
                return owner.viewModelExtras();
            case 19:
                return owner.viewModelFactory();
            case 20:
                return owner.viewModelStore();
            // 20 and 21 both give the store, which brings back the factory, store, extras order
            // from 23 onward.
            case 21:
                return owner.viewModelStore();
            case 22:
                return owner.viewModelExtras();
            case 23:
                return owner.viewModelFactory();
            case 24:
                return owner.viewModelStore();
            case 25:
                return owner.viewModelExtras();
            case 26:
                return owner.viewModelFactory();
            case 27:
                return owner.viewModelStore();
            case 28:
                return owner.viewModelExtras();
            // Negative indexes and indexes above 28 also land here.
            default:
                return owner.viewModelExtras();
        }
    }
}
