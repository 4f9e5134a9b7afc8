/*
 * Builds or edits one purchase order, held in purchaseOrder, and keeps a second order,
 * originalOrder, as the baseline that back navigation compares against to detect unsaved changes.
 * onCreate binds every view and picks the working order from the launching intent: a new order, an
 * edited order, or a copy. It then creates the item and attachment lists and registers observers
 * and click listeners. Each bind method writes one part of the order into purchaseOrder and shows
 * it on screen. Amounts are recomputed in a fixed chain: calculateSubTotal feeds
 * calculateDiscount, which runs calculateTax and then calculateTotal, while shipping and tax
 * changes rerun the total directly. finishWithResult returns the order and four flags to the
 * caller as the activity result.
 */
package com.galvenix.purchaseorderapp.ui.po.create;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.Attachment;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.data.models.others.Selection;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import unnamed.ActionLambda;
import unnamed.ActivityLauncher;
import unnamed.ActivityResultContract;
import unnamed.ArrayHelper;
import unnamed.ArrayUtils;
import unnamed.AttachmentConverter;
import unnamed.AttachmentsAdapter;
import unnamed.BackupStatusViewModel;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.BulletFormatter;
import unnamed.BusinessManager;
import unnamed.CallbackObserver;
import unnamed.CollectionUtilsKt;
import unnamed.CoroutineBuilders;
import unnamed.CreateOrderSupplier;
import unnamed.CreatePurchaseOrderBinding;
import unnamed.CreatePurchaseOrderClickListener;
import unnamed.CreatePurchaseOrderResultHandler;
import unnamed.CreatePurchaseOrderResultHandler2;
import unnamed.CurrencyFormat;
import unnamed.DateUtils;
import unnamed.DialogUtils;
import unnamed.DiscountViewModel;
import unnamed.IntentExtras;
import unnamed.Intrinsics;
import unnamed.ItemSaveViewModel;
import unnamed.KotlinErrors;
import unnamed.ListCallbackHolder;
import unnamed.LiveData;
import unnamed.MultiFactory;
import unnamed.Navigator;
import unnamed.Observer;
import unnamed.OrderItemsAdapter;
import unnamed.PurchaseOrderHelper;
import unnamed.PurchaseOrderJob;
import unnamed.PurchaseOrderTabSupplier;
import unnamed.Reflection;
import unnamed.AmountFormatter;
import unnamed.ResultCallback;
import unnamed.SampleDataState;
import unnamed.SavePoViewModel;
import unnamed.SignatureStateViewModel;
import unnamed.SignatureViewModel;
import unnamed.StringsUtil;
import unnamed.SwipeCallback;
import unnamed.TaxViewModel;
import unnamed.ToolbarBinding;
import unnamed.TouchHelper;
import unnamed.UnsavedChangesDialog;
import unnamed.VendorViewModel;
import unnamed.VendorsListViewModel;
import unnamed.ViewFinder;
import unnamed.ViewModelScopeKt;

public final class CreatePurchaseOrderActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    /**
     * Assigned only in onCreate, and only after every required view has been found. Every bind,
     * calculate and visibility method reads it, so none of them may run before onCreate has set
     * it.
     */
    public CreatePurchaseOrderBinding binding;
    /**
     * True whenever the intent carried an order, including copy requests. Together with
     * copyRequest it gates auto-save in onBackPressed, and it selects which business observer
     * onCreate registers.
     */
    public boolean isExistingOrder;
    /**
     * Set once in onCreate. bindOrder and bindCurrency call Intrinsics.throwUninitialized while it
     * is still null, so calling them earlier fails loudly instead of skipping the item list.
     */
    public OrderItemsAdapter adapterOrderItems;
    /**
     * Set once in onCreate. refreshAttachments fails through Intrinsics.throwUninitialized if the
     * order has an attachment list while this is still null.
     */
    public AttachmentsAdapter adapterAttachments;
    public int itemCounter;
    /**
     * Read from the "copy_request" extra only when an order was passed in; otherwise onCreate sets
     * it to false. When true, the baseline is an empty order, auto-save on back is skipped, and
     * finishWithResult echoes the flag back.
     */
    public boolean copyRequest;
    /**
     * These three flags start false. The shown code only reads them, in finishWithResult, where
     * each is written to a result extra of the same name.
     */
    public boolean newItemCreated;
    public boolean newVendorCreated;
    public boolean newRecipientCreated;
    /**
     * Filled in onCreate from getItemsViewModel().loadLanguages(), before the working order is
     * chosen.
     */
    public ArrayList<com.galvenix.purchaseorderapp.data.models.commons.DataFormat> pendingSelection;
    public Uri cameraUri;
    /**
     * Each holder is built from a Kotlin class and three suppliers. The typed getters below cast
     * getValue() to that same class, so a holder and its getter must name one type. Across the
     * constructor, each PurchaseOrderTabSupplier index from 0 to 29 and each CreateOrderSupplier
     * index from 0 to 5 is used exactly once.
     */
    public final MultiFactory orderViewModelLazy;
    public final MultiFactory itemsViewModel;
    public final MultiFactory vendorViewModel;
    public final MultiFactory templateViewModel;
    public final MultiFactory signatureViewModel;
    public final MultiFactory shippingViewModel;
    public final MultiFactory vendorsListViewModel;
    public final MultiFactory taxesViewModel;
    public final MultiFactory discountsViewModel;
    public final MultiFactory currencyFormatter;
    public final MultiFactory settingsViewModel;
    public final MultiFactory savePoViewModel;
    /**
     * The working order that every bind and calculate method mutates in place. It starts as an
     * empty order so reads before onCreate see a non-null value, and onCreate replaces it with the
     * new, passed-in or copied order.
     */
    public PurchaseOrder purchaseOrder;
    /**
     * Each of these three lists holds the first list argument passed to bindTerms, bindNotes or
     * bindTaxes, while the order itself receives the second. Each bind clears and refills its list
     * completely.
     */
    public final ArrayList termsList;
    public final ArrayList noteList;
    public final ArrayList taxList;
    /**
     * The baseline that onBackPressed compares with purchaseOrder by areEqual. saveOrder compares
     * only the attachment lists against it. onCreate replaces it: an empty order for new orders
     * and copies, a deep copy for edits.
     */
    public PurchaseOrder originalOrder;
    /**
     * Registered in the constructor with CreatePurchaseOrderResultHandler indices 0 to 11, each
     * used once. This file only registers the launchers; the code that starts them is not in this
     * file.
     */
    public final ActivityLauncher galleryLauncher;
    public final ActivityLauncher cameraLauncher;
    public final ActivityLauncher businessLauncher;
    public final ActivityLauncher vendorLauncher;
    public final ActivityLauncher recipientLauncher;
    public final ActivityLauncher itemLauncher;
    public final ActivityLauncher taxLauncher;
    public final ActivityLauncher shippingLauncher;
    public final ActivityLauncher discountLauncher;
    public final ActivityLauncher signatureLauncher;
    public final ActivityLauncher templateLauncher;
    public final ActivityLauncher languageLauncher;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Runs before onCreate, so the twelve view-model holders, the empty working and baseline
     * orders and all twelve result launchers exist before any view is bound. Nothing here touches
     * binding, which is still null at this point.
     */
    public CreatePurchaseOrderActivity() {
        // In each holder below, the supplier kept in a local variable is passed as the third
        // argument, between two inline suppliers. The order holder is the only one whose indices
        // are not consecutive (21, 10, 29).
        PurchaseOrderTabSupplier orderFactory = new PurchaseOrderTabSupplier(this, 10);
        orderViewModelLazy = new MultiFactory(Reflection.getOrCreateKotlinClass(Navigator.class), new PurchaseOrderTabSupplier(this, 21), orderFactory, new PurchaseOrderTabSupplier(this, 29));

        CreateOrderSupplier itemsFactory = new CreateOrderSupplier(this, 0);
        itemsViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessManager.class), new CreateOrderSupplier(this, 1), itemsFactory, new CreateOrderSupplier(this, 2));

        CreateOrderSupplier vendorFactory = new CreateOrderSupplier(this, 3);
        vendorViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(ItemSaveViewModel.class), new CreateOrderSupplier(this, 4), vendorFactory, new CreateOrderSupplier(this, 5));

        PurchaseOrderTabSupplier templateFactory = new PurchaseOrderTabSupplier(this, 0);
        templateViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(VendorViewModel.class), new PurchaseOrderTabSupplier(this, 1), templateFactory, new PurchaseOrderTabSupplier(this, 2));

        PurchaseOrderTabSupplier signatureFactory = new PurchaseOrderTabSupplier(this, 3);
        signatureViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(SignatureStateViewModel.class), new PurchaseOrderTabSupplier(this, 4), signatureFactory, new PurchaseOrderTabSupplier(this, 5));

        PurchaseOrderTabSupplier shippingFactory = new PurchaseOrderTabSupplier(this, 6);
        shippingViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(SignatureViewModel.class), new PurchaseOrderTabSupplier(this, 7), shippingFactory, new PurchaseOrderTabSupplier(this, 8));

        PurchaseOrderTabSupplier vendorsListFactory = new PurchaseOrderTabSupplier(this, 9);
        vendorsListViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(VendorsListViewModel.class), new PurchaseOrderTabSupplier(this, 11), vendorsListFactory, new PurchaseOrderTabSupplier(this, 12));

        PurchaseOrderTabSupplier taxesFactory = new PurchaseOrderTabSupplier(this, 13);
        taxesViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(TaxViewModel.class), new PurchaseOrderTabSupplier(this, 14), taxesFactory, new PurchaseOrderTabSupplier(this, 15));

        PurchaseOrderTabSupplier discountsFactory = new PurchaseOrderTabSupplier(this, 16);
        discountsViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(DiscountViewModel.class), new PurchaseOrderTabSupplier(this, 17), discountsFactory, new PurchaseOrderTabSupplier(this, 18));

        PurchaseOrderTabSupplier formatterFactory = new PurchaseOrderTabSupplier(this, 19);
        currencyFormatter = new MultiFactory(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new PurchaseOrderTabSupplier(this, 20), formatterFactory, new PurchaseOrderTabSupplier(this, 22));

        PurchaseOrderTabSupplier settingsFactory = new PurchaseOrderTabSupplier(this, 23);
        settingsViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BackupStatusViewModel.class), new PurchaseOrderTabSupplier(this, 24), settingsFactory, new PurchaseOrderTabSupplier(this, 25));

        PurchaseOrderTabSupplier savePoFactory = new PurchaseOrderTabSupplier(this, 26);
        savePoViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(SavePoViewModel.class), new PurchaseOrderTabSupplier(this, 27), savePoFactory, new PurchaseOrderTabSupplier(this, 28));

        // Both orders start empty and separate, so code that reads purchaseOrder or originalOrder
        // before onCreate never meets null.
        purchaseOrder = new PurchaseOrder();
        termsList = new ArrayList();
        noteList = new ArrayList();
        taxList = new ArrayList();
        originalOrder = new PurchaseOrder();

        // Each launcher gets its own contract instance, all built with the same argument 1. The
        // launchers differ only in the index given to their result handler.
        ActivityResultContract galleryContract = new ActivityResultContract(1);
        galleryLauncher = registerForResult(new CreatePurchaseOrderResultHandler(this, 0), galleryContract);

        ActivityResultContract cameraContract = new ActivityResultContract(1);
        cameraLauncher = registerForResult(new CreatePurchaseOrderResultHandler(this, 5), cameraContract);

        ActivityResultContract businessContract = new ActivityResultContract(1);
        businessLauncher = registerForResult(new CreatePurchaseOrderResultHandler(this, 6), businessContract);

        ActivityResultContract vendorContract = new ActivityResultContract(1);
        vendorLauncher = registerForResult(new CreatePurchaseOrderResultHandler(this, 7), vendorContract);

        ActivityResultContract recipientContract = new ActivityResultContract(1);
        recipientLauncher = registerForResult(new CreatePurchaseOrderResultHandler(this, 8), recipientContract);

        ActivityResultContract itemContract = new ActivityResultContract(1);
        itemLauncher = registerForResult(new CreatePurchaseOrderResultHandler(this, 9), itemContract);

        ActivityResultContract taxContract = new ActivityResultContract(1);
        taxLauncher = registerForResult(new CreatePurchaseOrderResultHandler(this, 10), taxContract);

        ActivityResultContract shippingContract = new ActivityResultContract(1);
        shippingLauncher = registerForResult(new CreatePurchaseOrderResultHandler(this, 11), shippingContract);

        ActivityResultContract discountContract = new ActivityResultContract(1);
        discountLauncher = registerForResult(new CreatePurchaseOrderResultHandler(this, 1), discountContract);

        ActivityResultContract signatureContract = new ActivityResultContract(1);
        signatureLauncher = registerForResult(new CreatePurchaseOrderResultHandler(this, 2), signatureContract);

        ActivityResultContract templateContract = new ActivityResultContract(1);
        templateLauncher = registerForResult(new CreatePurchaseOrderResultHandler(this, 3), templateContract);

        ActivityResultContract languageContract = new ActivityResultContract(1);
        languageLauncher = registerForResult(new CreatePurchaseOrderResultHandler(this, 4), languageContract);
    }

    /**
     * Appends one attachment, built from the uri string and a display name, to the order's list.
     * It stores the list back on the order and refreshes the attachment view. Nothing checks for
     * duplicates, so picking the same uri twice gives two entries.
     */
    public final void addAttachment(Uri uri) {
        PurchaseOrder order = purchaseOrder;

        // If the order has no attachment list yet, a fresh one is created here and stored by
        // setAttachments below. After the first addition, the order's list is therefore non-null.
        List<Attachment> attachments = order.getAttachments();

        if (attachments == null) {
            attachments = new ArrayList<>();
        }

        // The attachment keeps the full uri string, scheme included. The display name is worked
        // out separately below.
        String s = uri.toString();

        // The provider is queried only when the scheme is "content" and the query returns a
        // cursor. The name comes from the "_display_name" column of the first row. A missing
        // column or an empty cursor gives null, as do a null scheme, any other scheme or a null
        // cursor.
        String scheme = uri.getScheme();
        String fileName = null;
        Cursor cursor;
        String name;

        // Content URIs carry their display name in the provider; anything else falls back to the path
        if (scheme != null && scheme.hashCode() == 951530617 && scheme.equals("content")
                && (cursor = getContentResolver().query(uri, null, null, null, null)) != null) {
            // If reading the cursor throws, closeFinally closes it and the throwable is rethrown.
            // The exception then leaves addAttachment and no attachment is added.
            try {
                int columnIndex = cursor.getColumnIndex("_display_name");

                if (columnIndex != -1 && cursor.moveToFirst()) {
                    name = cursor.getString(columnIndex);
                } else {
                    name = null;
                }
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    DialogUtils.closeFinally(cursor, throwable);
                }
            }

            // On the normal path the cursor is closed here, after the name has been read and
            // before it is used.
            cursor.close();
        } else {
            name = null;
        }

        // Fallback when no display name was found: the part of getPath() after the last slash is
        // used. For example, "/docs/scans/invoice.pdf" gives "invoice.pdf", and a path without a
        // slash is used whole. A path ending in a slash gives an empty name, and a uri with no
        // path gives "Unknown".
        if (name == null) {
            String path = uri.getPath();

            if (path != null) {
                int lastSlash = StringsUtil.lastIndexOf(path, 6, "/");
                fileName = lastSlash != -1 ? path.substring(1 + lastSlash, path.length()) : path;
            }

            if (fileName == null) {
                name = "Unknown";
            } else {
                name = fileName;
            }
        }

        Attachment attachment = new Attachment(s, name);

        // The attachment goes to the end of the list, so the newest pick is shown last once
        // refreshAttachments copies the list.
        attachments.add(attachment);

        order.setAttachments(attachments);

        // Copies the updated list into the attachment adapter and switches the empty-state views.
        // This requires the adapter that onCreate creates.
        refreshAttachments();
    }

    /**
     * Returns the working order to the caller without saving it. PurchaseOrderHelper.putOrder
     * writes the order into the result intent, and the copy flag and three creation flags are
     * added beside it. RESULT_OK is set before finish, so the caller receives both the order and
     * the flags.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        PurchaseOrderHelper.putOrder(intent, purchaseOrder, this);
        intent.putExtra("copy_request", copyRequest);
        intent.putExtra("new_item_created", newItemCreated);
        intent.putExtra("new_vendor_created", newVendorCreated);
        intent.putExtra("new_recipient_created", newRecipientCreated);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Launches a PurchaseOrderJob on the order view model's scope, using the order's current
     * business info. The value that job posts to a new LiveData is passed to callback through a
     * CallbackObserver. The callback runs when that LiveData emits, not during this call.
     */
    public final void reloadBusiness(ResultCallback callback) {
        Navigator navigator = getOrderViewModel();
        Business businessInfo = purchaseOrder.getBusinessInfo();
        LiveData result = new LiveData();
        CoroutineBuilders.launch(ViewModelScopeKt.getViewModelScope(navigator), null, null, new PurchaseOrderJob(businessInfo, null, navigator, result, null), 3);
        CallbackObserver callbackObserver = new CallbackObserver(0, callback);
        result.observe(this, new Observer(10, callbackObserver));
    }

    /**
     * Every typed getter resolves its holder through getValue and casts the result to the class
     * that holder was built with.
     */
    public final BusinessManager getItemsViewModel() {
        return (BusinessManager) itemsViewModel.getValue();
    }

    public final AmountFormatter getCurrencyFormatter() {
        return (AmountFormatter) currencyFormatter.getValue();
    }

    public final Navigator getOrderViewModel() {
        return (Navigator) orderViewModelLazy.getValue();
    }

    /** The navigator the click listeners hand their target screens to (see ActivityStarter). */
    public final Navigator getLauncher() {
        return getOrderViewModel();
    }

    public final TaxViewModel getTaxesViewModel() {
        return (TaxViewModel) taxesViewModel.getValue();
    }

    public final VendorsListViewModel getVendorsListViewModel() {
        return (VendorsListViewModel) vendorsListViewModel.getValue();
    }

    public final DiscountViewModel getDiscountsViewModel() {
        return (DiscountViewModel) discountsViewModel.getValue();
    }

    public final BackupStatusViewModel getSettingsViewModel() {
        return (BackupStatusViewModel) settingsViewModel.getValue();
    }

    /**
     * Works out the next free order number of the order's business (its last number plus one,
     * skipping numbers already used) and hands it to callback, a Function1 such as an
     * ActionLambda or a CreatePurchaseOrderResultHandler2.
     */
    public final void whenReady(Object callback) {
        LiveData result = new LiveData();
        // A new LiveData is made for each call, so each caller observes only the answer to its own
        // request. The business read here is whatever is on the order at call time.
        getOrderViewModel().nextOrderNumber(purchaseOrder.getBusinessInfo(), result);
        result.observe(this, new Observer(10, callback));
    }

    /**
     * When the order's list is null, the adapter is left as it was, but
     * updateAttachmentsVisibility still runs and hides the list.
     */
    public final void refreshAttachments() {
        List<Attachment> attachments = purchaseOrder.getAttachments();
        if (attachments != null) {
            AttachmentsAdapter adapterAttachments = this.adapterAttachments;
            if (adapterAttachments != null) {
                // The adapter's contents are replaced in full rather than merged, so removed
                // attachments disappear from it too.
                adapterAttachments.attachments.clear();
                adapterAttachments.attachments.addAll(attachments);
                adapterAttachments.d();
            } else {
                Intrinsics.throwUninitialized("adapterAttachments");
                throw null;
            }
        }
        updateAttachmentsVisibility();
    }

    /**
     * Returns quietly when Navigator.isValidNumber rejects the order number. Otherwise it records
     * that number as the business's last number and stamps updatedOn with the current time in
     * milliseconds. If the attachments equal the baseline's, the ListCallbackHolder runs at once.
     * If not, a save job for the attachments runs first, and the holder runs through ActionLambda
     * once the job's result arrives.
     */
    public final void saveOrder() {
        getOrderViewModel();
        if (!Navigator.isValidNumber(purchaseOrder.getPurchaseOrderInfo().getNumber())) {
            return;
        }
        // This happens before the attachment check, so both paths below see the business already
        // carrying this order's number.
        purchaseOrder.getBusinessInfo().setLastPurchaseOrderNumber(purchaseOrder.getPurchaseOrderInfo().getNumber());
        purchaseOrder.getPurchaseOrderInfo().setUpdatedOn(Calendar.getInstance().getTimeInMillis());
        ListCallbackHolder listCallbackHolder = new ListCallbackHolder(this, 0);
        // List.equals compares elements in order, so reordered attachments count as a change. A
        // null list on either side is replaced by CurrencyFormat.EMPTY before comparing, so two
        // null lists count as unchanged.
        List attachments = purchaseOrder.getAttachments() != null ? purchaseOrder.getAttachments() : CurrencyFormat.EMPTY;
        if (attachments.equals(originalOrder.getAttachments() != null ? originalOrder.getAttachments() : CurrencyFormat.EMPTY)) {
            listCallbackHolder.invoke();
            return;
        }
        // The job receives the save view model, this activity, the order's UUID, the attachment
        // list and a new result LiveData. ActionLambda gets the same list object and the holder,
        // and is invoked when that LiveData emits.
        List attachments2 = purchaseOrder.getAttachments() != null ? purchaseOrder.getAttachments() : new ArrayList<>();
        SavePoViewModel saveViewModel = (SavePoViewModel) savePoViewModel.getValue();
        String uuid = purchaseOrder.getUUID();
        LiveData result = new LiveData();
        CoroutineBuilders.launch(ViewModelScopeKt.getViewModelScope(saveViewModel), null, null, new PurchaseOrderJob(saveViewModel, this, uuid, attachments2, result, null), 3);
        ActionLambda actionLambda = new ActionLambda(15, attachments2, listCallbackHolder);
        result.observe(this, new Observer(10, actionLambda));
    }

    /**
     * Stores the business on the order and shows its name and two address lines. It then calls
     * bindCurrency, which reformats the currency label, updates the item rows and reruns every
     * amount calculation.
     */
    public final void bindBusinessInfo(Business business) {
        purchaseOrder.setBusinessInfo(business);

        String name;

        String businessName;

        businessName = business.getBusinessName();

        // Each empty string becomes null so filterNotNull drops it and no blank line appears. For
        // example, name "Main Store", first line "" and second line "Unit 4" give "Main
        // Store\nUnit 4".
        if (businessName.length() > 0) {
            name = businessName;
        } else {
            name = null;
        }

        String name1;

        String businessAddressL1;

        businessAddressL1 = business.getBusinessAddressL1();

        if (businessAddressL1.length() > 0) {
            name1 = businessAddressL1;
        } else {
            name1 = null;
        }

        String name2;

        String businessAddressL2;

        businessAddressL2 = business.getBusinessAddressL2();

        if (businessAddressL2.length() > 0) {
            name2 = businessAddressL2;
        } else {
            name2 = null;
        }

        String[] parts;

        parts = new String[3];
        parts[0] = name;
        parts[1] = name1;
        parts[2] = name2;

        List nonEmptyParts;

        nonEmptyParts = ArrayHelper.filterNotNull(parts);
        String joinString = CollectionUtilsKt.joinToString(nonEmptyParts, "\n", null, null, null, 62);

        // If all three fields are empty the joined text is empty, and the text view keeps whatever
        // it showed before rather than being cleared.
        if (joinString.length() > 0) {
            binding.tvBusinessDetail.setText(joinString);
        }

        // This must come after setBusinessInfo, because bindCurrency reads the currency from the
        // business just stored.
        bindCurrency();
    }

    /**
     * Replaces the order's notes with list2 and keeps list in noteList. It shows the notes joined
     * by BulletFormatter, or a prompt when there are none.
     */
    public final void bindNotes(List list, List list2) {
        noteList.clear();
        noteList.addAll(list);

        purchaseOrder.getNoteList().clear();

        purchaseOrder.getNoteList().addAll(list2);

        String s;

        // The "● " prefix is used only when there are two or more notes, so a single note is shown
        // without a bullet.
        if (purchaseOrder.getNoteList().size() > 1) {
            s = "\u25cf ";
        } else {
            s = "";
        }

        StringBuilder builder;

        builder = new StringBuilder();

        CollectionUtilsKt.joinTo(purchaseOrder.getNoteList(), builder, new BulletFormatter(s, 2), 60);

        String string;

        string = builder.toString();

        binding.tvPaymentMethods.setText(string);

        // The prompt is set after the joined text, so an empty list ends with the prompt instead
        // of a blank view.
        if (purchaseOrder.getNoteList().isEmpty()) {
            binding.tvPaymentMethods.setText(R.string.text_add_po_note);
        }
    }

    /**
     * Pushes every section of the current order onto the screen: status, vendor, recipient, order
     * info and signature. It then refills the item list, attachments, item count and template
     * image. Finally it starts loading vendors, discounts and taxes for the order's business. Both
     * adapters must already exist, so this can only run after onCreate.
     */
    public final void bindOrder() {
        bindStatus();

        // Each of these binds stores the same object back on the order before showing it, so
        // calling them with the order's own values changes only the screen.
        bindVendor(purchaseOrder.getVendorInfo());

        bindRecipient(purchaseOrder.getRecipientInfo());

        bindOrderInfo(purchaseOrder.getPurchaseOrderInfo());

        bindSignature(purchaseOrder.getSignature());

        OrderItemsAdapter orderItemsAdapter;

        orderItemsAdapter = adapterOrderItems;

        if (orderItemsAdapter != null) {
            List<Item> items;

            items = purchaseOrder.getItems();

            // The item rows are replaced in full with the order's current items, so removed items
            // disappear from the list as well.
            orderItemsAdapter.items.clear();

            orderItemsAdapter.items.addAll(items);

            orderItemsAdapter.d();
        } else {
            Intrinsics.throwUninitialized("adapterOrderItems");
            throw null;
        }

        refreshAttachments();

        bindItemCount();

        loadTemplateImage();

        LiveData vendorsLiveData;

        // All three loads use the same business id, and each result goes to its own
        // CreatePurchaseOrderResultHandler2 (indices 17, 18 and 19). Every call of bindOrder
        // registers three new observers.
        vendorsLiveData = ((VendorsListViewModel) vendorsListViewModel.getValue()).loadByBusiness(purchaseOrder.getBusinessInfo().getBusinessId());

        CreatePurchaseOrderResultHandler2 vendorsHandler;

        vendorsHandler = new CreatePurchaseOrderResultHandler2(this, 17);

        vendorsLiveData.observe(this, new Observer(10, vendorsHandler));

        LiveData discountsLiveData;

        discountsLiveData = ((DiscountViewModel) discountsViewModel.getValue()).loadByBusiness(purchaseOrder.getBusinessInfo().getBusinessId());

        CreatePurchaseOrderResultHandler2 discountsHandler;

        discountsHandler = new CreatePurchaseOrderResultHandler2(this, 18);

        discountsLiveData.observe(this, new Observer(10, discountsHandler));

        LiveData taxesLiveData;

        taxesLiveData = ((TaxViewModel) taxesViewModel.getValue()).loadByBusiness(purchaseOrder.getBusinessInfo().getBusinessId());

        CreatePurchaseOrderResultHandler2 taxesHandler;

        taxesHandler = new CreatePurchaseOrderResultHandler2(this, 19);

        taxesLiveData.observe(this, new Observer(10, taxesHandler));
    }

    /**
     * Stores the info and shows the number and dates. Both dates use the date pattern from the
     * business's currency info, so the business must already be on the order. A delivery date of 0
     * or less hides its line entirely.
     */
    public final void bindOrderInfo(final PurchaseOrderInfo purchaseOrderInfo) {
        long orderDate;

        purchaseOrder.setPurchaseOrderInfo(purchaseOrderInfo);

        binding.tvPONumber.setText(purchaseOrderInfo.getNumber());

        orderDate = purchaseOrderInfo.getOrderDate();
        // The text is the order label, a comma and space, then the order date formatted with the
        // business pattern.
        binding.tvOrderDate.setText(getString(R.string.text_order_on) + ", " + DateUtils.format(purchaseOrder.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), orderDate));

        if (purchaseOrderInfo.getDeliveryDate() > 0L) {
            binding.tvDeliveryDate.setText(getString(R.string.text_delivery_on) + ", " + DateUtils.format(purchaseOrder.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), purchaseOrderInfo.getDeliveryDate()));

            binding.tvDeliveryDate.setVisibility(View.VISIBLE);
        } else {
            binding.tvDeliveryDate.setVisibility(View.GONE);
        }
    }

    /**
     * A null languageInfo keeps the business's current language, but the label is still refreshed
     * from it.
     */
    public final void bindLanguage(LanguageInfo languageInfo) {
        if (languageInfo != null) {
            purchaseOrder.getBusinessInfo().setLanguageInfo(languageInfo);
        }

        binding.tvPOLanguage.setText(purchaseOrder.getBusinessInfo().getLanguageInfo().getLanguageName());
    }

    /**
     * Shows the currency code and symbol, pushes the currency into the item rows and reruns the
     * amount chain. For example, code "EUR" and symbol "€" give "EUR €", and code "EUR" with an
     * empty symbol gives "EUR".
     */
    public final void bindCurrency() {
        String code;

        String currencyCode = purchaseOrder.getBusinessInfo().getCurrencyInfo().getCurrencyCode();

        if (currencyCode.length() > 0) {
            code = currencyCode;
        } else {
            code = null;
        }

        String currencySymbol;

        currencySymbol = purchaseOrder.getBusinessInfo().getCurrencyInfo().getCurrencySymbol();

        String symbol;

        if (currencySymbol.length() > 0) {
            symbol = currencySymbol;
        } else {
            symbol = null;
        }

        String joinString;
        String[] parts;

        parts = new String[2];
        parts[0] = code;
        parts[1] = symbol;

        List nonEmptyParts;

        nonEmptyParts = ArrayHelper.filterNotNull(parts);
        joinString = CollectionUtilsKt.joinToString(nonEmptyParts, " ", null, null, null, 62);

        // Unlike the address labels, this text is always set. If both parts are empty, the
        // currency label is cleared.
        binding.tvCurrency.setText(joinString);

        OrderItemsAdapter orderItemsAdapter;

        orderItemsAdapter = adapterOrderItems;

        if (orderItemsAdapter == null) {
            Intrinsics.throwUninitialized("adapterOrderItems");
            throw null;
        }

        // The item adapter receives the business's current CurrencyInfo so its rows can use the
        // same currency as the totals.
        CurrencyInfo info = purchaseOrder.getBusinessInfo().getCurrencyInfo();
        orderItemsAdapter.currencyInfo = info;
        orderItemsAdapter.d();
        // The subtotal chain runs first, then bindShipping reformats the shipping label. The
        // calculateTotal inside bindShipping repeats the total with the same stored values.
        calculateSubTotal();
        bindShipping();
    }

    /**
     * Stores the recipient on the order and shows the name and two address lines, joined by
     * newlines. Empty fields are dropped, and if all three are empty the view keeps its previous
     * text.
     */
    public final void bindRecipient(Recipient recipient) {
        purchaseOrder.setRecipientInfo(recipient);

        String name;

        String recipientName = recipient.getRecipientName();

        if (recipientName.length() > 0) {
            name = recipientName;
        } else {
            name = null;
        }

        String name1;

        String recipientAddressL1 = recipient.getRecipientAddressL1();

        if (recipientAddressL1.length() > 0) {
            name1 = recipientAddressL1;
        } else {
            name1 = null;
        }

        String name2;

        String recipientAddressL2 = recipient.getRecipientAddressL2();

        if (recipientAddressL2.length() > 0) {
            name2 = recipientAddressL2;
        } else {
            name2 = null;
        }

        String[] parts;

        parts = new String[3];
        parts[0] = name;
        parts[1] = name1;
        parts[2] = name2;

        List nonEmptyParts;

        nonEmptyParts = ArrayHelper.filterNotNull(parts);
        String joinString = CollectionUtilsKt.joinToString(nonEmptyParts, "\n", null, null, null, 62);

        if (joinString.length() > 0) {
            binding.tvRecipientDetail.setText(joinString);
        }
    }

    /**
     * Starts from the text placeholder and switches to the image only when the signature bytes
     * decode. A null signature, null data or bytes that cannot be decoded all leave the
     * placeholder showing.
     */
    public final void bindSignature(Signature signature) {
        binding.tvSignature.setVisibility(View.VISIBLE);
        binding.ivSignature.setVisibility(View.GONE);

        purchaseOrder.setSignature(signature);

        byte[] signatureData;

        Signature currentSignature = purchaseOrder.getSignature();

        if (currentSignature != null) {
            signatureData = currentSignature.getSignatureData();
        } else {
            signatureData = null;
        }

        Bitmap bitmap = null;

        // BitmapFactory.decodeByteArray returns null for data it cannot decode, so undecodable
        // bytes fall through to the placeholder instead of showing an empty image.
        if (signatureData != null) {
            bitmap = BitmapFactory.decodeByteArray(signatureData, 0, signatureData.length);
        }

        if (bitmap != null) {
            binding.tvSignature.setVisibility(View.GONE);

            binding.ivSignature.setVisibility(View.VISIBLE);
            binding.ivSignature.setImageBitmap(bitmap);
        }
    }

    /**
     * Replaces the order's terms with list2 and keeps list in termsList. It shows the terms joined
     * by BulletFormatter with a "● " prefix when there are two or more, or a prompt when there are
     * none.
     */
    public final void bindTerms(List list, List list2) {
        termsList.clear();
        termsList.addAll(list);

        String joinString;

        joinString = CollectionUtilsKt.joinToString(list, "\n", null, null, null, 62);

        purchaseOrder.getTermsConditionsList().clear();
        purchaseOrder.getTermsConditionsList().addAll(list2);

        String s;

        if (purchaseOrder.getTermsConditionsList().size() > 1) {
            s = "\u25cf ";
        } else {
            s = "";
        }

        StringBuilder builder;

        builder = new StringBuilder();

        CollectionUtilsKt.joinTo(purchaseOrder.getTermsConditionsList(), builder, new BulletFormatter(s, 1), 60);

        String str;

        str = builder.toString();

        binding.tvTermsConditions.setText(str);

        // The prompt is set after the joined text, so an empty list shows the prompt rather than a
        // blank line.
        if (purchaseOrder.getTermsConditionsList().isEmpty()) {
            binding.tvTermsConditions.setText(R.string.text_add_po_terms);
        }
    }

    /**
     * Computes the discount amount from the discount settings and the current subtotal, then
     * updates the discount row. It then runs calculateTax and calculateTotal, because both depend
     * on the discount.
     */
    public final void calculateDiscount() {
        getCurrencyFormatter();
        // AmountFormatter.computeDiscount reads the stored subtotal, so the subtotal must be
        // current first. calculateSubTotal sets it and then calls this method.
        purchaseOrder.setTotalDiscountAmount(AmountFormatter.computeDiscount(purchaseOrder.getDiscount(), purchaseOrder.getSubTotalAmount()));

        // Visibility follows the configured discount value, not the computed amount. A positive
        // value whose amount works out to zero, for example with no items, shows the row with
        // empty text. A value of zero hides the row and shows the add icon.
        if (purchaseOrder.getDiscount().getDiscountValue().compareTo(BigDecimal.ZERO) > 0) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            if (purchaseOrder.getTotalDiscountAmount().compareTo(BigDecimal.ZERO) > 0) {
                binding.tvDiscount.setText("-" + AmountFormatter.formatAmount(getCurrencyFormatter(), purchaseOrder.getTotalDiscountAmount(), purchaseOrder.getBusinessInfo().getCurrencyInfo()));
            } else {
                binding.tvDiscount.setText("");
            }

            // Percentage discounts add their value to the label through toPlainString, so 12.5
            // shows as " (12.5%)" and a value held as 1E+1 shows as " (10%)" rather than in
            // exponent form.
            if (purchaseOrder.getDiscount().getDiscountType() == DiscountType.PERCENTAGE) {
                binding.tvDiscountText.setText(getString(R.string.text_discount) + " (" + purchaseOrder.getDiscount().getDiscountValue().toPlainString() + "%)");
            } else {
                binding.tvDiscountText.setText(R.string.text_discount);
            }
            binding.ivAddDiscount.setVisibility(View.GONE);
        } else {
            binding.tvDiscount.setVisibility(View.GONE);
            binding.ivAddDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscountText.setText(R.string.text_discount);
        }
        // Tax comes before the total because tax is charged on the subtotal minus the discount,
        // and the total reads the stored tax amount.
        calculateTax();
        calculateTotal();
    }

    /**
     * Shows the item count next to the label and shows or hides the item list. For example, three
     * items give the label plus " (3)"; with none, the label stands alone and the list is hidden.
     */
    public final void bindItemCount() {
        if (purchaseOrder.getItems().size() > 0) {
            binding.tvItemCount.setText(getString(R.string.text_items) + " (" + purchaseOrder.getItems().size() + ")");
            setItemsSectionVisible(true);
        } else {
            binding.tvItemCount.setText(getString(R.string.text_items));
            setItemsSectionVisible(false);
        }
    }

    /**
     * A shipping amount above zero is shown formatted and the add icon is hidden. Zero or less
     * hides the amount and shows the add icon. The total is recomputed in either case, since it
     * includes shipping.
     */
    public final void bindShipping() {
        if (purchaseOrder.getTotalShippingAmount().compareTo(BigDecimal.ZERO) > 0) {
            binding.tvShipping.setVisibility(View.VISIBLE);
            binding.tvShipping.setText(AmountFormatter.formatAmount(getCurrencyFormatter(), purchaseOrder.getTotalShippingAmount(), purchaseOrder.getBusinessInfo().getCurrencyInfo()));
            binding.ivAddShipping.setVisibility(View.GONE);
        } else {
            binding.tvShipping.setVisibility(View.GONE);
            binding.ivAddShipping.setVisibility(View.VISIBLE);
        }
        calculateTotal();
    }

    /**
     * Maps the three statuses to their label. Any other value reaches throwNoWhenBranchMatched.
     */
    public final void bindStatus() {
        PurchaseOrderStatus purchaseOrderStatus = purchaseOrder.getPurchaseOrderStatus();
        switch (purchaseOrderStatus) {
            case COMPLETED:
                binding.tvPOStatus.setText(R.string.text_completed);
                break;
            case PENDING:
                binding.tvPOStatus.setText(R.string.text_pending);
                break;
            case CANCELLED:
                binding.tvPOStatus.setText(getString(R.string.text_cancel));
                break;
            default:
                KotlinErrors.throwNoWhenBranchMatched();
                break;
        }
    }

    /**
     * Replaces the order's taxes with list2 and keeps list in taxList. It shows the taxes joined
     * with a "● " prefix when there are two or more, then recomputes tax and total.
     */
    public final void bindTaxes(List list, List list2) {
        taxList.clear();
        taxList.addAll(list);

        purchaseOrder.getTaxList().clear();
        purchaseOrder.getTaxList().addAll(list2);

        StringBuilder builder;

        builder = new StringBuilder();

        String str = "";

        if (purchaseOrder.getTaxList().size() > 1) {
            str = "\u25cf ";
        }

        CollectionUtilsKt.joinTo(purchaseOrder.getTaxList(), builder, new BulletFormatter(str, 0), 60);

        binding.tvTaxes.setText(builder.toString());
        // No prompt is set for an empty list here; calculateTax hides the taxes text and shows the
        // add icon instead.
        calculateTax();
        calculateTotal();
    }

    /**
     * Stores the vendor on the order and shows the name and two address lines, joined by newlines.
     * Empty fields are dropped, and if all three are empty the view keeps its previous text.
     */
    public final void bindVendor(Vendor vendor) {
        purchaseOrder.setVendorInfo(vendor);

        String name1;
        String vendorName = vendor.getVendorName();

        if (vendorName.length() > 0) {
            name1 = vendorName;
        } else {
            name1 = null;
        }

        String name2;
        String vendorAddressL1 = vendor.getVendorAddressL1();

        if (vendorAddressL1.length() > 0) {
            name2 = vendorAddressL1;
        } else {
            name2 = null;
        }

        String name3;
        String vendorAddressL2 = vendor.getVendorAddressL2();

        if (vendorAddressL2.length() > 0) {
            name3 = vendorAddressL2;
        } else {
            name3 = null;
        }

        String[] parts;

        parts = new String[3];
        parts[0] = name1;
        parts[1] = name2;
        parts[2] = name3;

        List nonEmptyParts;

        nonEmptyParts = ArrayHelper.filterNotNull(parts);
        String joinString = CollectionUtilsKt.joinToString(nonEmptyParts, "\n", null, null, null, 62);

        if (joinString.length() > 0) {
            binding.tvVendorDetail.setText(joinString);
        }
    }

    /**
     * Adds up every item amount, starting from zero, so an empty order gives 0. For example, items
     * of 120.50 and 79.50 give 200.00. The sum is stored and shown, then calculateDiscount
     * continues the chain through tax and total.
     */
    public final void calculateSubTotal() {
        BigDecimal bigDecimal = BigDecimal.valueOf(0L);
        for (Item item : purchaseOrder.getItems()) {
            BigDecimal itemAmount = item.getItemAmount();
            bigDecimal = bigDecimal.add(itemAmount);
        }

        purchaseOrder.setSubTotalAmount(bigDecimal);

        purchaseOrder.getSubTotalAmount();

        binding.tvSubtotal.setText(AmountFormatter.formatAmount(getCurrencyFormatter(), purchaseOrder.getSubTotalAmount(), purchaseOrder.getBusinessInfo().getCurrencyInfo()));
        calculateDiscount();
    }

    /**
     * Sums the rates of all taxes and applies the sum once to the subtotal minus the discount. For
     * example, subtotal 200.00, discount 20.00 and rates 5 and 10 give 15 / 100 = 0.15 of 180.00,
     * which is 27.0000.
     */
    public final void calculateTax() {
        BigDecimal cartTotal;
        cartTotal = purchaseOrder.getSubTotalAmount().subtract(purchaseOrder.getTotalDiscountAmount());

        BigDecimal totalRate = BigDecimal.valueOf(0L);
        for (Tax tax : (Iterable<Tax>) purchaseOrder.getTaxList()) {
            totalRate = totalRate.add(tax.getTaxRate());
        }

        getCurrencyFormatter();

        BigDecimal totalTx;
        // Dividing by 100 always gives a terminating decimal, so this exact divide does not throw.
        // No rounding is applied here, so the scale grows with the inputs, as in 27.0000 above.
        totalTx = totalRate.divide(new BigDecimal(100)).multiply(cartTotal);

        // The tax amount is stored even when the list is empty, so an empty list stores 0 and
        // calculateTotal adds nothing.
        purchaseOrder.setTotalTaxAmount(totalTx);

        // With no taxes, both tax texts are hidden and the add icon is shown. The method returns
        // before any amount is formatted.
        if (purchaseOrder.getTaxList().isEmpty()) {
            binding.tvTaxes.setVisibility(View.GONE);
            binding.ivAddTaxes.setVisibility(View.VISIBLE);
            binding.tvTaxAmount.setVisibility(View.GONE);
            return;
        }

        binding.tvTaxes.setVisibility(View.VISIBLE);
        binding.ivAddTaxes.setVisibility(View.GONE);
        binding.tvTaxAmount.setText(AmountFormatter.formatAmount(getCurrencyFormatter(), purchaseOrder.getTotalTaxAmount(), purchaseOrder.getBusinessInfo().getCurrencyInfo()));

        // A non-empty list whose total tax is zero, for example only 0% rates or a zero base,
        // keeps the tax names visible but hides the amount.
        if (purchaseOrder.getTotalTaxAmount().compareTo(BigDecimal.ZERO) > 0) {
            binding.tvTaxAmount.setVisibility(View.VISIBLE);
        } else {
            binding.tvTaxAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Computes total = subtotal − discount + tax + shipping from the stored fields; for example,
     * 200.00 − 20.00 + 27.0000 + 10.00 = 217.0000. It reads stored values only, which is why every
     * caller updates the parts it depends on first.
     */
    public final void calculateTotal() {
        purchaseOrder.setTotalAmount(purchaseOrder.getSubTotalAmount().subtract(purchaseOrder.getTotalDiscountAmount()).add(purchaseOrder.getTotalTaxAmount()).add(purchaseOrder.getTotalShippingAmount()));

        binding.tvTotalAmount.setText(AmountFormatter.formatAmount(getCurrencyFormatter(), purchaseOrder.getTotalAmount(), purchaseOrder.getBusinessInfo().getCurrencyInfo()));
    }

    /**
     * Loads the cached image of the business's customized or standard template. When no cache file
     * is returned, nothing is loaded and the view keeps its previous image.
     */
    public final void loadTemplateImage() {
        File templateFile = AttachmentConverter.getTemplateCacheFile(this, purchaseOrder.getBusinessInfo().getTemplate().getCustomizedOrTemplateIdForCache());

        if (templateFile != null) {
            // The file name stays the same when a template is customised again, so its time is the cache key.
            Glide.with(this).load(templateFile).fitCenter().signature(new ObjectKey(templateFile.lastModified())).into(binding.ivSelectedTemplate);
        }
    }

    /**
     * Opens a picker with two choices, gallery first and camera second, titled with the
     * attachments string. The choice is passed to CreatePurchaseOrderResultHandler2 with index 6.
     */
    public final void showAttachmentPicker() {
        SampleDataState picker = new SampleDataState(this, ArrayUtils.listOf(new Selection[]{new Selection(R.drawable.ic_photo_outline, Objects.requireNonNull(getString(R.string.text_from_gallery)), false, 4, null), new Selection(R.drawable.ic_camera_outline, Objects.requireNonNull(getString(R.string.take_photo)), false, 4, null)}), Objects.requireNonNull(getString(R.string.text_attachments)), new CreatePurchaseOrderResultHandler2(this, 6));
        picker.show();
    }

    /**
     * The values 0 and 8 are View.VISIBLE and View.GONE. Visibility is changed only when it
     * differs from the target, so repeated calls leave the view alone.
     */
    public final void setItemsSectionVisible(boolean z) {
        if (z) {
            if (binding.recyclerViewItems.getVisibility() != 0) {
                binding.recyclerViewItems.setVisibility(View.VISIBLE);
            }
        } else if (binding.recyclerViewItems.getVisibility() != 8) {
            binding.recyclerViewItems.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty attachment list shows the list and the add button and hides the empty-state text
     * and icon. A null or empty list does the reverse.
     */
    public final void updateAttachmentsVisibility() {
        Collection<?> attachments = purchaseOrder.getAttachments();
        if (attachments != null && !attachments.isEmpty()) {
            binding.recyclerViewAttachments.setVisibility(View.VISIBLE);
            binding.btnAddAttachment.setVisibility(View.VISIBLE);
            binding.tvAttachmentDesc.setVisibility(View.GONE);
            binding.icAddAttachment.setVisibility(View.GONE);
            return;
        }

        binding.recyclerViewAttachments.setVisibility(View.GONE);
        binding.btnAddAttachment.setVisibility(View.GONE);
        binding.tvAttachmentDesc.setVisibility(View.VISIBLE);
        binding.icAddAttachment.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // Auto-save applies only when the "auto_save_po_changes" preference is on (it defaults to
        // off), the order was passed in, it is not a copy, and it differs from the baseline. This
        // branch does not call the superclass, and if saveOrder returns early on an invalid number
        // the back press does nothing.
        if (getAppModule().settings.preferences.getBoolean("auto_save_po_changes", false) && isExistingOrder && !copyRequest && !Intrinsics.areEqual(purchaseOrder, originalOrder)) {
            saveOrder();
        } else if (!Intrinsics.areEqual(purchaseOrder, originalOrder)) {
            if (!isFinishing() && !isDestroyed()) {
                new UnsavedChangesDialog(this).show();
            }
        } else {
            // Default back handling runs only when the working order equals the baseline.
            super.onBackPressed();
        }
    }

    /**
     * Binds every view of the layout, then chooses the working order and baseline from the intent.
     * It creates both list adapters, starts loading businesses, observes view-model state and
     * attaches a click listener to each section. If any required view is missing, it ends in
     * BindingErrors.fail instead of continuing.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        PurchaseOrder po;
        super.onCreate(bundle);
        // The layout is inflated without a parent and set as the content view only after every
        // lookup succeeds. id always holds the view being looked up, so the failure message at the
        // end names the first one that was missing.
        View rootView = getLayoutInflater().inflate(R.layout.activity_create_purchase_order, null, false);
        int id = R.id.btnAddAttachment;
        MaterialCardView btnAddAttachment = (MaterialCardView) ViewFinder.findChildViewById(rootView, R.id.btnAddAttachment);
        if (btnAddAttachment != null) {
            id = R.id.btnAddItem;
            MaterialButton btnAddItem = (MaterialButton) ViewFinder.findChildViewById(rootView, R.id.btnAddItem);
            if (btnAddItem != null) {
                id = R.id.btnPreviewOrder;
                MaterialButton btnPreviewOrder = (MaterialButton) ViewFinder.findChildViewById(rootView, R.id.btnPreviewOrder);
                if (btnPreviewOrder != null) {
                    id = R.id.btnSaveOrder;
                    MaterialButton btnSaveOrder = (MaterialButton) ViewFinder.findChildViewById(rootView, R.id.btnSaveOrder);
                    if (btnSaveOrder != null) {
                        id = R.id.cardAddAttachment;
                        LinearLayout cardAddAttachment = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.cardAddAttachment);
                        if (cardAddAttachment != null) {
                            id = R.id.cardAddDiscount;
                            RelativeLayout cardAddDiscount = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.cardAddDiscount);
                            if (cardAddDiscount != null) {
                                id = R.id.cardAddShipping;
                                RelativeLayout cardAddShipping = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.cardAddShipping);
                                if (cardAddShipping != null) {
                                    id = R.id.cardAddTax;
                                    RelativeLayout cardAddTax = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.cardAddTax);
                                    if (cardAddTax != null) {
                                        id = R.id.cardBusinessInfo;
                                        LinearLayout cardBusinessInfo = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.cardBusinessInfo);
                                        if (cardBusinessInfo != null) {
                                            id = R.id.cardMarkAs;
                                            RelativeLayout cardMarkAs = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.cardMarkAs);
                                            if (cardMarkAs != null) {
                                                id = R.id.cardNote;
                                                LinearLayout cardNote = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.cardNote);
                                                if (cardNote != null) {
                                                    id = R.id.cardOrderCurrency;
                                                    RelativeLayout cardOrderCurrency = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.cardOrderCurrency);
                                                    if (cardOrderCurrency != null) {
                                                        id = R.id.cardOrderDetail;
                                                        LinearLayout cardOrderDetail = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.cardOrderDetail);
                                                        if (cardOrderDetail != null) {
                                                            id = R.id.cardOrderLanguage;
                                                            RelativeLayout cardOrderLanguage = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.cardOrderLanguage);
                                                            if (cardOrderLanguage != null) {
                                                                id = R.id.cardOrderTemplate;
                                                                RelativeLayout cardOrderTemplate = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.cardOrderTemplate);
                                                                if (cardOrderTemplate != null) {
                                                                    id = R.id.cardShipto;
                                                                    LinearLayout cardShipto = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.cardShipto);
                                                                    if (cardShipto != null) {
                                                                        id = R.id.cardSignature;
                                                                        LinearLayout cardSignature = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.cardSignature);
                                                                        if (cardSignature != null) {
                                                                            id = R.id.cardTermsConditions;
                                                                            LinearLayout cardTermsConditions = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.cardTermsConditions);
                                                                            if (cardTermsConditions != null) {
                                                                                id = R.id.cardVendor;
                                                                                LinearLayout cardVendor = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.cardVendor);
                                                                                if (cardVendor != null) {
                                                                                    id = R.id.icAddAttachment;
                                                                                    ImageView icAddAttachment = (ImageView) ViewFinder.findChildViewById(rootView, R.id.icAddAttachment);
                                                                                    if (icAddAttachment != null) {
                                                                                        id = R.id.icArrow;
                                                                                        // These views are required to exist but are not kept
                                                                                        // in the binding, so removing one from the layout
                                                                                        // still fails the lookup.
                                                                                        if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.icArrow) != null) {
                                                                                            id = R.id.icArrowMarkAs;
                                                                                            if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.icArrowMarkAs) != null) {
                                                                                                id = R.id.icArrowTemplate;
                                                                                                if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.icArrowTemplate) != null) {
                                                                                                    id = R.id.icLangArrow;
                                                                                                    if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.icLangArrow) != null) {
                                                                                                        id = R.id.includeToolbar;
                                                                                                        View includeToolbar = ViewFinder.findChildViewById(rootView, R.id.includeToolbar);
                                                                                                        if (includeToolbar != null) {
                                                                                                            MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
                                                                                                            // The toolbar view is wrapped in a ToolbarBinding,
                                                                                                            // which becomes binding.includeToolbar; setupToolbar
                                                                                                            // later reads its view back from there.
                                                                                                            ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                                                                                                            id = R.id.ivAddDiscount;
                                                                                                            ImageView ivAddDiscount = (ImageView) ViewFinder.findChildViewById(rootView, R.id.ivAddDiscount);
                                                                                                            if (ivAddDiscount != null) {
                                                                                                                id = R.id.ivAddShipping;
                                                                                                                ImageView ivAddShipping = (ImageView) ViewFinder.findChildViewById(rootView, R.id.ivAddShipping);
                                                                                                                if (ivAddShipping != null) {
                                                                                                                    id = R.id.ivAddTaxes;
                                                                                                                    ImageView ivAddTaxes = (ImageView) ViewFinder.findChildViewById(rootView, R.id.ivAddTaxes);
                                                                                                                    if (ivAddTaxes != null) {
                                                                                                                        id = R.id.ivArrow;
                                                                                                                        if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.ivArrow) != null) {
                                                                                                                            id = R.id.ivSelectedTemplate;
                                                                                                                            ImageView ivSelectedTemplate = (ImageView) ViewFinder.findChildViewById(rootView, R.id.ivSelectedTemplate);
                                                                                                                            if (ivSelectedTemplate != null) {
                                                                                                                                id = R.id.ivSignature;
                                                                                                                                ImageView ivSignature = (ImageView) ViewFinder.findChildViewById(rootView, R.id.ivSignature);
                                                                                                                                if (ivSignature != null) {
                                                                                                                                    id = R.id.recyclerViewAttachments;
                                                                                                                                    RecyclerView recyclerViewAttachments = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.recyclerViewAttachments);
                                                                                                                                    if (recyclerViewAttachments != null) {
                                                                                                                                        id = R.id.recyclerViewItems;
                                                                                                                                        RecyclerView recyclerViewItems = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.recyclerViewItems);
                                                                                                                                        if (recyclerViewItems != null) {
                                                                                                                                            id = R.id.tvAttachmentDesc;
                                                                                                                                            TextView tvAttachmentDesc = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvAttachmentDesc);
                                                                                                                                            if (tvAttachmentDesc != null) {
                                                                                                                                                id = R.id.tvAttachmentName;
                                                                                                                                                if ((TextView) ViewFinder.findChildViewById(rootView, R.id.tvAttachmentName) != null) {
                                                                                                                                                    id = R.id.tvBusinessDetail;
                                                                                                                                                    TextView tvBusinessDetail = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvBusinessDetail);
                                                                                                                                                    if (tvBusinessDetail != null) {
                                                                                                                                                        id = R.id.tvCurrency;
                                                                                                                                                        TextView tvCurrency = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvCurrency);
                                                                                                                                                        if (tvCurrency != null) {
                                                                                                                                                            id = R.id.tvDeliveryDate;
                                                                                                                                                            TextView tvDeliveryDate = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvDeliveryDate);
                                                                                                                                                            if (tvDeliveryDate != null) {
                                                                                                                                                                id = R.id.tvDiscount;
                                                                                                                                                                TextView tvDiscount = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvDiscount);
                                                                                                                                                                if (tvDiscount != null) {
                                                                                                                                                                    id = R.id.tvDiscountText;
                                                                                                                                                                    TextView tvDiscountText = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvDiscountText);
                                                                                                                                                                    if (tvDiscountText != null) {
                                                                                                                                                                        id = R.id.tvItemCount;
                                                                                                                                                                        TextView tvItemCount = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvItemCount);
                                                                                                                                                                        if (tvItemCount != null) {
                                                                                                                                                                            id = R.id.tvOrderDate;
                                                                                                                                                                            TextView tvOrderDate = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvOrderDate);
                                                                                                                                                                            if (tvOrderDate != null) {
                                                                                                                                                                                id = R.id.tvPOLanguage;
                                                                                                                                                                                TextView tvPOLanguage = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvPOLanguage);
                                                                                                                                                                                if (tvPOLanguage != null) {
                                                                                                                                                                                    id = R.id.tvPONumber;
                                                                                                                                                                                    TextView tvPONumber = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvPONumber);
                                                                                                                                                                                    if (tvPONumber != null) {
                                                                                                                                                                                        id = R.id.tvPOStatus;
                                                                                                                                                                                        TextView tvPOStatus = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvPOStatus);
                                                                                                                                                                                        if (tvPOStatus != null) {
                                                                                                                                                                                            id = R.id.tvPaymentMethods;
                                                                                                                                                                                            TextView tvPaymentMethods = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvPaymentMethods);
                                                                                                                                                                                            if (tvPaymentMethods != null) {
                                                                                                                                                                                                id = R.id.tvRecipientDetail;
                                                                                                                                                                                                TextView tvRecipientDetail = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvRecipientDetail);
                                                                                                                                                                                                if (tvRecipientDetail != null) {
                                                                                                                                                                                                    id = R.id.tvShipping;
                                                                                                                                                                                                    TextView tvShipping = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvShipping);
                                                                                                                                                                                                    if (tvShipping != null) {
                                                                                                                                                                                                        id = R.id.tvSignature;
                                                                                                                                                                                                        TextView tvSignature = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvSignature);
                                                                                                                                                                                                        if (tvSignature != null) {
                                                                                                                                                                                                            id = R.id.tvSubtotal;
                                                                                                                                                                                                            TextView tvSubtotal = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvSubtotal);
                                                                                                                                                                                                            if (tvSubtotal != null) {
                                                                                                                                                                                                                id = R.id.tvTaxAmount;
                                                                                                                                                                                                                TextView tvTaxAmount = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvTaxAmount);
                                                                                                                                                                                                                if (tvTaxAmount != null) {
                                                                                                                                                                                                                    id = R.id.tvTaxes;
                                                                                                                                                                                                                    TextView tvTaxes = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvTaxes);
                                                                                                                                                                                                                    if (tvTaxes != null) {
                                                                                                                                                                                                                        id = R.id.tvTermsConditions;
                                                                                                                                                                                                                        TextView tvTermsConditions = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvTermsConditions);
                                                                                                                                                                                                                        if (tvTermsConditions != null) {
                                                                                                                                                                                                                            id = R.id.tvTextTotal;
                                                                                                                                                                                                                            if ((TextView) ViewFinder.findChildViewById(rootView, R.id.tvTextTotal) != null) {
                                                                                                                                                                                                                                id = R.id.tvTotalAmount;
                                                                                                                                                                                                                                TextView tvTotalAmount = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvTotalAmount);
                                                                                                                                                                                                                                if (tvTotalAmount != null) {
                                                                                                                                                                                                                                    id = R.id.tvVendorDetail;
                                                                                                                                                                                                                                    TextView tvVendorDetail = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvVendorDetail);
                                                                                                                                                                                                                                    if (tvVendorDetail != null) {
                                                                                                                                                                                                                                        // The binding is created only on the path where
                                                                                                                                                                                                                                        // every lookup succeeded, and the return at the end
                                                                                                                                                                                                                                        // of this block skips the failure call.
                                                                                                                                                                                                                                        this.binding = new CreatePurchaseOrderBinding((LinearLayout) rootView, btnAddAttachment, btnAddItem, btnPreviewOrder, btnSaveOrder, cardAddAttachment, cardAddDiscount, cardAddShipping, cardAddTax, cardBusinessInfo, cardMarkAs, cardNote, cardOrderCurrency, cardOrderDetail, cardOrderLanguage, cardOrderTemplate, cardShipto, cardSignature, cardTermsConditions, cardVendor, icAddAttachment, toolbarBinding, ivAddDiscount, ivAddShipping, ivAddTaxes, ivSelectedTemplate, ivSignature, recyclerViewAttachments, recyclerViewItems, tvAttachmentDesc, tvBusinessDetail, tvCurrency, tvDeliveryDate, tvDiscount, tvDiscountText, tvItemCount, tvOrderDate, tvPOLanguage, tvPONumber, tvPOStatus, tvPaymentMethods, tvRecipientDetail, tvShipping, tvSignature, tvSubtotal, tvTaxAmount, tvTaxes, tvTermsConditions, tvTotalAmount, tvVendorDetail);
                                                                                                                                                                                                                                        setContentView(binding.root);
                                                                                                                                                                                                                                        Intent intent = getIntent();

                                                                                                                                                                                                                                        // An order passed under the "purchase_order" extra
                                                                                                                                                                                                                                        // means an edit or a copy; without it, the screen
                                                                                                                                                                                                                                        // starts a new order.
                                                                                                                                                                                                                                        PurchaseOrder order = (PurchaseOrder) IntentExtras.getParcelable(intent, "purchase_order", PurchaseOrder.class);
                                                                                                                                                                                                                                        pendingSelection = getItemsViewModel().loadLanguages();

                                                                                                                                                                                                                                        // For a new order, both the working order and the
                                                                                                                                                                                                                                        // baseline are fresh empty orders, and both flags
                                                                                                                                                                                                                                        // are cleared.
                                                                                                                                                                                                                                        if (order == null) {
                                                                                                                                                                                                                                            po = new PurchaseOrder();
                                                                                                                                                                                                                                            purchaseOrder = po;
                                                                                                                                                                                                                                            originalOrder = new PurchaseOrder();
                                                                                                                                                                                                                                            isExistingOrder = false;
                                                                                                                                                                                                                                            copyRequest = false;
                                                                                                                                                                                                                                            setupToolbar((MaterialToolbar) binding.includeToolbar.view, getString(R.string.text_new_po), true);
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            // The passed-in order becomes the working order and
                                                                                                                                                                                                                                            // is edited in place. The "copy_request" extra then
                                                                                                                                                                                                                                            // decides the title and the baseline.
                                                                                                                                                                                                                                            purchaseOrder = order;
                                                                                                                                                                                                                                            isExistingOrder = true;
                                                                                                                                                                                                                                            boolean booleanExtra = getIntent().getBooleanExtra("copy_request", false);
                                                                                                                                                                                                                                            copyRequest = booleanExtra;
                                                                                                                                                                                                                                            if (booleanExtra) {
                                                                                                                                                                                                                                                setupToolbar((MaterialToolbar) binding.includeToolbar.view, getString(R.string.text_new_po), true);
                                                                                                                                                                                                                                                // For a copy, the baseline is an empty order, so
                                                                                                                                                                                                                                                // back navigation compares the copy against an empty
                                                                                                                                                                                                                                                // order rather than against itself.
                                                                                                                                                                                                                                                po = new PurchaseOrder();
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                setupToolbar((MaterialToolbar) binding.includeToolbar.view, getString(R.string.text_edit_po), true);
                                                                                                                                                                                                                                                // A separate copy is needed because purchaseOrder is
                                                                                                                                                                                                                                                // mutated in place. If both fields held one object,
                                                                                                                                                                                                                                                // every edit would also change the baseline.
                                                                                                                                                                                                                                                po = purchaseOrder.deepCopy();
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            originalOrder = po;
                                                                                                                                                                                                                                        }

                                                                                                                                                                                                                                        // The same touch helper is handed to the item
                                                                                                                                                                                                                                        // adapter and attached to the item list.
                                                                                                                                                                                                                                        // SwipeCallback gets this activity as its argument.
                                                                                                                                                                                                                                        TouchHelper touchHelper = new TouchHelper(new SwipeCallback(this));

                                                                                                                                                                                                                                        AmountFormatter formatter = getCurrencyFormatter();

                                                                                                                                                                                                                                        CurrencyInfo currencyInfo = purchaseOrder.getBusinessInfo().getCurrencyInfo();

                                                                                                                                                                                                                                        // The adapter starts with the order's current
                                                                                                                                                                                                                                        // currency; bindCurrency replaces it whenever the
                                                                                                                                                                                                                                        // business changes.
                                                                                                                                                                                                                                        OrderItemsAdapter orderItemsAdapter = new OrderItemsAdapter(this, touchHelper, formatter, currencyInfo);

                                                                                                                                                                                                                                        adapterOrderItems = orderItemsAdapter;
                                                                                                                                                                                                                                        binding.recyclerViewItems.setAdapter(orderItemsAdapter);

                                                                                                                                                                                                                                        // Attach the drag and swipe helper to the items list (ItemTouchHelper registers its decoration and listeners)
                                                                                                                                                                                                                                        touchHelper.attachToRecyclerView(binding.recyclerViewItems);

                                                                                                                                                                                                                                        AttachmentsAdapter attachmentsAdapter = new AttachmentsAdapter(this);

                                                                                                                                                                                                                                        adapterAttachments = attachmentsAdapter;
                                                                                                                                                                                                                                        binding.recyclerViewAttachments.setAdapter(attachmentsAdapter);

                                                                                                                                                                                                                                        // Both branches observe the full business list. For
                                                                                                                                                                                                                                        // an existing order, handler 3 is wrapped in
                                                                                                                                                                                                                                        // ActionLambda 16 together with this activity; for a
                                                                                                                                                                                                                                        // new order, handler 4 observes the list directly.
                                                                                                                                                                                                                                        if (isExistingOrder) {
                                                                                                                                                                                                                                            CreatePurchaseOrderResultHandler2 businessHandler;

                                                                                                                                                                                                                                            businessHandler = new CreatePurchaseOrderResultHandler2(this, 3);

                                                                                                                                                                                                                                            LiveData liveData = getItemsViewModel().loadAllBusinesses();

                                                                                                                                                                                                                                            ActionLambda actionLambda = new ActionLambda(16, this, businessHandler);

                                                                                                                                                                                                                                            liveData.observe(this, new Observer(10, actionLambda));
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            LiveData liveData = getItemsViewModel().loadAllBusinesses();

                                                                                                                                                                                                                                            CreatePurchaseOrderResultHandler2 businessHandler;
                                                                                                                                                                                                                                            businessHandler = new CreatePurchaseOrderResultHandler2(this, 4);

                                                                                                                                                                                                                                            liveData.observe(this, new Observer(10, businessHandler));
                                                                                                                                                                                                                                        }

                                                                                                                                                                                                                                        LiveData stateLiveData;

                                                                                                                                                                                                                                        // The order view model's state goes to handler 0,
                                                                                                                                                                                                                                        // registered after the business observers.
                                                                                                                                                                                                                                        stateLiveData = getOrderViewModel().state;
                                                                                                                                                                                                                                        CreatePurchaseOrderResultHandler2 stateHandler;
                                                                                                                                                                                                                                        stateHandler = new CreatePurchaseOrderResultHandler2(this, 0);
                                                                                                                                                                                                                                        stateLiveData.observe(this, new Observer(10, stateHandler));

                                                                                                                                                                                                                                        MultiFactory settingsFactory = this.settingsViewModel;

                                                                                                                                                                                                                                        LiveData primaryLiveData;

                                                                                                                                                                                                                                        // Both results of the settings view model are
                                                                                                                                                                                                                                        // observed, primary by handler 1 and secondary by
                                                                                                                                                                                                                                        // handler 2. The same holder value is read for each.
                                                                                                                                                                                                                                        primaryLiveData = ((BackupStatusViewModel) settingsFactory.getValue()).primaryResult;
                                                                                                                                                                                                                                        primaryLiveData.observe(this, new Observer(10, new CreatePurchaseOrderResultHandler2(this, 1)));

                                                                                                                                                                                                                                        LiveData secondaryLiveData;

                                                                                                                                                                                                                                        secondaryLiveData = ((BackupStatusViewModel) settingsFactory.getValue()).secondaryResult;
                                                                                                                                                                                                                                        secondaryLiveData.observe(this, new Observer(10, new CreatePurchaseOrderResultHandler2(this, 2)));

                                                                                                                                                                                                                                        // Every tappable section gets a
                                                                                                                                                                                                                                        // CreatePurchaseOrderClickListener with its own
                                                                                                                                                                                                                                        // index. The nineteen indices 0 to 18 are each used
                                                                                                                                                                                                                                        // once, for example 9 for the save button and 8 for
                                                                                                                                                                                                                                        // preview.
                                                                                                                                                                                                                                        binding.cardOrderDetail.setOnClickListener(new CreatePurchaseOrderClickListener(this, 0));

                                                                                                                                                                                                                                        binding.cardOrderTemplate.setOnClickListener(new CreatePurchaseOrderClickListener(this, 10));

                                                                                                                                                                                                                                        binding.cardBusinessInfo.setOnClickListener(new CreatePurchaseOrderClickListener(this, 11));

                                                                                                                                                                                                                                        binding.cardVendor.setOnClickListener(new CreatePurchaseOrderClickListener(this, 12));

                                                                                                                                                                                                                                        binding.cardShipto.setOnClickListener(new CreatePurchaseOrderClickListener(this, 13));
                                                                                                                                                                                                                                        binding.cardAddShipping.setOnClickListener(new CreatePurchaseOrderClickListener(this, 14));

                                                                                                                                                                                                                                        binding.btnAddItem.setOnClickListener(new CreatePurchaseOrderClickListener(this, 15));

                                                                                                                                                                                                                                        binding.cardOrderCurrency.setOnClickListener(new CreatePurchaseOrderClickListener(this, 16));

                                                                                                                                                                                                                                        binding.cardOrderLanguage.setOnClickListener(new CreatePurchaseOrderClickListener(this, 17));

                                                                                                                                                                                                                                        binding.cardAddDiscount.setOnClickListener(new CreatePurchaseOrderClickListener(this, 18));

                                                                                                                                                                                                                                        binding.cardAddTax.setOnClickListener(new CreatePurchaseOrderClickListener(this, 1));

                                                                                                                                                                                                                                        binding.cardSignature.setOnClickListener(new CreatePurchaseOrderClickListener(this, 2));

                                                                                                                                                                                                                                        binding.cardTermsConditions.setOnClickListener(new CreatePurchaseOrderClickListener(this, 3));

                                                                                                                                                                                                                                        binding.cardNote.setOnClickListener(new CreatePurchaseOrderClickListener(this, 4));

                                                                                                                                                                                                                                        binding.cardMarkAs.setOnClickListener(new CreatePurchaseOrderClickListener(this, 5));

                                                                                                                                                                                                                                        binding.cardAddAttachment.setOnClickListener(new CreatePurchaseOrderClickListener(this, 6));

                                                                                                                                                                                                                                        binding.btnAddAttachment.setOnClickListener(new CreatePurchaseOrderClickListener(this, 7));

                                                                                                                                                                                                                                        binding.btnPreviewOrder.setOnClickListener(new CreatePurchaseOrderClickListener(this, 8));

                                                                                                                                                                                                                                        binding.btnSaveOrder.setOnClickListener(new CreatePurchaseOrderClickListener(this, 9));
                                                                                                                                                                                                                                        return;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id is that view's id, so the message carries
        // its resource name, and no content view has been set.
        BindingErrors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
