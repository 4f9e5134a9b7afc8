/*
 * One callback class serving two report screens, selected by kind. activity is typed Object and
 * cast to the screen that the kind expects, so a kind paired with the wrong activity throws
 * ClassCastException. After the kind's update, next runs and its result is returned, or Unit when
 * next is null.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByItemOrVendor;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByItemsActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesReportActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * A loaded value for a report screen, then the next step. Kind 17 (purchases by items): the
 * current business (the value, or the selected one of a list of businesses) becomes the screen's
 * business. Kind 29 (report overview): the vendor rows of
 * the period become the overview's vendor list.
 */
public final class DataLoadedHandler implements ActionFunction {
    public final int kind;
    public final Object activity;
    public final Function0 next;

    public DataLoadedHandler(int kind, Object activity, Function0 next) {
        this.kind = kind;
        this.activity = activity;
        this.next = next;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 17) {
            PurchasesByItemsActivity itemsActivity = (PurchasesByItemsActivity) activity;
            // currentBusiness resolves the delivered value; a null result keeps the screen's
            // previous business.
            Business current = itemsActivity.getAppPreferences().currentBusiness(value);
            if (current != null) {
                itemsActivity.business = current;
            }
        } else if (value instanceof List) {
            ((PurchasesReportActivity) activity).showVendorRows((List<PurchasesByItemOrVendor>) value);
        }
        return next == null ? kotlin.Unit.INSTANCE : next.invoke();
    }
}
