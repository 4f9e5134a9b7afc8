/*
 * Routes many small callbacks from screens and data-access classes through one ActionFunction.
 * Each instance fixes a branch number and two objects at construction, and invoke casts them,
 * together with the value it receives, to the types that branch expects. Many screen branches
 * update an activity, adapter or list, then run a follow-up callback and return Unit. The database
 * branches pass a DatabaseConnection to an insert or update adapter. A branch number that does not
 * fit the stored objects raises ClassCastException only when invoke runs.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature
import com.galvenix.purchaseorderapp.data.models.templatedata.Template
import com.galvenix.purchaseorderapp.ui.backup.AutoBackupActivity
import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity
import com.galvenix.purchaseorderapp.ui.business.BusinessesActivity
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity
import com.galvenix.purchaseorderapp.ui.client.CreateOrEditClientActivity
import com.galvenix.purchaseorderapp.ui.dashboard.DashboardActivity
import com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderInfoActivity
import com.galvenix.purchaseorderapp.ui.po.customize.CustomizeActivity
import com.galvenix.purchaseorderapp.ui.recipient.CreateOrEditRecipientActivity
import com.galvenix.purchaseorderapp.ui.vendors.CreateOrEditVendorActivity
import com.galvenix.purchaseordermaker.pogenerator.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

/**
 * caseIndex picks the branch in invoke. captured and payload are reinterpreted per branch, so the
 * same field holds an activity in one branch and a list, flag or bitmap in another.
 */
class ActionLambda(
    val caseIndex: Int,
    val captured: Any?,
    val payload: Any?
) : ActionFunction {

    /**
     * Builds branch 2 directly. The runnable comes first and the activity second, the reverse of
     * the primary constructor's captured-then-payload order.
     */
    constructor(payload: ActionRunnable, captured: BusinessListActivity) : this(2, captured, payload)

    /**
     * value is whatever the caller supplies: an observed result, a chosen index or a database
     * connection. UI branches return Unit, while most database branches return what their adapter
     * returns.
     */
    override fun invoke(value: Any?): Any? {
        val captured = this.captured
        val payload = this.payload
        when (caseIndex) {
            0 -> {
                val listActivity = captured as BusinessListActivity
                val business = payload as Business
                val list = value as List<*>
                val scopeHolder: CoroutineScopeHolder = listActivity.getScopeHolder()
                val businessId = business.businessId
                val result = ObservableValue<Any?>()
                // The load runs in the view model's scope and writes into result. The dispatch
                // below happens only once the coroutine posts a value to result.
                CoroutineLauncher.launch(viewModelScope(scopeHolder), null, null, coroutineBlock(LoadBusinessCoroutine(result, scopeHolder, businessId, null, 1)), 3)
                val dispatchFunction = DispatchFunction(listActivity, business, list, 0)
                result.observe(listActivity, FunctionObserver(0, dispatchFunction))
                return Unit
            }
            1 -> {
                val listActivity = captured as BusinessListActivity
                // value is the index the user picked in the payload list, and each entry is a
                // Pair2 whose first is the sort option. Picking index 1 stores the second entry's
                // option before the list is refreshed.
                listActivity.sortOption = ((payload as List<*>)[value as Int] as Pair2).first as PurchaseOrderSortOption
                listActivity.refreshList()
                return Unit
            }
            2 -> {
                val action = payload as ActionRunnable
                val handler: IntentHandler = captured as BusinessListActivity
                val intent = value as Intent
                // The runnable is invoked before startActivity is called with the intent.
                action.invoke()
                handler.startActivity(intent)
                return Unit
            }
            3 -> {
                val list = captured as List<DataFormat>
                val activity = payload as AutoBackupActivity
                val intValue = value as Int
                // The chosen entry's formatPattern is parsed as the day number. A pattern such as
                // "3" gives 3, while a non-numeric pattern gives null and the day falls back to 0.
                val parsed = list[intValue].formatPattern.toIntOrNull()
                activity.selectedDayOfWeek = parsed ?: 0
                activity.refreshDisplay()
                return Unit
            }
            4 -> {
                val activity = captured as BackupAndRestoreActivity
                val callback = payload as VoidCallback
                val result = value as Boolean?
                val defaultState = BackupAndRestoreActivity.DEFAULT_STATE
                activity.refreshDriveStatus()
                callback.invoke()
                return Unit
            }
            5 -> {
                val loader = captured as BusinessLoader
                val list = payload as List<*>
                val connection = value as DatabaseConnection
                // Bulk-inserts the businesses on the given connection and passes the adapter's
                // result back as invoke's result.
                return loader.insertAdapter.insertAll(connection, list as List<Business>)
            }
            6 -> {
                val loader = captured as BusinessLoader
                val business = payload as Business
                val connection = value as DatabaseConnection
                // Inserts one business and returns the adapter's result.
                return loader.insertAdapter.insert(connection, business)
            }
            7 -> {
                val activity = captured as BusinessesActivity
                val business = payload as Business
                val list = value as List<Business>
                val adapter = activity.businessAdapter
                // The adapter's backing list is replaced wholesale and a full refresh signalled.
                // Only then is the payload business looked up by id.
                val items = adapter.items
                items.clear()
                items.addAll(list)
                adapter.notifyDataSetChanged()
                val iterator = list.iterator()
                var index = 0
                // Linear search by businessId: index ends at the first match's position, or at -1
                // when no business in the list has that id.
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    val candidate = iterator.next()
                    if (business.businessId == candidate.businessId) {
                        break
                    }
                    index++
                }
                // Move the chosen business to the top of the list and mark it as selected
                if (index != -1) {
                    // Only a match below the top is moved. With ids [4, 7, 9] and business 9,
                    // index is 2, so item 9 is removed at 2 and reinserted at 0, giving [9, 4, 7].
                    // A match already at 0 skips the move.
                    if (index > 0) {
                        val movedAdapter = activity.businessAdapter
                        val movedItems = movedAdapter.items
                        val moved = movedItems.removeAt(index)
                        movedAdapter.notifyItemRemoved(index)
                        movedItems.add(0, moved)
                        movedAdapter.notifyItemRangeInserted(0, 1)
                    }
                    val selectedAdapter = activity.businessAdapter
                    // The matched business now sits at position 0, so that position is marked
                    // selected. When no match was found, the selection is left as it was.
                    selectedAdapter.selectedPosition = 0
                    selectedAdapter.notifyItemChanged(0)
                }
                val appPreferences = activity.getAppPreferences()
                val countAdapter = activity.businessAdapter
                // The count is read after the move, so it equals the size of the list handed in
                // value.
                val size = countAdapter.items.size
                val settings = appPreferences.settings
                // Without a subscription, the number of created businesses is tracked
                if (!settings.isSubscribed()) {
                    val editor = settings.prefs.edit() as PreferencesEditor
                    // Only non-subscribed users get the count written under
                    // free_businesses_created; for subscribed users the stored count is untouched.
                    editor.putInt("free_businesses_created", size)
                    editor.apply()
                }
                return Unit
            }
            8 -> {
                val activity = captured as CreateBusinessActivity
                val onLogoSet = payload as LogoCallbackHolder
                val bitmap = value as Bitmap
                val business = activity.business
                // The bitmap is stored encoded on the business and the default-logo flag is
                // cleared before the callback runs.
                business.businessLogo = BitmapUtils.encode(bitmap)
                activity.business.isDefaultLogo = false
                onLogoSet.invoke()
                return Unit
            }
            9 -> {
                val keepSelection = captured as Boolean
                val activity = payload as CreateBusinessActivity
                val business = value as Business?
                val defaultFlag = CreateBusinessActivity.defaultFlag
                // With keepSelection false, the business from value becomes the selected one, so
                // value must be non-null there or the !! throws NullPointerException. With true,
                // the stored selection is left alone.
                if (!keepSelection) {
                    val viewModel = activity.getViewModel()
                    viewModel.saveSelectedBusinessId(business!!)
                }
                val intent = Intent()
                // The extra carries the activity's own business object, not the value passed in.
                intent.putExtra("business", activity.business)
                // The edited business is returned in the "business" extra.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                return Unit
            }
            10 -> {
                val activity = captured as CreateBusinessActivity
                val fallback = payload as Bitmap
                // value is the loaded logo or null; null falls back to the bitmap captured in
                // payload.
                val loaded = value as Bitmap?
                if (loaded != null) {
                    val defaultFlag = CreateBusinessActivity.defaultFlag
                    activity.setLogoBitmap(loaded)
                } else {
                    val defaultFlag = CreateBusinessActivity.defaultFlag
                    activity.setLogoBitmap(fallback)
                }
                return Unit
            }
            11 -> {
                val activity = captured as CreateOrEditClientActivity
                val callback = payload as ActionDispatcher
                val count = value as Int
                val unsetValue = CreateOrEditClientActivity.UNSET_VALUE
                val appPreferences = activity.getAppPreferences()
                // Branches 11 to 14 share one shape: the count from value is stored through the
                // matching setFree...Created preference, and only then does the callback run.
                appPreferences.setFreeClientsCreated(count)
                callback.invoke()
                return Unit
            }
            12 -> {
                val activity = captured as CreateOrEditItemActivity
                val callback = payload as ActionDispatcher
                val count = value as Int
                val appPreferences = activity.getAppPreferences()
                appPreferences.setFreeItemsCreated(count)
                callback.invoke()
                return Unit
            }
            13 -> {
                val activity = captured as CreateOrEditRecipientActivity
                val callback = payload as ActionDispatcher
                val count = value as Int
                val zeroValue = CreateOrEditRecipientActivity.ZERO_VALUE
                val appPreferences = activity.getAppPreferences()
                appPreferences.setFreeRecipientsCreated(count)
                callback.invoke()
                return Unit
            }
            14 -> {
                val activity = captured as CreateOrEditVendorActivity
                val callback = payload as ActionDispatcher
                val count = value as Int
                val appPreferences = activity.getAppPreferences()
                appPreferences.setFreeVendorsCreated(count)
                callback.invoke()
                return Unit
            }
            15 -> {
                val target = captured as MutableList<Any?>
                val callback = payload as ListCallbackHolder
                val items = value as List<Any?>
                val defaultIndex = CreatePurchaseOrderActivity.DEFAULT_INDEX
                // target is the list captured at construction. It is emptied and refilled in
                // place, so every holder of that list sees the new items, and then the callback
                // runs.
                target.clear()
                target.addAll(items)
                callback.invoke()
                return Unit
            }
            16 -> {
                val activity = captured as CreatePurchaseOrderActivity
                val handler = payload as CreatePurchaseOrderResultHandler2
                val business = value as Business
                val defaultIndex = CreatePurchaseOrderActivity.DEFAULT_INDEX
                activity.getItemsViewModel()
                // The loaded business is merged into the order's businessInfo. A nameless target
                // yields a merged copy, otherwise the target's fields are overwritten. The merged
                // business is handed on to handler through DelegatingAction.
                BusinessManager.mergeBusiness(business, activity.purchaseOrder.businessInfo, DelegatingAction(7, handler))
                return Unit
            }
            17 -> {
                val activity = captured as CreatePurchaseOrderActivity
                val business = payload as Business
                val orderNumber = value as String
                val defaultIndex = CreatePurchaseOrderActivity.DEFAULT_INDEX
                val defaultDeliveryDays = business.defaultDeliveryDays
                val daysAhead = business.defaultDeliveryDays
                val instance = Calendar.getInstance()
                DateFormatter.resetTime(instance)
                // The delivery date is the calendar time after DateFormatter.resetTime plus the
                // default delivery days at 86400000 ms each, so 3 days adds 259200000 ms. The Long
                // literal keeps the product in Long arithmetic, so large day counts do not
                // overflow Int.
                val deliveryDate = instance.timeInMillis + daysAhead * 86400000L
                activity.bindOrderInfo(PurchaseOrderInfo(orderNumber, deliveryDays = defaultDeliveryDays, deliveryDate = deliveryDate))
                // A UUID is assigned only after the new order info is bound.
                activity.purchaseOrder.assignUUID()
                return Unit
            }
            18 -> {
                val activity = captured as CreatePurchaseOrderActivity
                val selectedId = payload as Long?
                val signatures = value as List<Signature>
                val defaultIndex = CreatePurchaseOrderActivity.DEFAULT_INDEX
                var found: Signature? = null
                // Picks the first signature whose id equals the captured id. A null id matches
                // nothing, so bindSignature then gets null, as it does for an empty list or no
                // match.
                for (signature in signatures) {
                    val signatureId = signature.signatureId
                    if (selectedId != null && signatureId == selectedId) {
                        found = signature
                        break
                    }
                }
                activity.bindSignature(found)
                return Unit
            }
            19 -> {
                val activity = captured as CreatePurchaseOrderInfoActivity
                val callback = payload as ActionRunnable
                val business = value as Business
                val initialValue = CreatePurchaseOrderInfoActivity.INITIAL_VALUE
                // Both the business and its id are set on the activity before the callback runs.
                activity.business = business
                activity.businessId = business.businessId
                callback.invoke()
                return Unit
            }
            20 -> {
                val activity = captured as CreatePurchaseOrderInfoActivity
                val orderNumber = payload as String
                val exists = value as Boolean
                val initialValue = CreatePurchaseOrderInfoActivity.INITIAL_VALUE
                // An existing number shows an error on the number input, which takes focus, and
                // nothing is saved. Otherwise saveAndFinish is called with the number.
                if (exists) {
                    (activity.binding.numberInput as TextInputEditText).setError(activity.getString(R.string.text_number_exists))
                    (activity.binding.numberInput as TextInputEditText).requestFocus()
                } else {
                    activity.saveAndFinish(orderNumber)
                }
                return Unit
            }
            21 -> {
                val activity = captured as CustomizeActivity
                val callback = payload as ActionRunnable
                val customizedId = value as Long
                val template = activity.template
                // The id from value is written onto the activity's template before the callback
                // runs.
                template.customizedId = customizedId
                callback.invoke()
                return Unit
            }
            22 -> {
                val controller = captured as CustomizePanelController
                val callback = payload as ActionRunnable
                val template = value as Template
                controller.selectedTemplate = template
                controller.draftTemplate = template.copy()
                callback.invoke()
                return Unit
            }
            23 -> {
                val activity = captured as DashboardActivity
                val callback = payload as DashboardCallback
                val business = value as Business
                val defaultIndex = DashboardActivity.DEFAULT_INDEX
                // An empty name leaves the toolbar subtitle as it was; the callback gets the
                // business either way.
                if (business.businessName.length > 0) {
                    val binding = activity.binding
                    (binding.appBar.toolbar as MaterialToolbar).setSubtitle(business.businessName)
                }
                callback.invoke(business)
                return Unit
            }
            24 -> {
                val activity = captured as DashboardActivity
                val callback = payload as RunnableHolderB
                val list = value as List<CurrencyInfo>
                // The activity's currencies list is refilled in place from value before the
                // callback runs.
                val target = activity.currencies
                target.clear()
                target.addAll(list)
                callback.invoke()
                return Unit
            }
            25 -> {
                val holder = captured as TableDao<Any?>
                val entity = payload
                val connection = value as DatabaseConnection
                // Unlike the Business and Item insert branches, this single-entity insert discards
                // the adapter's result and returns Unit.
                holder.insertAdapter.insert(connection, entity)
                return Unit
            }
            26 -> {
                val handler = captured as android.os.Handler
                val runnable = payload as Runnable
                val cause = value as Throwable?
                handler.removeCallbacks(runnable)
                return Unit
            }
            27 -> {
                val dao = captured as ItemDao
                val list = payload as List<*>
                val connection = value as DatabaseConnection
                // Bulk-inserts items and returns the adapter's result.
                return dao.insertAdapter.insertAll(connection, list as List<Item>)
            }
            28 -> {
                val dao = captured as ItemDao
                val list = payload as ArrayList<*>
                val connection = value as DatabaseConnection
                // Updates every item in the list on the connection and returns the adapter's
                // result.
                return dao.updateAdapter.updateAll(connection, list as List<Item>)
            }
            else -> {
                // Any caseIndex not listed above, negative ones included, lands here as a bulk
                // insert through a TableDao.
                val holder = captured as TableDao<Any?>
                val list = payload as List<*>
                val connection = value as DatabaseConnection
                return holder.insertAdapter.insertAll(connection, list)
            }
        }
    }
}
