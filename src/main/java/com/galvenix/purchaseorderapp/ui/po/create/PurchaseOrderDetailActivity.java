/*
 * Shows one saved purchase order and lets the user send, share, export, print, duplicate or
 * re-status it. onCreate first looks up every required view, building the binding, and then reads
 * the order from the intent's "purchase_order" extra. It finishes at once when that extra is
 * missing; otherwise it asks the account view model for all businesses and passes the result to a
 * LoadCallback. bindViews fills the header fields and the click handlers, then calls
 * updateStatusView and updateExportRemain. Each of these reads the binding field and throws if
 * onCreate has not set it. The export buttons go through handleShareAction, which checks the
 * export allowance, may record the export, and then calls OrderShareHelper with the chosen
 * ShareData kind.
 */
package com.galvenix.purchaseorderapp.ui.po.create;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.Calendar;
import java.util.Locale;

import unnamed.LauncherContract;
import unnamed.DownloadCallback;
import unnamed.AmountFormatter;
import unnamed.Intrinsics;
import unnamed.BackupSync;
import unnamed.ExportLimitViewModel;
import unnamed.BusinessManager;
import unnamed.ActivityLauncher;
import unnamed.ColorHelper;
import unnamed.BindingErrors;
import unnamed.ViewFinder;
import unnamed.StringBuilders;
import unnamed.OrderShareHelper;
import unnamed.MultiFactory;
import unnamed.ToolbarBinding;
import unnamed.AppHelpers;
import unnamed.DateFormatter;
import unnamed.ThreadLocalHolder;
import unnamed.ObservableData;
import unnamed.Reflection;
import unnamed.ObserverAdapter;
import unnamed.CoroutineScopeHolder;
import unnamed.TemplateRepository;
import unnamed.RtlHelper;
import unnamed.PurchaseOrderResultHandler;
import unnamed.BackupDeleteCallback;
import unnamed.DeferredTask;
import unnamed.IntentExtras;
import unnamed.BaseActivity;
import unnamed.DetailAction;
import unnamed.CustomizePanelController;
import unnamed.LoadCallback;
import unnamed.TemplateCallback;
import unnamed.ClickListener;
import unnamed.ShareCallback;
import unnamed.ShareData;
import unnamed.StringDefaults;
import unnamed.TemplateConverter;
import unnamed.TemplatePageBuilder;
import unnamed.ViewModelProducer;
import unnamed.BackCallback;

/**
 * Holds the order on display and its template as mutable fields that export calls read at click
 * time. It also holds five view model holders and four result launchers, all created in the
 * constructor.
 */
public final class PurchaseOrderDetailActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Resolved through getAmountViewModel. Used to format the total in bindViews and passed into
     * every export call.
     */
    public final MultiFactory amountViewModel;
    /**
     * Resolved through getSaveViewModel. onCreate observes its saveState, and handleShareAction
     * calls its recordExport.
     */
    public final MultiFactory saveViewModel;
    /**
     * Its BusinessManager value supplies loadAllBusinesses, which onCreate observes once an order
     * has been read from the intent.
     */
    public final MultiFactory accountViewModel;
    /**
     * Built over a TemplatePageBuilder for this activity. Every branch of handleShareAction
     * exports or shares through this one instance.
     */
    public final OrderShareHelper pdfExporter;
    /**
     * Starts as an empty PurchaseOrder so reads made before onCreate finishes have an object to
     * work on. onCreate replaces it with the order from the intent.
     */
    public PurchaseOrder purchaseOrder;
    /**
     * Starts as a Template built from zeros, false and nulls. handleShareAction passes whatever
     * template this field holds at the moment of the click.
     */
    public Template template;

    /**
     * Its TemplateRepository value serves observeTemplate.
     */
    public final MultiFactory templateViewModel;
    public final MultiFactory exportLimitViewModel;

    /**
     * Null until onCreate has found every required view. Each later read checks it and throws an
     * uninitialized-property exception if it is still null.
     */
    public CustomizePanelController binding;

    /**
     * The four launchers are created during construction, so they exist before onCreate runs. Each
     * gets its own PurchaseOrderResultHandler, indexed 0 to 3, and the same LauncherContract(1).
     */
    public final ActivityLauncher pdfSaveLauncher;
    public final ActivityLauncher imageSaveLauncher;
    public final ActivityLauncher fileSaveLauncher;
    public final ActivityLauncher printLauncher;

    /**
     * The constructor only wires up holders, launchers and initial values; no view or intent is
     * touched until onCreate.
     */
    public PurchaseOrderDetailActivity() {
        super();
        // Each holder pairs a view model class with three ViewModelProducers on this activity.
        // Across the five holders, the producer indexes 0 to 14 are each used exactly once, so
        // changing one index affects only its own holder.
        amountViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new ViewModelProducer(this, 7), new ViewModelProducer(this, 6), new ViewModelProducer(this, 8));
        saveViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(CoroutineScopeHolder.class), new ViewModelProducer(this, 10), new ViewModelProducer(this, 9), new ViewModelProducer(this, 11));
        accountViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessManager.class), new ViewModelProducer(this, 13), new ViewModelProducer(this, 12), new ViewModelProducer(this, 14));
        // Created here so the exporter lives as long as the activity.
        pdfExporter = new OrderShareHelper(new TemplatePageBuilder(this), this);
        purchaseOrder = new PurchaseOrder();
        // The argument list must match the Template constructor position by position. 16777215 and
        // the trailing null are passed through as they stand.
        template = new Template(0, false, 0, 0, 0, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 0L, null, null, null, null, 16777215, null);
        templateViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(TemplateRepository.class), new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2));
        exportLimitViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(ExportLimitViewModel.class), new ViewModelProducer(this, 4), new ViewModelProducer(this, 3), new ViewModelProducer(this, 5));
        // Registering all four launchers in the constructor keeps them in place before any click
        // can fire one.
        pdfSaveLauncher = registerLauncher(new PurchaseOrderResultHandler(this, 0), new LauncherContract(1));
        imageSaveLauncher = registerLauncher(new PurchaseOrderResultHandler(this, 1), new LauncherContract(1));
        fileSaveLauncher = registerLauncher(new PurchaseOrderResultHandler(this, 2), new LauncherContract(1));
        printLauncher = registerLauncher(new PurchaseOrderResultHandler(this, 3), new LauncherContract(1));
    }

    /**
     * Casts the holder's value to AmountFormatter. The holder, not this method, decides when the
     * view model is created.
     */
    public final AmountFormatter getAmountViewModel() {
        return (AmountFormatter) amountViewModel.getValue();
    }

    /**
     * Casts the holder's value to CoroutineScopeHolder. Both the save-state observer and the
     * export recording use this instance.
     */
    public final CoroutineScopeHolder getSaveViewModel() {
        return (CoroutineScopeHolder) saveViewModel.getValue();
    }

    /**
     * Builds the screen and picks the order. Nothing is drawn from the order here; that happens
     * later through the business-load callback and the actions it triggers.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The base class must run first, because backPressHelper, getBillingViewModel and
        // getPremiumManager are used below.
        super.onCreate(bundle);
        // Opened by the order form in its place (a new order or a copy): the form's caller learns
        // of the saved order when this screen closes.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0) {
            // Set before any view lookup, so this result still holds if the screen finishes early
            // for lack of an order or a view.
            setResult(Activity.RESULT_OK);
        }
        // Inflated without a parent and without attaching; setContentView below attaches the root
        // once every lookup has succeeded.
        View inflate = getLayoutInflater().inflate(R.layout.activity_order_detail, null, false);
        // i always holds the ID of the lookup in progress. When any root-level view is missing,
        // control falls out of the nest to the report at the end. For example, a missing btnSend
        // leaves i equal to R.id.btnSend, and that resource name is reported.
        int i = R.id.btnDuplicate;
        MaterialTextView btnDuplicate = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.btnDuplicate);
        if (btnDuplicate != null) {
            i = R.id.btnExport;
            MaterialTextView btnExport = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.btnExport);
            if (btnExport != null) {
                i = R.id.btnSend;
                MaterialTextView btnSend = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.btnSend);
                if (btnSend != null) {
                    i = R.id.btnShare;
                    MaterialTextView btnShare = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.btnShare);
                    if (btnShare != null) {
                        i = R.id.flAttach;
                        FrameLayout flAttach = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.flAttach);
                        if (flAttach != null) {
                            i = R.id.flIcons;
                            FrameLayout flIcons = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.flIcons);
                            if (flIcons != null) {
                                i = R.id.includeExportRemain;
                                // The export-counter include is searched separately. Its two inner
                                // views report their own missing IDs through i2 and return
                                // directly, because they are looked up inside the included view,
                                // not the root.
                                View exportRemainView = ViewFinder.findChildViewById(inflate, R.id.includeExportRemain);
                                if (exportRemainView != null) {
                                    int i2 = R.id.btnUpgradePro;
                                    if ((MaterialTextView) ViewFinder.findChildViewById(exportRemainView, R.id.btnUpgradePro) == null) {
                                        BindingErrors.reportMissingView("Missing required view with ID: ".concat(exportRemainView.getResources().getResourceName(i2)));
                                        return;
                                    }
                                    // The include's root view is treated as a LinearLayout; its
                                    // visibility is what refreshExportRemain and
                                    // updateExportRemain toggle.
                                    LinearLayout linearLayout = (LinearLayout) exportRemainView;
                                    MaterialTextView tvExportLeft = (MaterialTextView) ViewFinder.findChildViewById(exportRemainView, R.id.tvExportLeft);
                                    if (tvExportLeft == null) {
                                        i2 = R.id.tvExportLeft;
                                        BindingErrors.reportMissingView("Missing required view with ID: ".concat(exportRemainView.getResources().getResourceName(i2)));
                                        return;
                                    }
                                    // Pairs the include's root with its label. Later code reads
                                    // these back as the root and label fields.
                                    BackupSync bindExportRemain = new BackupSync(26, linearLayout, tvExportLeft);
                                    i = R.id.includeToolbar;
                                    View toolbarView = ViewFinder.findChildViewById(inflate, R.id.includeToolbar);
                                    if (toolbarView != null) {
                                        // The toolbar include's root view is itself the
                                        // MaterialToolbar, so no inner lookup is needed.
                                        MaterialToolbar materialToolbar = (MaterialToolbar) toolbarView;
                                        ToolbarBinding toolbarBinding = new ToolbarBinding(28, materialToolbar);
                                        i = R.id.ivAttach;
                                        ImageView ivAttach = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivAttach);
                                        if (ivAttach != null) {
                                            i = R.id.ivPageZoom;
                                            ImageView ivPageZoom = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivPageZoom);
                                            if (ivPageZoom != null) {
                                                i = R.id.llPurchaseOrderInfo;
                                                LinearLayout llPurchaseOrderInfo = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llPurchaseOrderInfo);
                                                if (llPurchaseOrderInfo != null) {
                                                    i = R.id.llTemplatePage;
                                                    MaterialCardView llTemplatePage = (MaterialCardView) ViewFinder.findChildViewById(inflate, R.id.llTemplatePage);
                                                    if (llTemplatePage != null) {
                                                        i = R.id.tvDeliveryIn;
                                                        MaterialTextView tvDeliveryIn = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.tvDeliveryIn);
                                                        if (tvDeliveryIn != null) {
                                                            i = R.id.tvPOAmount;
                                                            MaterialTextView tvPOAmount = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.tvPOAmount);
                                                            if (tvPOAmount != null) {
                                                                i = R.id.tvPOStatus;
                                                                MaterialButton tvPOStatus = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.tvPOStatus);
                                                                if (tvPOStatus != null) {
                                                                    i = R.id.tvVendor;
                                                                    MaterialTextView tvVendor = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.tvVendor);
                                                                    if (tvVendor != null) {
                                                                        // Only reached when all sixteen lookups have
                                                                        // succeeded; the root becomes the content view.
                                                                        LinearLayout rootLayout = (LinearLayout) inflate;
                                                                        this.binding = new CustomizePanelController(rootLayout, btnDuplicate, btnExport, btnSend, btnShare, flAttach, flIcons, bindExportRemain, toolbarBinding, ivAttach, ivPageZoom, llPurchaseOrderInfo, llTemplatePage, tvDeliveryIn, tvPOAmount, tvPOStatus, tvVendor);
                                                                        setContentView((View) rootLayout);
                                                                        // Sets a first title from text_tax. bindViews
                                                                        // replaces it with the order number.
                                                                        setupToolbar(materialToolbar, getString(R.string.text_tax), true);
                                                                        // The back callback is registered before any data
                                                                        // loads, so back handling works even while the order
                                                                        // is still loading.
                                                                        BackCallback backCallback = new BackCallback(new DetailAction(this, 8), new DetailAction(this, 9));
                                                                        backPressHelper.add(backCallback);
                                                                        // Both observers are tied to this activity's
                                                                        // lifecycle, so they stop delivering when the screen
                                                                        // is destroyed.
                                                                        ObservableData saveState = getSaveViewModel().saveState;
                                                                        ObserverAdapter observer = new ObserverAdapter(22, new DetailAction(this, 0));
                                                                        saveState.observe(this, observer);
                                                                        getBillingViewModel().purchaseState.observe(this, new ObserverAdapter(22, new DetailAction(this, 1)));
                                                                        Intent intent = getIntent();
                                                                        // The order arrives as a Parcelable extra; a missing
                                                                        // or wrong-type extra yields null here.
                                                                        PurchaseOrder orderDetail = (PurchaseOrder) IntentExtras.getParcelableExtra(intent, "purchase_order", PurchaseOrder.class);
                                                                        if (orderDetail != null) {
                                                                            this.purchaseOrder = orderDetail;
                                                                            DetailAction businessAction = new DetailAction(this, 6);
                                                                            ((BusinessManager) accountViewModel.getValue()).loadAllBusinesses().observe(this, new ObserverAdapter(22, new LoadCallback(0, businessAction, this)));
                                                                            return;
                                                                        }
                                                                        // Without an order the screen closes right away. The
                                                                        // RESULT_OK set above, if any, still applies.
                                                                        finish();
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
        // Reached only when a root-level lookup failed; i names the first view that was missing.
        BindingErrors.reportMissingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Loads the template named in the current order's business info and hands it to the caller's
     * callback through a BackupDeleteCallback. It reads purchaseOrder at call time, so it should
     * run after onCreate has replaced the empty order.
     */
    public final void observeTemplate(TemplateCallback callback) {
        ObservableData templateData = ((TemplateRepository) templateViewModel.getValue()).loadTemplate(purchaseOrder.getBusinessInfo().getTemplate());
        ObserverAdapter observer = new ObserverAdapter(22, new BackupDeleteCallback(14, this, callback));
        templateData.observe(this, observer);
    }

    /**
     * Fills the screen from purchaseOrder and attaches every click handler. It calls
     * updateStatusView and updateExportRemain last, so binding must already be set.
     */
    public final void bindViews() {
        CustomizePanelController cc = binding;
        if (cc == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The title becomes the order number, replacing the text_tax title set in onCreate.
        setupToolbar((MaterialToolbar) ((ToolbarBinding) cc.includeToolbar).root, purchaseOrder.getPurchaseOrderInfo().getNumber(), true);
        CustomizePanelController cc2 = binding;
        if (cc2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) cc2.tvPOAmount).setText(AmountFormatter.formatAmount(getAmountViewModel(), purchaseOrder.getTotalAmount(), purchaseOrder.getBusinessInfo().getCurrencyInfo()));
        CustomizePanelController cc3 = binding;
        if (cc3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout frameLayout = (FrameLayout) cc3.flAttach;
        // 8 is View.GONE and 0 is View.VISIBLE, so the attachment marker shows only when the order
        // has attachments.
        int i = 8;
        if (purchaseOrder.hasAttachments()) {
            i = 0;
        }
        frameLayout.setVisibility(i);
        CustomizePanelController cc4 = binding;
        if (cc4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialTextView materialTextView = (MaterialTextView) cc4.tvVendor;
        String vendorName = purchaseOrder.getVendorInfo().getVendorName();
        // An empty vendor name falls back to StringDefaults.defaultName(), so the vendor line is
        // never blank.
        if (vendorName.length() == 0) {
            vendorName = StringDefaults.defaultName();
        }
        materialTextView.setText(vendorName);
        CustomizePanelController cc5 = binding;
        if (cc5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) cc5.tvDeliveryIn).setText(DateFormatter.format(purchaseOrder.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), purchaseOrder.getPurchaseOrderInfo().getDeliveryDate()));
        CustomizePanelController cc6 = binding;
        if (cc6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) cc6.btnSend).setOnClickListener(new ClickListener(this, 0));
        CustomizePanelController cc7 = binding;
        if (cc7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) cc7.btnShare).setOnClickListener(new ClickListener(this, 1));
        CustomizePanelController cc8 = binding;
        if (cc8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) cc8.btnDuplicate).setOnClickListener(new ClickListener(this, 2));
        CustomizePanelController cc9 = binding;
        if (cc9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) cc9.btnExport).setOnClickListener(new ClickListener(this, 3));
        CustomizePanelController cc10 = binding;
        if (cc10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialCardView) cc10.llTemplatePage).setOnClickListener(new ClickListener(this, 4));
        CustomizePanelController cc11 = binding;
        if (cc11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) cc11.tvPOStatus).setOnClickListener(new ClickListener(this, 5));
        CustomizePanelController cc12 = binding;
        if (cc12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) ((BackupSync) cc12.includeExportRemain).root).setOnClickListener(new ClickListener(this, 6));
        CustomizePanelController cc13 = binding;
        if (cc13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) cc13.flAttach).setOnClickListener(new ClickListener(this, 7));
        // These two calls overwrite the delivery line and the export counter, so they must come
        // after the fields above are set.
        updateStatusView();
        updateExportRemain();
    }

    // Re-renders the export counter only when its visibility no longer matches the premium state.
    public final void refreshExportRemain() {
        // Worked cases: when premium and the counter is visible, updateExportRemain hides it. When
        // premium and the counter is already hidden, nothing happens. When not premium and the
        // counter is GONE, updateExportRemain shows and fills it.
        if (getPremiumManager().status.isPremium()) {
            CustomizePanelController cc = binding;
            if (cc == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (((LinearLayout) ((BackupSync) cc.includeExportRemain).root).getVisibility() == 0) {
                updateExportRemain();
                return;
            }
        }
        // A premium user whose counter is already hidden needs no change, so the method stops
        // here.
        if (getPremiumManager().status.isPremium()) {
            return;
        }
        CustomizePanelController cc2 = binding;
        if (cc2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A non-premium counter that is already showing is left as it is, so its number is not
        // recalculated on this path.
        if (((LinearLayout) ((BackupSync) cc2.includeExportRemain).root).getVisibility() != 8) {
            return;
        }
        updateExportRemain();
    }

    /**
     * Shows the remaining-export counter for non-premium users and hides it for premium users.
     * handleShareAction calls it right after recording an export, so the number drops at once.
     */
    public final void updateExportRemain() {
        boolean isPremium = getPremiumManager().status.isPremium();
        CustomizePanelController cc = binding;
        if (!isPremium) {
            if (cc == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) ((BackupSync) cc.includeExportRemain).root).setVisibility(View.VISIBLE);
            int exportLeft = 0;
            if (getPremiumManager().canExport(purchaseOrder)) {
                // When export is still allowed, the number left is 2 minus the exports already
                // made; otherwise it is 0. For example, an export count of 0 gives 2 and a count
                // of 1 gives 1.
                exportLeft = 2 - purchaseOrder.getExportCount();
            }
            // The singular word is used only when exactly one export is left; 0, 2 and any other
            // value use the plural word.
            String string = getString(exportLeft == 1 ? R.string.text_export : R.string.text_exports);
            // With none left, the label switches to the out-of-credits text in the upgrade-button
            // colour, and the count sentence is skipped.
            if (exportLeft == 0) {
                CustomizePanelController cc4 = binding;
                if (cc4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialTextView exportLeftView = (MaterialTextView) ((BackupSync) cc4.includeExportRemain).label;
                Resources resources = getResources();
                Resources.Theme theme = getTheme();
                ThreadLocal tempValue = ThreadLocalHolder.typedValue;
                exportLeftView.setTextColor(resources.getColor(R.color.color_upgrade_button, theme));
                CustomizePanelController cc5 = binding;
                if (cc5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) ((BackupSync) cc5.includeExportRemain).label).setText(getString(R.string.text_out_of_credits));
                return;
            }
            CustomizePanelController cc6 = binding;
            if (cc6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MaterialTextView materialTextView = (MaterialTextView) ((BackupSync) cc6.includeExportRemain).label;
            // Lowercasing with Locale.ROOT keeps the result independent of the device language,
            // which matters for locales with special case rules such as Turkish.
            String lowerCase = string.toLowerCase(Locale.ROOT);
            // The label joins the number, the lowercased word and the text_export_left string with
            // single spaces. For example, 2 gives "2" followed by the lowercased plural word and
            // then that string.
            materialTextView.setText(exportLeft + " " + lowerCase + " " + getString(R.string.text_export_left));
            CustomizePanelController cc7 = binding;
            if (cc7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MaterialTextView exportLeftText = (MaterialTextView) ((BackupSync) cc7.includeExportRemain).label;
            // The shared TemplateConverter is created on first use, so resolveColor has an
            // instance to work with.
            if (TemplateConverter.instance == null) {
                TemplateConverter.instance = new TemplateConverter(1);
            }
            // The tertiary theme colour is applied on each call, replacing the upgrade colour that
            // an earlier zero count may have left on the label.
            exportLeftText.setTextColor(TemplateConverter.resolveColor(this, R.attr.colorTertiary));
            return;
        }
        // Premium users never see the counter.
        if (cc == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) ((BackupSync) cc.includeExportRemain).root).setVisibility(View.GONE);
    }

    /**
     * Sets the status button and the delivery line from the order status and delivery date, then
     * sets the icon direction from the document language. Every case that sets the delivery line
     * sets its colour too, so no colour from an earlier call is left behind.
     */
    public final void updateStatusView() {
        // All texts and colours are read up front, and each switch branch picks from them.
        String string = getString(R.string.text_order_fulfilled);
        String string2 = getString(R.string.text_delayed);
        String string3 = getString(R.string.text_delivery_in);
        String string4 = getString(R.string.text_delivery_today);
        String string5 = getString(R.string.text_delivery_next_day);
        String string6 = getString(R.string.text_days);
        String string7 = getString(R.string.text_order_cancelled);
        String string8 = getString(R.string.text_no_delivery_date);
        int i = ColorHelper.getColor(this, R.color.color_completed);
        int i2 = ColorHelper.getColor(this, R.color.color_delayed);
        int i3 = ColorHelper.getColor(this, R.color.color_delayed_text);
        int i4 = ColorHelper.getColor(this, R.color.color_pending);
        int i5 = ColorHelper.getColor(this, R.color.color_cancel);
        int i6 = ColorHelper.getColor(this, R.color.color_cancel_text);
        int i7 = ColorHelper.getColor(this, R.color.color_completed_text);
        int i8 = ColorHelper.getColor(this, R.color.color_pending_text);
        if (TemplateConverter.instance == null) {
            TemplateConverter.instance = new TemplateConverter(1);
        }
        int i9 = TemplateConverter.resolveColor(this, R.attr.colorOnBackground);
        // Day differences are measured from this calendar for today.
        Calendar calendar = DateFormatter.today();
        CustomizePanelController cc = binding;
        if (cc == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) cc.tvDeliveryIn).setVisibility(View.VISIBLE);
        CustomizePanelController cc2 = binding;
        if (cc2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = (LinearLayout) cc2.llPurchaseOrderInfo;
        int paddingLeft = linearLayout.getPaddingLeft();
        int paddingTop = linearLayout.getPaddingTop();
        int paddingRight = linearLayout.getPaddingRight();
        // Left, top and right padding are kept; the bottom padding is set to
        // activity_horizontal_margin on every call.
        int paddingBottom = linearLayout.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
        linearLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        PurchaseOrderStatus purchaseOrderStatus = purchaseOrder.getPurchaseOrderStatus();
        switch (purchaseOrderStatus) {
            case PENDING:
                // A delivery date of 0 or less counts as no date set and takes the
                // no-delivery-date branch.
                if (purchaseOrder.getPurchaseOrderInfo().getDeliveryDate() > 0) {
                    long daysLeft = DateFormatter.daysBetween(calendar, purchaseOrder.getPurchaseOrderInfo().getDeliveryDate());
                    // A difference of zero or more counts as on time, and the button reads pending
                    // in the pending colours.
                    if (daysLeft >= 0) {
                        CustomizePanelController cc3 = binding;
                        if (cc3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) cc3.tvPOStatus).setText(R.string.text_pending);
                        CustomizePanelController cc4 = binding;
                        if (cc4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) cc4.tvPOStatus).setBackgroundTintList(ColorStateList.valueOf(i4));
                        CustomizePanelController cc5 = binding;
                        if (cc5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) cc5.tvPOStatus).setTextColor(i8);
                        CustomizePanelController cc6 = binding;
                        if (cc6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialTextView) cc6.tvDeliveryIn).setTextColor(i8);
                        // 0 days shows the today text and 1 shows the next-day text. Any larger
                        // number is spelled out; for example, 5 gives the delivery-in text, then "
                        // 5 ", then the days word.
                        if (daysLeft == 0) {
                            CustomizePanelController cc7 = binding;
                            if (cc7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) cc7.tvDeliveryIn).setText(string4);
                            break;
                        } else if (daysLeft == 1) {
                            CustomizePanelController cc8 = binding;
                            if (cc8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) cc8.tvDeliveryIn).setText(string5);
                            break;
                        } else {
                            CustomizePanelController cc9 = binding;
                            if (cc9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) cc9.tvDeliveryIn).setText(StringBuilders.of(string3).append(" " + daysLeft + " ").append(string6).toString());
                            break;
                        }
                    } else {
                        CustomizePanelController cc10 = binding;
                        if (cc10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) cc10.tvPOStatus).setText(R.string.text_delayed);
                        CustomizePanelController cc11 = binding;
                        if (cc11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) cc11.tvPOStatus).setTextColor(i3);
                        CustomizePanelController cc12 = binding;
                        if (cc12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialTextView) cc12.tvDeliveryIn).setTextColor(i3);
                        CustomizePanelController cc13 = binding;
                        if (cc13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) cc13.tvPOStatus).setBackgroundTintList(ColorStateList.valueOf(i2));
                        CustomizePanelController cc14 = binding;
                        if (cc14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialTextView materialTextView = (MaterialTextView) cc14.tvDeliveryIn;
                        // Negating the difference gives a positive count. For example, -3 days
                        // yields the delayed text followed by " - 3 " and the days word.
                        String overdueDays = -daysLeft + " ";
                        materialTextView.setText(string2 + " - " + overdueDays + string6);
                        break;
                    }
                } else {
                    // With no date, the delivery line is hidden; its text and colour are still
                    // set, so they are ready if it is shown again.
                    CustomizePanelController cc15 = binding;
                    if (cc15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) cc15.tvDeliveryIn).setVisibility(View.GONE);
                    CustomizePanelController cc16 = binding;
                    if (cc16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) cc16.tvPOStatus).setText(R.string.text_pending);
                    CustomizePanelController cc17 = binding;
                    if (cc17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) cc17.tvPOStatus).setTextColor(i8);
                    CustomizePanelController cc18 = binding;
                    if (cc18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) cc18.tvDeliveryIn).setText(string8);
                    CustomizePanelController cc19 = binding;
                    if (cc19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) cc19.tvDeliveryIn).setTextColor(i9);
                    CustomizePanelController cc20 = binding;
                    if (cc20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) cc20.tvPOStatus).setBackgroundTintList(ColorStateList.valueOf(i4));
                    break;
                }
            // Every path through PENDING ends in break, so control never falls through into
            // COMPLETED.
            case COMPLETED:
                CustomizePanelController cc21 = binding;
                if (cc21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) cc21.tvPOStatus).setText(R.string.text_completed);
                CustomizePanelController cc22 = binding;
                if (cc22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) cc22.tvPOStatus).setBackgroundTintList(ColorStateList.valueOf(i));
                CustomizePanelController cc23 = binding;
                if (cc23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) cc23.tvPOStatus).setTextColor(i7);
                CustomizePanelController cc24 = binding;
                if (cc24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) cc24.tvDeliveryIn).setText(string);
                CustomizePanelController cc25 = binding;
                if (cc25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) cc25.tvDeliveryIn).setTextColor(i7);
                break;
            case CANCELLED:
                CustomizePanelController cc26 = binding;
                if (cc26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) cc26.tvPOStatus).setText(R.string.text_cancel);
                CustomizePanelController cc27 = binding;
                if (cc27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) cc27.tvPOStatus).setBackgroundTintList(ColorStateList.valueOf(i5));
                CustomizePanelController cc28 = binding;
                if (cc28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) cc28.tvPOStatus).setTextColor(i6);
                CustomizePanelController cc29 = binding;
                if (cc29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) cc29.tvDeliveryIn).setText(string7);
                CustomizePanelController cc30 = binding;
                if (cc30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) cc30.tvDeliveryIn).setTextColor(i6);
                break;
            // An unmatched status returns before the direction and template-preview steps below,
            // so those run only for the three handled statuses.
            default:
                AppHelpers.noWhenBranchMatched();
                return;
        }
        // Arabic documents are laid out right to left
        int layoutDirection = "ar".equalsIgnoreCase(purchaseOrder.getBusinessInfo().getLanguageInfo().getLanguageCode()) ? 1 : 0;
        CustomizePanelController cc31 = binding;
        if (cc31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout iconsLayout = (FrameLayout) cc31.flIcons;
        // The direction is set only when it differs from the current one, so repeated calls make
        // no change when nothing has changed.
        if (iconsLayout.getLayoutDirection() != layoutDirection) {
            iconsLayout.setLayoutDirection(layoutDirection);
        }
        CustomizePanelController cc32 = binding;
        if (cc32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both icons are mirrored to match the direction chosen for the icon row.
        RtlHelper.mirror((ImageView) cc32.ivAttach, layoutDirection != 0);
        CustomizePanelController cc33 = binding;
        if (cc33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RtlHelper.mirror((ImageView) cc33.ivPageZoom, layoutDirection != 0);
        CustomizePanelController cc34 = binding;
        if (cc34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialCardView) cc34.llTemplatePage).post(new DeferredTask(15, this));
    }

    /**
     * Runs one export or share of the current order. If the premium manager refuses export, the
     * upgrade flow is launched, nothing is recorded, and nothing is exported.
     */
    public final void handleShareAction(ShareData action) {
        // DetailAction 2 is wrapped in every callback below except the print branch, which passes
        // no callback.
        DetailAction afterExport = new DetailAction(this, 2);
        if (!getPremiumManager().canExport(purchaseOrder)) {
            getBillingViewModel().launchUpgrade(false);
            return;
        }
        // For non-premium users the export is recorded and the counter is redrawn before the
        // export itself starts. The count therefore rises even if the export later fails.
        // RESULT_OK lets the caller learn that the order changed.
        if (!getPremiumManager().status.isPremium()) {
            getSaveViewModel().recordExport(purchaseOrder);
            updateExportRemain();
            setResult(Activity.RESULT_OK);
        }
        // The ordinal picks the output: 0 send, 1 print, 2 download, 3 share and 4 share as image,
        // each matching the ShareData passed on. Any other ordinal ends in noWhenBranchMatched.
        switch (action.ordinal()) {
            case 0:
                // The overlay goes up before each export that has a callback. The print branch
                // shows none.
                BaseActivity.showOverlay(this, null, 3);
                OrderShareHelper.exportOrder(pdfExporter, this, purchaseOrder, getAmountViewModel(), template, ShareData.SEND, new ShareCallback(2, afterExport, this), 32);
                return;
            case 1:
                // Print passes no callback and a different trailing argument from the other
                // exports.
                OrderShareHelper.exportOrder(pdfExporter, this, purchaseOrder, getAmountViewModel(), template, ShareData.PRINT, null, 96);
                return;
            case 2:
                BaseActivity.showOverlay(this, null, 3);
                OrderShareHelper.exportOrder(pdfExporter, this, purchaseOrder, getAmountViewModel(), template, ShareData.DOWNLOAD, new DownloadCallback(27, afterExport), 32);
                return;
            case 3:
                BaseActivity.showOverlay(this, null, 3);
                OrderShareHelper.exportOrder(pdfExporter, this, purchaseOrder, getAmountViewModel(), template, ShareData.SHARE, new ShareCallback(0, afterExport, this), 32);
                return;
            case 4:
                BaseActivity.showOverlay(this, null, 3);
                OrderShareHelper shareHelper = pdfExporter;
                PurchaseOrder orderDetail = purchaseOrder;
                AmountFormatter amountViewModel = getAmountViewModel();
                Template templateData = template;
                // The image share mode comes from the premium manager, so the same button may
                // produce different image output for different users.
                ImageShareMode shareMode = getPremiumManager().getImageShareMode();
                ShareData shareType = ShareData.SHARE_AS_IMAGE;
                ShareCallback imageCallback = new ShareCallback(1, afterExport, this);
                shareHelper.shareAsImage(this, orderDetail, amountViewModel, templateData, shareType, shareMode, imageCallback);
                return;
            default:
                AppHelpers.noWhenBranchMatched();
                return;
        }
    }

    /**
     * The screen's buttons (ClickListener kinds): 0 send, 1 share (PDF or pictures), 2 duplicate,
     * 3 export (download or print), 4 all pages, 5 change status, 6 upgrade, 7 attachments.
     */
    public final void onClickAction(int kind) {
        DetailAction.onClick(this, kind);
    }

    /** Reads the order back from the database and redraws the screen. */
    public final void refreshOrder() {
        DetailAction.reloadOrder(this);
    }
}
