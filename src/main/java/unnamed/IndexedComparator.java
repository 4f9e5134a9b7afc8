package unnamed;

import com.galvenix.purchaseorderapp.data.models.report.PurchasesByDay;
import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit;

import java.util.Comparator;

/**
 * The app's comparators, chosen by kind: kind 5 puts item units in the order of their codes (the
 * item editor's unit list, UnitListLoader); kinds 14 and 15 put the rows of the purchases-by-day
 * report in date order, earliest day first (14 for the days with orders, 15 for the full range
 * with the empty days filled in).
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 5:
                return ((ItemUnit) first).getUnitCode().compareTo(((ItemUnit) second).getUnitCode());
            case 14:
            case 15:
            default:
                return Long.compare(((PurchasesByDay) first).getDay(), ((PurchasesByDay) second).getDay());
        }
    }
}
