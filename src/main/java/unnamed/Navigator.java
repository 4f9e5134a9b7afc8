/*
 * Backs the purchase order screen. It posts intents for screens to open, works out order numbers
 * and reaches the order and business tables. incrementNumber derives the next number, and
 * findFreeNumber keeps incrementing past numbers already stored for the business. nextOrderNumber
 * hands the business's id and last number to a task launched in the view-model scope, which
 * delivers its answer through the given live data. The static database helpers block, so callers
 * keep them off the main thread.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;

/**
 * View model of the purchase order screen. Its state live data carries the intent of the next
 * screen to open (the activity adds the extras that screen needs and launches it); it also works
 * out the next free order number and reaches the purchase_orders table for the order tasks.
 */
public final class Navigator extends AndroidViewModel {
    /** Intents of the screens to open, delivered to the observing screen (order screen, preview). */
    public final LiveData state = new LiveData();

    public Navigator(Application application) {
        super(application);
    }

    /** Asks the order screen to open target. */
    public final void navigateTo(Class target) {
        // The intent is built on the application context and names only the target class.
        this.state.setValue(new Intent(getApplication(), target));
    }

    /** Asks the screen observing navigator's state to open screen (e.g. the all-pages preview). */
    public static void openScreen(Navigator navigator, Class screen) {
        navigator.navigateTo(screen);
    }

    /** An order number must have at least one character other than blanks. */
    public static boolean isValidNumber(String number) {
        return number != null && !number.trim().isEmpty();
    }

    /**
     * Posts the next order number of business to result: its last number plus one, then plus one
     * again while that number is already taken by one of its orders.
     */
    public final void nextOrderNumber(Business business, LiveData result) {
        // The task gets result, this view model, the business id and the business's last stored
        // order number.
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(this), null, null,
                new BusinessOrderTask(result, this, business.getBusinessId(), null, 1, business.getLastPurchaseOrderNumber()), 3);
    }

    /**
     * The number after number: its trailing digits plus one, keeping their width, e.g. PO00009
     * gives PO00010 and PO-99 gives PO-100; a number without trailing digits gets a 1 appended.
     */
    public static String incrementNumber(String number) {
        // A null number counts as empty, which has no digits and so yields "1".
        if (number == null) {
            number = "";
        }
        int end = number.length();
        int start = end;
        // This walks back from the end over digits, leaving start on the first digit of the
        // trailing run. For "PO-99", start ends at 3 and end is 5.
        while (start > 0 && Character.isDigit(number.charAt(start - 1))) {
            start--;
        }
        // With no trailing digits, a 1 is appended, e.g. "PO-" gives "PO-1".
        if (start == end) {
            return number + "1";
        }
        String digits = number.substring(start, end);
        // BigInteger keeps long digit runs from overflowing: twenty nines become a one followed by
        // twenty zeros.
        String next = new java.math.BigInteger(digits).add(java.math.BigInteger.ONE).toString();
        StringBuilder padded = new StringBuilder();
        // Zeros pad back to the old width only when the new number is shorter. "00009" has width
        // 5, so "10" gets three zeros and gives "00010". "99" becomes "100", which is wider and
        // gets no padding.
        for (int i = next.length(); i < digits.length(); i++) {
            padded.append('0');
        }
        return number.substring(0, start) + padded + next;
    }

    /** Blocking: the next number after lastNumber that no order of the business uses yet. */
    public static String findFreeNumber(Context context, long businessId, String lastNumber) {
        String candidate = incrementNumber(lastNumber);
        // A bounded search: a business does not hold this many orders in a row of numbers.
        for (int i = 0; i < 10000 && orders(context).isNumberExists(businessId, candidate); i++) {
            candidate = incrementNumber(candidate);
        }
        return candidate;
    }

    /** The purchase_orders table of the app database. */
    public static PurchaseOrderDao orders(Context context) {
        return AppDatabase.getInstance(context).purchaseOrderDao();
    }

    /** Blocking: the stored business with this id, or null. */
    public static Business loadBusiness(Context context, long businessId) {
        return AppDatabase.getInstance(context).businessLoader().getByIdBlocking(businessId);
    }

    /**
     * Blocking: inserts a new order (id 0) or updates an existing one, and returns its id.
     * updated_on is stamped by the order screen before saving.
     */
    public static long saveOrder(Context context, PurchaseOrder order) {
        PurchaseOrderDao dao = orders(context);
        // Id 0 marks an order never saved, and the value insertOrder returns is given back as its
        // id.
        if (order.getPurchaseOrderId() == 0L) {
            return dao.insertOrder(order);
        }
        dao.updateOrder(order);
        // An update keeps the order's existing id.
        return order.getPurchaseOrderId();
    }
}
