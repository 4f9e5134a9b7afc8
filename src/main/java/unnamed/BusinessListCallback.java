/*
 * Copies the filter applied in the dialog, field by field, into the activity's own orderFilter. It
 * then swaps the filter menu icon to show whether filtering is on and reloads the list. The
 * activity's filter object is kept and filled in, so anything already holding orderFilter sees the
 * new values.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.others.PurchaseOrderFilter;

import kotlin.Unit;

/** The archive list's filter dialog was applied: the list follows the new filter. */
public final class BusinessListCallback implements ActionFunction {
    public final BusinessListActivity fragment;
    public final int kind;

    public BusinessListCallback(BusinessListActivity fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        PurchaseOrderFilter filter = (PurchaseOrderFilter) value;
        PurchaseOrderFilter own = fragment.orderFilter;
        own.setCreatedDateFrom(filter.getCreatedDateFrom());
        own.setCreateDateTo(filter.getCreateDateTo());
        own.setVendorName(filter.getVendorName());
        own.setCurrencyCode(filter.getCurrencyCode());
        own.setFilterOn(filter.getFilterOn());
        // The icon change is skipped while filterMenuItem is null; the filter and the list still
        // update.
        if (fragment.filterMenuItem != null) {
            fragment.filterMenuItem.setIcon(own.getFilterOn() ? com.galvenix.purchaseordermaker.pogenerator.R.drawable.ic_filter_on : com.galvenix.purchaseordermaker.pogenerator.R.drawable.ic_filter_off);
        }
        // The reload runs after the copy, so it reads the new filter.
        fragment.refreshList();
        return Unit.INSTANCE;
    }
}
