/*
 * Bundles many small UI callbacks into one Function0: the caller picks a branch with kind and
 * supplies a receiver and an argument, and invoke later casts both and runs that branch. The
 * branches fall into a few groups. Some build archive or unarchive messages and hand them to
 * OrderStatusUpdater. Some handle filter and sort menu items, one posts a delayed loading dialog,
 * and some return a saved record to the launching activity. The rest start report loads whose
 * LiveData results feed callbacks observed on the activity's lifecycle. Only the three constructor
 * values are kept, and every run of invoke recasts them.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.widget.TextView

import com.galvenix.purchaseorderapp.data.models.clientdata.Client
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor
import com.galvenix.purchaseorderapp.ui.client.CreateOrEditClientActivity
import com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity
import com.galvenix.purchaseorderapp.ui.recipient.CreateOrEditRecipientActivity
import com.galvenix.purchaseorderapp.ui.report.PurchasesByItemsActivity
import com.galvenix.purchaseorderapp.ui.report.PurchasesByTimeActivity
import com.galvenix.purchaseorderapp.ui.report.PurchasesByVendorActivity
import com.galvenix.purchaseorderapp.ui.vendors.CreateOrEditVendorActivity
import com.galvenix.purchaseordermaker.pogenerator.R


/**
 * Deferred action whose behaviour is selected by [kind], operating on [receiver] and [argument].
 */
class ActionDispatcher(val kind: Int, val receiver: Any?, val argument: Any?) : Function0<Any> {

    /**
     * The menu-item shortcut always selects kind 1, and it stores the activity as receiver and the
     * item as argument, which is the reverse of this constructor's parameter order.
     */
    constructor(argument: MenuItem, receiver: BusinessListActivity) : this(1, receiver, argument)

    /**
     * Dispatches on kind and casts receiver and argument to the types that branch expects; a
     * mismatched pair throws ClassCastException. Every branch returns Unit. (The decompiled class
     * also carried library internals under kinds 3, 4, 9 and the default: WorkManager's receiver
     * and network-callback bookkeeping and work cancelling, kotlinx-serialization's alias map. The
     * app never dispatches them; those libraries do that work themselves, so they are left out.)
     */
    override fun invoke(): Any {
        // The when has no else, so an unlisted kind runs nothing and invoke still returns Unit.
        when (kind) {
            // Unarchive branch: the success text fills the order number into a resource format.
            // The second message joins the unarchive prompt with the order number wrapped in bold
            // HTML tags, and both go with the host activity to OrderStatusUpdater.
            0 -> {
                val activity = receiver as BusinessListActivity
                val po = argument as PurchaseOrder
                val unarchivedSuccess = activity.hostResources().getString(
                    R.string.text_unarchived_success_order_msg,
                    po.purchaseOrderInfo.number
                )
                val host = activity.hostActivity()
                val undoActionText = ColorParser.l(
                    activity.text(R.string.text_unarchive_order_msg), StringFormats.r("<b>'", po.purchaseOrderInfo.number, "'</b>")
                )
                OrderStatusUpdater(activity, po, unarchivedSuccess, host, undoActionText).show()
            }
            // In this menu handler the receiver is the activity and the argument is the tapped
            // item. Any item other than filter or sort falls through with no effect.
            1 -> {
                val item = argument as MenuItem
                val activity = receiver as BusinessListActivity
                val filter = activity.orderFilter
                val itemId = item.itemId
                if (itemId == R.id.action_filter) {
                    // Pressing filter while a filter is active clears it instead of offering
                    // choices, so the one item toggles between the two states.
                    if (filter.filterOn) {
                        filter.clearFilter()
                        val menuItem = activity.filterMenuItem
                        menuItem?.let {
                            // The icon is chosen from filterOn as it stands after clearFilter, so
                            // it shows whatever state clearFilter left rather than assuming off.
                            it.setIcon(if (filter.filterOn) R.drawable.ic_filter_on else R.drawable.ic_filter_off)
                        }
                        // The order list is reloaded after clearing so that it no longer reflects
                        // the removed filter.
                        activity.reloadOrders()
                    } else {
                        val business = activity.business
                        // Without a current business the filter press does nothing, since the data
                        // load below needs its businessId.
                        if (business != null) {
                            val vm = activity.getOrderViewModel()
                            val businessId = business.businessId
                            val results = ResultLiveData<Any?>()
                            // OrderDataJob runs in the view model's scope and writes into results.
                            // The activity and business go to ActionLambda kind 0, which receives
                            // what the job posts.
                            CoroutineLauncher.launch(ViewModelScopeKt.scope(vm), null, null, coroutineBlock(OrderDataJob(results, vm, businessId, null, 4)), 3)
                            // Observing with the activity's lifecycle owner means LiveData stops
                            // delivering once that owner is destroyed.
                            results.observe(activity.lifecycleOwner(), ObserverAdapter(0, ActionLambda(0, activity, business)))
                        }
                    }
                } else if (itemId == R.id.action_sort) {
                    // Each sort option is paired with a DataFormat built from its key and
                    // localized label. Only the DataFormat halves are shown, and the whole pair
                    // list is passed to ActionLambda kind 1 along with the activity.
                    val list = PurchaseOrderSortOption.values().map { Pair2(it, DataFormat(it.key, it.getLabel(activity.hostContext()))) }
                    // The preselected entry is built the same way from the current sortOption, so
                    // it carries the same key and label as its list entry.
                    val selected = DataFormat(activity.sortOption.key, activity.sortOption.getLabel(activity.hostContext()))
                    SingleChoiceDialog(
                        activity.hostContext(),
                        list.map { it.second },
                        selected,
                        R.string.text_sort,
                        false,
                        ActionLambda(1, activity, list)
                    ).show()
                }
            }
            2 -> {
                val base = receiver as BaseActivity
                val message = argument as String
                val dialog = base.loadingDialog
                // showPending blocks a second post while one is waiting, and isShowing skips the
                // work when the dialog is already visible. A null dialog is ignored.
                if (dialog != null && !dialog.showPending && !dialog.isShowing) {
                    dialog.showPending = true
                    // An empty message leaves the dialog's current text as it is.
                    if (message.length > 0) {
                        (dialog.binding.messageView as TextView).text = message
                    }
                    // Show the dialog only if the work is still running after a short delay
                    val showTask = DelayedShowRunnable(dialog, 0)
                    dialog.showTask = showTask
                    // showPending is set before posting, so a second call inside the 500 ms window
                    // finds the flag and posts nothing more.
                    dialog.handler.postDelayed(showTask, 500L)
                }
            }
            // The saved client goes back to the launching screen. The flag is true when the
            // activity was not opened for an existing record. setResult comes before finish so the
            // result is in place when the activity closes.
            5 -> {
                val vendor = receiver as Client
                val activity = argument as CreateOrEditClientActivity
                val resultIntent = Intent()
                resultIntent.putExtra("vendor", vendor)
                resultIntent.putExtra("new_vendor_created", !activity.isExisting)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            // Here the argument is an id, and the item returned is built by item.copy with that
            // id. The new flag is the inverse of isEditing.
            6 -> {
                val id = argument as Long
                val activity = receiver as CreateOrEditItemActivity
                val resultIntent = Intent()
                resultIntent.putExtra("item", activity.item.copy(id))
                resultIntent.putExtra("new_item_created", !activity.isEditing)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            // Same result-and-finish pattern for a recipient; the flag is the inverse of
            // isEditMode.
            7 -> {
                val recipient = receiver as Recipient
                val activity = argument as CreateOrEditRecipientActivity
                val resultIntent = Intent()
                resultIntent.putExtra("recipient", recipient)
                resultIntent.putExtra("new_recipient_created", !activity.isEditMode)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            // Same pattern for a vendor; the flag is the inverse of editMode.
            8 -> {
                val vendor = receiver as Vendor
                val activity = argument as CreateOrEditVendorActivity
                val resultIntent = Intent()
                resultIntent.putExtra("vendor", vendor)
                resultIntent.putExtra("new_vendor_created", !activity.editMode)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            // After a child screen returns, the order is refreshed and the child's result data is
            // passed on as this activity's own result. The activity stays open.
            10 -> {
                val activity = receiver as PurchaseOrderDetailActivity
                val result = argument as ActivityResult
                activity.refreshOrder()
                activity.setResult(Activity.RESULT_OK, result.data)
            }
            // The result is set and the dialog dismissed before finish, so the caller sees
            // RESULT_OK and the dialog is closed before the activity goes away.
            11 -> {
                val activity = receiver as PurchaseOrderDetailActivity
                val holder = argument as BaseDialogAction
                activity.setResult(Activity.RESULT_OK)
                holder.dismiss()
                activity.finish()
            }
            // Archive branch for the fragment: like kind 0, but the message gets a third part.
            // That part names where archived orders live, the More and Archived labels joined by
            // an arrow inside bold quotes.
            12 -> {
                val fragment = receiver as OrdersFragment
                val po = argument as PurchaseOrder
                val moreText = "<b>'" + fragment.text(R.string.text_more) + "\u2192" + fragment.text(R.string.text_archived) + "'</b>"
                val success = fragment.hostResources().getString(
                    R.string.text_archived_success_order_msg,
                    po.purchaseOrderInfo.number
                )
                val host = fragment.hostActivity()
                val message = ColorParser.l(
                    fragment.text(R.string.text_archive_order_msg),
                    StringFormats.r("<b>'", po.purchaseOrderInfo.number, "'</b>"),
                    moreText
                )
                OrderStatusUpdater(fragment, po, success, host, message).show()
            }
            // This mirrors kind 1 for the fragment, but the roles are swapped: the receiver is the
            // MenuItem and the argument is the fragment.
            13 -> {
                val item = receiver as MenuItem
                val fragment = argument as OrdersFragment
                val filter = fragment.orderFilter
                val itemId = item.itemId
                if (itemId == R.id.action_filter) {
                    if (filter.filterOn) {
                        filter.clearFilter()
                        val menuItem = fragment.filterMenuItem
                        menuItem?.let {
                            it.setIcon(if (filter.filterOn) R.drawable.ic_filter_on else R.drawable.ic_filter_off)
                        }
                        // After clearing, the fragment calls observeTemplates where kind 1 calls
                        // reloadOrders, so the list is rebuilt from that observation.
                        fragment.observeTemplates()
                    } else {
                        val business = fragment.business
                        if (business != null) {
                            val vm = fragment.getOrderViewModel()
                            val businessId = business.businessId
                            val results = ResultLiveData<Any?>()
                            CoroutineLauncher.launch(ViewModelScopeKt.scope(vm), null, null, coroutineBlock(OrderDataJob(results, vm, businessId, null, 4)), 3)
                            // The job's results reach OrdersFilterCallback with the fragment and
                            // business, through the fragment's lifecycle owner.
                            results.observe(fragment.lifecycleOwner(), ObserverAdapter(23, OrdersFilterCallback(fragment, business, 0)))
                        }
                    }
                } else if (itemId == R.id.action_sort) {
                    val list = PurchaseOrderSortOption.values().map { Pair2(it, DataFormat(it.key, it.getLabel(fragment.hostContext()))) }
                    val selected = DataFormat(fragment.sortOption.key, fragment.sortOption.getLabel(fragment.hostContext()))
                    // The sort chooser matches kind 1. The selection callback is
                    // BackupDeleteCallback kind 16, holding the fragment and the pair list.
                    SingleChoiceDialog(
                        fragment.hostContext(),
                        list.map { it.second },
                        selected,
                        R.string.text_sort,
                        false,
                        BackupDeleteCallback(16, fragment, list)
                    ).show()
                }
            }
            // Items report: ReportExportCoroutine loads with the business id, the chosen filter
            // and the demo flag. Its results reach ChangeHandler kind 2 while the activity is
            // alive.
            14 -> {
                val filter = argument as ReportFilter
                val activity = receiver as PurchasesByItemsActivity
                val vm = activity.getReportViewModel()
                val businessId = activity.business.businessId
                val demoMode = activity.isDemoMode
                val results = ResultLiveData<Any?>()
                CoroutineLauncher.launch(ViewModelScopeKt.scope(vm), null, null, coroutineBlock(ReportExportCoroutine(businessId, null, results, vm, filter, demoMode, false)), 3)
                results.observe(activity, ObserverAdapter(24, ChangeHandler(activity, 2)))
            }
            // Time report: three independent loads start from the same filter, one for the time
            // data, one for totals and one for currency data. Nothing orders them, so their
            // observers may fire in any order.
            15 -> {
                val activity = receiver as PurchasesByTimeActivity
                val filter = argument as ReportFilter
                val vm = activity.getReportViewModel()
                val businessId = activity.business.businessId
                val demoMode = activity.isDemoMode
                val results = ResultLiveData<Any?>()
                CoroutineLauncher.launch(ViewModelScopeKt.scope(vm), null, null, coroutineBlock(LoadTimeCoroutine(demoMode, results, vm, businessId, filter, null)), 3)
                results.observe(activity, ObserverAdapter(25, PurchasesByTimeCallback(activity, 1)))
                // loadTotals returns its own LiveData, observed directly rather than through a
                // local ResultLiveData.
                activity.getReportViewModel().loadTotals(activity.business.businessId, filter, activity.isDemoMode)
                    .observe(activity, ObserverAdapter(25, PurchasesByTimeCallback(activity, 2)))
                
                val currencyVm = activity.getReportViewModel()
                val currencyBusinessId = activity.business.businessId
                val currencyInfo = activity.business.currencyInfo
                val currencyDemoMode = activity.isDemoMode
                val currencyResults = ResultLiveData<Any?>()
                CoroutineLauncher.launch(
                    ViewModelScopeKt.scope(currencyVm),
                    null,
                    null,
                    coroutineBlock(LoadCurrencyCoroutine(currencyDemoMode, currencyVm, currencyBusinessId, filter, currencyResults, currencyInfo, null)),
                    3
                )
                // The currency observer also receives the filter, through BackupDeleteCallback
                // kind 21 holding the activity and filter.
                currencyResults.observe(activity, ObserverAdapter(25, BackupDeleteCallback(21, activity, filter)))
            }
            // Vendor report: totals and the vendor data load independently, each feeding a
            // PurchasesByVendorCallback with a different kind, 2 or 3.
            16 -> {
                val activity = receiver as PurchasesByVendorActivity
                val filter = argument as ReportFilter
                activity.getReportViewModel()
                    .loadTotals(activity.business.businessId, filter, activity.isDemoMode)
                    .observe(activity, ObserverAdapter(26, PurchasesByVendorCallback(activity, 2)))
                
                val vm = activity.getReportViewModel()
                val businessId = activity.business.businessId
                val demoMode = activity.isDemoMode
                val results = ResultLiveData<Any?>()
                CoroutineLauncher.launch(
                    ViewModelScopeKt.scope(vm),
                    null,
                    null,
                    coroutineBlock(LoadVendorCoroutine(businessId, null, results, vm, filter, false, demoMode)),
                    3
                )
                results.observe(activity, ObserverAdapter(26, PurchasesByVendorCallback(activity, 3)))
            }
        }
        // Every branch, and any unlisted kind, ends here, so callers always receive Unit.
        return Unit
    }
}
