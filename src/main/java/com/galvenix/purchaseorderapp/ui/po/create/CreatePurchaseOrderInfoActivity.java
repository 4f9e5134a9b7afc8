/*
 * Collects the header details of a purchase order (number, titles, order date and delivery days)
 * and returns them to the screen that opened it. onCreate binds the layout and reads the
 * PurchaseOrderInfo from the intent extra "purchase_order_info". It then either uses the Business
 * passed in the intent or observes the current business from BusinessManager before it runs its
 * initialization callback. The update methods format dates with the business's date pattern.
 * saveAndFinish copies the text fields into purchaseOrderInfo and returns it under the same extra
 * key with RESULT_OK.
 */
package com.galvenix.purchaseorderapp.ui.po.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.LinkedHashMap;

import unnamed.ActionLambda;
import unnamed.ActionRunnable;
import unnamed.ActivityBinding;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.BusinessManager;
import unnamed.ClassReferences;
import unnamed.CoroutineScopeHolder;
import unnamed.DateFormatter;
import unnamed.IntentExtras;
import unnamed.MultiFactory;
import unnamed.ObservableValue;
import unnamed.ObserverAdapter;
import unnamed.SaveMenuHandler;
import unnamed.ToolbarBinding;
import unnamed.ViewFinder;
import unnamed.ViewModelOwnerProducer;

public final class CreatePurchaseOrderInfoActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public ActivityBinding binding;
    /**
     * Maps a delivery-day count to its display label; updateDeliveryFields looks a label up by
     * purchaseOrderInfo's delivery days and builds an "N days" text itself when a count has no
     * entry.
     */
    public LinkedHashMap daysMap;
    /**
     * Taken from the Business passed in the intent; it stays 0 when the business has to be
     * observed instead.
     */
    public long businessId;
    public final MultiFactory poViewModel;
    public final MultiFactory businessViewModel;
    /**
     * Starts as an empty PurchaseOrderInfo so the field is never null; onCreate replaces it with
     * the intent's copy when one is present.
     */
    public PurchaseOrderInfo purchaseOrderInfo;
    public Business business;

    /**
     * Sets up two view-model holders, one resolving to CoroutineScopeHolder and one to
     * BusinessManager, each reached through getValue().
     */
    public CreatePurchaseOrderInfoActivity() {
        ViewModelOwnerProducer poFactoryProducer = new ViewModelOwnerProducer(this, 0);
        poViewModel = new MultiFactory(ClassReferences.kotlinClassOf(CoroutineScopeHolder.class),
                new ViewModelOwnerProducer(this, 1), poFactoryProducer, new ViewModelOwnerProducer(this, 2));
        ViewModelOwnerProducer businessFactoryProducer = new ViewModelOwnerProducer(this, 3);
        businessViewModel = new MultiFactory(ClassReferences.kotlinClassOf(BusinessManager.class),
                new ViewModelOwnerProducer(this, 4), businessFactoryProducer, new ViewModelOwnerProducer(this, 5));
        purchaseOrderInfo = new PurchaseOrderInfo();
        business = new Business();
    }

    /**
     * Method Function: Computes the Delivery Date
     * @return long The Delivery Date
     */
    public final long computeDeliveryDate() {
        // Only a count of exactly -1 is reported as no delivery date, returned as 0; every other
        // count, including other negative ones, is added to the order date.
        if (purchaseOrderInfo.getDeliveryDays() == -1) {
            return 0L;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(purchaseOrderInfo.getOrderDate());
        // Calendar.add rolls over month and year ends, so an order on day 28 of a 31-day month
        // plus 7 days lands on day 4 of the next month, returned as epoch milliseconds.
        calendar.add(Calendar.DATE, purchaseOrderInfo.getDeliveryDays());
        return calendar.getTimeInMillis();
    }

    /**
     * Method Function: Stores the entered values and returns them as the activity result
     * @return void
     */
    public final void saveAndFinish(String number) {
        // The number comes from the caller, while both titles are read from the text fields here.
        purchaseOrderInfo.setNumber(number);
        Editable title = ((TextInputEditText) binding.tvPOTitle).getText();
        // A null Editable becomes an empty string, so the returned info never carries a null title
        // or number title.
        String titleText = title != null ? title.toString() : null;
        purchaseOrderInfo.setTitle(titleText == null ? "" : titleText);
        Editable numberTitle = ((TextInputEditText) binding.tvPONoTitle).getText();
        String numberTitleText = numberTitle != null ? numberTitle.toString() : null;
        purchaseOrderInfo.setTitleForNumber(numberTitleText != null ? numberTitleText : "");
        Intent resultIntent = new Intent();
        // Uses the same key that onCreate reads, so the caller gets back an edited copy of what it
        // sent.
        resultIntent.putExtra("purchase_order_info", purchaseOrderInfo);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Method Function: Shows the delivery date and the delivery days
     * @return void
     */
    public final void updateDeliveryFields() {
        // Any non-negative count, 0 included, shows the stored delivery date; a negative count
        // clears the field.
        if (purchaseOrderInfo.getDeliveryDays() >= 0) {
            ((TextInputEditText) binding.tvDeliveryDate).setText(DateFormatter.convertDateToString(
                    business.getCurrencyInfo().getDateFormatPattern(), purchaseOrderInfo.getDeliveryDate()));
        } else {
            ((TextInputEditText) binding.tvDeliveryDate).setText("");
        }
        String daysText = (String) daysMap.get(purchaseOrderInfo.getDeliveryDays());
        // For a count with no entry, e.g. 45, the text becomes 45, a space and the localized
        // text_days string; passing false to setText stops the programmatic change from filtering
        // the drop-down.
        if (daysText == null) {
            ((MaterialAutoCompleteTextView) binding.tvDeliveryDays).setText(
                    purchaseOrderInfo.getDeliveryDays() + " " + getString(R.string.text_days), false);
            return;
        }
        ((MaterialAutoCompleteTextView) binding.tvDeliveryDays).setText(daysText, false);
    }

    /**
     * Method Function: Shows the order date
     * @return void
     */
    public final void updateOrderDateField() {
        ((TextInputEditText) binding.tvOrderDate).setText(DateFormatter.convertDateToString(
                business.getCurrencyInfo().getDateFormatPattern(), purchaseOrderInfo.getOrderDate()));
    }

    /**
     * Method Function: Overrides the onCreate method
     * @return void
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_create_purchase_order_info, null, false);
        // missingId always holds the ID of the view being looked up, so when a lookup returns null
        // the error at the end names exactly that view.
        int missingId = R.id.etPONumber;
        TextInputEditText etPONumber = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etPONumber);
        if (etPONumber != null) {
            missingId = R.id.includeToolbar;
            View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
            if (toolbarView != null) {
                MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                missingId = R.id.tvDeliveryDate;
                TextInputEditText tvDeliveryDate = (TextInputEditText) ViewFinder.findChildViewById(view,
                        R.id.tvDeliveryDate);
                if (tvDeliveryDate != null) {
                    missingId = R.id.tvDeliveryDays;
                    MaterialAutoCompleteTextView tvDeliveryDays = (MaterialAutoCompleteTextView) ViewFinder
                            .findChildViewById(view, R.id.tvDeliveryDays);
                    if (tvDeliveryDays != null) {
                        missingId = R.id.tvOrderDate;
                        TextInputEditText tvOrderDate = (TextInputEditText) ViewFinder.findChildViewById(view,
                                R.id.tvOrderDate);
                        if (tvOrderDate != null) {
                            missingId = R.id.tvPONoTitle;
                            TextInputEditText tvPONoTitle = (TextInputEditText) ViewFinder.findChildViewById(view,
                                    R.id.tvPONoTitle);
                            if (tvPONoTitle != null) {
                                missingId = R.id.tvPOTitle;
                                TextInputEditText tvPOTitle = (TextInputEditText) ViewFinder.findChildViewById(view,
                                        R.id.tvPOTitle);
                                if (tvPOTitle != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    // The binding has to exist before setupToolbar, because the
                                    // toolbar is reached through binding.includeToolbar.
                                    binding = new ActivityBinding(root, etPONumber, toolbarBinding, tvDeliveryDate,
                                            tvDeliveryDays, tvOrderDate, tvPONoTitle, tvPOTitle);
                                    setContentView(root);
                                    setupToolbar((MaterialToolbar) ((ToolbarBinding) binding.includeToolbar).toolbar,
                                            getString(R.string.text_po_info), true);
                                    setToolbarMenuItem(R.menu.menu_save, new SaveMenuHandler(this, 0));
                                    PurchaseOrderInfo info = (PurchaseOrderInfo) IntentExtras.getParcelable(
                                            getIntent(), "purchase_order_info", PurchaseOrderInfo.class);
                                    // A missing extra falls back to a fresh PurchaseOrderInfo
                                    // rather than null.
                                    purchaseOrderInfo = info == null ? new PurchaseOrderInfo() : info;
                                    ActionRunnable initializationCallback = new ActionRunnable(4, this);
                                    Business currentBusiness = (Business) IntentExtras.getParcelable(getIntent(),
                                            "business", Business.class);
                                    if (currentBusiness == null) {
                                        // No business passed in: load it first, then initialize the fields
                                        ObservableValue businessList =
                                                ((BusinessManager) businessViewModel.getValue()).getCurrentBusiness();
                                        // The initialization callback is wrapped together with
                                        // this activity and handed to the current-business
                                        // observer instead of being invoked here.
                                        ActionLambda onBusinessesLoaded =
                                                new ActionLambda(19, this, initializationCallback);
                                        businessList.observe(this, new ObserverAdapter(11, onBusinessesLoaded));
                                        return;
                                    }
                                    // With a business in the intent, business and businessId are
                                    // set first and the initialization callback is invoked at
                                    // once, with no observing step.
                                    business = currentBusiness;
                                    businessId = currentBusiness.getBusinessId();
                                    initializationCallback.invoke();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; getResourceName turns missingId into its
        // full resource name for the message.
        BindingErrors.throwError("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
