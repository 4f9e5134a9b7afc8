/*
 * Dispatches one incoming value to screen code chosen by kind, casting host and argument to the
 * types that case expects. A mismatched cast throws ClassCastException. Several cases forward the
 * value to argument through ObserverAdapter.deliver. invoke always returns Unit, so a caller that
 * expects a Kotlin function result always gets one.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.backup.BackupItem;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.backup.ManageBackupsActivity;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewAllPagesActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByItemsActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByTimeActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesByVendorActivity;

import java.util.List;

import kotlin.Unit;

/**
 * A one-argument handler merged on kind; host is the screen, argument what the case needs, and
 * invoke gets the value that arrived (it is used as a LiveData observer's function or a dialog's
 * choice callback):
 * <ul>
 * <li>1 home screen, templates loaded: the value goes on to argument (the launch result listener);</li>
 * <li>2 home screen, update check answered (value: whether an update is required; argument: what
 * runs when the check is done);</li>
 * <li>5 manage-backups screen, a Drive backup's delete ended (value: Pair(deleted, error);
 * argument: the backup's row): the row goes when deleted, the user is told;</li>
 * <li>11 all pages preview, the order's template loaded: shows the pages of argument (the order);</li>
 * <li>14 order screen, its template loaded: keeps it, then runs argument;</li>
 * <li>16 orders tab, a sort option picked (value: its index in argument, the option pairs): keeps
 * and stores it, reloads the orders;</li>
 * <li>18, 23, 26 reports by items / time / vendor, export done: hides progress, passes the value
 * to argument;</li>
 * <li>19, 22, 25 reports by items / time / vendor, the selected business loaded: becomes the
 * screen's business, then argument runs;</li>
 * <li>21 report by time, currency totals loaded for argument (the filter): handled by the screen's
 * ChangeHandler2 kind 3.</li>
 * </ul>
 */
public final class BackupDeleteCallback implements Callback {
    public final int kind;
    public final Object host;
    public final Object argument;

    public BackupDeleteCallback(int kind, Object host, Object argument) {
        this.kind = kind;
        this.host = host;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object value) {
        Object host = this.host;
        Object argument = this.argument;
        switch (this.kind) {
            case 1:
                ObserverAdapter.deliver(argument, value);
                break;
            case 2:
                ((MainActivity) host).onUpdateCheckFinished((Boolean) value, (FinishCallback) argument);
                break;
            case 5: {
                // value: kotlin.Pair(true, null) when deleted, Pair(false, error) when not
                ManageBackupsActivity activity = (ManageBackupsActivity) host;
                // The loading indicator is hidden before the outcome is examined, so it goes away
                // on success and on failure alike.
                activity.hideLoading();
                // Only a Pair whose first element is Boolean.TRUE counts as deleted. null, any
                // other type, or Pair(false, error) all take the not-deleted path, which keeps the
                // row.
                boolean deleted = value instanceof kotlin.Pair && Boolean.TRUE.equals(((kotlin.Pair) value).getFirst());
                // With no adapter, the result is dropped and the user sees no message.
                if (activity.adapter != null) {
                    activity.adapter.onDeleted((BackupItem.Item) argument, deleted);
                }
                break;
            }
            case 11:
                ((PreviewAllPagesActivity) host).showPages((PurchaseOrder) argument, (Template) value);
                break;
            case 14: {
                PurchaseOrderDetailActivity activity = (PurchaseOrderDetailActivity) host;
                // A null template keeps the screen's current one, and argument runs either way.
                if (value != null) {
                    activity.template = (Template) value;
                }
                ((TemplateCallback) argument).invoke();
                break;
            }
            case 16: {
                OrdersFragment fragment = (OrdersFragment) host;
                int index = ((Integer) value).intValue();
                List options = (List) argument;
                // Out-of-range indexes such as -1 change nothing. With four option pairs, value 2
                // picks the first element of the third pair.
                if (index >= 0 && index < options.size()) {
                    PurchaseOrderSortOption option = (PurchaseOrderSortOption) ((Pair2) options.get(index)).first;
                    fragment.sortOption = option;
                    // The option's key is stored under purchase_order_sort_option, written
                    // asynchronously by apply, and then the orders are observed again with the new
                    // sort.
                    EncryptedSettings.getInstance(fragment.requireContext()).prefs.edit()
                            .putString("purchase_order_sort_option", option.getKey()).apply();
                    fragment.observeTemplates();
                }
                break;
            }
            case 18:
            case 23:
            case 26:
                ((BaseActivity) host).hideProgress();
                ObserverAdapter.deliver(argument, value);
                break;
            case 19:
                // A null business changes nothing, and argument never runs.
                if (value != null) {
                    ((PurchasesByItemsActivity) host).business = (Business) value;
                    ObserverAdapter.deliver(argument, value);
                }
                break;
            case 22:
                if (value != null) {
                    ((PurchasesByTimeActivity) host).business = (Business) value;
                    ObserverAdapter.deliver(argument, value);
                }
                break;
            case 25:
                if (value != null) {
                    ((PurchasesByVendorActivity) host).business = (Business) value;
                    ObserverAdapter.deliver(argument, value);
                }
                break;
            case 21:
                // The value goes to a new ChangeHandler2 built from the same screen and filter.
                new ChangeHandler2((PurchasesByTimeActivity) host, 3, argument).invoke(value);
                break;
            // Any kind not listed here forwards the value to argument, the same as kind 1.
            default:
                ObserverAdapter.deliver(argument, value);
                break;
        }
        return Unit.INSTANCE;
    }
}
