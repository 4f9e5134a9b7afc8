/*
 * Routes one click on the purchase-order creation screen to one action. The action is chosen by
 * the index fixed at construction, so one listener class serves many controls of
 * CreatePurchaseOrderActivity. Most branches start another screen through the activity's launcher
 * or call a method on the activity. The others either show a dialog built from the order's
 * business info and amounts, or start a loader coroutine in a view model's scope and observe a new
 * ObservableValue handed to that loader. Outcomes return through CallbackHandler objects bound to
 * the same activity, each made with its own code.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseorderapp.data.models.commons.Discount;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderInfoActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateActivity;
import com.galvenix.purchaseorderapp.ui.po.note.NoteSelectActivity;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewActivity;
import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesSelectActivity;
import com.galvenix.purchaseorderapp.ui.po.tax.TaxSelectActivity;
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class CreatePurchaseOrderClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: values 0 to 17 have their own branches, and every
     * other value, negatives included, falls through to the discount dialog in default.
     */
    public final int actionIndex;
    /**
     * Host screen whose launcher, view models, order and helpers every branch reads; it is also
     * the lifecycle owner for the observers added in the loader branches.
     */
    public final CreatePurchaseOrderActivity activity;

    @Override
    public final void onClick(View view) {
        CreatePurchaseOrderActivity host;
        int index = 0;
        CreatePurchaseOrderActivity activity = this.activity;
        switch(this.actionIndex) {
            // Indices 0 to 4, 8, 10 and 11 differ only in the screen class passed to
            // ActivityStarter together with the activity's launcher.
            case 0:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityStarter.start(activity.getLauncher(), CreatePurchaseOrderInfoActivity.class);
                break;
            case 1:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityStarter.start(activity.getLauncher(), TaxSelectActivity.class);
                break;
            case 2:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityStarter.start(activity.getLauncher(), SignaturesSelectActivity.class);
                break;
            case 3:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityStarter.start(activity.getLauncher(), TermsConditionsSelectActivity.class);
                break;
            case 4:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityStarter.start(activity.getLauncher(), NoteSelectActivity.class);
                break;
            case 5:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                // The dialog receives the activity's own order object, not a copy made here, and
                // reports through a CallbackHandler bound to the activity with code 8.
                PurchaseOrder purchaseOrder = activity.purchaseOrder;
                CallbackHandler orderCallback = new CallbackHandler(activity, 8);
                new PurchaseOrderDialog(activity, purchaseOrder, orderCallback).show();
                break;
            case 6:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                activity.showAttachmentPicker();
                break;
            // Index 7 does exactly what index 6 does, so two different views can open the
            // attachment picker.
            case 7:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                activity.showAttachmentPicker();
                break;
            case 8:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityStarter.start(activity.getLauncher(), PreviewActivity.class);
                break;
            case 9:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                activity.saveOrder();
                break;
            case 10:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityStarter.start(activity.getLauncher(), SelectTemplateActivity.class);
                break;
            case 11:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityStarter.start(activity.getLauncher(), CreateBusinessActivity.class);
                break;
            case 12:
                // Each click creates a new ObservableValue and a new observer, so repeated clicks
                // start separate loads instead of reusing an earlier result; the loader is given
                // the id of the order's current business.
                VendorViewModel listViewModel = (VendorViewModel) activity.templateViewModel.getValue();
                long listBusinessId = activity.purchaseOrder.getBusinessInfo().getBusinessId();
                ObservableValue listData = new ObservableValue();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(listViewModel), null, null, new BusinessListLoader(listData, listViewModel, listBusinessId, null, 2), 3);
                // Observed values reach the activity through CallbackHandler code 12. Cases 13 and
                // 15 repeat this pattern with a different view model and loader, using codes 10
                // and 11.
                listData.observe(activity, new ObserverAdapter(10, new CallbackHandler(activity, 12)));
                break;
            case 13:
                SignatureStateViewModel entryViewModel = (SignatureStateViewModel) activity.signatureViewModel.getValue();
                long entryBusinessId = activity.purchaseOrder.getBusinessInfo().getBusinessId();
                ObservableValue entryData = new ObservableValue();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(entryViewModel), null, null, new BusinessEntryLoader(entryData, entryViewModel, entryBusinessId, null, 2), 3);
                entryData.observe(activity, new ObserverAdapter(10, new CallbackHandler(activity, 10)));
                break;
            case 14:
                // The order's total shipping amount, the business currency and the activity's
                // currency formatter feed this dialog, and CallbackHandler code 5 handles its
                // outcome.
                host = this.activity;
                CurrencyInfo currencyInfo1 = host.purchaseOrder.getBusinessInfo().getCurrencyInfo();
                BigDecimal finalAmount = host.purchaseOrder.getTotalShippingAmount();
                AmountFormatter currencyFormatter1 = host.getCurrencyFormatter();
                CallbackHandler onDismiss1 = new CallbackHandler(host, 5);
                MultiFactory builder1 = new MultiFactory(host, currencyInfo1, finalAmount, currencyFormatter1, onDismiss1);
                Dialog dialog1 = (Dialog) builder1.dialog;
                // The builder may leave its dialog null; in that case the click shows nothing.
                if (dialog1 != null) {
                    dialog1.show();
                }
                break;
            case 15:
                ItemSaveViewModel itemSaveViewModel = (ItemSaveViewModel) activity.vendorViewModel.getValue();
                long businessId = activity.purchaseOrder.getBusinessInfo().getBusinessId();
                ObservableValue itemListData = new ObservableValue();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(itemSaveViewModel), null, null, new ItemListLoader(itemListData, itemSaveViewModel, businessId, null, 2), 3);
                itemListData.observe(activity, new ObserverAdapter(10, new CallbackHandler(activity, 11)));
                break;
            case 16:
                index = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                // Unlike the loader branches, this ObservableValue is not created locally; it
                // comes from the items view model's loadCurrencies.
                ObservableValue itemsData = activity.getItemsViewModel().loadCurrencies();
                CallbackHandler callback = new CallbackHandler(activity, 15);
                itemsData.observe(activity, new ObserverAdapter(10, callback));
                break;
            case 17:
                host = this.activity;
                LanguageInfo languageInfo = host.purchaseOrder.getBusinessInfo().getLanguageInfo();
                // Wraps the business's current language code and name, which the dialog receives
                // alongside the list of choices.
                DataFormat dataFormat = new DataFormat(languageInfo.getLanguageCode(), languageInfo.getLanguageName(), null, 4, null);
                ArrayList arrayList = host.pendingSelection;
                // pendingSelection must be set before this action runs; a null list goes to
                // Intrinsics.throwUninitializedPropertyAccessException with the name "languages",
                // and the throw after it keeps the dialog from being built with null.
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("languages");
                    throw null;
                }
                CallbackHandler callbackHandler = new CallbackHandler(host, 9);
                // The dialog is titled with R.string.text_po_language and reports to
                // CallbackHandler code 9.
                new SingleChoiceDialog(host, arrayList, dataFormat, R.string.text_po_language, false, callbackHandler).show();
                break;
            // Reached for index 18 and for any other unlisted value. It builds the discount dialog
            // from the subtotal, currency, existing discount and formatter, answers through code
            // 7, and again shows the dialog only if one was built.
            default:
                host = this.activity;
                BigDecimal subTotal = host.purchaseOrder.getSubTotalAmount();
                CurrencyInfo currencyInfo = host.purchaseOrder.getBusinessInfo().getCurrencyInfo();
                Discount discount = host.purchaseOrder.getDiscount();
                AmountFormatter currencyFormatter = host.getCurrencyFormatter();
                CallbackHandler onDismiss = new CallbackHandler(host, 7);
                ActivityBinding builder = new ActivityBinding(host, subTotal, currencyInfo, discount, currencyFormatter, onDismiss);
                Dialog dialog = builder.dialog;
                if (dialog != null) {
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Only stores both values; nothing runs until onClick.
     */
    public CreatePurchaseOrderClickListener(CreatePurchaseOrderActivity createPurchaseOrderActivity, int i) {
        this.actionIndex = i;
        this.activity = createPurchaseOrderActivity;
    }
}
