/*
 * Dispatches the order-creation screen's callbacks by arity: each case casts its single argument
 * to the type its caller sends, then writes it into the activity's purchase order and rebinds a
 * view, or prepares and starts another screen. Case 0 adds the extras each target screen gets and
 * hands the intent to a launcher, and cases 10 to 12 choose between a select and a create screen.
 * Loading a business (4) observes a business order load with case 16, which copies title,
 * signature and, through three observers over the business's taxes, vendors and discounts loads,
 * more data from that order. Saving runs in the default case, and 13 takes a stored order id.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat
import com.galvenix.purchaseorderapp.data.models.commons.Discount
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity
import com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity
import com.galvenix.purchaseorderapp.ui.items.SelectItemActivity
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderInfoActivity
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateActivity
import com.galvenix.purchaseorderapp.ui.po.note.NoteSelectActivity
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewActivity
import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesSelectActivity
import com.galvenix.purchaseorderapp.ui.po.tax.TaxSelectActivity
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity
import com.galvenix.purchaseorderapp.ui.recipient.CreateOrEditRecipientActivity
import com.galvenix.purchaseorderapp.ui.recipient.SelectRecipientActivity
import com.galvenix.purchaseorderapp.ui.vendors.CreateOrEditVendorActivity
import com.galvenix.purchaseorderapp.ui.vendors.SelectVendorActivity
import kotlinx.coroutines.launch
import java.math.BigDecimal

// Handlers of CreatePurchaseOrderActivity; arity selects which one runs.
class CreatePurchaseOrderResultHandler2(val activity: CreatePurchaseOrderActivity, val arity: Int) : (Any?) -> Unit {
    /**
     * The argument's meaning depends on arity, and each case casts it without checking, so a
     * caller passing the wrong type gets a ClassCastException. Arity 21, registered by case 13,
     * has no case of its own and runs the default branch.
     */
    override fun invoke(p1: Any?) {
        var annotated: Any?
        when (arity) {
            16 -> {
                annotated = p1
                // A null result leaves the current order unchanged and starts none of the three
                // loads below; only a non-null earlier order seeds this one.
                val result = annotated as PurchaseOrder?
                if (result != null) {
                    // Only the title and the title used for the number are taken over; the earlier
                    // order's number itself is not copied here.
                    activity.purchaseOrder.purchaseOrderInfo.title = result.purchaseOrderInfo.title
                    activity.purchaseOrder.purchaseOrderInfo.titleForNumber =
                        result.purchaseOrderInfo.titleForNumber
                    // copy() gives this order its own signature object, so later changes to it do
                    // not write into the loaded order's signature.
                    activity.purchaseOrder.signature =
                        if (result.signature != null) result.signature!!.copy() else null
                    // Rebinds with the value just stored, which is null when the earlier order had
                    // no signature.
                    activity.bindSignature(activity.purchaseOrder.signature)

                    // All three loads use the current business id, and each observer receives the
                    // same earlier order with its own index, 0 for the taxes load, 1 for vendors
                    // and 2 for discounts, to tell the handlers apart.
                    val taxSource =
                        activity.getTaxesViewModel().loadByBusiness(activity.purchaseOrder.businessInfo.businessId)
                    taxSource.observe(activity, Callback2(10, PreviousOrderHandler(activity, result, 0)))

                    val vendorSource =
                        activity.getVendorsListViewModel().loadByBusiness(activity.purchaseOrder.businessInfo.businessId)
                    vendorSource.observe(activity, Callback2(10, PreviousOrderHandler(activity, result, 1)))

                    val discountSource =
                        activity.getDiscountsViewModel().loadByBusiness(activity.purchaseOrder.businessInfo.businessId)
                    discountSource.observe(activity, Callback2(10, PreviousOrderHandler(activity, result, 2)))
                }
                Unit
                return
            }
            17 -> {
                annotated = p1
                val result = annotated as List<*>
                // bindTerms gets the picked list and a fresh mutable copy of the order's current
                // terms, so the order's own list is not the object passed in.
                activity.bindTerms(
                    result,
                    activity.purchaseOrder.termsConditionsList.toMutableList()
                )
                Unit
                return
            }
            18 -> {
                annotated = p1
                val result = annotated as List<*>
                // Same pattern as the terms case: the picked notes plus a mutable copy of the
                // order's current notes.
                activity.bindNotes(result, activity.purchaseOrder.noteList.toMutableList())
                Unit
                return
            }
            19 -> {
                annotated = p1
                val result = annotated as List<*>
                // Same pattern for taxes: the picked taxes plus a mutable copy of the order's
                // current tax list.
                activity.bindTaxes(result, activity.purchaseOrder.taxList.toMutableList())
                Unit
                return
            }
            20 -> {
                annotated = p1
                val result = annotated as CurrencyInfo
                // The current currency info is replaced by the result of copyCountryCodeAndSymbol
                // applied to it with the picked CurrencyInfo, then the currency views are rebound;
                // the dialog opened by case 15 reports here.
                activity.purchaseOrder.businessInfo.currencyInfo =
                    activity.purchaseOrder.businessInfo.currencyInfo.copyCountryCodeAndSymbol(result)
                activity.bindCurrency()
                Unit
                return
            }
            0 -> {
                annotated = p1
                val result = annotated as Intent
                val vm = activity
                run {
                    // The target is the class name of the intent's explicit component; each case
                    // adds the extras for that screen and picks the launcher that will receive its
                    // result.
                    val targetActivity = result.component?.className
                    when {
                        CreatePurchaseOrderInfoActivity::class.java.matchesClassName(targetActivity) -> {
                            // The info screen gets the whole business and the current order info.
                            result.putExtra("business", vm.purchaseOrder.businessInfo)
                            result.putExtra(
                                "purchase_order_info",
                                vm.purchaseOrder.purchaseOrderInfo
                            )
                            vm.cameraLauncher.launch(result)
                        }
                        PreviewActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putPurchaseOrderExtras(vm.purchaseOrder, vm)
                            vm.galleryLauncher.launch(result)
                        }
                        PurchaseOrderDetailActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putPurchaseOrderExtras(vm.purchaseOrder, vm)
                            // The detail screen is started without waiting for a result, and this
                            // screen then finishes; the detail screen answers in its place when the
                            // intent forwards the result.
                            vm.startActivity(result)
                            vm.finishWithResult()
                        }
                        SelectTemplateActivity::class.java.matchesClassName(targetActivity) -> {
                            // The template picker needs only the business; it is started through
                            // the same launcher as the preview screen.
                            result.putExtra("business", vm.purchaseOrder.businessInfo)
                            vm.galleryLauncher.launch(result)
                        }
                        CreateBusinessActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putExtra("business", vm.purchaseOrder.businessInfo)
                            vm.businessLauncher.launch(result)
                        }
                        // Both vendor screens get the business id and current vendor and report to
                        // vendorLauncher, so a created or a selected vendor comes back the same
                        // way.
                        CreateOrEditVendorActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putExtra("business_id", vm.purchaseOrder.businessInfo.businessId)
                            result.putExtra("vendor", vm.purchaseOrder.vendorInfo)
                            vm.vendorLauncher.launch(result)
                        }
                        SelectVendorActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putExtra("business_id", vm.purchaseOrder.businessInfo.businessId)
                            result.putExtra("vendor", vm.purchaseOrder.vendorInfo)
                            vm.vendorLauncher.launch(result)
                        }
                        // As with vendors, both recipient screens get identical extras and share
                        // recipientLauncher.
                        CreateOrEditRecipientActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putExtra(
                                "business_id",
                                vm.purchaseOrder.businessInfo.businessId
                            )
                            result.putExtra("recipient", vm.purchaseOrder.recipientInfo)
                            vm.recipientLauncher.launch(result)
                        }
                        SelectRecipientActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putExtra(
                                "business_id",
                                vm.purchaseOrder.businessInfo.businessId
                            )
                            result.putExtra("recipient", vm.purchaseOrder.recipientInfo)
                            vm.recipientLauncher.launch(result)
                        }
                        CreateOrEditItemActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putExtra("business", vm.purchaseOrder.businessInfo)
                            result.putExtra("from_order_screen", true)
                            // The item is attached for editing only when the caller asked for an
                            // edit and itemCounter indexes an existing item: with 3 items,
                            // counters 0 to 2 attach that item, while 3 attaches nothing and the
                            // screen opens without one.
                            if (result.getBooleanExtra("intent_for_edit", false) &&
                                vm.purchaseOrder.items.size > vm.itemCounter
                            ) {
                                result.putExtra(
                                    "item",
                                    vm.purchaseOrder.items[vm.itemCounter] as Parcelable
                                )
                                result.putExtra("edit_purchase_order_item", true)
                            }
                            // Both item screens report to discountLauncher, so created and
                            // selected items come back through one callback.
                            vm.discountLauncher.launch(result)
                        }
                        SelectItemActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putExtra("business", vm.purchaseOrder.businessInfo)
                            result.putExtra("from_order_screen", true)
                            vm.discountLauncher.launch(result)
                        }
                        TermsConditionsSelectActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putExtra(
                                "business_id",
                                vm.purchaseOrder.businessInfo.businessId
                            )
                            // putParcelableArrayListExtra needs an ArrayList, so the order's terms
                            // are copied into a new one holding the same elements; the notes and
                            // taxes cases below do the same.
                            result.putParcelableArrayListExtra(
                                "terms_conditions_list",
                                ArrayList(vm.purchaseOrder.termsConditionsList)
                            )
                            vm.itemLauncher.launch(result)
                        }
                        NoteSelectActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putExtra(
                                "business_id",
                                vm.purchaseOrder.businessInfo.businessId
                            )
                            result.putParcelableArrayListExtra(
                                "note_list",
                                ArrayList(vm.purchaseOrder.noteList)
                            )
                            vm.taxLauncher.launch(result)
                        }
                        TaxSelectActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putExtra(
                                "business_id",
                                vm.purchaseOrder.businessInfo.businessId
                            )
                            result.putParcelableArrayListExtra(
                                "tax_list",
                                ArrayList(vm.purchaseOrder.taxList)
                            )
                            vm.shippingLauncher.launch(result)
                        }
                        SignaturesSelectActivity::class.java.matchesClassName(targetActivity) -> {
                            result.putExtra(
                                "business_id",
                                vm.purchaseOrder.businessInfo.businessId
                            )
                            result.putExtra(
                                "signature_id",
                                vm.purchaseOrder.signature?.signatureId ?: 0L
                            )
                            vm.signatureLauncher.launch(result)
                        }
                        else -> Unit
                    }
                }
                Unit
                return
            }
            1 -> {
                annotated = p1
                val result = annotated as Intent
                val vm = activity
                // The intent goes to languageLauncher unchanged; no extras are added here.
                vm.languageLauncher.launch(result)
                Unit
                return
            }
            2 -> {
                annotated = p1
                val result = annotated as Pair2
                val vm = activity
                // The Uri is stored on the activity before the launch, so it is already set when
                // the launched screen's result comes back; the cast fails if first is not a Uri.
                vm.cameraUri = result.first as Uri
                vm.templateLauncher.launch(result.second)
                Unit
                return
            }
            3 -> {
                annotated = p1
                val result = annotated as Business
                val vm = activity
                // Binds the loaded business, then resets the language with null.
                vm.bindBusinessInfo(result)
                vm.bindLanguage(null)
                // For a copy request, whenReady gets case 14, which sets the order number and
                // assigns a new UUID before binding the order; otherwise the order is bound at
                // once.
                if (vm.copyRequest) vm.whenReady(CreatePurchaseOrderResultHandler2(vm, 14)) else vm.bindOrder()
                Unit
                return
            }
            4 -> {
                annotated = p1
                val result = annotated as Business
                val vm = activity
                vm.bindBusinessInfo(result)
                // When the user_preferred_language preference is true the language is bound with
                // null; otherwise it is matched from pendingSelection.
                val lang = if (vm.appPreferences.settings.prefs.getBoolean(
                        "user_preferred_language",
                        false
                    )
                ) null else {
                    // accessed for its initialization before the languages are matched
                    vm.getItemsViewModel()
                    BusinessManager.matchLanguage(vm.pendingSelection)
                }
                vm.bindLanguage(lang)
                // ActionLambda 17 is queued through whenReady with the loaded business, before
                // status and attachment visibility are bound.
                vm.whenReady(ActionLambda(17, vm, result))
                vm.bindStatus()
                vm.updateAttachmentsVisibility()
                val orderViewModel = vm.orderViewModel
                // The business id is read after bindBusinessInfo has run.
                val businessId = vm.purchaseOrder.businessInfo.businessId
                // BusinessOrderTask posts its result into lastOrder on the order view model's
                // scope; case 16 observes it, tied to the activity's lifecycle, and copies from it
                // only when it is not null.
                val lastOrder = MutableLiveData<PurchaseOrder?>()
                viewModelScope(orderViewModel).launch(
                    block = BusinessOrderTask(lastOrder, orderViewModel, businessId, null, 3)
                )
                lastOrder.observe(activity, Callback2(10, CreatePurchaseOrderResultHandler2(vm, 16)))
                vm.loadTemplateImage()
                Unit
                return
            }
            5 -> {
                annotated = p1
                val result = annotated as BigDecimal
                val vm = activity
                // The shipping total replaces the previous amount outright rather than adding to
                // it, then the shipping views are rebound.
                vm.purchaseOrder.totalShippingAmount = result
                vm.bindShipping()
                Unit
                return
            }
            6 -> {
                annotated = p1
                val result = annotated as Int
                val vm = activity
                // 0 and 1 pick the primary or secondary settings option; any other value does
                // nothing.
                when (result) {
                    0 -> vm.getSettingsViewModel().launchPrimaryOption()
                    1 -> vm.getSettingsViewModel().launchSecondaryOption()
                }
                Unit
                return
            }
            7 -> {
                annotated = p1
                val result = annotated as Discount
                val vm = activity
                vm.purchaseOrder.discount = result
                // calculateDiscount runs only after the new discount is stored on the order.
                vm.calculateDiscount()
                Unit
                return
            }
            8 -> {
                annotated = p1
                val result = annotated as PurchaseOrderStatus
                val vm = activity
                vm.purchaseOrder.purchaseOrderStatus = result
                vm.bindStatus()
                Unit
                return
            }
            9 -> {
                annotated = p1
                val result = annotated as Int
                val vm = activity
                // The Int is an index into pendingSelection, whose entry must be a DataFormat; its
                // pattern and display text become the new LanguageInfo.
                val formatItem = vm.pendingSelection[result] as DataFormat
                vm.bindLanguage(LanguageInfo(formatItem.formatPattern, formatItem.formatDisplay))
                Unit
                return
            }
            10 -> {
                annotated = p1
                val result = annotated as Boolean
                val vm = activity
                // true opens the picker for existing recipients, false the screen that creates
                // one; cases 11 and 12 do the same for items and vendors.
                if (result) {
                    vm.orderViewModel.navigateTo(SelectRecipientActivity::class.java)
                } else {
                    vm.orderViewModel.navigateTo(CreateOrEditRecipientActivity::class.java)
                }
                Unit
                return
            }
            11 -> {
                annotated = p1
                val result = annotated as Boolean
                val vm = activity
                if (result) {
                    vm.orderViewModel.navigateTo(SelectItemActivity::class.java)
                } else {
                    vm.orderViewModel.navigateTo(CreateOrEditItemActivity::class.java)
                }
                Unit
                return
            }
            12 -> {
                annotated = p1
                val result = annotated as Boolean
                val vm = activity
                if (result) {
                    vm.orderViewModel.navigateTo(SelectVendorActivity::class.java)
                } else {
                    vm.orderViewModel.navigateTo(CreateOrEditVendorActivity::class.java)
                }
                Unit
                return
            }
            13 -> {
                annotated = p1
                val result = annotated as Long
                val vm = activity
                run {
                    // Only a positive id counts as a stored order; 0 or a negative value skips
                    // every step below.
                    if (result > 0L) {
                        val cache = vm.appPreferences.settings
                        // The first-order flag is written only while it is still unset, so later
                        // saves leave it alone.
                        if (!cache.isFirstOrderCreated()) {
                            val editor = cache.prefs.edit()
                            editor.putBoolean("first_order_created", true)
                            editor.apply()
                        }
                        // An order with id 0 has not been stored yet, so it is replaced by
                        // copy(result); an order that already has an id keeps its object.
                        if (vm.purchaseOrder.purchaseOrderId == 0L) {
                            vm.purchaseOrder = vm.purchaseOrder.copy(result)
                        }
                        // Only new orders or copies count toward the free counter, and only for
                        // users who are not subscribed.
                        if (!vm.isExistingOrder || vm.copyRequest) {
                            val subscription = vm.appPreferences.settings
                            val isPro = subscription.isSubscribed()
                            val prefs = subscription.prefs
                            if (!isPro) {
                                // The stored count grows by one per counted save, starting from 0:
                                // a stored 4 becomes 5.
                                val createdCount = prefs.getInt("free_orders_created", 0) + 1
                                val editor = prefs.edit()
                                editor.putInt("free_orders_created", createdCount)
                                editor.apply()
                            }
                        }
                        // A template job for the order's business is started on the items view
                        // model's scope; its result is observed with arity 21, which runs the
                        // default branch.
                        val businessManager = vm.getItemsViewModel()
                        val businessInfo = vm.purchaseOrder.businessInfo
                        val businessResult = LiveData<Any?>()
                        viewModelScope(businessManager).launch(
                            block = BusinessTemplateSuspendTask(1, businessManager, null, businessResult, businessInfo) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                        )
                        businessResult.observe(activity, Callback2(10, CreatePurchaseOrderResultHandler2(vm, 21)))
                    }
                }
                Unit
                return
            }
            14 -> {
                annotated = p1
                val result = annotated as String
                val vm = activity
                // The number from whenReady becomes the order number, and assignUUID runs before
                // bindOrder, so the bound order already carries both.
                vm.purchaseOrder.purchaseOrderInfo.number = result
                vm.purchaseOrder.assignUUID()
                vm.bindOrder()
                Unit
                return
            }
            15 -> {
                annotated = p1
                val result = annotated as List<*>
                val vm = activity
                // The dialog shows the given list against the order's current currency info, and a
                // pick is reported to arity 20, which updates the currency.
                val dialog = FilterBottomSheetDialog(
                    activity, vm.purchaseOrder.businessInfo.currencyInfo, result,
                    CreatePurchaseOrderResultHandler2(vm, 20)
                )
                dialog.dialogBuilder.create().show()
                Unit
                return
            }
            else -> {
                // Runs for every arity without its own case, 21 included.
                annotated = p1
                annotated as Int
                val vm = activity
                val orderViewModel = vm.orderViewModel
                val order = vm.purchaseOrder
                val saveResult = MutableLiveData<Long>()
                // The current order is saved on the order view model's scope.
                viewModelScope(orderViewModel).launch(
                    block = PurchaseOrderTask(saveResult, orderViewModel, order, null, 2)
                )
                // chainedCallback wraps invalidateCallback; it runs at once when there are no
                // terms to store, and otherwise only after the terms save posts to listResult.
                val invalidateCallback = CreatePurchaseOrderAction(vm, 1)
                val chainedCallback = CreatePurchaseOrderAction(vm, invalidateCallback, 0)
                val termsList = vm.termsList
                if (termsList.isNotEmpty()) {
                    val listViewModel = vm.getVendorsListViewModel()
                    val listResult = MutableLiveData<Any?>()
                    viewModelScope(listViewModel).launch(
                        block = ListSaveTask(listResult, listViewModel, termsList, null, 15)
                    )
                    listResult.observe(activity, Callback2(10, CallbackInvoker(8, chainedCallback)))
                } else {
                    chainedCallback.invoke()
                }
                Unit
                return
            }
        }
    }
}
