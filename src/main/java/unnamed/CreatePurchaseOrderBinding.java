/*
 * Binds the purchase order screen: inflate creates the layout's view tree, and bind looks up each
 * required view by id. Only when every view is present does bind build one immutable holder whose
 * public final fields give typed access to them. Lookups run in a fixed order and stop at the
 * first missing id, which is reported through missing, so a partial holder is never built. The
 * toolbar comes as a nested ToolbarBinding rather than a plain view. Nothing is cached: each bind
 * searches the tree again and returns a new instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the purchase order form (layout activity_create_purchase_order).
 */
public final class CreatePurchaseOrderBinding {
    /**
     * The top-level view of the layout. bind casts the view it is given to LinearLayout, so this
     * field and getRoot return that same object.
     */
    public final LinearLayout root;
    /**
     * Declared as a MaterialCardView rather than a button, so bind's lookup for this id must find
     * a card in the layout. Changing the view's type in the layout means changing it here and in
     * bind.
     */
    public final MaterialCardView btnAddAttachment;
    public final MaterialButton btnAddItem;
    public final MaterialButton btnPreviewOrder;
    public final MaterialButton btnSaveOrder;
    /**
     * A separate view from btnAddAttachment; both ids are looked up and stored independently.
     */
    public final LinearLayout cardAddAttachment;
    /**
     * The card fields mix RelativeLayout and LinearLayout, and each declared type has to match the
     * view class the layout uses for that id.
     */
    public final RelativeLayout cardAddDiscount;
    public final RelativeLayout cardAddShipping;
    public final RelativeLayout cardAddTax;
    public final LinearLayout cardBusinessInfo;
    public final RelativeLayout cardMarkAs;
    public final LinearLayout cardNote;
    public final RelativeLayout cardOrderCurrency;
    public final LinearLayout cardOrderDetail;
    public final RelativeLayout cardOrderLanguage;
    public final RelativeLayout cardOrderTemplate;
    public final LinearLayout cardShipto;
    public final LinearLayout cardSignature;
    public final LinearLayout cardTermsConditions;
    public final LinearLayout cardVendor;
    public final ImageView icAddAttachment;
    /**
     * Not a view but a nested binding, built in bind around the toolbar found under the include's
     * id.
     */
    public final ToolbarBinding includeToolbar;
    public final ImageView ivAddDiscount;
    public final ImageView ivAddShipping;
    public final ImageView ivAddTaxes;
    public final ImageView ivSelectedTemplate;
    public final ImageView ivSignature;
    /**
     * Both lists are stored as bare RecyclerViews; this class sets no adapter or layout manager on
     * them.
     */
    public final RecyclerView recyclerViewAttachments;
    public final RecyclerView recyclerViewItems;
    /**
     * These text views are only held here; the binding writes no text into any of them.
     */
    public final TextView tvAttachmentDesc;
    public final TextView tvBusinessDetail;
    public final TextView tvCurrency;
    public final TextView tvDeliveryDate;
    public final TextView tvDiscount;
    public final TextView tvDiscountText;
    public final TextView tvItemCount;
    public final TextView tvOrderDate;
    public final TextView tvPOLanguage;
    public final TextView tvPONumber;
    public final TextView tvPOStatus;
    public final TextView tvPaymentMethods;
    public final TextView tvRecipientDetail;
    public final TextView tvShipping;
    public final TextView tvSignature;
    public final TextView tvSubtotal;
    public final TextView tvTaxAmount;
    public final TextView tvTaxes;
    public final TextView tvTermsConditions;
    public final TextView tvTotalAmount;
    public final TextView tvVendorDetail;

    /**
     * Stores every argument as given, with no null checks. bind passes only views it has already
     * found, so a holder made through bind has no null field.
     */
    public CreatePurchaseOrderBinding(LinearLayout root, MaterialCardView btnAddAttachment, MaterialButton btnAddItem, MaterialButton btnPreviewOrder, MaterialButton btnSaveOrder, LinearLayout cardAddAttachment, RelativeLayout cardAddDiscount, RelativeLayout cardAddShipping, RelativeLayout cardAddTax, LinearLayout cardBusinessInfo, RelativeLayout cardMarkAs, LinearLayout cardNote, RelativeLayout cardOrderCurrency, LinearLayout cardOrderDetail, RelativeLayout cardOrderLanguage, RelativeLayout cardOrderTemplate, LinearLayout cardShipto, LinearLayout cardSignature, LinearLayout cardTermsConditions, LinearLayout cardVendor, ImageView icAddAttachment, ToolbarBinding includeToolbar, ImageView ivAddDiscount, ImageView ivAddShipping, ImageView ivAddTaxes, ImageView ivSelectedTemplate, ImageView ivSignature, RecyclerView recyclerViewAttachments, RecyclerView recyclerViewItems, TextView tvAttachmentDesc, TextView tvBusinessDetail, TextView tvCurrency, TextView tvDeliveryDate, TextView tvDiscount, TextView tvDiscountText, TextView tvItemCount, TextView tvOrderDate, TextView tvPOLanguage, TextView tvPONumber, TextView tvPOStatus, TextView tvPaymentMethods, TextView tvRecipientDetail, TextView tvShipping, TextView tvSignature, TextView tvSubtotal, TextView tvTaxAmount, TextView tvTaxes, TextView tvTermsConditions, TextView tvTotalAmount, TextView tvVendorDetail) {
        this.root = root;
        this.btnAddAttachment = btnAddAttachment;
        this.btnAddItem = btnAddItem;
        this.btnPreviewOrder = btnPreviewOrder;
        this.btnSaveOrder = btnSaveOrder;
        this.cardAddAttachment = cardAddAttachment;
        this.cardAddDiscount = cardAddDiscount;
        this.cardAddShipping = cardAddShipping;
        this.cardAddTax = cardAddTax;
        this.cardBusinessInfo = cardBusinessInfo;
        this.cardMarkAs = cardMarkAs;
        this.cardNote = cardNote;
        this.cardOrderCurrency = cardOrderCurrency;
        this.cardOrderDetail = cardOrderDetail;
        this.cardOrderLanguage = cardOrderLanguage;
        this.cardOrderTemplate = cardOrderTemplate;
        this.cardShipto = cardShipto;
        this.cardSignature = cardSignature;
        this.cardTermsConditions = cardTermsConditions;
        this.cardVendor = cardVendor;
        this.icAddAttachment = icAddAttachment;
        this.includeToolbar = includeToolbar;
        this.ivAddDiscount = ivAddDiscount;
        this.ivAddShipping = ivAddShipping;
        this.ivAddTaxes = ivAddTaxes;
        this.ivSelectedTemplate = ivSelectedTemplate;
        this.ivSignature = ivSignature;
        this.recyclerViewAttachments = recyclerViewAttachments;
        this.recyclerViewItems = recyclerViewItems;
        this.tvAttachmentDesc = tvAttachmentDesc;
        this.tvBusinessDetail = tvBusinessDetail;
        this.tvCurrency = tvCurrency;
        this.tvDeliveryDate = tvDeliveryDate;
        this.tvDiscount = tvDiscount;
        this.tvDiscountText = tvDiscountText;
        this.tvItemCount = tvItemCount;
        this.tvOrderDate = tvOrderDate;
        this.tvPOLanguage = tvPOLanguage;
        this.tvPONumber = tvPONumber;
        this.tvPOStatus = tvPOStatus;
        this.tvPaymentMethods = tvPaymentMethods;
        this.tvRecipientDetail = tvRecipientDetail;
        this.tvShipping = tvShipping;
        this.tvSignature = tvSignature;
        this.tvSubtotal = tvSubtotal;
        this.tvTaxAmount = tvTaxAmount;
        this.tvTaxes = tvTaxes;
        this.tvTermsConditions = tvTermsConditions;
        this.tvTotalAmount = tvTotalAmount;
        this.tvVendorDetail = tvVendorDetail;
    }

    /**
     * Returns the same object as the root field, the view to hand to setContentView or to a
     * container.
     */
    public final LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static CreatePurchaseOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because parent.addView runs whenever
     * it is true.
     */
    public static CreatePurchaseOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // parent's type without adding the view. The add happens below, and only when asked.
        View root = inflater.inflate(R.layout.activity_create_purchase_order, parent, false);
        // When true, the root is added as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so a missing view is reported
        // only after the tree may already sit in parent.
        return bind(root);
    }

    /** Finds every view of the form; a missing one is reported by its resource name. */
    public static CreatePurchaseOrderBinding bind(View rootView) {
        // These seven ids are checked for presence only and get no field in the binding, yet
        // removing one from the layout still makes bind fail. Each check returns at once, so only
        // the first missing id in this order is reported.
        if (ViewFinder.findChildViewById(rootView, R.id.icArrow) == null) {
            return missing(rootView, R.id.icArrow);
        }
        if (ViewFinder.findChildViewById(rootView, R.id.icArrowMarkAs) == null) {
            return missing(rootView, R.id.icArrowMarkAs);
        }
        if (ViewFinder.findChildViewById(rootView, R.id.icArrowTemplate) == null) {
            return missing(rootView, R.id.icArrowTemplate);
        }
        if (ViewFinder.findChildViewById(rootView, R.id.icLangArrow) == null) {
            return missing(rootView, R.id.icLangArrow);
        }
        if (ViewFinder.findChildViewById(rootView, R.id.ivArrow) == null) {
            return missing(rootView, R.id.ivArrow);
        }
        if (ViewFinder.findChildViewById(rootView, R.id.tvAttachmentName) == null) {
            return missing(rootView, R.id.tvAttachmentName);
        }
        if (ViewFinder.findChildViewById(rootView, R.id.tvTextTotal) == null) {
            return missing(rootView, R.id.tvTextTotal);
        }
        // From here each found view is held in a local of its field's type. The locals follow the
        // constructor's parameter order, so the final call passes them in sequence.
        MaterialCardView btnAddAttachment = ViewFinder.findChildViewById(rootView, R.id.btnAddAttachment);
        if (btnAddAttachment == null) {
            return missing(rootView, R.id.btnAddAttachment);
        }
        MaterialButton btnAddItem = ViewFinder.findChildViewById(rootView, R.id.btnAddItem);
        if (btnAddItem == null) {
            return missing(rootView, R.id.btnAddItem);
        }
        MaterialButton btnPreviewOrder = ViewFinder.findChildViewById(rootView, R.id.btnPreviewOrder);
        if (btnPreviewOrder == null) {
            return missing(rootView, R.id.btnPreviewOrder);
        }
        MaterialButton btnSaveOrder = ViewFinder.findChildViewById(rootView, R.id.btnSaveOrder);
        if (btnSaveOrder == null) {
            return missing(rootView, R.id.btnSaveOrder);
        }
        LinearLayout cardAddAttachment = ViewFinder.findChildViewById(rootView, R.id.cardAddAttachment);
        if (cardAddAttachment == null) {
            return missing(rootView, R.id.cardAddAttachment);
        }
        RelativeLayout cardAddDiscount = ViewFinder.findChildViewById(rootView, R.id.cardAddDiscount);
        if (cardAddDiscount == null) {
            return missing(rootView, R.id.cardAddDiscount);
        }
        RelativeLayout cardAddShipping = ViewFinder.findChildViewById(rootView, R.id.cardAddShipping);
        if (cardAddShipping == null) {
            return missing(rootView, R.id.cardAddShipping);
        }
        RelativeLayout cardAddTax = ViewFinder.findChildViewById(rootView, R.id.cardAddTax);
        if (cardAddTax == null) {
            return missing(rootView, R.id.cardAddTax);
        }
        LinearLayout cardBusinessInfo = ViewFinder.findChildViewById(rootView, R.id.cardBusinessInfo);
        if (cardBusinessInfo == null) {
            return missing(rootView, R.id.cardBusinessInfo);
        }
        RelativeLayout cardMarkAs = ViewFinder.findChildViewById(rootView, R.id.cardMarkAs);
        if (cardMarkAs == null) {
            return missing(rootView, R.id.cardMarkAs);
        }
        LinearLayout cardNote = ViewFinder.findChildViewById(rootView, R.id.cardNote);
        if (cardNote == null) {
            return missing(rootView, R.id.cardNote);
        }
        RelativeLayout cardOrderCurrency = ViewFinder.findChildViewById(rootView, R.id.cardOrderCurrency);
        if (cardOrderCurrency == null) {
            return missing(rootView, R.id.cardOrderCurrency);
        }
        LinearLayout cardOrderDetail = ViewFinder.findChildViewById(rootView, R.id.cardOrderDetail);
        if (cardOrderDetail == null) {
            return missing(rootView, R.id.cardOrderDetail);
        }
        RelativeLayout cardOrderLanguage = ViewFinder.findChildViewById(rootView, R.id.cardOrderLanguage);
        if (cardOrderLanguage == null) {
            return missing(rootView, R.id.cardOrderLanguage);
        }
        RelativeLayout cardOrderTemplate = ViewFinder.findChildViewById(rootView, R.id.cardOrderTemplate);
        if (cardOrderTemplate == null) {
            return missing(rootView, R.id.cardOrderTemplate);
        }
        LinearLayout cardShipto = ViewFinder.findChildViewById(rootView, R.id.cardShipto);
        if (cardShipto == null) {
            return missing(rootView, R.id.cardShipto);
        }
        LinearLayout cardSignature = ViewFinder.findChildViewById(rootView, R.id.cardSignature);
        if (cardSignature == null) {
            return missing(rootView, R.id.cardSignature);
        }
        LinearLayout cardTermsConditions = ViewFinder.findChildViewById(rootView, R.id.cardTermsConditions);
        if (cardTermsConditions == null) {
            return missing(rootView, R.id.cardTermsConditions);
        }
        LinearLayout cardVendor = ViewFinder.findChildViewById(rootView, R.id.cardVendor);
        if (cardVendor == null) {
            return missing(rootView, R.id.cardVendor);
        }
        ImageView icAddAttachment = ViewFinder.findChildViewById(rootView, R.id.icAddAttachment);
        if (icAddAttachment == null) {
            return missing(rootView, R.id.icAddAttachment);
        }
        // The include's id is looked up and treated as the toolbar itself, because an id on an
        // include tag is applied to the included layout's root view. That root therefore has to be
        // a MaterialToolbar.
        MaterialToolbar toolbar = ViewFinder.findChildViewById(rootView, R.id.includeToolbar);
        if (toolbar == null) {
            return missing(rootView, R.id.includeToolbar);
        }
        // Wraps the toolbar in its own binding right after it is found; the integer argument is
        // passed through as is.
        ToolbarBinding includeToolbar = new ToolbarBinding(28, toolbar);
        // If a later lookup fails, the method returns before the wrapped toolbar is used, and it
        // is simply dropped.
        ImageView ivAddDiscount = ViewFinder.findChildViewById(rootView, R.id.ivAddDiscount);
        if (ivAddDiscount == null) {
            return missing(rootView, R.id.ivAddDiscount);
        }
        ImageView ivAddShipping = ViewFinder.findChildViewById(rootView, R.id.ivAddShipping);
        if (ivAddShipping == null) {
            return missing(rootView, R.id.ivAddShipping);
        }
        ImageView ivAddTaxes = ViewFinder.findChildViewById(rootView, R.id.ivAddTaxes);
        if (ivAddTaxes == null) {
            return missing(rootView, R.id.ivAddTaxes);
        }
        ImageView ivSelectedTemplate = ViewFinder.findChildViewById(rootView, R.id.ivSelectedTemplate);
        if (ivSelectedTemplate == null) {
            return missing(rootView, R.id.ivSelectedTemplate);
        }
        ImageView ivSignature = ViewFinder.findChildViewById(rootView, R.id.ivSignature);
        if (ivSignature == null) {
            return missing(rootView, R.id.ivSignature);
        }
        // Both lists must be present even when empty; their contents are not inspected.
        RecyclerView recyclerViewAttachments = ViewFinder.findChildViewById(rootView, R.id.recyclerViewAttachments);
        if (recyclerViewAttachments == null) {
            return missing(rootView, R.id.recyclerViewAttachments);
        }
        RecyclerView recyclerViewItems = ViewFinder.findChildViewById(rootView, R.id.recyclerViewItems);
        if (recyclerViewItems == null) {
            return missing(rootView, R.id.recyclerViewItems);
        }
        TextView tvAttachmentDesc = ViewFinder.findChildViewById(rootView, R.id.tvAttachmentDesc);
        if (tvAttachmentDesc == null) {
            return missing(rootView, R.id.tvAttachmentDesc);
        }
        TextView tvBusinessDetail = ViewFinder.findChildViewById(rootView, R.id.tvBusinessDetail);
        if (tvBusinessDetail == null) {
            return missing(rootView, R.id.tvBusinessDetail);
        }
        TextView tvCurrency = ViewFinder.findChildViewById(rootView, R.id.tvCurrency);
        if (tvCurrency == null) {
            return missing(rootView, R.id.tvCurrency);
        }
        TextView tvDeliveryDate = ViewFinder.findChildViewById(rootView, R.id.tvDeliveryDate);
        if (tvDeliveryDate == null) {
            return missing(rootView, R.id.tvDeliveryDate);
        }
        TextView tvDiscount = ViewFinder.findChildViewById(rootView, R.id.tvDiscount);
        if (tvDiscount == null) {
            return missing(rootView, R.id.tvDiscount);
        }
        TextView tvDiscountText = ViewFinder.findChildViewById(rootView, R.id.tvDiscountText);
        if (tvDiscountText == null) {
            return missing(rootView, R.id.tvDiscountText);
        }
        TextView tvItemCount = ViewFinder.findChildViewById(rootView, R.id.tvItemCount);
        if (tvItemCount == null) {
            return missing(rootView, R.id.tvItemCount);
        }
        TextView tvOrderDate = ViewFinder.findChildViewById(rootView, R.id.tvOrderDate);
        if (tvOrderDate == null) {
            return missing(rootView, R.id.tvOrderDate);
        }
        TextView tvPOLanguage = ViewFinder.findChildViewById(rootView, R.id.tvPOLanguage);
        if (tvPOLanguage == null) {
            return missing(rootView, R.id.tvPOLanguage);
        }
        TextView tvPONumber = ViewFinder.findChildViewById(rootView, R.id.tvPONumber);
        if (tvPONumber == null) {
            return missing(rootView, R.id.tvPONumber);
        }
        TextView tvPOStatus = ViewFinder.findChildViewById(rootView, R.id.tvPOStatus);
        if (tvPOStatus == null) {
            return missing(rootView, R.id.tvPOStatus);
        }
        TextView tvPaymentMethods = ViewFinder.findChildViewById(rootView, R.id.tvPaymentMethods);
        if (tvPaymentMethods == null) {
            return missing(rootView, R.id.tvPaymentMethods);
        }
        TextView tvRecipientDetail = ViewFinder.findChildViewById(rootView, R.id.tvRecipientDetail);
        if (tvRecipientDetail == null) {
            return missing(rootView, R.id.tvRecipientDetail);
        }
        TextView tvShipping = ViewFinder.findChildViewById(rootView, R.id.tvShipping);
        if (tvShipping == null) {
            return missing(rootView, R.id.tvShipping);
        }
        TextView tvSignature = ViewFinder.findChildViewById(rootView, R.id.tvSignature);
        if (tvSignature == null) {
            return missing(rootView, R.id.tvSignature);
        }
        TextView tvSubtotal = ViewFinder.findChildViewById(rootView, R.id.tvSubtotal);
        if (tvSubtotal == null) {
            return missing(rootView, R.id.tvSubtotal);
        }
        TextView tvTaxAmount = ViewFinder.findChildViewById(rootView, R.id.tvTaxAmount);
        if (tvTaxAmount == null) {
            return missing(rootView, R.id.tvTaxAmount);
        }
        TextView tvTaxes = ViewFinder.findChildViewById(rootView, R.id.tvTaxes);
        if (tvTaxes == null) {
            return missing(rootView, R.id.tvTaxes);
        }
        TextView tvTermsConditions = ViewFinder.findChildViewById(rootView, R.id.tvTermsConditions);
        if (tvTermsConditions == null) {
            return missing(rootView, R.id.tvTermsConditions);
        }
        TextView tvTotalAmount = ViewFinder.findChildViewById(rootView, R.id.tvTotalAmount);
        if (tvTotalAmount == null) {
            return missing(rootView, R.id.tvTotalAmount);
        }
        // This is the last lookup, so reaching the next line means every required id was found.
        TextView tvVendorDetail = ViewFinder.findChildViewById(rootView, R.id.tvVendorDetail);
        if (tvVendorDetail == null) {
            return missing(rootView, R.id.tvVendorDetail);
        }
        // The cast assumes the view given to bind is this layout's root. Passing another view,
        // such as a child, throws ClassCastException here even if every id was found beneath it.
        return new CreatePurchaseOrderBinding((LinearLayout) rootView, btnAddAttachment, btnAddItem, btnPreviewOrder, btnSaveOrder, cardAddAttachment, cardAddDiscount, cardAddShipping, cardAddTax, cardBusinessInfo, cardMarkAs, cardNote, cardOrderCurrency, cardOrderDetail, cardOrderLanguage, cardOrderTemplate, cardShipto, cardSignature, cardTermsConditions, cardVendor, icAddAttachment, includeToolbar, ivAddDiscount, ivAddShipping, ivAddTaxes, ivSelectedTemplate, ivSignature, recyclerViewAttachments, recyclerViewItems, tvAttachmentDesc, tvBusinessDetail, tvCurrency, tvDeliveryDate, tvDiscount, tvDiscountText, tvItemCount, tvOrderDate, tvPOLanguage, tvPONumber, tvPOStatus, tvPaymentMethods, tvRecipientDetail, tvShipping, tvSignature, tvSubtotal, tvTaxAmount, tvTaxes, tvTermsConditions, tvTotalAmount, tvVendorDetail);
    }

    /**
     * Shared exit for every failed lookup. It turns the id into its full resource name for the
     * message, e.g. an id declared as tvSubtotal is reported in the form package:id/tvSubtotal.
     */
    private static CreatePurchaseOrderBinding missing(View rootView, int id) {
        // getResourceName throws Resources.NotFoundException for an id unknown to the root's
        // resources, and that exception would replace this message.
        BindingErrors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Null is returned only if fail returns normally. bind hands it straight back, so callers
        // then receive null instead of a binding.
        return null;
    }
}
