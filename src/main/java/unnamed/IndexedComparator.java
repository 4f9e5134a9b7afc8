package unnamed;

import com.galvenix.purchaseorderapp.data.models.report.PurchasesByDay;

import java.util.Comparator;

/**
 * The comparators of the purchase reports, chosen by kind: kinds 14 and 15 put the rows of the
 * purchases-by-day report in date order, earliest day first (14 for the days with orders, 15 for
 * the full range with the empty days filled in).
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 14:
            case 15:
            default:
                return Long.compare(((PurchasesByDay) first).getDay(), ((PurchasesByDay) second).getDay());
        }
    }
}
