/*
 * Routes one part of a loaded report overview to the activity that shows it. The kind is fixed at
 * construction and picks the part. invoke checks the type of the arriving value, then casts it and
 * calls the matching display method. A value of any other type is dropped without a call.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.report.PurchasesByItemOrVendor;
import com.galvenix.purchaseorderapp.ui.report.PurchasesReportActivity;

import java.util.List;

/**
 * A part of the report overview arrived: kind 1 the totals (a ReportSummary), kind 3 the items
 * purchased (a List of PurchasesByItemOrVendor, largest first).
 */
public final class ReportResultHandler implements ActionFunction {
    public final PurchasesReportActivity activity;
    public final int kind;

    public ReportResultHandler(PurchasesReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Every kind other than 1 takes the list branch, not only kind 3.
        if (kind == 1) {
            if (value instanceof ReportSummary) {
                activity.showSummary((ReportSummary) value);
            }
        } else if (value instanceof List) {
            activity.showTopItems((List<PurchasesByItemOrVendor>) value);
        }
        // Returns kotlin.Unit, the value a Kotlin function with no result gives back.
        return kotlin.Unit.INSTANCE;
    }
}
