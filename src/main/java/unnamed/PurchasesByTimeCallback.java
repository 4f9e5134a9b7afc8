package unnamed;

import com.galvenix.purchaseorderapp.ui.report.PurchasesByTimeActivity;

/**
 * Purchases-trending screen callbacks: 1 the trend arrived, 2 the totals arrived (both handed to
 * ChangeHandler2), 3 a sent report is done (the e-mail chooser was already opened), 4 share the
 * report with the ShareData given.
 */
public final class PurchasesByTimeCallback implements ActionFunction {
    public final PurchasesByTimeActivity activity;
    public final int kind;

    public PurchasesByTimeCallback(PurchasesByTimeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
            case 2:
                return new ChangeHandler2(activity, kind).invoke(value);
            case 4:
                activity.shareReport((ShareData) value, null);
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
