/*
 * Builds the Android views for one rendered purchase-order page from a PurchaseOrder and a
 * Template: header, address, item column headings, item rows, totals, terms, page count and spacer
 * sections. Each section comes back as a ViewInfo holding the view, a view-type code (0 to 7 in
 * that order) and the height measured at the given width. createPageContainer inflates a
 * fixed-size page, adds a list of such sections to its inner LinearLayout, rebuilds any section
 * view that already has a parent, and then adds the signature, page background, completed stamp
 * and grayscale logo watermark. Preferences read once in the constructor control the index column,
 * the watermark and where the signature is drawn, and the template's type picks among layout
 * variants for the header and address. Every section builder looks up its required children by ID,
 * stops at the first one it cannot find, and passes that ID's resource name to ErrorHelper.fail.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;
import com.galvenix.purchaseorderapp.data.models.commons.ItemTaxDiscountMode;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.data.models.others.ViewInfo;
import com.galvenix.purchaseorderapp.data.models.templatedata.BackgroundInfo;
import com.galvenix.purchaseorderapp.data.models.templatedata.LogoInfo;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * The class keeps no per-order state: every field is fixed at construction from the Context and
 * the stored preferences. One instance can therefore render any number of pages under the same
 * settings, and each create call inflates fresh views and hands them back without keeping
 * references. Any method here can be called in any order. The exception is createPageContainer,
 * which expects ViewInfo objects whose view-type codes match the ones these builders assign,
 * because it uses those codes to rebuild sections that are already attached elsewhere.
 */
public final class TemplatePageBuilder {

    /**
     * Used in three places: DrawableFactory.create builds the filled or stroked field background
     * for the column headings and the total row, and load turns a non-colour background value into
     * a drawable in applyImageOrColor. It is created from the Context passed to the constructor,
     * so drawables it loads come from that Context's resources. The header background and the page
     * background both go through applyImageOrColor.
     */
    public final DrawableFactory drawableFactory;
    public final LayoutWeightHelper layoutWeightHelper;
    /**
     * Comes from the "item_index_in_po" preference. applyIndexVisibility reads it for the item
     * row, the column headings and the totals block, so all three show or hide the index column
     * together. When the column is shown, the headings and the totals also switch to the smaller
     * text_size_tpl_3_8_dp text size, so the wider table still fits the same width.
     */
    public final boolean showItemIndex;
    /**
     * Comes from the "business_logo_watermark" preference. When true, createPageContainer takes
     * the header's measured height to work out a top margin for the watermark and shows the
     * business logo in grayscale behind the page. The logo appears only if logo bytes exist and
     * the logo is not the default one. When false, the watermark frame is hidden and the header
     * height is never read for it.
     */
    public final boolean showLogoWatermark;
    /**
     * Decides where the signature appears for orders that are not samples. When true,
     * createTotalView draws the signature inside the totals block, createPageContainer hides the
     * page-level signature frame, and createTermsView hides its signature space and tightens its
     * spacing. When false, the signature sits in the page frame beside the terms. Sample orders
     * take the page-frame path whatever this flag says, because every check pairs it with
     * !isSampleOrder().
     */
    public final boolean signatureBelowTotal;
    public final boolean includeAttachmentsInPdf;
    public final ItemTaxDiscountMode taxDiscountMode;
    public final int[] fullSectionOrder;
    public final int[] taxOnlySectionOrder;
    public final int[] discountOnlySectionOrder;
    public final int[] noTaxSectionOrder;

    /**
     * Every preference is read once, here. A builder therefore keeps the settings that were in
     * force when it was created, and a change to those settings only affects pages built by a new
     * TemplatePageBuilder. The store comes from EncryptedSettings.provider for the given Context.
     * The same Context also creates the DrawableFactory that the builder keeps for the life of the
     * object.
     */
    public TemplatePageBuilder(Context context) {
        this.drawableFactory = new DrawableFactory(context);
        this.layoutWeightHelper = new LayoutWeightHelper(7);
        // All boolean keys default to false when they have never been written. A fresh install
        // therefore renders without an index column and without a watermark, and puts the
        // signature on the page frame next to the terms rather than under the total. Key strings
        // must match the ones the settings screens write. A typo here silently falls back to false
        // instead of failing.
        PreferencesStore preferencesStore = EncryptedSettings.provider.get(context).prefs;
        this.showItemIndex = preferencesStore.getBoolean("item_index_in_po", false);
        this.showLogoWatermark = preferencesStore.getBoolean("business_logo_watermark", false);
        this.signatureBelowTotal = preferencesStore.getBoolean("signature_below_the_total", false);
        this.includeAttachmentsInPdf = preferencesStore.getBoolean("include_attachments_in_pdf", false);
        ItemTaxDiscountMode.Companion companion = ItemTaxDiscountMode.Companion;
        ItemTaxDiscountMode perc = ItemTaxDiscountMode.PERCENTAGE;
        // getString is given the PERCENTAGE key as its default but may still return null, so the
        // null case falls back to that key a second time. Either way fromKey always receives a
        // non-null key. Stored keys that fromKey does not recognise are handled inside fromKey,
        // not in this constructor, so any such fallback rule lives in the companion object.
        String string = preferencesStore.getString("item_tax_discount_mode", perc.getKey());
        this.taxDiscountMode = companion.fromKey(string != null ? string : perc.getKey());
        // The entries are the view-type codes this class assigns to its ViewInfo objects: 0
        // header, 1 address, 2 item column headings, 3 item row, 4 totals, 5 terms, 6 page count,
        // 7 spacer. Read that way, fullSectionOrder lists header, address, headings, row, totals,
        // spacer, terms. noTaxSectionOrder lists header, headings, row, totals, spacer, terms and
        // then page count. The codes must stay in step with the switch in createPageContainer.
        this.fullSectionOrder = new int[]{0, 1, 2, 3, 4, 7, 5};
        this.taxOnlySectionOrder = new int[]{0, 1, 2, 3, 7, 6};
        this.discountOnlySectionOrder = new int[]{0, 2, 3, 7, 6};
        this.noTaxSectionOrder = new int[]{0, 2, 3, 4, 7, 5, 6};
    }

    /**
     * The whole section becomes right-to-left only when the business language code equals "ar",
     * compared without regard to case. Any other code gets left-to-right, including forms such as
     * "ar-EG", because the comparison is exact rather than a prefix test. Children inherit layout
     * direction by default, so setting it on the section root mirrors every start/end constraint
     * and relative padding beneath it.
     */
    public static void applyRtlDirection(ConstraintLayout layout, PurchaseOrder poData) {
        if ("ar".equalsIgnoreCase(poData.getBusinessInfo().getLanguageInfo().getLanguageCode())) {
            layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Shows or hides the discount and tax columns together with their dividers inside one table
     * section. It changes the description column's weight so the remaining columns share the
     * width, and returns which of the four combinations it applied. Example: allowTax true and
     * allowDiscount false shows tax, makes discount and its divider GONE, sets the description
     * weight to 2.05 and returns TAX. The item row, the column headings and the totals each call
     * this with their own views, so all three tables line up column for column.
     */
    public static TaxDiscountVisibility applyTaxDiscountVisibility(View discountTextView, View discountDivider, View taxTextView, View taxDivider, View descriptionColumn, boolean allowDiscount, boolean allowTax) {
        if (allowTax && allowDiscount) {
            // GONE removes the column from the layout instead of only blanking it, which lets the
            // weights redistribute.
            discountTextView.setVisibility(View.VISIBLE);
            discountDivider.setVisibility(View.VISIBLE);
            taxTextView.setVisibility(View.VISIBLE);
            taxDivider.setVisibility(View.VISIBLE);
            // With both optional columns shown the description weight is 2.56. The single-column
            // cases use 2.05 and the no-column case uses 2.34. Whatever value is chosen, it is
            // written to the description column in all three table sections through this one
            // method. Changing a weight here therefore moves the item rows, the headings and the
            // totals together, and keeps their column boundaries aligned.
            setLinearWeight(descriptionColumn, 2.56f);
            return TaxDiscountVisibility.TAX_AND_DISCOUNT;
        }
        if (allowTax) {
            taxTextView.setVisibility(View.VISIBLE);
            taxDivider.setVisibility(View.VISIBLE);
            discountTextView.setVisibility(View.GONE);
            discountDivider.setVisibility(View.GONE);
            setLinearWeight(descriptionColumn, 2.05f);
            return TaxDiscountVisibility.TAX;
        }
        if (allowDiscount) {
            discountTextView.setVisibility(View.VISIBLE);
            discountDivider.setVisibility(View.VISIBLE);
            taxTextView.setVisibility(View.GONE);
            taxDivider.setVisibility(View.GONE);
            setLinearWeight(descriptionColumn, 2.05f);
            return TaxDiscountVisibility.DISCOUNT;
        }
        discountTextView.setVisibility(View.GONE);
        discountDivider.setVisibility(View.GONE);
        taxTextView.setVisibility(View.GONE);
        taxDivider.setVisibility(View.GONE);
        // The no-column branch sets the description weight to 2.34 and returns NONE.
        // createTotalView turns that result into anchoring the notes and totals to the price
        // divider, because neither the discount divider nor the tax divider is visible in this
        // case.
        setLinearWeight(descriptionColumn, 2.34f);
        return TaxDiscountVisibility.NONE;
    }

    /**
     * Writes the weight into whichever parameter type the view's parent uses. A LinearLayout child
     * gets weight. A ConstraintLayout child gets horizontalWeight, which ConstraintLayout only
     * honours for views in a horizontal chain. Any other parameter type is left unchanged, and so
     * is a view with no layout parameters yet, because both instanceof tests are false for null.
     * The new weight is picked up by the next measure pass, which is why the builders call this
     * before they measure.
     */
    public static void setLinearWeight(View view, float weight) {
        ViewGroup.LayoutParams targetParams = view.getLayoutParams();
        if (targetParams instanceof LinearLayout.LayoutParams) {
            targetParams = view.getLayoutParams();
            ((LinearLayout.LayoutParams) targetParams).weight = weight;
        } else if (targetParams instanceof ConstraintLayout.LayoutParams) {
            targetParams = view.getLayoutParams();
            ((ConstraintLayout.LayoutParams) targetParams).horizontalWeight = weight;
        }
    }

    /**
     * Builds a zero-size view with weight 1. Inside the page's LinearLayout it takes whatever
     * space the other children leave along the container's orientation, which pushes any section
     * listed after it to the far end. Its ViewInfo reports type 7 and a height of 0, so a
     * height-based page plan counts it as taking no room. createPageContainer calls this again
     * whenever a listed spacer is already attached to another parent.
     */
    public static ViewInfo createSpacer(Context context) {
        View spacerView = new View(context);
        LinearLayout.LayoutParams spacerLayoutParams = new LinearLayout.LayoutParams(0, 0);
        spacerLayoutParams.weight = 1.0f;
        spacerView.setLayoutParams(spacerLayoutParams);
        return new ViewInfo(spacerView, 7, 0);
    }

    /**
     * Returns the device's default Locale when its language matches the order's language code,
     * which keeps the device's country and variant for date formatting. Otherwise it returns a
     * bare Locale built from the code. Example: with a default of en_US, code "en" gives en_US,
     * while code "de" gives a Locale with language "de" and no country. Every date in the address
     * and header sections is formatted with the result, together with the business's date pattern.
     */
    public static Locale getOrderLocale(PurchaseOrder poData) {
        String languageCode = poData.getBusinessInfo().getLanguageInfo().getLanguageCode();
        Locale locale = new Locale(languageCode);
        return !StringUtilsKt.equalsIgnoreCase(Locale.getDefault().getLanguage(), locale.getLanguage(), true)
                ? locale
                : Locale.getDefault();
    }

    /**
     * Runs only for language code "ar". It reads the view's start, top, end and bottom padding and
     * passes them back through setPadding, whose parameters are left, top, right and bottom. For
     * other languages the view's padding is not touched at all. The amount-heading and total texts
     * go through this, and so does the type-1 header title.
     */
    public static void applyRtlPadding(TextView amountText, PurchaseOrder poData) {
        if ("ar".equalsIgnoreCase(poData.getBusinessInfo().getLanguageInfo().getLanguageCode())) {
            amountText.setPadding(amountText.getPaddingStart(), amountText.getPaddingTop(), amountText.getPaddingEnd(), amountText.getPaddingBottom());
        }
    }

    /**
     * A null string leaves both views exactly as they were inflated, text and visibility included.
     * A non-null string is always set as the text, and its length decides visibility: empty makes
     * the value view and its optional companion GONE, non-empty makes both VISIBLE. Example: an
     * empty vendor email hides only that line, while an empty notes string also hides the note
     * heading passed as textView2. Because GONE views take no space, the remaining lines close up.
     */
    public static void setTextOrHide(TextView textView, String str, TextView textView2) {
        if (str != null) {
            textView.setText(str);
            textView.setVisibility(str.length() > 0 ? View.VISIBLE : View.GONE);
            if (textView2 != null) {
                textView2.setVisibility(str.length() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Inflates one of three address layouts chosen by template type: 1 or 2, 3, or any other
     * value. It fills the vendor and recipient blocks and returns the section as view type 1, with
     * its height measured at measureWidth. Types 1 and 2 also carry the order number and dates,
     * which the type-1 and type-2 headers do not show. The default layout adds a business block
     * instead. If a required child cannot be found and ErrorHelper.fail returns, the method
     * returns null.
     */
    public final ViewInfo createAddressView(Context context, PurchaseOrder poData, int measureWidth, Template template) {
        switch (template.getType()) {
            case 1:
            case 2: {
                // Inflated with no parent and attachToRoot false, so the root gets no layout
                // parameters from a parent. Width and height parameters are therefore set
                // explicitly before the measure at the end of this branch.
                // R.layout.layout_tpl_po_address_one serves both type 1 and type 2. The only
                // difference between the two is the guideline position used when the recipient is
                // empty.
                View inflate = LayoutInflater.from(context).inflate(R.layout.layout_tpl_po_address_one, null, false);
                // i always holds the ID that is about to be looked up. When a lookup returns null,
                // the nested checks unwind to the error call, which turns exactly that ID into its
                // resource name. Keep each assignment directly before its lookup when adding or
                // reordering views, or the message will name the wrong child.
                int i = R.id.constraintInfo;
                // Several children are only checked for presence and are not otherwise used:
                // constraintInfo, leftTopView, llVendor, rightTopView and topView. They are still
                // required. Removing any of them from the layout sends every type-1 or type-2
                // address build down the error path instead of rendering the page.
                if ((ConstraintLayout) ViewFinder.find(inflate, R.id.constraintInfo) != null) {
                    i = R.id.guideline;
                    Guideline guidAddress = (Guideline) ViewFinder.find(inflate, R.id.guideline);
                    if (guidAddress != null) {
                        i = R.id.guideline2;
                        Guideline guidAddressTmp = (Guideline) ViewFinder.find(inflate, R.id.guideline2);
                        if (guidAddressTmp != null) {
                            i = R.id.leftTopView;
                            if (ViewFinder.find(inflate, R.id.leftTopView) != null) {
                                i = R.id.llShipTo;
                                LinearLayout llShipTo = (LinearLayout) ViewFinder.find(inflate, R.id.llShipTo);
                                if (llShipTo != null) {
                                    i = R.id.llVendor;
                                    if ((LinearLayout) ViewFinder.find(inflate, R.id.llVendor) != null) {
                                        i = R.id.rightTopView;
                                        if (ViewFinder.find(inflate, R.id.rightTopView) != null) {
                                            i = R.id.topView;
                                            if (ViewFinder.find(inflate, R.id.topView) != null) {
                                                i = R.id.tvDeliveryDateText;
                                                TextView tvDeliveryDateText = (TextView) ViewFinder.find(inflate, R.id.tvDeliveryDateText);
                                                if (tvDeliveryDateText != null) {
                                                    i = R.id.tvOrderDateText;
                                                    TextView tvOrderDateText = (TextView) ViewFinder.find(inflate, R.id.tvOrderDateText);
                                                    if (tvOrderDateText != null) {
                                                        i = R.id.tvPONoText;
                                                        TextView tvPONoText = (TextView) ViewFinder.find(inflate, R.id.tvPONoText);
                                                        if (tvPONoText != null) {
                                                            i = R.id.tvTplPOCreateDate;
                                                            TextView tvTplPOCreateDate = (TextView) ViewFinder.find(inflate, R.id.tvTplPOCreateDate);
                                                            if (tvTplPOCreateDate != null) {
                                                                i = R.id.tvTplPODeliveryDate;
                                                                TextView tvTplPODeliveryDate = (TextView) ViewFinder.find(inflate, R.id.tvTplPODeliveryDate);
                                                                if (tvTplPODeliveryDate != null) {
                                                                    i = R.id.tvTplPONo;
                                                                    TextView tvTplPONo = (TextView) ViewFinder.find(inflate, R.id.tvTplPONo);
                                                                    if (tvTplPONo != null) {
                                                                        i = R.id.tvTplRecipientAddress1;
                                                                        TextView tvTplRecipientAddress1 = (TextView) ViewFinder.find(inflate, R.id.tvTplRecipientAddress1);
                                                                        if (tvTplRecipientAddress1 != null) {
                                                                            i = R.id.tvTplRecipientAddress2;
                                                                            TextView tvTplRecipientAddress2 = (TextView) ViewFinder.find(inflate, R.id.tvTplRecipientAddress2);
                                                                            if (tvTplRecipientAddress2 != null) {
                                                                                i = R.id.tvTplRecipientEmail;
                                                                                TextView tvTplRecipientEmail = (TextView) ViewFinder.find(inflate, R.id.tvTplRecipientEmail);
                                                                                if (tvTplRecipientEmail != null) {
                                                                                    i = R.id.tvTplRecipientName;
                                                                                    TextView tvTplRecipientName = (TextView) ViewFinder.find(inflate, R.id.tvTplRecipientName);
                                                                                    if (tvTplRecipientName != null) {
                                                                                        i = R.id.tvTplRecipientPhone;
                                                                                        TextView tvTplRecipientPhone = (TextView) ViewFinder.find(inflate, R.id.tvTplRecipientPhone);
                                                                                        if (tvTplRecipientPhone != null) {
                                                                                            i = R.id.tvTplShipTo;
                                                                                            TextView tvTplShipTo = (TextView) ViewFinder.find(inflate, R.id.tvTplShipTo);
                                                                                            if (tvTplShipTo != null) {
                                                                                                i = R.id.tvTplVendor;
                                                                                                TextView tvTplVendor = (TextView) ViewFinder.find(inflate, R.id.tvTplVendor);
                                                                                                if (tvTplVendor != null) {
                                                                                                    i = R.id.tvTplVendorAddress1;
                                                                                                    TextView tvTplVendorAddress1 = (TextView) ViewFinder.find(inflate, R.id.tvTplVendorAddress1);
                                                                                                    if (tvTplVendorAddress1 != null) {
                                                                                                        i = R.id.tvTplVendorAddress2;
                                                                                                        TextView tvTplVendorAddress2 = (TextView) ViewFinder.find(inflate, R.id.tvTplVendorAddress2);
                                                                                                        if (tvTplVendorAddress2 != null) {
                                                                                                            i = R.id.tvTplVendorEmail;
                                                                                                            TextView tvTplVendorEmail = (TextView) ViewFinder.find(inflate, R.id.tvTplVendorEmail);
                                                                                                            if (tvTplVendorEmail != null) {
                                                                                                                i = R.id.tvTplVendorName;
                                                                                                                TextView tvTplVendorName = (TextView) ViewFinder.find(inflate, R.id.tvTplVendorName);
                                                                                                                if (tvTplVendorName != null) {
                                                                                                                    i = R.id.tvTplVendorPhone;
                                                                                                                    TextView tvTplVendorPhone = (TextView) ViewFinder.find(inflate, R.id.tvTplVendorPhone);
                                                                                                                    if (tvTplVendorPhone != null) {
                                                                                                                        i = R.id.tvTplVendorTaxInfo;
                                                                                                                        TextView tvTplVendorTaxInfo = (TextView) ViewFinder.find(inflate, R.id.tvTplVendorTaxInfo);
                                                                                                                        if (tvTplVendorTaxInfo != null) {
                                                                                                                            ConstraintLayout apply = (ConstraintLayout) inflate;
                                                                                                                            // Width is fixed to measureWidth and height is
                                                                                                                            // WRAP_CONTENT (-2). measureHeight later measures
                                                                                                                            // with an exact width and no height limit, so the
                                                                                                                            // reported height is exactly what the content needs
                                                                                                                            // at that width. createPageContainer adds the view
                                                                                                                            // to its LinearLayout, which adapts these plain
                                                                                                                            // ViewGroup parameters to its own type when the view
                                                                                                                            // is added.
                                                                                                                            apply.setLayoutParams(new ViewGroup.LayoutParams(measureWidth, -2));
                                                                                                                            tvTplPONo.setText(poData.getPurchaseOrderInfo().getNumber());
                                                                                                                            tvPONoText.setText(poData.getPurchaseOrderInfo().getNumberTitleOrDefault(context));
                                                                                                                            // The order date uses the business's date pattern
                                                                                                                            // and the locale from getOrderLocale.
                                                                                                                            // Locale-dependent parts such as month names follow
                                                                                                                            // the device locale only when the device language
                                                                                                                            // matches the order language, and otherwise follow
                                                                                                                            // the order language. The delivery date below uses
                                                                                                                            // the same pattern and locale, so both dates on a
                                                                                                                            // page are always written the same way.
                                                                                                                            tvTplPOCreateDate.setText(DateUtils.formatDate(poData.getPurchaseOrderInfo().getOrderDate(), poData.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getOrderLocale(poData)));
                                                                                                                            // A delivery date of 0 or less counts as unset. Both
                                                                                                                            // the date value and its label are then hidden, so
                                                                                                                            // the section never prints a formatted date for an
                                                                                                                            // order without one. Only the value view receives
                                                                                                                            // text, and only in the positive case. The label
                                                                                                                            // keeps its layout text in both cases.
                                                                                                                            if (poData.getPurchaseOrderInfo().getDeliveryDate() > 0L) {
                                                                                                                                tvTplPODeliveryDate.setText(DateUtils.formatDate(poData.getPurchaseOrderInfo().getDeliveryDate(), poData.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getOrderLocale(poData)));
                                                                                                                            } else {
                                                                                                                                tvTplPODeliveryDate.setVisibility(View.GONE);
                                                                                                                                tvDeliveryDateText.setVisibility(View.GONE);
                                                                                                                            }
                                                                                                                            // Every vendor and recipient line goes through
                                                                                                                            // setTextOrHide. Empty fields collapse and the
                                                                                                                            // remaining lines close up, while null fields keep
                                                                                                                            // whatever text the layout defines. Tax info is
                                                                                                                            // built by getTaxInfo with the Context, so it is
                                                                                                                            // produced here at build time rather than read as a
                                                                                                                            // stored string.
                                                                                                                            setTextOrHide(tvTplVendorName, poData.getVendorInfo().getVendorName(), null);
                                                                                                                            setTextOrHide(tvTplVendorEmail, poData.getVendorInfo().getVendorEmail(), null);
                                                                                                                            setTextOrHide(tvTplVendorAddress1, poData.getVendorInfo().getVendorAddressL1(), null);
                                                                                                                            setTextOrHide(tvTplVendorAddress2, poData.getVendorInfo().getVendorAddressL2(), null);
                                                                                                                            setTextOrHide(tvTplVendorPhone, poData.getVendorInfo().getVendorPhone(), null);
                                                                                                                            setTextOrHide(tvTplVendorTaxInfo, poData.getVendorInfo().getTaxInfo(context), null);
                                                                                                                            setTextOrHide(tvTplRecipientName, poData.getRecipientInfo().getRecipientName(), null);
                                                                                                                            setTextOrHide(tvTplRecipientEmail, poData.getRecipientInfo().getRecipientEmail(), null);
                                                                                                                            setTextOrHide(tvTplRecipientAddress1, poData.getRecipientInfo().getRecipientAddressL1(), null);
                                                                                                                            setTextOrHide(tvTplRecipientAddress2, poData.getRecipientInfo().getRecipientAddressL2(), null);
                                                                                                                            setTextOrHide(tvTplRecipientPhone, poData.getRecipientInfo().getRecipientPhone(), null);
                                                                                                                            // An empty recipient name hides the whole ship-to
                                                                                                                            // column and moves both guidelines. guideline2 goes
                                                                                                                            // to 0.515 for type 1 and 0.572 for type 2, and
                                                                                                                            // guideline goes to 0.5. The name is tested with
                                                                                                                            // length() directly, so this check needs a non-null
                                                                                                                            // recipient name. A recipient with only an address
                                                                                                                            // or email still shows the ship-to column, because
                                                                                                                            // only the name is tested.
                                                                                                                            if (poData.getRecipientInfo().getRecipientName().length() == 0) {
                                                                                                                                llShipTo.setVisibility(View.GONE);
                                                                                                                                guidAddressTmp.setGuidelinePercent(template.getType() == 1 ? 0.515f : 0.572f);
                                                                                                                                guidAddress.setGuidelinePercent(0.5f);
                                                                                                                            }
                                                                                                                            // Every address text, headings included, gets the
                                                                                                                            // template's page text colour, parsed once here.
                                                                                                                            // Headers use the separate header text colour, so
                                                                                                                            // the two sections can differ in colour on the same
                                                                                                                            // page. ColorParser.parseColor must accept whatever
                                                                                                                            // string the template stores.
                                                                                                                            int pageTextColor = ColorParser.parseColor(template.getPageTextColor());
                                                                                                                            tvTplVendor.setTextColor(pageTextColor);
                                                                                                                            tvTplShipTo.setTextColor(pageTextColor);
                                                                                                                            tvTplVendorName.setTextColor(pageTextColor);
                                                                                                                            tvTplVendorEmail.setTextColor(pageTextColor);
                                                                                                                            tvTplVendorAddress1.setTextColor(pageTextColor);
                                                                                                                            tvTplVendorAddress2.setTextColor(pageTextColor);
                                                                                                                            tvTplVendorPhone.setTextColor(pageTextColor);
                                                                                                                            tvTplVendorTaxInfo.setTextColor(pageTextColor);
                                                                                                                            tvTplRecipientName.setTextColor(pageTextColor);
                                                                                                                            tvTplRecipientEmail.setTextColor(pageTextColor);
                                                                                                                            tvTplRecipientPhone.setTextColor(pageTextColor);
                                                                                                                            tvTplRecipientAddress1.setTextColor(pageTextColor);
                                                                                                                            tvTplRecipientAddress2.setTextColor(pageTextColor);
                                                                                                                            tvTplPONo.setTextColor(pageTextColor);
                                                                                                                            tvTplPOCreateDate.setTextColor(pageTextColor);
                                                                                                                            tvTplPODeliveryDate.setTextColor(pageTextColor);
                                                                                                                            tvPONoText.setTextColor(pageTextColor);
                                                                                                                            tvOrderDateText.setTextColor(pageTextColor);
                                                                                                                            tvDeliveryDateText.setTextColor(pageTextColor);
                                                                                                                            // Direction is set on the section root after all
                                                                                                                            // visibility changes. The height measured next
                                                                                                                            // therefore includes only the lines that are still
                                                                                                                            // visible. The result carries type 1, so
                                                                                                                            // createPageContainer rebuilds an attached address
                                                                                                                            // through this same method with the same template,
                                                                                                                            // and gets the same layout variant back.
                                                                                                                            applyRtlDirection(apply, poData);
                                                                                                                            return new ViewInfo(apply, 1, measureHeight(apply, measureWidth));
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
                // Reached only when one of the lookups above returned null. getResourceName turns
                // the recorded ID into its full resource name for the message. If ErrorHelper.fail
                // returns normally the method returns null, so a caller that uses the result has
                // to allow for a null ViewInfo.
                ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                return null;
            }
            case 3: {
                // Type 3 uses layout_tpl_po_address_two. It holds only vendor and recipient
                // blocks: no order number and no dates, which the type-3 header shows instead.
                // There is also no guideline change for an empty recipient, so the ship-to block
                // keeps its place and only its empty lines are hidden.
                View inflate2 = LayoutInflater.from(context).inflate(R.layout.layout_tpl_po_address_two, null, false);
                // Same ID-tracking as the other variants: i2 is set to each ID just before its
                // lookup. A failed lookup is therefore reported under the right resource name.
                // centerView, guideline, leftTopView, llShipTo, llVendor, rightTopView, topView
                // and tvTplShipTo are presence-only checks in this variant.
                int i2 = R.id.centerView;
                if (ViewFinder.find(inflate2, R.id.centerView) != null) {
                    i2 = R.id.guideline;
                    if ((Guideline) ViewFinder.find(inflate2, R.id.guideline) != null) {
                        i2 = R.id.leftTopView;
                        if (ViewFinder.find(inflate2, R.id.leftTopView) != null) {
                            i2 = R.id.llShipTo;
                            if ((LinearLayout) ViewFinder.find(inflate2, R.id.llShipTo) != null) {
                                i2 = R.id.llVendor;
                                if ((LinearLayout) ViewFinder.find(inflate2, R.id.llVendor) != null) {
                                    i2 = R.id.rightTopView;
                                    if (ViewFinder.find(inflate2, R.id.rightTopView) != null) {
                                        i2 = R.id.topView;
                                        if (ViewFinder.find(inflate2, R.id.topView) != null) {
                                            i2 = R.id.tvTplRecipientAddress1;
                                            TextView tvTplRecipientAddress12 = (TextView) ViewFinder.find(inflate2, R.id.tvTplRecipientAddress1);
                                            if (tvTplRecipientAddress12 != null) {
                                                i2 = R.id.tvTplRecipientAddress2;
                                                TextView tvTplRecipientAddress22 = (TextView) ViewFinder.find(inflate2, R.id.tvTplRecipientAddress2);
                                                if (tvTplRecipientAddress22 != null) {
                                                    i2 = R.id.tvTplRecipientEmail;
                                                    TextView tvTplRecipientEmail2 = (TextView) ViewFinder.find(inflate2, R.id.tvTplRecipientEmail);
                                                    if (tvTplRecipientEmail2 != null) {
                                                        i2 = R.id.tvTplRecipientName;
                                                        TextView tvTplRecipientName2 = (TextView) ViewFinder.find(inflate2, R.id.tvTplRecipientName);
                                                        if (tvTplRecipientName2 != null) {
                                                            i2 = R.id.tvTplRecipientPhone;
                                                            TextView tvTplRecipientPhone2 = (TextView) ViewFinder.find(inflate2, R.id.tvTplRecipientPhone);
                                                            if (tvTplRecipientPhone2 != null) {
                                                                i2 = R.id.tvTplShipTo;
                                                                if ((TextView) ViewFinder.find(inflate2, R.id.tvTplShipTo) != null) {
                                                                    i2 = R.id.tvTplVendor;
                                                                    TextView tvTplVendorTwo = (TextView) ViewFinder.find(inflate2, R.id.tvTplVendor);
                                                                    if (tvTplVendorTwo != null) {
                                                                        i2 = R.id.tvTplVendorAddress1;
                                                                        TextView tvTplVendorAddress12 = (TextView) ViewFinder.find(inflate2, R.id.tvTplVendorAddress1);
                                                                        if (tvTplVendorAddress12 != null) {
                                                                            i2 = R.id.tvTplVendorAddress2;
                                                                            TextView tvTplVendorAddress22 = (TextView) ViewFinder.find(inflate2, R.id.tvTplVendorAddress2);
                                                                            if (tvTplVendorAddress22 != null) {
                                                                                i2 = R.id.tvTplVendorEmail;
                                                                                TextView tvTplVendorEmail2 = (TextView) ViewFinder.find(inflate2, R.id.tvTplVendorEmail);
                                                                                if (tvTplVendorEmail2 != null) {
                                                                                    i2 = R.id.tvTplVendorName;
                                                                                    TextView tvTplVendorName2 = (TextView) ViewFinder.find(inflate2, R.id.tvTplVendorName);
                                                                                    if (tvTplVendorName2 != null) {
                                                                                        i2 = R.id.tvTplVendorPhone;
                                                                                        TextView tvTplVendorPhone2 = (TextView) ViewFinder.find(inflate2, R.id.tvTplVendorPhone);
                                                                                        if (tvTplVendorPhone2 != null) {
                                                                                            i2 = R.id.tvTplVendorTaxInfo;
                                                                                            TextView tvTplVendorTaxInfo2 = (TextView) ViewFinder.find(inflate2, R.id.tvTplVendorTaxInfo);
                                                                                            if (tvTplVendorTaxInfo2 != null) {
                                                                                                ConstraintLayout apply2 = (ConstraintLayout) inflate2;
                                                                                                // Width fixed to measureWidth and height
                                                                                                // WRAP_CONTENT, the same as the type-1/2 variant.
                                                                                                // Both variants therefore report heights measured
                                                                                                // under the same rules, and a page plan can mix them
                                                                                                // by template type without changing how it adds up
                                                                                                // heights.
                                                                                                apply2.setLayoutParams(new ViewGroup.LayoutParams(measureWidth, -2));
                                                                                                // Vendor and recipient lines go through
                                                                                                // setTextOrHide exactly as in the type-1/2 variant.
                                                                                                // An empty string collapses its line. Null keeps the
                                                                                                // layout's text.
                                                                                                setTextOrHide(tvTplVendorName2, poData.getVendorInfo().getVendorName(), null);
                                                                                                setTextOrHide(tvTplVendorEmail2, poData.getVendorInfo().getVendorEmail(), null);
                                                                                                setTextOrHide(tvTplVendorAddress12, poData.getVendorInfo().getVendorAddressL1(), null);
                                                                                                setTextOrHide(tvTplVendorAddress22, poData.getVendorInfo().getVendorAddressL2(), null);
                                                                                                setTextOrHide(tvTplVendorPhone2, poData.getVendorInfo().getVendorPhone(), null);
                                                                                                setTextOrHide(tvTplVendorTaxInfo2, poData.getVendorInfo().getTaxInfo(context), null);
                                                                                                setTextOrHide(tvTplRecipientName2, poData.getRecipientInfo().getRecipientName(), null);
                                                                                                setTextOrHide(tvTplRecipientEmail2, poData.getRecipientInfo().getRecipientEmail(), null);
                                                                                                setTextOrHide(tvTplRecipientAddress12, poData.getRecipientInfo().getRecipientAddressL1(), null);
                                                                                                setTextOrHide(tvTplRecipientAddress22, poData.getRecipientInfo().getRecipientAddressL2(), null);
                                                                                                setTextOrHide(tvTplRecipientPhone2, poData.getRecipientInfo().getRecipientPhone(), null);
                                                                                                // One colour for the vendor heading and every vendor
                                                                                                // and recipient line. It is parsed from the
                                                                                                // template's page text colour, the same source the
                                                                                                // terms, notes and page count use.
                                                                                                int pageTextColor2 = ColorParser.parseColor(template.getPageTextColor());
                                                                                                tvTplVendorTwo.setTextColor(pageTextColor2);
                                                                                                tvTplVendorName2.setTextColor(pageTextColor2);
                                                                                                tvTplVendorEmail2.setTextColor(pageTextColor2);
                                                                                                tvTplVendorAddress12.setTextColor(pageTextColor2);
                                                                                                tvTplVendorAddress22.setTextColor(pageTextColor2);
                                                                                                tvTplVendorPhone2.setTextColor(pageTextColor2);
                                                                                                tvTplVendorTaxInfo2.setTextColor(pageTextColor2);
                                                                                                tvTplRecipientName2.setTextColor(pageTextColor2);
                                                                                                tvTplRecipientEmail2.setTextColor(pageTextColor2);
                                                                                                tvTplRecipientAddress12.setTextColor(pageTextColor2);
                                                                                                tvTplRecipientAddress22.setTextColor(pageTextColor2);
                                                                                                tvTplRecipientPhone2.setTextColor(pageTextColor2);
                                                                                                // The result is type 1, as in the other address
                                                                                                // variants. The measured height is taken after every
                                                                                                // setTextOrHide call, so lines that collapsed do not
                                                                                                // add to it.
                                                                                                applyRtlDirection(apply2, poData);
                                                                                                return new ViewInfo(apply2, 1, measureHeight(apply2, measureWidth));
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
                ErrorHelper.fail("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
                return null;
            }
            default: {
                // Any type other than 1, 2 or 3, including 0, uses layout_tpl_po_address. It adds
                // a business block with name, two address lines, email, phone, website and tax
                // info. This pairs with the default header, which shows only the title, order
                // number, dates and a divider, so on default-type pages the business details
                // appear here in the address section.
                View inflate3 = LayoutInflater.from(context).inflate(R.layout.layout_tpl_po_address, null, false);
                // i3 follows the same rule as the other branches: each ID is recorded just before
                // its lookup, so a missing child is named correctly in the error message.
                // centerView, centerViewSecond, guideline2, leftTopView, topView and tvTplShipTo
                // are checked only for presence.
                int i3 = R.id.centerView;
                if (ViewFinder.find(inflate3, R.id.centerView) != null) {
                    i3 = R.id.centerViewSecond;
                    if (ViewFinder.find(inflate3, R.id.centerViewSecond) != null) {
                        i3 = R.id.guideline;
                        Guideline guidAddressThree = (Guideline) ViewFinder.find(inflate3, R.id.guideline);
                        if (guidAddressThree != null) {
                            i3 = R.id.guideline2;
                            if ((Guideline) ViewFinder.find(inflate3, R.id.guideline2) != null) {
                                i3 = R.id.leftTopView;
                                if (ViewFinder.find(inflate3, R.id.leftTopView) != null) {
                                    i3 = R.id.llShipTo;
                                    LinearLayout llShipToThree = (LinearLayout) ViewFinder.find(inflate3, R.id.llShipTo);
                                    if (llShipToThree != null) {
                                        i3 = R.id.llVendor;
                                        LinearLayout llVendorThree = (LinearLayout) ViewFinder.find(inflate3, R.id.llVendor);
                                        if (llVendorThree != null) {
                                            i3 = R.id.rightTopView;
                                            View rightViewThree = ViewFinder.find(inflate3, R.id.rightTopView);
                                            if (rightViewThree != null) {
                                                i3 = R.id.topView;
                                                if (ViewFinder.find(inflate3, R.id.topView) != null) {
                                                    i3 = R.id.tvTplBusinessAddress1;
                                                    TextView tvTplBusinessAddress13 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessAddress1);
                                                    if (tvTplBusinessAddress13 != null) {
                                                        i3 = R.id.tvTplBusinessAddress2;
                                                        TextView tvTplBusinessAddress23 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessAddress2);
                                                        if (tvTplBusinessAddress23 != null) {
                                                            i3 = R.id.tvTplBusinessEmail;
                                                            TextView tvTplBusinessEmail2 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessEmail);
                                                            if (tvTplBusinessEmail2 != null) {
                                                                i3 = R.id.tvTplBusinessName;
                                                                TextView tvTplBusinessName2 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessName);
                                                                if (tvTplBusinessName2 != null) {
                                                                    i3 = R.id.tvTplBusinessPhone;
                                                                    TextView tvTplBusinessPhone2 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessPhone);
                                                                    if (tvTplBusinessPhone2 != null) {
                                                                        i3 = R.id.tvTplBusinessTaxInfo;
                                                                        TextView tvTplBusinessTaxInfo2 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessTaxInfo);
                                                                        if (tvTplBusinessTaxInfo2 != null) {
                                                                            i3 = R.id.tvTplBusinessWebsite;
                                                                            TextView tvTplBusinessWebsite2 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessWebsite);
                                                                            if (tvTplBusinessWebsite2 != null) {
                                                                                i3 = R.id.tvTplFrom;
                                                                                TextView tvTplFromThree = (TextView) ViewFinder.find(inflate3, R.id.tvTplFrom);
                                                                                if (tvTplFromThree != null) {
                                                                                    i3 = R.id.tvTplRecipientAddress1;
                                                                                    TextView tvTplRecipientAddress13 = (TextView) ViewFinder.find(inflate3, R.id.tvTplRecipientAddress1);
                                                                                    if (tvTplRecipientAddress13 != null) {
                                                                                        i3 = R.id.tvTplRecipientAddress2;
                                                                                        TextView tvTplRecipientAddress23 = (TextView) ViewFinder.find(inflate3, R.id.tvTplRecipientAddress2);
                                                                                        if (tvTplRecipientAddress23 != null) {
                                                                                            i3 = R.id.tvTplRecipientEmail;
                                                                                            TextView tvTplRecipientEmail3 = (TextView) ViewFinder.find(inflate3, R.id.tvTplRecipientEmail);
                                                                                            if (tvTplRecipientEmail3 != null) {
                                                                                                i3 = R.id.tvTplRecipientName;
                                                                                                TextView tvTplRecipientName3 = (TextView) ViewFinder.find(inflate3, R.id.tvTplRecipientName);
                                                                                                if (tvTplRecipientName3 != null) {
                                                                                                    i3 = R.id.tvTplRecipientPhone;
                                                                                                    TextView tvTplRecipientPhone3 = (TextView) ViewFinder.find(inflate3, R.id.tvTplRecipientPhone);
                                                                                                    if (tvTplRecipientPhone3 != null) {
                                                                                                        i3 = R.id.tvTplShipTo;
                                                                                                        if ((TextView) ViewFinder.find(inflate3, R.id.tvTplShipTo) != null) {
                                                                                                            i3 = R.id.tvTplVendor;
                                                                                                            TextView tvTplVendorThree = (TextView) ViewFinder.find(inflate3, R.id.tvTplVendor);
                                                                                                            if (tvTplVendorThree != null) {
                                                                                                                i3 = R.id.tvTplVendorAddress1;
                                                                                                                TextView tvTplVendorAddress13 = (TextView) ViewFinder.find(inflate3, R.id.tvTplVendorAddress1);
                                                                                                                if (tvTplVendorAddress13 != null) {
                                                                                                                    i3 = R.id.tvTplVendorAddress2;
                                                                                                                    TextView tvTplVendorAddress23 = (TextView) ViewFinder.find(inflate3, R.id.tvTplVendorAddress2);
                                                                                                                    if (tvTplVendorAddress23 != null) {
                                                                                                                        i3 = R.id.tvTplVendorEmail;
                                                                                                                        TextView tvTplVendorEmail3 = (TextView) ViewFinder.find(inflate3, R.id.tvTplVendorEmail);
                                                                                                                        if (tvTplVendorEmail3 != null) {
                                                                                                                            i3 = R.id.tvTplVendorName;
                                                                                                                            TextView tvTplVendorName3 = (TextView) ViewFinder.find(inflate3, R.id.tvTplVendorName);
                                                                                                                            if (tvTplVendorName3 != null) {
                                                                                                                                i3 = R.id.tvTplVendorPhone;
                                                                                                                                TextView tvTplVendorPhone3 = (TextView) ViewFinder.find(inflate3, R.id.tvTplVendorPhone);
                                                                                                                                if (tvTplVendorPhone3 != null) {
                                                                                                                                    i3 = R.id.tvTplVendorTaxInfo;
                                                                                                                                    TextView tvTplVendorTaxInfo3 = (TextView) ViewFinder.find(inflate3, R.id.tvTplVendorTaxInfo);
                                                                                                                                    if (tvTplVendorTaxInfo3 != null) {
                                                                                                                                        // Unlike the other two variants, this root gets no
                                                                                                                                        // explicit layout parameters before it is measured.
                                                                                                                                        // measureHeight still fixes the width through its
                                                                                                                                        // exact MeasureSpec, so the reported height is still
                                                                                                                                        // taken at measureWidth.
                                                                                                                                        ConstraintLayout apply3 = (ConstraintLayout) inflate3;
                                                                                                                                        // Business lines come first, then vendor, then
                                                                                                                                        // recipient, all through setTextOrHide, so empty
                                                                                                                                        // values collapse. The business tax info is built by
                                                                                                                                        // getTaxInfo with the Context, the same way as the
                                                                                                                                        // vendor tax info.
                                                                                                                                        setTextOrHide(tvTplBusinessName2, poData.getBusinessInfo().getBusinessName(), null);
                                                                                                                                        setTextOrHide(tvTplBusinessAddress13, poData.getBusinessInfo().getBusinessAddressL1(), null);
                                                                                                                                        setTextOrHide(tvTplBusinessAddress23, poData.getBusinessInfo().getBusinessAddressL2(), null);
                                                                                                                                        setTextOrHide(tvTplBusinessEmail2, poData.getBusinessInfo().getBusinessEmail(), null);
                                                                                                                                        setTextOrHide(tvTplBusinessPhone2, poData.getBusinessInfo().getBusinessPhone(), null);
                                                                                                                                        setTextOrHide(tvTplBusinessWebsite2, poData.getBusinessInfo().getBusinessWebsite(), null);
                                                                                                                                        setTextOrHide(tvTplBusinessTaxInfo2, poData.getBusinessInfo().getTaxInfo(context), null);
                                                                                                                                        setTextOrHide(tvTplVendorName3, poData.getVendorInfo().getVendorName(), null);
                                                                                                                                        setTextOrHide(tvTplVendorEmail3, poData.getVendorInfo().getVendorEmail(), null);
                                                                                                                                        setTextOrHide(tvTplVendorAddress13, poData.getVendorInfo().getVendorAddressL1(), null);
                                                                                                                                        setTextOrHide(tvTplVendorAddress23, poData.getVendorInfo().getVendorAddressL2(), null);
                                                                                                                                        setTextOrHide(tvTplVendorPhone3, poData.getVendorInfo().getVendorPhone(), null);
                                                                                                                                        setTextOrHide(tvTplVendorTaxInfo3, poData.getVendorInfo().getTaxInfo(context), null);
                                                                                                                                        setTextOrHide(tvTplRecipientName3, poData.getRecipientInfo().getRecipientName(), null);
                                                                                                                                        setTextOrHide(tvTplRecipientEmail3, poData.getRecipientInfo().getRecipientEmail(), null);
                                                                                                                                        setTextOrHide(tvTplRecipientAddress13, poData.getRecipientInfo().getRecipientAddressL1(), null);
                                                                                                                                        setTextOrHide(tvTplRecipientAddress23, poData.getRecipientInfo().getRecipientAddressL2(), null);
                                                                                                                                        setTextOrHide(tvTplRecipientPhone3, poData.getRecipientInfo().getRecipientPhone(), null);
                                                                                                                                        // With no recipient name, the ship-to block is
                                                                                                                                        // hidden, the guideline moves to 0.5, and the vendor
                                                                                                                                        // block's top constraint is pointed at rightTopView.
                                                                                                                                        // The constraint is edited in place on the existing
                                                                                                                                        // parameters. The measure that follows reads them,
                                                                                                                                        // so the returned height reflects the new
                                                                                                                                        // arrangement.
                                                                                                                                        if (poData.getRecipientInfo().getRecipientName().length() == 0) {
                                                                                                                                            llShipToThree.setVisibility(View.GONE);
                                                                                                                                            guidAddressThree.setGuidelinePercent(0.5f);
                                                                                                                                            // The cast expects llVendor to be a direct child of
                                                                                                                                            // a ConstraintLayout. Moving it into another
                                                                                                                                            // container in the layout would raise
                                                                                                                                            // ClassCastException here, but only for orders
                                                                                                                                            // without a recipient name, because this code runs
                                                                                                                                            // only in that case.
                                                                                                                                            ViewGroup.LayoutParams layoutParams32 = llVendorThree.getLayoutParams();
                                                                                                                                            ((ConstraintLayout.LayoutParams) layoutParams32).topToBottom = rightViewThree.getId();
                                                                                                                                        }
                                                                                                                                        // The "from" and vendor headings share the page text
                                                                                                                                        // colour with every business, vendor and recipient
                                                                                                                                        // line in this variant.
                                                                                                                                        int pageTextColor3 = ColorParser.parseColor(template.getPageTextColor());
                                                                                                                                        tvTplFromThree.setTextColor(pageTextColor3);
                                                                                                                                        tvTplVendorThree.setTextColor(pageTextColor3);
                                                                                                                                        tvTplBusinessName2.setTextColor(pageTextColor3);
                                                                                                                                        tvTplBusinessAddress13.setTextColor(pageTextColor3);
                                                                                                                                        tvTplBusinessAddress23.setTextColor(pageTextColor3);
                                                                                                                                        tvTplBusinessEmail2.setTextColor(pageTextColor3);
                                                                                                                                        tvTplBusinessPhone2.setTextColor(pageTextColor3);
                                                                                                                                        tvTplBusinessWebsite2.setTextColor(pageTextColor3);
                                                                                                                                        tvTplBusinessTaxInfo2.setTextColor(pageTextColor3);
                                                                                                                                        tvTplVendorName3.setTextColor(pageTextColor3);
                                                                                                                                        tvTplVendorEmail3.setTextColor(pageTextColor3);
                                                                                                                                        tvTplVendorAddress13.setTextColor(pageTextColor3);
                                                                                                                                        tvTplVendorAddress23.setTextColor(pageTextColor3);
                                                                                                                                        tvTplVendorPhone3.setTextColor(pageTextColor3);
                                                                                                                                        tvTplVendorTaxInfo3.setTextColor(pageTextColor3);
                                                                                                                                        tvTplRecipientName3.setTextColor(pageTextColor3);
                                                                                                                                        tvTplRecipientEmail3.setTextColor(pageTextColor3);
                                                                                                                                        tvTplRecipientAddress13.setTextColor(pageTextColor3);
                                                                                                                                        tvTplRecipientAddress23.setTextColor(pageTextColor3);
                                                                                                                                        tvTplRecipientPhone3.setTextColor(pageTextColor3);
                                                                                                                                        // Returned as type 1 like the other variants, with
                                                                                                                                        // the height measured after the recipient-dependent
                                                                                                                                        // changes, so a hidden ship-to block takes no room.
                                                                                                                                        applyRtlDirection(apply3, poData);
                                                                                                                                        return new ViewInfo(apply3, 1, measureHeight(apply3, measureWidth));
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
                // Reached only after a failed lookup; the message names the ID stored in i3. If
                // ErrorHelper.fail returns, the caller receives null.
                ErrorHelper.fail("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i3)));
                return null;
            }
        }
    }

    /**
     * Builds a styled item row from ItemRowBinding but sets no item text. Column visibility
     * follows the index preference and the tax/discount flags. Every vertical divider is sized to
     * the row's measured height, and divider and row colours come from the template. The result is
     * view type 3, with its height measured at measureWidth. createPageContainer uses this to
     * rebuild a row whose listed view already has a parent.
     */
    public final ViewInfo createItemRow(Context themeContext, int measureWidth, Template template, boolean includeDiscount, boolean includeTax) {
        ItemRowBinding binding = ItemRowBinding.inflate(LayoutInflater.from(themeContext));
        // 1073741824 is MeasureSpec.EXACTLY (1 << 30) and 0 is UNSPECIFIED. The row is measured at
        // exactly measureWidth with no height limit, the same specs measureHeight uses, so both
        // measurements of this row agree on width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(measureWidth, 1073741824);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        // Visibility and weights are settled before the first measure. Hiding a column frees its
        // width for the description column, which changes how its text wraps and so changes the
        // row height. Measuring first would size the dividers for the wrong column layout.
        applyIndexVisibility(binding.tvTplItemIndex, binding.viewItemIndexDivider);
        applyTaxDiscountVisibility(binding.tvTplItemDiscount, binding.viewItemDiscountDivider, binding.tvTplItemTax, binding.viewItemTaxDivider, binding.llTplItemDescription, includeDiscount, includeTax);
        View itemRowRoot = binding.rootView;
        // This first measure only supplies the height given to the dividers. measureHeight
        // measures again at the end, after the divider heights are fixed, and that second figure
        // is the one reported in the ViewInfo.
        itemRowRoot.measure(widthSpec, heightSpec);
        // every column divider is stretched to the measured row height
        int measuredHeight = itemRowRoot.getMeasuredHeight();
        // The measured height is written straight into each divider's existing layout parameters.
        // The dividers for hidden columns (index, discount, tax) get it too but stay GONE, so they
        // take no space. Every divider's parameters must already exist, as they do after binding
        // inflation. The bottom divider is not resized here and only receives a colour.
        binding.leftDivider.getLayoutParams().height = measuredHeight;
        binding.viewItemQtyDivider.getLayoutParams().height = measuredHeight;
        binding.viewItemPriceDivider.getLayoutParams().height = measuredHeight;
        binding.viewItemDiscountDivider.getLayoutParams().height = measuredHeight;
        binding.viewItemTaxDivider.getLayoutParams().height = measuredHeight;
        binding.viewItemAmountDivider.getLayoutParams().height = measuredHeight;
        binding.viewItemIndexDivider.getLayoutParams().height = measuredHeight;
        binding.rightDivider.getLayoutParams().height = measuredHeight;
        // One item divider colour paints all nine dividers, including the bottom divider. The row
        // background uses the separate item background colour. The totals block reuses the same
        // item divider colour for its row dividers, so the table and totals match.
        int itemDividerColor = ColorParser.parseColor(template.getItemDividerColor());
        binding.leftDivider.setBackgroundColor(itemDividerColor);
        binding.viewItemQtyDivider.setBackgroundColor(itemDividerColor);
        binding.viewItemPriceDivider.setBackgroundColor(itemDividerColor);
        binding.viewItemDiscountDivider.setBackgroundColor(itemDividerColor);
        binding.viewItemTaxDivider.setBackgroundColor(itemDividerColor);
        binding.viewItemAmountDivider.setBackgroundColor(itemDividerColor);
        binding.viewItemIndexDivider.setBackgroundColor(itemDividerColor);
        binding.rightDivider.setBackgroundColor(itemDividerColor);
        binding.viewItemBottomDivider.setBackgroundColor(itemDividerColor);
        binding.llTplItem.setBackgroundColor(ColorParser.parseColor(template.getItemBgColor()));
        int viewType = 3;
        // View type 3, so a page that lists this row and finds it already attached rebuilds it
        // through createItemRow with the page's tax and discount flags.
        return new ViewInfo(itemRowRoot, viewType, measureHeight(itemRowRoot, measureWidth));
    }

    /**
     * Inflates a header layout chosen by template type. Type 1 has a title band and business
     * block. Types 2 and 3 add the business logo through bindLogo. Type 3 and the default also
     * show the order number and dates. Each variant takes its title from getTitleOrDefault in the
     * title colour, uses the header text colour for the rest, and draws either a background image
     * or colour, or a coloured divider. The result is view type 0, whose measured height
     * createPageContainer uses to position the logo watermark.
     */
    public final ViewInfo createHeaderView(Context themeContext, PurchaseOrder poData, int measureWidth, Template template) {
        switch (template.getType()) {
            case 1: {
                // Type 1 uses layout_tpl_po_header_one, which has no logo. It has a title band
                // image, ivTitleBg, tinted with the field background colour, and
                // viewLeftVLineAddress painted in that same colour. Order number and dates are not
                // part of this header: for type 1 the address section shows them.
                View inflate = LayoutInflater.from(themeContext).inflate(R.layout.layout_tpl_po_header_one, null, false);
                // Each ID is recorded in i2 just before its lookup, so the error message always
                // names the child that could not be found. dividerSpace, guideline, leftTopView,
                // llBusinessInfo, rightTopView and titleSpaceView are presence-only checks.
                int i2 = R.id.divider;
                View divider2 = ViewFinder.find(inflate, R.id.divider);
                if (divider2 != null) {
                    i2 = R.id.dividerSpace;
                    if (ViewFinder.find(inflate, R.id.dividerSpace) != null) {
                        i2 = R.id.guideline;
                        if ((Guideline) ViewFinder.find(inflate, R.id.guideline) != null) {
                            i2 = R.id.ivBackground;
                            ImageView ivBackground = (ImageView) ViewFinder.find(inflate, R.id.ivBackground);
                            if (ivBackground != null) {
                                i2 = R.id.ivTitleBg;
                                ShapeableImageView ivTitleBg = (ShapeableImageView) ViewFinder.find(inflate, R.id.ivTitleBg);
                                if (ivTitleBg != null) {
                                    i2 = R.id.leftTopView;
                                    if (ViewFinder.find(inflate, R.id.leftTopView) != null) {
                                        i2 = R.id.llBusinessInfo;
                                        if ((LinearLayout) ViewFinder.find(inflate, R.id.llBusinessInfo) != null) {
                                            i2 = R.id.rightTopView;
                                            if (ViewFinder.find(inflate, R.id.rightTopView) != null) {
                                                i2 = R.id.titleSpaceView;
                                                if (ViewFinder.find(inflate, R.id.titleSpaceView) != null) {
                                                    i2 = R.id.tvTplBusinessAddress1;
                                                    TextView tvTplBusinessAddress1 = (TextView) ViewFinder.find(inflate, R.id.tvTplBusinessAddress1);
                                                    if (tvTplBusinessAddress1 != null) {
                                                        i2 = R.id.tvTplBusinessAddress2;
                                                        TextView tvTplBusinessAddress2 = (TextView) ViewFinder.find(inflate, R.id.tvTplBusinessAddress2);
                                                        if (tvTplBusinessAddress2 != null) {
                                                            i2 = R.id.tvTplBusinessEmail;
                                                            TextView tvTplBusinessEmail = (TextView) ViewFinder.find(inflate, R.id.tvTplBusinessEmail);
                                                            if (tvTplBusinessEmail != null) {
                                                                i2 = R.id.tvTplBusinessName;
                                                                TextView tvTplBusinessName = (TextView) ViewFinder.find(inflate, R.id.tvTplBusinessName);
                                                                if (tvTplBusinessName != null) {
                                                                    i2 = R.id.tvTplBusinessPhone;
                                                                    TextView tvTplBusinessPhone = (TextView) ViewFinder.find(inflate, R.id.tvTplBusinessPhone);
                                                                    if (tvTplBusinessPhone != null) {
                                                                        i2 = R.id.tvTplBusinessTaxInfo;
                                                                        TextView tvTplBusinessTaxInfo = (TextView) ViewFinder.find(inflate, R.id.tvTplBusinessTaxInfo);
                                                                        if (tvTplBusinessTaxInfo != null) {
                                                                            i2 = R.id.tvTplBusinessWebsite;
                                                                            TextView tvTplBusinessWebsite = (TextView) ViewFinder.find(inflate, R.id.tvTplBusinessWebsite);
                                                                            if (tvTplBusinessWebsite != null) {
                                                                                i2 = R.id.tvTplPOTitle;
                                                                                TextView tvTplPOTitle = (MaterialTextView) ViewFinder.find(inflate, R.id.tvTplPOTitle);
                                                                                if (tvTplPOTitle != null) {
                                                                                    i2 = R.id.viewLeftVLineAddress;
                                                                                    View viewLeftVLineAddress = ViewFinder.find(inflate, R.id.viewLeftVLineAddress);
                                                                                    if (viewLeftVLineAddress != null) {
                                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                                                                        constraintLayout3.setLayoutParams(new ViewGroup.LayoutParams(measureWidth, -2));
                                                                                        // Only this variant passes its title through
                                                                                        // applyRtlPadding. For language code "ar" that call
                                                                                        // re-sets the title's own start, top, end and bottom
                                                                                        // padding values through setPadding.
                                                                                        applyRtlPadding(tvTplPOTitle, poData);
                                                                                        tvTplPOTitle.setText(poData.getPurchaseOrderInfo().getTitleOrDefault(themeContext));
                                                                                        tvTplPOTitle.setTextColor(ColorParser.parseColor(template.getTitleTextColor()));
                                                                                        // Business lines go through setTextOrHide. Empty
                                                                                        // values collapse and null values keep the layout's
                                                                                        // text, so a business with no website simply loses
                                                                                        // that line.
                                                                                        setTextOrHide(tvTplBusinessName, poData.getBusinessInfo().getBusinessName(), null);
                                                                                        setTextOrHide(tvTplBusinessAddress1, poData.getBusinessInfo().getBusinessAddressL1(), null);
                                                                                        setTextOrHide(tvTplBusinessAddress2, poData.getBusinessInfo().getBusinessAddressL2(), null);
                                                                                        setTextOrHide(tvTplBusinessEmail, poData.getBusinessInfo().getBusinessEmail(), null);
                                                                                        setTextOrHide(tvTplBusinessPhone, poData.getBusinessInfo().getBusinessPhone(), null);
                                                                                        setTextOrHide(tvTplBusinessWebsite, poData.getBusinessInfo().getBusinessWebsite(), null);
                                                                                        setTextOrHide(tvTplBusinessTaxInfo, poData.getBusinessInfo().getTaxInfo(themeContext), null);
                                                                                        int headerTextColor = ColorParser.parseColor(template.getHeaderTextColor());
                                                                                        tvTplBusinessName.setTextColor(headerTextColor);
                                                                                        tvTplBusinessAddress1.setTextColor(headerTextColor);
                                                                                        tvTplBusinessAddress2.setTextColor(headerTextColor);
                                                                                        tvTplBusinessEmail.setTextColor(headerTextColor);
                                                                                        tvTplBusinessPhone.setTextColor(headerTextColor);
                                                                                        tvTplBusinessWebsite.setTextColor(headerTextColor);
                                                                                        tvTplBusinessTaxInfo.setTextColor(headerTextColor);
                                                                                        // The field background colour is used twice: as the
                                                                                        // plain background of viewLeftVLineAddress, and as
                                                                                        // an SRC_ATOP colour filter on ivTitleBg. SRC_ATOP
                                                                                        // keeps the image's alpha shape but replaces its
                                                                                        // colours with bgColor, so the band keeps its
                                                                                        // outline and takes the template colour.
                                                                                        int bgColor = ColorParser.parseColor(template.getFieldBgColor());
                                                                                        viewLeftVLineAddress.setBackgroundColor(bgColor);
                                                                                        ivTitleBg.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
                                                                                        // A null BackgroundInfo and an empty background
                                                                                        // string both count as no background. With a
                                                                                        // background, the image view is shown and the
                                                                                        // divider stays visible without a new colour; types
                                                                                        // 2 and 3 hide the divider instead. Without a
                                                                                        // background, the image is hidden and the divider is
                                                                                        // shown in the header divider colour.
                                                                                        BackgroundInfo headerBg = template.getHeaderBgInfo();
                                                                                        String background = headerBg != null ? headerBg.getBackground() : null;
                                                                                        if (background != null && background.length() > 0) {
                                                                                            ivBackground.setVisibility(View.VISIBLE);
                                                                                            divider2.setVisibility(View.VISIBLE);
                                                                                            BackgroundInfo headerBgInfo = template.getHeaderBgInfo();
                                                                                            String background2 = headerBgInfo != null ? headerBgInfo.getBackground() : null;
                                                                                            if (background2 != null) {
                                                                                                // applyImageOrColor branches on a leading "#". A
                                                                                                // colour becomes the image view's background. Any
                                                                                                // other value is loaded as a drawable and, for
                                                                                                // Arabic, mirrored. parseBackground runs first and
                                                                                                // decides which of the two forms the stored value
                                                                                                // becomes.
                                                                                                applyImageOrColor(themeContext, ColorParser.parseBackground(background2), ivBackground, poData);
                                                                                            }
                                                                                        } else {
                                                                                            ivBackground.setVisibility(View.GONE);
                                                                                            divider2.setVisibility(View.VISIBLE);
                                                                                            divider2.setBackgroundColor(ColorParser.parseColor(template.getHeaderDividerColor()));
                                                                                        }
                                                                                        // For language code "ar", the title band image is
                                                                                        // flipped horizontally with scaleX -1, so its
                                                                                        // artwork mirrors together with the right-to-left
                                                                                        // layout set on the root just below. Text views are
                                                                                        // not flipped this way; they follow the layout
                                                                                        // direction.
                                                                                        if ("ar".equalsIgnoreCase(poData.getBusinessInfo().getLanguageInfo().getLanguageCode())) {
                                                                                            ivTitleBg.setScaleX(-1.0f);
                                                                                        }
                                                                                        applyRtlDirection(constraintLayout3, poData);
                                                                                        // View type 0. With the watermark enabled,
                                                                                        // createPageContainer turns this height into the
                                                                                        // watermark's top margin by subtracting 85, because
                                                                                        // the offset for non-zero template types is 85.
                                                                                        // Example: a 400-pixel header gives a 315-pixel
                                                                                        // margin.
                                                                                        return new ViewInfo(constraintLayout3, 0, measureHeight(constraintLayout3, measureWidth));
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
                ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                return null;
            }
            case 2: {
                // Type 2 uses layout_tpl_po_header_two: title, business block and logo. Like type
                // 1 it shows no order number and no dates, because the type-2 address section
                // carries them. Unlike type 1, a header background hides the divider.
                View inflate2 = LayoutInflater.from(themeContext).inflate(R.layout.layout_tpl_po_header_two, null, false);
                int i3 = R.id.centerView;
                if (ViewFinder.find(inflate2, R.id.centerView) != null) {
                    i3 = R.id.divider;
                    View divider3 = ViewFinder.find(inflate2, R.id.divider);
                    if (divider3 != null) {
                        i3 = R.id.dividerSpace;
                        if (ViewFinder.find(inflate2, R.id.dividerSpace) != null) {
                            i3 = R.id.dividerSpaceTwo;
                            if (ViewFinder.find(inflate2, R.id.dividerSpaceTwo) != null) {
                                // The logo-related views are collected here: the sample logo
                                // container, the circle and square logo views, the sample image,
                                // the sample text and logoMargin. They are all handed to bindLogo,
                                // which decides which of them, if any, is visible.
                                i3 = R.id.flTplSampleLogo;
                                FrameLayout flTplSampleLogo = (FrameLayout) ViewFinder.find(inflate2, R.id.flTplSampleLogo);
                                if (flTplSampleLogo != null) {
                                    i3 = R.id.guideline;
                                    if ((Guideline) ViewFinder.find(inflate2, R.id.guideline) != null) {
                                        i3 = R.id.ivBackground;
                                        ImageView ivBackground2 = (ImageView) ViewFinder.find(inflate2, R.id.ivBackground);
                                        if (ivBackground2 != null) {
                                            i3 = R.id.ivTplBusinessLogoCircle;
                                            ShapeableImageView ivTplBusinessLogoCircle = (ShapeableImageView) ViewFinder.find(inflate2, R.id.ivTplBusinessLogoCircle);
                                            if (ivTplBusinessLogoCircle != null) {
                                                i3 = R.id.ivTplBusinessLogoSquare;
                                                ShapeableImageView ivTplBusinessLogoSquare = (ShapeableImageView) ViewFinder.find(inflate2, R.id.ivTplBusinessLogoSquare);
                                                if (ivTplBusinessLogoSquare != null) {
                                                    i3 = R.id.ivTplSampleLogo;
                                                    ImageView ivTplSampleLogo = (ImageView) ViewFinder.find(inflate2, R.id.ivTplSampleLogo);
                                                    if (ivTplSampleLogo != null) {
                                                        i3 = R.id.leftTopView;
                                                        if (ViewFinder.find(inflate2, R.id.leftTopView) != null) {
                                                            i3 = R.id.llBusinessInfo;
                                                            if ((LinearLayout) ViewFinder.find(inflate2, R.id.llBusinessInfo) != null) {
                                                                i3 = R.id.logoContainer;
                                                                if ((FrameLayout) ViewFinder.find(inflate2, R.id.logoContainer) != null) {
                                                                    i3 = R.id.logoMargin;
                                                                    View logoMargin = ViewFinder.find(inflate2, R.id.logoMargin);
                                                                    if (logoMargin != null) {
                                                                        i3 = R.id.logoSpace;
                                                                        if (ViewFinder.find(inflate2, R.id.logoSpace) != null) {
                                                                            i3 = R.id.logoTopView;
                                                                            if (ViewFinder.find(inflate2, R.id.logoTopView) != null) {
                                                                                i3 = R.id.rightTopView;
                                                                                if (ViewFinder.find(inflate2, R.id.rightTopView) != null) {
                                                                                    i3 = R.id.titleView;
                                                                                    if (ViewFinder.find(inflate2, R.id.titleView) != null) {
                                                                                        i3 = R.id.titleViewHolder;
                                                                                        if (ViewFinder.find(inflate2, R.id.titleViewHolder) != null) {
                                                                                            i3 = R.id.tvTplBusinessAddress1;
                                                                                            TextView tvTplBusinessAddress12 = (TextView) ViewFinder.find(inflate2, R.id.tvTplBusinessAddress1);
                                                                                            if (tvTplBusinessAddress12 != null) {
                                                                                                i3 = R.id.tvTplBusinessAddress2;
                                                                                                TextView tvTplBusinessAddress22 = (TextView) ViewFinder.find(inflate2, R.id.tvTplBusinessAddress2);
                                                                                                if (tvTplBusinessAddress22 != null) {
                                                                                                    i3 = R.id.tvTplBusinessEmail;
                                                                                                    TextView tvTplBusinessEmail2 = (TextView) ViewFinder.find(inflate2, R.id.tvTplBusinessEmail);
                                                                                                    if (tvTplBusinessEmail2 != null) {
                                                                                                        i3 = R.id.tvTplBusinessName;
                                                                                                        TextView tvTplBusinessName2 = (TextView) ViewFinder.find(inflate2, R.id.tvTplBusinessName);
                                                                                                        if (tvTplBusinessName2 != null) {
                                                                                                            i3 = R.id.tvTplBusinessPhone;
                                                                                                            TextView tvTplBusinessPhone2 = (TextView) ViewFinder.find(inflate2, R.id.tvTplBusinessPhone);
                                                                                                            if (tvTplBusinessPhone2 != null) {
                                                                                                                i3 = R.id.tvTplBusinessTaxInfo;
                                                                                                                TextView tvTplBusinessTaxInfo2 = (TextView) ViewFinder.find(inflate2, R.id.tvTplBusinessTaxInfo);
                                                                                                                if (tvTplBusinessTaxInfo2 != null) {
                                                                                                                    i3 = R.id.tvTplBusinessWebsite;
                                                                                                                    TextView tvTplBusinessWebsite2 = (TextView) ViewFinder.find(inflate2, R.id.tvTplBusinessWebsite);
                                                                                                                    if (tvTplBusinessWebsite2 != null) {
                                                                                                                        i3 = R.id.tvTplPOTitle;
                                                                                                                        TextView tvTplPOTitle3 = (MaterialTextView) ViewFinder.find(inflate2, R.id.tvTplPOTitle);
                                                                                                                        if (tvTplPOTitle3 != null) {
                                                                                                                            i3 = R.id.tvTplSampleLogo;
                                                                                                                            TextView tvTplSampleLogo = (TextView) ViewFinder.find(inflate2, R.id.tvTplSampleLogo);
                                                                                                                            if (tvTplSampleLogo != null) {
                                                                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate2;
                                                                                                                                constraintLayout4.setLayoutParams(new ViewGroup.LayoutParams(measureWidth, -2));
                                                                                                                                // Title text and title colour come first. The
                                                                                                                                // business lines then go through setTextOrHide, so
                                                                                                                                // empty ones collapse before the section is
                                                                                                                                // measured.
                                                                                                                                tvTplPOTitle3.setText(poData.getPurchaseOrderInfo().getTitleOrDefault(themeContext));
                                                                                                                                tvTplPOTitle3.setTextColor(ColorParser.parseColor(template.getTitleTextColor()));
                                                                                                                                setTextOrHide(tvTplBusinessName2, poData.getBusinessInfo().getBusinessName(), null);
                                                                                                                                setTextOrHide(tvTplBusinessAddress12, poData.getBusinessInfo().getBusinessAddressL1(), null);
                                                                                                                                setTextOrHide(tvTplBusinessAddress22, poData.getBusinessInfo().getBusinessAddressL2(), null);
                                                                                                                                setTextOrHide(tvTplBusinessEmail2, poData.getBusinessInfo().getBusinessEmail(), null);
                                                                                                                                setTextOrHide(tvTplBusinessPhone2, poData.getBusinessInfo().getBusinessPhone(), null);
                                                                                                                                setTextOrHide(tvTplBusinessWebsite2, poData.getBusinessInfo().getBusinessWebsite(), null);
                                                                                                                                setTextOrHide(tvTplBusinessTaxInfo2, poData.getBusinessInfo().getTaxInfo(themeContext), null);
                                                                                                                                // bindLogo chooses between the sample logo, shown
                                                                                                                                // only for sample orders, and the business logo. The
                                                                                                                                // business logo appears in the square view, or in
                                                                                                                                // the circle view when the template's logo shape is
                                                                                                                                // 1. It changes no business text, so its place among
                                                                                                                                // these calls does not affect them.
                                                                                                                                bindLogo(poData, template, ivTplBusinessLogoCircle, ivTplBusinessLogoSquare, flTplSampleLogo, ivTplSampleLogo, tvTplSampleLogo, logoMargin);
                                                                                                                                int headerTextColor2 = ColorParser.parseColor(template.getHeaderTextColor());
                                                                                                                                tvTplBusinessName2.setTextColor(headerTextColor2);
                                                                                                                                tvTplBusinessAddress12.setTextColor(headerTextColor2);
                                                                                                                                tvTplBusinessAddress22.setTextColor(headerTextColor2);
                                                                                                                                tvTplBusinessEmail2.setTextColor(headerTextColor2);
                                                                                                                                tvTplBusinessPhone2.setTextColor(headerTextColor2);
                                                                                                                                tvTplBusinessWebsite2.setTextColor(headerTextColor2);
                                                                                                                                tvTplBusinessTaxInfo2.setTextColor(headerTextColor2);
                                                                                                                                BackgroundInfo headerBg2 = template.getHeaderBgInfo();
                                                                                                                                String background3 = headerBg2 != null ? headerBg2.getBackground() : null;
                                                                                                                                // With a non-empty background, the image view is
                                                                                                                                // shown and the divider is GONE in this variant.
                                                                                                                                // With no background, the divider is shown in the
                                                                                                                                // header divider colour. Unlike type 1, the two
                                                                                                                                // never appear together.
                                                                                                                                if (background3 != null && background3.length() > 0) {
                                                                                                                                    ivBackground2.setVisibility(View.VISIBLE);
                                                                                                                                    divider3.setVisibility(View.GONE);
                                                                                                                                    BackgroundInfo headerBgInfo12 = template.getHeaderBgInfo();
                                                                                                                                    String background4 = headerBgInfo12 != null ? headerBgInfo12.getBackground() : null;
                                                                                                                                    if (background4 != null) {
                                                                                                                                        applyImageOrColor(themeContext, ColorParser.parseBackground(background4), ivBackground2, poData);
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    ivBackground2.setVisibility(View.GONE);
                                                                                                                                    divider3.setVisibility(View.VISIBLE);
                                                                                                                                    divider3.setVisibility(View.VISIBLE);
                                                                                                                                    divider3.setBackgroundColor(ColorParser.parseColor(template.getHeaderDividerColor()));
                                                                                                                                }
                                                                                                                                applyRtlDirection(constraintLayout4, poData);
                                                                                                                                // View type 0. With the watermark enabled, the top
                                                                                                                                // margin becomes this height minus 85. Example: a
                                                                                                                                // 360-pixel header gives 275.
                                                                                                                                return new ViewInfo(constraintLayout4, 0, measureHeight(constraintLayout4, measureWidth));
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
                ErrorHelper.fail("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
                return null;
            }
            case 3: {
                // Type 3 uses layout_tpl_po_header_three. It combines the business block, the
                // logo, and the order number with its dates, since the type-3 address section
                // holds only vendor and recipient details. It is the only header variant that
                // carries both the logo and the dates.
                View inflate3 = LayoutInflater.from(themeContext).inflate(R.layout.layout_tpl_po_header_three, null, false);
                // i4 is set to each ID before its lookup, as in the other variants, so a missing
                // child is reported under its own resource name. centerView, constraintInfo,
                // guideline, guideline2, logoContainer, logoSpace, logoTopView, titleView and
                // titleViewHolder are presence-only checks.
                int i4 = R.id.centerView;
                if (ViewFinder.find(inflate3, R.id.centerView) != null) {
                    i4 = R.id.constraintInfo;
                    if ((ConstraintLayout) ViewFinder.find(inflate3, R.id.constraintInfo) != null) {
                        i4 = R.id.divider;
                        View divider4 = ViewFinder.find(inflate3, R.id.divider);
                        if (divider4 != null) {
                            i4 = R.id.dividerSpace;
                            if (ViewFinder.find(inflate3, R.id.dividerSpace) != null) {
                                i4 = R.id.dividerSpaceTwo;
                                if (ViewFinder.find(inflate3, R.id.dividerSpaceTwo) != null) {
                                    i4 = R.id.flTplSampleLogo;
                                    FrameLayout flTplSampleLogo2 = (FrameLayout) ViewFinder.find(inflate3, R.id.flTplSampleLogo);
                                    if (flTplSampleLogo2 != null) {
                                        i4 = R.id.guideline;
                                        if ((Guideline) ViewFinder.find(inflate3, R.id.guideline) != null) {
                                            i4 = R.id.guideline2;
                                            if ((Guideline) ViewFinder.find(inflate3, R.id.guideline2) != null) {
                                                i4 = R.id.ivBackground;
                                                ImageView ivBackground3 = (ImageView) ViewFinder.find(inflate3, R.id.ivBackground);
                                                if (ivBackground3 != null) {
                                                    i4 = R.id.ivTplBusinessLogoCircle;
                                                    ShapeableImageView ivTplBusinessLogoCircle2 = (ShapeableImageView) ViewFinder.find(inflate3, R.id.ivTplBusinessLogoCircle);
                                                    if (ivTplBusinessLogoCircle2 != null) {
                                                        i4 = R.id.ivTplBusinessLogoSquare;
                                                        ShapeableImageView ivTplBusinessLogoSquare2 = (ShapeableImageView) ViewFinder.find(inflate3, R.id.ivTplBusinessLogoSquare);
                                                        if (ivTplBusinessLogoSquare2 != null) {
                                                            i4 = R.id.ivTplSampleLogo;
                                                            ImageView ivTplSampleLogo2 = (ImageView) ViewFinder.find(inflate3, R.id.ivTplSampleLogo);
                                                            if (ivTplSampleLogo2 != null) {
                                                                i4 = R.id.leftTopView;
                                                                if (ViewFinder.find(inflate3, R.id.leftTopView) != null) {
                                                                    i4 = R.id.llBusinessInfo;
                                                                    if ((LinearLayout) ViewFinder.find(inflate3, R.id.llBusinessInfo) != null) {
                                                                        i4 = R.id.logoContainer;
                                                                        if ((FrameLayout) ViewFinder.find(inflate3, R.id.logoContainer) != null) {
                                                                            i4 = R.id.logoMargin;
                                                                            View logoMargin2 = ViewFinder.find(inflate3, R.id.logoMargin);
                                                                            if (logoMargin2 != null) {
                                                                                i4 = R.id.logoSpace;
                                                                                if (ViewFinder.find(inflate3, R.id.logoSpace) != null) {
                                                                                    i4 = R.id.logoTopView;
                                                                                    if (ViewFinder.find(inflate3, R.id.logoTopView) != null) {
                                                                                        i4 = R.id.rightTopView;
                                                                                        if (ViewFinder.find(inflate3, R.id.rightTopView) != null) {
                                                                                            i4 = R.id.titleView;
                                                                                            if (ViewFinder.find(inflate3, R.id.titleView) != null) {
                                                                                                i4 = R.id.titleViewHolder;
                                                                                                if (ViewFinder.find(inflate3, R.id.titleViewHolder) != null) {
                                                                                                    i4 = R.id.tvDeliveryDateText;
                                                                                                    TextView tvDeliveryDateText = (TextView) ViewFinder.find(inflate3, R.id.tvDeliveryDateText);
                                                                                                    if (tvDeliveryDateText != null) {
                                                                                                        i4 = R.id.tvOrderDateText;
                                                                                                        TextView tvOrderDateText = (TextView) ViewFinder.find(inflate3, R.id.tvOrderDateText);
                                                                                                        if (tvOrderDateText != null) {
                                                                                                            i4 = R.id.tvPONoText;
                                                                                                            TextView tvPONoText = (TextView) ViewFinder.find(inflate3, R.id.tvPONoText);
                                                                                                            if (tvPONoText != null) {
                                                                                                                i4 = R.id.tvTplBusinessAddress1;
                                                                                                                TextView tvTplBusinessAddress13 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessAddress1);
                                                                                                                if (tvTplBusinessAddress13 != null) {
                                                                                                                    i4 = R.id.tvTplBusinessAddress2;
                                                                                                                    TextView tvTplBusinessAddress23 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessAddress2);
                                                                                                                    if (tvTplBusinessAddress23 != null) {
                                                                                                                        i4 = R.id.tvTplBusinessEmail;
                                                                                                                        TextView tvTplBusinessEmail3 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessEmail);
                                                                                                                        if (tvTplBusinessEmail3 != null) {
                                                                                                                            i4 = R.id.tvTplBusinessName;
                                                                                                                            TextView tvTplBusinessName3 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessName);
                                                                                                                            if (tvTplBusinessName3 != null) {
                                                                                                                                i4 = R.id.tvTplBusinessPhone;
                                                                                                                                TextView tvTplBusinessPhone3 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessPhone);
                                                                                                                                if (tvTplBusinessPhone3 != null) {
                                                                                                                                    i4 = R.id.tvTplBusinessTaxInfo;
                                                                                                                                    TextView tvTplBusinessTaxInfo3 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessTaxInfo);
                                                                                                                                    if (tvTplBusinessTaxInfo3 != null) {
                                                                                                                                        i4 = R.id.tvTplBusinessWebsite;
                                                                                                                                        TextView tvTplBusinessWebsite3 = (TextView) ViewFinder.find(inflate3, R.id.tvTplBusinessWebsite);
                                                                                                                                        if (tvTplBusinessWebsite3 != null) {
                                                                                                                                            i4 = R.id.tvTplPOCreateDate;
                                                                                                                                            TextView tvTplPOCreateDate = (TextView) ViewFinder.find(inflate3, R.id.tvTplPOCreateDate);
                                                                                                                                            if (tvTplPOCreateDate != null) {
                                                                                                                                                i4 = R.id.tvTplPODeliveryDate;
                                                                                                                                                TextView tvTplPODeliveryDate = (TextView) ViewFinder.find(inflate3, R.id.tvTplPODeliveryDate);
                                                                                                                                                if (tvTplPODeliveryDate != null) {
                                                                                                                                                    i4 = R.id.tvTplPONo;
                                                                                                                                                    TextView tvTplPONo = (TextView) ViewFinder.find(inflate3, R.id.tvTplPONo);
                                                                                                                                                    if (tvTplPONo != null) {
                                                                                                                                                        i4 = R.id.tvTplPOTitle;
                                                                                                                                                        TextView tvTplPOTitle5 = (MaterialTextView) ViewFinder.find(inflate3, R.id.tvTplPOTitle);
                                                                                                                                                        if (tvTplPOTitle5 != null) {
                                                                                                                                                            i4 = R.id.tvTplSampleLogo;
                                                                                                                                                            TextView tvTplSampleLogo2 = (TextView) ViewFinder.find(inflate3, R.id.tvTplSampleLogo);
                                                                                                                                                            if (tvTplSampleLogo2 != null) {
                                                                                                                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) inflate3;
                                                                                                                                                                constraintLayout5.setLayoutParams(new ViewGroup.LayoutParams(measureWidth, -2));
                                                                                                                                                                tvTplPOTitle5.setText(poData.getPurchaseOrderInfo().getTitleOrDefault(themeContext));
                                                                                                                                                                tvTplPOTitle5.setTextColor(ColorParser.parseColor(template.getTitleTextColor()));
                                                                                                                                                                // The number label comes from
                                                                                                                                                                // getNumberTitleOrDefault and the value from
                                                                                                                                                                // getNumber. The order date uses the business date
                                                                                                                                                                // pattern and the locale chosen by getOrderLocale,
                                                                                                                                                                // exactly as in the address sections.
                                                                                                                                                                tvPONoText.setText(poData.getPurchaseOrderInfo().getNumberTitleOrDefault(themeContext));
                                                                                                                                                                tvTplPONo.setText(poData.getPurchaseOrderInfo().getNumber());
                                                                                                                                                                tvTplPOCreateDate.setText(DateUtils.formatDate(poData.getPurchaseOrderInfo().getOrderDate(), poData.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getOrderLocale(poData)));
                                                                                                                                                                // The header text colour covers the order number,
                                                                                                                                                                // the dates and their labels. The same colour is
                                                                                                                                                                // parsed again a few lines below for the business
                                                                                                                                                                // block, so both groups always match.
                                                                                                                                                                int headerTextColor3 = ColorParser.parseColor(template.getHeaderTextColor());
                                                                                                                                                                tvTplPONo.setTextColor(headerTextColor3);
                                                                                                                                                                tvTplPOCreateDate.setTextColor(headerTextColor3);
                                                                                                                                                                tvTplPODeliveryDate.setTextColor(headerTextColor3);
                                                                                                                                                                tvPONoText.setTextColor(headerTextColor3);
                                                                                                                                                                tvOrderDateText.setTextColor(headerTextColor3);
                                                                                                                                                                tvDeliveryDateText.setTextColor(headerTextColor3);
                                                                                                                                                                // Delivery dates of 0 or less hide both the value
                                                                                                                                                                // and its label. Otherwise the value is formatted
                                                                                                                                                                // like the order date.
                                                                                                                                                                if (poData.getPurchaseOrderInfo().getDeliveryDate() > 0L) {
                                                                                                                                                                    tvTplPODeliveryDate.setText(DateUtils.formatDate(poData.getPurchaseOrderInfo().getDeliveryDate(), poData.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getOrderLocale(poData)));
                                                                                                                                                                } else {
                                                                                                                                                                    tvTplPODeliveryDate.setVisibility(View.GONE);
                                                                                                                                                                    tvDeliveryDateText.setVisibility(View.GONE);
                                                                                                                                                                }
                                                                                                                                                                setTextOrHide(tvTplBusinessName3, poData.getBusinessInfo().getBusinessName(), null);
                                                                                                                                                                setTextOrHide(tvTplBusinessAddress13, poData.getBusinessInfo().getBusinessAddressL1(), null);
                                                                                                                                                                setTextOrHide(tvTplBusinessAddress23, poData.getBusinessInfo().getBusinessAddressL2(), null);
                                                                                                                                                                setTextOrHide(tvTplBusinessEmail3, poData.getBusinessInfo().getBusinessEmail(), null);
                                                                                                                                                                setTextOrHide(tvTplBusinessPhone3, poData.getBusinessInfo().getBusinessPhone(), null);
                                                                                                                                                                setTextOrHide(tvTplBusinessWebsite3, poData.getBusinessInfo().getBusinessWebsite(), null);
                                                                                                                                                                setTextOrHide(tvTplBusinessTaxInfo3, poData.getBusinessInfo().getTaxInfo(themeContext), null);
                                                                                                                                                                // Same logo handling as type 2: sample logo for
                                                                                                                                                                // sample orders, otherwise the business logo in the
                                                                                                                                                                // square or circle view, and logoMargin hidden when
                                                                                                                                                                // no real logo is drawn.
                                                                                                                                                                bindLogo(poData, template, ivTplBusinessLogoCircle2, ivTplBusinessLogoSquare2, flTplSampleLogo2, ivTplSampleLogo2, tvTplSampleLogo2, logoMargin2);
                                                                                                                                                                int headerTextColor4 = ColorParser.parseColor(template.getHeaderTextColor());
                                                                                                                                                                tvTplBusinessName3.setTextColor(headerTextColor4);
                                                                                                                                                                tvTplBusinessAddress13.setTextColor(headerTextColor4);
                                                                                                                                                                tvTplBusinessAddress23.setTextColor(headerTextColor4);
                                                                                                                                                                tvTplBusinessEmail3.setTextColor(headerTextColor4);
                                                                                                                                                                tvTplBusinessPhone3.setTextColor(headerTextColor4);
                                                                                                                                                                tvTplBusinessWebsite3.setTextColor(headerTextColor4);
                                                                                                                                                                tvTplBusinessTaxInfo3.setTextColor(headerTextColor4);
                                                                                                                                                                BackgroundInfo headerBg3 = template.getHeaderBgInfo();
                                                                                                                                                                String background5 = headerBg3 != null ? headerBg3.getBackground() : null;
                                                                                                                                                                // A non-empty background shows the image and hides
                                                                                                                                                                // the divider. An empty or null background hides the
                                                                                                                                                                // image and shows the divider in the header divider
                                                                                                                                                                // colour, matching type 2.
                                                                                                                                                                if (background5 != null && background5.length() > 0) {
                                                                                                                                                                    ivBackground3.setVisibility(View.VISIBLE);
                                                                                                                                                                    divider4.setVisibility(View.GONE);
                                                                                                                                                                    BackgroundInfo headerBgInfo2 = template.getHeaderBgInfo();
                                                                                                                                                                    String background6 = headerBgInfo2 != null ? headerBgInfo2.getBackground() : null;
                                                                                                                                                                    if (background6 != null) {
                                                                                                                                                                        applyImageOrColor(themeContext, ColorParser.parseBackground(background6), ivBackground3, poData);
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    ivBackground3.setVisibility(View.GONE);
                                                                                                                                                                    divider4.setVisibility(View.VISIBLE);
                                                                                                                                                                    divider4.setVisibility(View.VISIBLE);
                                                                                                                                                                    divider4.setBackgroundColor(ColorParser.parseColor(template.getHeaderDividerColor()));
                                                                                                                                                                }
                                                                                                                                                                applyRtlDirection(constraintLayout5, poData);
                                                                                                                                                                // View type 0; the watermark margin is this height
                                                                                                                                                                // minus 85, since this template type is not 0.
                                                                                                                                                                return new ViewInfo(constraintLayout5, 0, measureHeight(constraintLayout5, measureWidth));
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
                ErrorHelper.fail("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i4)));
                return null;
            }
            default: {
                // Any type other than 1, 2 or 3, including 0, uses layout_tpl_po_header. It holds
                // only the title, order number, dates and a divider; the business details live in
                // the default address section. ivBackground must exist in the layout, but no
                // header background is applied in this variant.
                View inflate4 = LayoutInflater.from(themeContext).inflate(R.layout.layout_tpl_po_header, null, false);
                // i5 tracks each ID before its lookup; a failed lookup reports that ID through
                // ErrorHelper.fail. centerView, constraintInfo, ivBackground, leftTopView and
                // rightTopView are checked only for presence.
                int i5 = R.id.centerView;
                if (ViewFinder.find(inflate4, R.id.centerView) != null) {
                    i5 = R.id.constraintInfo;
                    if ((ConstraintLayout) ViewFinder.find(inflate4, R.id.constraintInfo) != null) {
                        i5 = R.id.divider;
                        View divider5 = ViewFinder.find(inflate4, R.id.divider);
                        if (divider5 != null) {
                            i5 = R.id.guideline;
                            Guideline guidHeader2 = (Guideline) ViewFinder.find(inflate4, R.id.guideline);
                            if (guidHeader2 != null) {
                                i5 = R.id.ivBackground;
                                if ((ImageView) ViewFinder.find(inflate4, R.id.ivBackground) != null) {
                                    i5 = R.id.leftTopView;
                                    if (ViewFinder.find(inflate4, R.id.leftTopView) != null) {
                                        i5 = R.id.rightTopView;
                                        if (ViewFinder.find(inflate4, R.id.rightTopView) != null) {
                                            i5 = R.id.tvDeliveryDateText;
                                            TextView tvDeliveryDateText = (TextView) ViewFinder.find(inflate4, R.id.tvDeliveryDateText);
                                            if (tvDeliveryDateText != null) {
                                                i5 = R.id.tvOrderDateText;
                                                TextView tvOrderDateText = (TextView) ViewFinder.find(inflate4, R.id.tvOrderDateText);
                                                if (tvOrderDateText != null) {
                                                    i5 = R.id.tvPONoText;
                                                    TextView tvPONoText = (TextView) ViewFinder.find(inflate4, R.id.tvPONoText);
                                                    if (tvPONoText != null) {
                                                        i5 = R.id.tvTplPOCreateDate;
                                                        TextView tvTplPOCreateDate2 = (TextView) ViewFinder.find(inflate4, R.id.tvTplPOCreateDate);
                                                        if (tvTplPOCreateDate2 != null) {
                                                            i5 = R.id.tvTplPODeliveryDate;
                                                            TextView tvTplPODeliveryDate2 = (TextView) ViewFinder.find(inflate4, R.id.tvTplPODeliveryDate);
                                                            if (tvTplPODeliveryDate2 != null) {
                                                                i5 = R.id.tvTplPONo;
                                                                TextView tvTplPONo2 = (TextView) ViewFinder.find(inflate4, R.id.tvTplPONo);
                                                                if (tvTplPONo2 != null) {
                                                                    i5 = R.id.tvTplPOTitle;
                                                                    TextView tvTplPOTitle7 = (MaterialTextView) ViewFinder.find(inflate4, R.id.tvTplPOTitle);
                                                                    if (tvTplPOTitle7 != null) {
                                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) inflate4;
                                                                        constraintLayout6.setLayoutParams(new ViewGroup.LayoutParams(measureWidth, -2));
                                                                        tvTplPOTitle7.setText(poData.getPurchaseOrderInfo().getTitleOrDefault(themeContext));
                                                                        tvPONoText.setText(poData.getPurchaseOrderInfo().getNumberTitleOrDefault(themeContext));
                                                                        tvTplPONo2.setText(poData.getPurchaseOrderInfo().getNumber());
                                                                        // The order date is formatted with the business
                                                                        // pattern and getOrderLocale. The title takes the
                                                                        // title colour and the order fields take the header
                                                                        // text colour.
                                                                        tvTplPOCreateDate2.setText(DateUtils.formatDate(poData.getPurchaseOrderInfo().getOrderDate(), poData.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getOrderLocale(poData)));
                                                                        tvTplPOTitle7.setTextColor(ColorParser.parseColor(template.getTitleTextColor()));
                                                                        int headerTextColor6 = ColorParser.parseColor(template.getHeaderTextColor());
                                                                        tvTplPONo2.setTextColor(headerTextColor6);
                                                                        tvTplPOCreateDate2.setTextColor(headerTextColor6);
                                                                        tvTplPODeliveryDate2.setTextColor(headerTextColor6);
                                                                        tvPONoText.setTextColor(headerTextColor6);
                                                                        tvOrderDateText.setTextColor(headerTextColor6);
                                                                        tvDeliveryDateText.setTextColor(headerTextColor6);
                                                                        // Non-positive delivery dates hide the value and its
                                                                        // label, so the header shows only the order date in
                                                                        // that case.
                                                                        if (poData.getPurchaseOrderInfo().getDeliveryDate() > 0L) {
                                                                            tvTplPODeliveryDate2.setText(DateUtils.formatDate(poData.getPurchaseOrderInfo().getDeliveryDate(), poData.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getOrderLocale(poData)));
                                                                        } else {
                                                                            tvTplPODeliveryDate2.setVisibility(View.GONE);
                                                                            tvDeliveryDateText.setVisibility(View.GONE);
                                                                        }
                                                                        // The divider is always shown and always painted in
                                                                        // the header divider colour, since this variant has
                                                                        // no background option to replace it.
                                                                        divider5.setVisibility(View.VISIBLE);
                                                                        divider5.setBackgroundColor(ColorParser.parseColor(template.getHeaderDividerColor()));
                                                                        // An empty recipient name moves this header's
                                                                        // guideline to 0.5. The default address section
                                                                        // reacts to an empty recipient the same way, setting
                                                                        // its own guideline to 0.5 and hiding the ship-to
                                                                        // block, so header and address columns stay in line
                                                                        // on default-type pages.
                                                                        if (poData.getRecipientInfo().getRecipientName().length() == 0) {
                                                                            guidHeader2.setGuidelinePercent(0.5f);
                                                                        }
                                                                        applyRtlDirection(constraintLayout6, poData);
                                                                        // View type 0. With template type 0,
                                                                        // createPageContainer subtracts 60 from this height
                                                                        // for the watermark margin. Example: a 250-pixel
                                                                        // header gives a 190-pixel margin.
                                                                        return new ViewInfo(constraintLayout6, 0, measureHeight(constraintLayout6, measureWidth));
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
                ErrorHelper.fail("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i5)));
                return null;
            }
        }
    }

    /**
     * Builds the item table's column-heading bar as view type 2. It carries headings for index,
     * description, quantity, price, discount, tax and amount over a background drawn from the
     * field colour and stroke flag. Columns are toggled with the same helpers the item rows and
     * totals use, so the headings sit above their columns. widthOrientation is the width given to
     * measureHeight, the role measureWidth plays in the other builders.
     */
    public final ViewInfo createItemFieldsView(Context context, PurchaseOrder poData, int widthOrientation, Template template, boolean allowDiscount, boolean allowTax) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_tpl_po_item_fields, null, false);
        // i records each ID just before its lookup, so the error message names exactly the child
        // that could not be found. leftTopView, llTplFields, rightTopView, topView,
        // viewColumnAmountDivider, viewColumnPriceDivider and viewColumnQtyDivider are
        // presence-only checks.
        int i = R.id.leftTopView;
        if (ViewFinder.find(inflate, R.id.leftTopView) != null) {
            i = R.id.llTplFields;
            if ((LinearLayout) ViewFinder.find(inflate, R.id.llTplFields) != null) {
                i = R.id.rightTopView;
                if (ViewFinder.find(inflate, R.id.rightTopView) != null) {
                    i = R.id.topView;
                    if (ViewFinder.find(inflate, R.id.topView) != null) {
                        i = R.id.tvTplItemColumnAmount;
                        TextView viewAmount = (TextView) ViewFinder.find(inflate, R.id.tvTplItemColumnAmount);
                        if (viewAmount != null) {
                            i = R.id.tvTplItemColumnDescription;
                            TextView viewDescription = (TextView) ViewFinder.find(inflate, R.id.tvTplItemColumnDescription);
                            if (viewDescription != null) {
                                i = R.id.tvTplItemColumnDiscount;
                                TextView viewDiscount = (TextView) ViewFinder.find(inflate, R.id.tvTplItemColumnDiscount);
                                if (viewDiscount != null) {
                                    i = R.id.tvTplItemColumnIndex;
                                    TextView viewIndex = (TextView) ViewFinder.find(inflate, R.id.tvTplItemColumnIndex);
                                    if (viewIndex != null) {
                                        i = R.id.tvTplItemColumnPrice;
                                        TextView viewPrice = (TextView) ViewFinder.find(inflate, R.id.tvTplItemColumnPrice);
                                        if (viewPrice != null) {
                                            i = R.id.tvTplItemColumnQty;
                                            TextView viewQty = (TextView) ViewFinder.find(inflate, R.id.tvTplItemColumnQty);
                                            if (viewQty != null) {
                                                i = R.id.tvTplItemColumnTax;
                                                TextView viewTax = (TextView) ViewFinder.find(inflate, R.id.tvTplItemColumnTax);
                                                if (viewTax != null) {
                                                    i = R.id.viewColumnAmountDivider;
                                                    if (ViewFinder.find(inflate, R.id.viewColumnAmountDivider) != null) {
                                                        i = R.id.viewColumnDiscountDivider;
                                                        View viewDiscountColumn = ViewFinder.find(inflate, R.id.viewColumnDiscountDivider);
                                                        if (viewDiscountColumn != null) {
                                                            i = R.id.viewColumnIndexDivider;
                                                            View viewIndexColumn = ViewFinder.find(inflate, R.id.viewColumnIndexDivider);
                                                            if (viewIndexColumn != null) {
                                                                i = R.id.viewColumnPriceDivider;
                                                                if (ViewFinder.find(inflate, R.id.viewColumnPriceDivider) != null) {
                                                                    i = R.id.viewColumnQtyDivider;
                                                                    if (ViewFinder.find(inflate, R.id.viewColumnQtyDivider) != null) {
                                                                        i = R.id.viewColumnTaxDivider;
                                                                        View viewTaxColumn = ViewFinder.find(inflate, R.id.viewColumnTaxDivider);
                                                                        if (viewTaxColumn != null) {
                                                                            i = R.id.viewFieldsBackground;
                                                                            View viewBg = ViewFinder.find(inflate, R.id.viewFieldsBackground);
                                                                            if (viewBg != null) {
                                                                                ConstraintLayout itemFieldsRoot = (ConstraintLayout) inflate;
                                                                                // viewAmountAttached is simply whether the index
                                                                                // column is shown. When it is, all seven headings
                                                                                // switch to text_size_tpl_3_8_dp. Unit 0 is
                                                                                // TypedValue.COMPLEX_UNIT_PX, which matches
                                                                                // getDimension, because getDimension already returns
                                                                                // pixels. Passing that value with a scaled unit
                                                                                // would enlarge the text a second time.
                                                                                boolean viewAmountAttached = applyIndexVisibility(viewIndex, viewIndexColumn);
                                                                                if (viewAmountAttached) {
                                                                                    float textSize = context.getResources().getDimension(R.dimen.text_size_tpl_3_8_dp);
                                                                                    viewIndex.setTextSize(0, textSize);
                                                                                    viewDescription.setTextSize(0, textSize);
                                                                                    viewQty.setTextSize(0, textSize);
                                                                                    viewPrice.setTextSize(0, textSize);
                                                                                    viewDiscount.setTextSize(0, textSize);
                                                                                    viewTax.setTextSize(0, textSize);
                                                                                    viewAmount.setTextSize(0, textSize);
                                                                                }
                                                                                // Tax and discount columns follow the page's flags.
                                                                                // The description heading gets the same weight the
                                                                                // item rows use, which keeps headings and row cells
                                                                                // aligned.
                                                                                applyTaxDiscountVisibility(viewDiscount, viewDiscountColumn, viewTax, viewTaxColumn, viewDescription, allowDiscount, allowTax);
                                                                                int bgColor = ColorParser.parseColor(template.getFieldBgColor());
                                                                                boolean isStroke = template.getFieldBgIsStroke();
                                                                                // The heading background is built by
                                                                                // DrawableFactory.create from the field colour and
                                                                                // the template's stroke flag. The totals block asks
                                                                                // for a filled background only when the template is
                                                                                // not stroked.
                                                                                viewBg.setBackground(DrawableFactory.create(this.drawableFactory, bgColor, isStroke));
                                                                                // Every heading, including the index heading, uses
                                                                                // the template's field text colour, which also
                                                                                // colours the grand total in the totals block.
                                                                                int textColor = ColorParser.parseColor(template.getFieldTextColor());
                                                                                viewDescription.setTextColor(textColor);
                                                                                viewQty.setTextColor(textColor);
                                                                                viewPrice.setTextColor(textColor);
                                                                                viewAmount.setTextColor(textColor);
                                                                                viewDiscount.setTextColor(textColor);
                                                                                viewTax.setTextColor(textColor);
                                                                                viewIndex.setTextColor(textColor);
                                                                                // TextView.length() is the length of the amount
                                                                                // heading's text. When it exceeds 6 characters and
                                                                                // both tax and discount columns are shown, the
                                                                                // heading loses its left and right padding and is
                                                                                // centred; gravity 17 is Gravity.CENTER. Example: a
                                                                                // 7-character heading with both columns on is
                                                                                // centred, while the same heading with only tax
                                                                                // shown keeps its padding.
                                                                                if (viewAmount.length() > 6 && allowTax && allowDiscount) {
                                                                                    viewAmount.setPadding(0, viewAmount.getPaddingTop(), 0, viewAmount.getPaddingBottom());
                                                                                    viewAmount.setGravity(17);
                                                                                }
                                                                                applyRtlDirection(itemFieldsRoot, poData);
                                                                                applyRtlPadding(viewAmount, poData);
                                                                                // View type 2. createPageContainer rebuilds an
                                                                                // attached heading bar through this method with the
                                                                                // page's tax and discount flags.
                                                                                return new ViewInfo(itemFieldsRoot, 2, measureHeight(itemFieldsRoot, widthOrientation));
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
        // Reached only when a lookup returned null. If ErrorHelper.fail returns, the caller
        // receives null.
        ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Builds the page-count footer as view type 6. It only colours tvPageCount with the page text
     * colour; the count text is not set here. The root gets no explicit layout parameters, and its
     * height is still measured at pageWidth. createPageContainer later finds tvPageCount by ID to
     * decide whether to enlarge the space under the signature.
     */
    public final ViewInfo createPageCountView(Context context, int pageWidth, Template template) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_tpl_po_page_count, null, false);
        int i = R.id.bottomView;
        if (ViewFinder.find(inflate, R.id.bottomView) != null) {
            i = R.id.topLeftView;
            if (ViewFinder.find(inflate, R.id.topLeftView) != null) {
                i = R.id.topRightView;
                if (ViewFinder.find(inflate, R.id.topRightView) != null) {
                    i = R.id.tvPageCount;
                    TextView pageCount = (TextView) ViewFinder.find(inflate, R.id.tvPageCount);
                    if (pageCount != null) {
                        ConstraintLayout pageCountRoot = (ConstraintLayout) inflate;
                        pageCount.setTextColor(ColorParser.parseColor(template.getPageTextColor()));
                        return new ViewInfo(pageCountRoot, 6, measureHeight(pageCountRoot, pageWidth));
                    }
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Assembles one full page: a root of fixed pageWidth by pageHeight whose inner container
     * receives the listed sections in list order. Page-level extras follow: signature, background,
     * completed stamp and logo watermark. A section view already attached elsewhere cannot be
     * added again, so it is rebuilt from the same inputs by the create method for its view type.
     * The signature handling runs only when a terms section, type 5, was placed on this page.
     */
    public final ConstraintLayout createPageContainer(Context context, PurchaseOrder poData, int pageWidth, int pageHeight, float pagerIndex, ArrayList viewInfoList, boolean allowDiscount, boolean allowTax, AmountFormatter amountFormatter, Template template) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_tpl_po_page_container, null, false);
        // i follows the same lookup-tracking rule as the section builders. leftView, rightView and
        // rightViewSign are presence-only checks; bottomViewSign is resized only when both a
        // signature and a page count are on the page.
        int i = R.id.bottomViewSign;
        View bottomViewSign = ViewFinder.find(inflate, R.id.bottomViewSign);
        if (bottomViewSign != null) {
            i = R.id.flLogoWatermark;
            FrameLayout flLogoWatermark = (FrameLayout) ViewFinder.find(inflate, R.id.flLogoWatermark);
            if (flLogoWatermark != null) {
                i = R.id.flTplPageSign;
                FrameLayout flTplPageSign = (FrameLayout) ViewFinder.find(inflate, R.id.flTplPageSign);
                if (flTplPageSign != null) {
                    i = R.id.ivLogoWatermark;
                    ImageView ivLogoWatermark = (ImageView) ViewFinder.find(inflate, R.id.ivLogoWatermark);
                    if (ivLogoWatermark != null) {
                        i = R.id.ivTplPageBg;
                        ImageView ivTplPageBg = (ImageView) ViewFinder.find(inflate, R.id.ivTplPageBg);
                        if (ivTplPageBg != null) {
                            i = R.id.ivTplSignature;
                            ImageView ivTplSignature = (ImageView) ViewFinder.find(inflate, R.id.ivTplSignature);
                            if (ivTplSignature != null) {
                                i = R.id.leftView;
                                if (ViewFinder.find(inflate, R.id.leftView) != null) {
                                    i = R.id.llTplPageContainer;
                                    LinearLayout container = (LinearLayout) ViewFinder.find(inflate, R.id.llTplPageContainer);
                                    if (container != null) {
                                        i = R.id.rightView;
                                        if (ViewFinder.find(inflate, R.id.rightView) != null) {
                                            i = R.id.rightViewSign;
                                            if (ViewFinder.find(inflate, R.id.rightViewSign) != null) {
                                                i = R.id.tvTplCompleted;
                                                TextView tvTplCompleted = (TextView) ViewFinder.find(inflate, R.id.tvTplCompleted);
                                                if (tvTplCompleted != null) {
                                                    ConstraintLayout pageRoot = (ConstraintLayout) inflate;
                                                    // The page size is fixed through
                                                    // LinearLayout.LayoutParams, so the returned page is
                                                    // meant to go into a LinearLayout or another parent
                                                    // that accepts these parameters. The sections inside
                                                    // must fit pageHeight themselves; nothing here clips
                                                    // or splits them.
                                                    pageRoot.setLayoutParams(new LinearLayout.LayoutParams(pageWidth, pageHeight));
                                                    Iterator iterator = viewInfoList.iterator();
                                                    // Stays 0 unless a header is placed while the
                                                    // watermark is enabled. A zero or negative value
                                                    // later leaves the watermark without a top margin,
                                                    // so it sits at its layout position.
                                                    int logoWatermarkTopMargin = 0;
                                                    // set once a terms section has been placed on this page
                                                    boolean hasTermsView = false;
                                                    while (iterator.hasNext()) {
                                                        ViewInfo info = (ViewInfo) iterator.next();
                                                        // Android allows a view only one parent;
                                                        // ViewGroup.addView throws IllegalStateException for
                                                        // a view that already has one. Only views without a
                                                        // parent are added as they are. Any other view goes
                                                        // to the rebuild switch, which creates a fresh one
                                                        // for this page.
                                                        if (info.getView().getParent() == null) {
                                                            container.addView(info.getView());
                                                            // Among directly added views only header (0) and
                                                            // terms (5) need extra handling. Types 1 to 4, 6 and
                                                            // 7 reach a continue and move on, so they never set
                                                            // the terms flag.
                                                            int viewType = info.getViewType();
                                                            if (viewType == 0) {
                                                                if (!this.showLogoWatermark) {
                                                                    continue;
                                                                }
                                                                // The watermark is placed below the header by taking
                                                                // the header's measured height minus an offset: 60
                                                                // for template type 0, 85 otherwise. Example: a
                                                                // 300-pixel header gives a top margin of 240 for
                                                                // type 0 and 215 for any other type. Later headers
                                                                // in the same list overwrite the value, so the last
                                                                // header placed decides the margin.
                                                                logoWatermarkTopMargin = info.getMeasureHeight();
                                                                if (template.getType() == 0) {
                                                                    logoWatermarkTopMargin -= 60;
                                                                } else {
                                                                    logoWatermarkTopMargin -= 85;
                                                                }
                                                                continue;
                                                            }
                                                            // Only terms views pass this test and reach the flag
                                                            // assignment after the if/else; every other type has
                                                            // continued by this point.
                                                            if (viewType != 5) {
                                                                continue;
                                                            }
                                                        } else {
                                                            // the view already has a parent, so a fresh copy is built for this page
                                                            switch (info.getViewType()) {
                                                                case 0:
                                                                    // createHeaderView returns a new ViewInfo. The
                                                                    // watermark offset below, however, reuses the height
                                                                    // stored in the original info, which assumes the
                                                                    // rebuilt header measures the same as the listed
                                                                    // one.
                                                                    container.addView(createHeaderView(context, poData, pageWidth, template).getView());
                                                                    if (this.showLogoWatermark) {
                                                                        logoWatermarkTopMargin = info.getMeasureHeight();
                                                                        if (template.getType() == 0) {
                                                                            logoWatermarkTopMargin -= 60;
                                                                        } else {
                                                                            logoWatermarkTopMargin -= 85;
                                                                        }
                                                                    }
                                                                    continue;
                                                                case 1:
                                                                    // The rebuilt address uses the same template, so the
                                                                    // template type selects the same layout variant that
                                                                    // produced the listed view.
                                                                    container.addView(createAddressView(context, poData, pageWidth, template).getView());
                                                                    continue;
                                                                case 2:
                                                                    // Headings and rows are rebuilt with the tax and
                                                                    // discount flags this page received, so their
                                                                    // columns line up with the totals built for the same
                                                                    // page.
                                                                    container.addView(createItemFieldsView(context, poData, pageWidth, template, allowDiscount, allowTax).getView());
                                                                    continue;
                                                                case 3:
                                                                    // The rebuilt row comes from createItemRow, which
                                                                    // sets no item text. It shows only what the row
                                                                    // layout provides, plus the template's colours and
                                                                    // column sizing.
                                                                    container.addView(createItemRow(context, pageWidth, template, allowDiscount, allowTax).getView());
                                                                    continue;
                                                                case 4:
                                                                    // The rebuilt totals use the page's amountFormatter
                                                                    // and flags, so amounts and column anchors match a
                                                                    // totals view built directly for this page.
                                                                    container.addView(createTotalView(context, poData, pageWidth, template, allowDiscount, allowTax, amountFormatter).getView());
                                                                    continue;
                                                                case 5:
                                                                    // A rebuilt terms view is added, then break leaves
                                                                    // the switch so the code below marks the page as
                                                                    // carrying terms. With no terms and no signature,
                                                                    // createTermsView returns a 0x0 placeholder, which
                                                                    // still counts.
                                                                    container.addView(createTermsView(context, poData, pageWidth, template).getView());
                                                                    break;
                                                                case 6:
                                                                    // A rebuilt page count is found later by
                                                                    // findViewById just like one added directly, so it
                                                                    // also triggers the taller space under the
                                                                    // signature.
                                                                    container.addView(createPageCountView(context, pageWidth, template).getView());
                                                                    continue;
                                                                case 7:
                                                                    // A fresh spacer replaces an attached one. It still
                                                                    // takes the leftover space, because its weight is
                                                                    // set in createSpacer.
                                                                    container.addView(createSpacer(context).getView());
                                                                    continue;
                                                                default:
                                                                    continue;
                                                            }
                                                        }
                                                        // Reached only for terms views, through the type-5
                                                        // fall-through or the case-5 break. Every other path
                                                        // continues before reaching it.
                                                        hasTermsView = true;
                                                    }
                                                    // Without a terms section on the page, the signature
                                                    // frame and image are left exactly as the layout
                                                    // inflates them, and bottomViewSign keeps its size.
                                                    if (hasTermsView) {
                                                        // When the preference puts the signature under the
                                                        // total and the order is not a sample,
                                                        // createTotalView draws it, so the page frame is
                                                        // hidden here. Sample orders ignore the preference
                                                        // and always use this page frame.
                                                        if (this.signatureBelowTotal && !poData.isSampleOrder()) {
                                                            flTplPageSign.setVisibility(View.GONE);
                                                        } else {
                                                            Signature signature = poData.getSignature();
                                                            if (signature != null) {
                                                                Bitmap b;
                                                                // With makeAutoBold set, the stored data is decoded
                                                                // and thickened by BitmapUtils.embolden with 3.0. A
                                                                // failed decode gives null and stays null, and
                                                                // setImageBitmap(null) leaves the image view empty.
                                                                // Without makeAutoBold the decoded bitmap, or null,
                                                                // is used directly.
                                                                if (signature.getMakeAutoBold()) {
                                                                    Bitmap decoded = BitmapUtils.decodeSignature(signature.getSignatureData());
                                                                    b = decoded != null ? BitmapUtils.embolden(decoded, 3.0f) : null;
                                                                } else {
                                                                    b = BitmapUtils.decodeSignature(signature.getSignatureData());
                                                                }
                                                                ivTplSignature.setImageBitmap(b);
                                                                // The page-count footer is searched for by ID
                                                                // anywhere in the container. When it is present,
                                                                // bottomViewSign grows to 2.1 times its current
                                                                // layout height, truncated to an int. Example: 40
                                                                // becomes 84, and 33 becomes 69 (69.3 truncated).
                                                                // This happens only when a signature object exists.
                                                                TextView viewPageCount = (TextView) container.findViewById(R.id.tvPageCount);
                                                                if (viewPageCount != null) {
                                                                    ViewGroup.LayoutParams layoutParams2 = bottomViewSign.getLayoutParams();
                                                                    layoutParams2.height = (int) (layoutParams2.height * 2.1);
                                                                }
                                                            }
                                                            // Frame visibility depends only on whether a
                                                            // Signature object exists. A signature whose data
                                                            // fails to decode still shows the frame, with an
                                                            // empty image.
                                                            flTplPageSign.setVisibility(poData.getSignature() != null ? View.VISIBLE : View.GONE);
                                                        }
                                                    }
                                                    // A null BackgroundInfo or an empty background
                                                    // string leaves the page background image untouched.
                                                    // Inside the branch bgInfo cannot be null, because
                                                    // background could only be non-null through it.
                                                    BackgroundInfo bgInfo = template.getPageBgInfo();
                                                    String background = bgInfo != null ? bgInfo.getBackground() : null;
                                                    if (background != null && background.length() > 0) {
                                                        // resolvePageBackground converts the stored value
                                                        // first. applyImageOrColor then sets either a
                                                        // background colour on ivTplPageBg (for a leading
                                                        // "#") or a loaded drawable, mirrored for Arabic.
                                                        applyImageOrColor(context, ColorParser.resolvePageBackground(bgInfo.getBackground()), ivTplPageBg, poData);
                                                        // Scale type codes: 1 is FIT_START, 2 is FIT_CENTER,
                                                        // 3 is FIT_END and 4 is CENTER_CROP. A null or any
                                                        // other code falls back to FIT_CENTER, so code 2 and
                                                        // the fallback look the same. The scale type affects
                                                        // only an image drawable, not a plain background
                                                        // colour.
                                                        Integer scaleTypeValue = bgInfo.getScaleType();
                                                        ImageView.ScaleType scaleType;
                                                        if (scaleTypeValue != null && scaleTypeValue.intValue() == 1) {
                                                            scaleType = ImageView.ScaleType.FIT_START;
                                                        } else if (scaleTypeValue != null && scaleTypeValue.intValue() == 2) {
                                                            scaleType = ImageView.ScaleType.FIT_CENTER;
                                                        } else if (scaleTypeValue != null && scaleTypeValue.intValue() == 3) {
                                                            scaleType = ImageView.ScaleType.FIT_END;
                                                        } else if (scaleTypeValue != null && scaleTypeValue.intValue() == 4) {
                                                            scaleType = ImageView.ScaleType.CENTER_CROP;
                                                        } else {
                                                            scaleType = ImageView.ScaleType.FIT_CENTER;
                                                        }
                                                        ivTplPageBg.setScaleType(scaleType);
                                                    }
                                                    // The completed stamp starts hidden and appears only
                                                    // when the business enables the stamp and the
                                                    // order's status is COMPLETED. Its text comes from
                                                    // R.string.text_completed, so it follows the app's
                                                    // string resources.
                                                    tvTplCompleted.setVisibility(View.GONE);
                                                    if (poData.getBusinessInfo().getCompletedStampOnPO() && poData.getPurchaseOrderStatus() == PurchaseOrderStatus.COMPLETED) {
                                                        tvTplCompleted.setVisibility(View.VISIBLE);
                                                        tvTplCompleted.setText(context.getString(R.string.text_completed));
                                                    }
                                                    // hasLogo needs all three: the watermark preference,
                                                    // logo bytes, and a logo that is not the default
                                                    // one. If any is missing, the whole watermark frame
                                                    // is GONE and the margin computed above goes unused.
                                                    boolean hasLogo = true;
                                                    if (!this.showLogoWatermark || poData.getBusinessInfo().getBusinessLogo() == null || poData.getBusinessInfo().isDefaultLogo()) {
                                                        hasLogo = false;
                                                    }
                                                    flLogoWatermark.setVisibility(hasLogo ? View.VISIBLE : View.GONE);
                                                    if (hasLogo) {
                                                        byte[] logo = poData.getBusinessInfo().getBusinessLogo();
                                                        if (logo != null) {
                                                            // decodeByteArray returns null for bytes it cannot
                                                            // decode. setImageBitmap(null) then leaves no
                                                            // drawable, and the null check below skips the
                                                            // grayscale filter.
                                                            Bitmap bitmap = BitmapFactory.decodeByteArray(logo, 0, logo.length);
                                                            ivLogoWatermark.setImageBitmap(bitmap);
                                                            Drawable drawable = ivLogoWatermark.getDrawable();
                                                            if (drawable != null) {
                                                                // Saturation 0 makes the colour matrix a grayscale
                                                                // conversion, so the logo shows without colour. The
                                                                // filter is set on the drawable just created for
                                                                // this page.
                                                                ColorMatrix matrix = new ColorMatrix();
                                                                matrix.setSaturation(0.0f);
                                                                drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
                                                            }
                                                            // Only a positive offset is applied. Example: a
                                                            // 50-pixel header gives -10 or -35 after the
                                                            // subtraction, so no margin is set. The cast expects
                                                            // ivLogoWatermark's parameters to be
                                                            // FrameLayout.LayoutParams, which holds while it is
                                                            // a direct child of a FrameLayout in the layout.
                                                            if (logoWatermarkTopMargin > 0) {
                                                                ViewGroup.LayoutParams layoutParams = ivLogoWatermark.getLayoutParams();
                                                                ((FrameLayout.LayoutParams) layoutParams).setMargins(0, logoWatermarkTopMargin, 0, 0);
                                                            }
                                                        }
                                                    }
                                                    // Direction is set on the page root after every
                                                    // section is attached. Rebuilt sections have already
                                                    // set their own direction, and children left on the
                                                    // default inherit from this root.
                                                    // LayoutWeightHelper.applyWeight receives the
                                                    // finished root and pagerIndex as the last step.
                                                    applyRtlDirection(pageRoot, poData);
                                                    LayoutWeightHelper.applyWeight(pageRoot, pagerIndex);
                                                    return pageRoot;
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
        ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Builds the terms section as view type 5. It joins the order's terms into one multi-line text
     * and sizes the signature space beside it according to where the signature is drawn. With no
     * terms and no signature, it returns an empty 0x0 view that is still type 5, so a page that
     * holds it still runs the signature logic in createPageContainer.
     */
    public final ViewInfo createTermsView(Context context, PurchaseOrder poData, int measureWidth, Template template) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_tpl_po_terms, null, false);
        // i records each ID before its lookup, so the error message names the first child that
        // could not be found. bottomDivider, leftTopView and rightTopView are presence-only
        // checks.
        int i = R.id.bottomDivider;
        if (ViewFinder.find(inflate, R.id.bottomDivider) != null) {
            i = R.id.ivSignatureSpace;
            ImageView ivSignatureSpace = (ImageView) ViewFinder.find(inflate, R.id.ivSignatureSpace);
            if (ivSignatureSpace != null) {
                i = R.id.leftTopView;
                if (ViewFinder.find(inflate, R.id.leftTopView) != null) {
                    i = R.id.llTplTerms;
                    LinearLayout llTplTerms = (LinearLayout) ViewFinder.find(inflate, R.id.llTplTerms);
                    if (llTplTerms != null) {
                        i = R.id.rightTopView;
                        if (ViewFinder.find(inflate, R.id.rightTopView) != null) {
                            i = R.id.topView;
                            View topView = ViewFinder.find(inflate, R.id.topView);
                            if (topView != null) {
                                i = R.id.topViewTerm;
                                View topViewTerm = ViewFinder.find(inflate, R.id.topViewTerm);
                                if (topViewTerm != null) {
                                    i = R.id.tvTplTermsConditions;
                                    TextView textView = (TextView) ViewFinder.find(inflate, R.id.tvTplTermsConditions);
                                    if (textView != null) {
                                        i = R.id.tvTplTermsText;
                                        TextView textView2 = (TextView) ViewFinder.find(inflate, R.id.tvTplTermsText);
                                        if (textView2 != null) {
                                            i = R.id.viewDividerTerms;
                                            View viewDividerTerms = ViewFinder.find(inflate, R.id.viewDividerTerms);
                                            if (viewDividerTerms != null) {
                                                i = R.id.viewDividerTermsHeight;
                                                View viewDividerTermsHeight = ViewFinder.find(inflate, R.id.viewDividerTermsHeight);
                                                if (viewDividerTermsHeight != null) {
                                                    ConstraintLayout termsRoot = (ConstraintLayout) inflate;
                                                    // The terms text and its companion view both take
                                                    // the page text colour, the same colour used by the
                                                    // address lines and notes.
                                                    int pageTextColorInt = ColorParser.parseColor(template.getPageTextColor());
                                                    textView.setTextColor(pageTextColorInt);
                                                    textView2.setTextColor(pageTextColorInt);
                                                    // The placeholder keeps a type-5 entry with a
                                                    // measured height of 0 at any width. Its parameters
                                                    // are plain ViewGroup.LayoutParams, which a
                                                    // LinearLayout parent converts to its own type when
                                                    // the view is added.
                                                    if (poData.getTermsConditionsList().isEmpty() && poData.getSignature() == null) {
                                                        View view = new View(context);
                                                        view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                                                        return new ViewInfo(view, 5, measureHeight(view, measureWidth));
                                                    }
                                                    // Terms are joined with newline separators, and
                                                    // tvTplTermsText is passed as the companion. An
                                                    // empty result hides both views through
                                                    // setTextOrHide, while a non-empty result shows
                                                    // both. This section is built whenever terms exist
                                                    // or a signature exists, even if only one of them
                                                    // does.
                                                    setTextOrHide(textView, CollectionUtilsKt.joinToString(poData.getTermsConditionsList(), "\n", null, null, new TextJoinTransform(3), 30), textView2);
                                                    // When the signature goes under the total for a real
                                                    // order, this section gives up its signature space.
                                                    // The end padding and the heights of topViewTerm and
                                                    // topView drop to activity_margin_1dp, both divider
                                                    // heights become activity_margin_11dp, and
                                                    // ivSignatureSpace is hidden. setPadding's third
                                                    // argument is the right padding.
                                                    if (this.signatureBelowTotal && !poData.isSampleOrder()) {
                                                        llTplTerms.setPadding(llTplTerms.getPaddingLeft(), llTplTerms.getPaddingTop(), context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_1dp), llTplTerms.getPaddingBottom());
                                                        topViewTerm.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_1dp);
                                                        topView.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_1dp);
                                                        ViewGroup.LayoutParams termParams = viewDividerTerms.getLayoutParams();
                                                        // The divider parameters are null-checked before
                                                        // use. topViewTerm and topView are not, so those two
                                                        // must have layout parameters from the inflated
                                                        // layout.
                                                        if (termParams != null) {
                                                            termParams.height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_11dp);
                                                        }
                                                        ViewGroup.LayoutParams termParamsHeight = viewDividerTermsHeight.getLayoutParams();
                                                        if (termParamsHeight != null) {
                                                            termParamsHeight.height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_11dp);
                                                        }
                                                        ivSignatureSpace.setVisibility(View.GONE);
                                                    } else {
                                                        // Otherwise the signature space is reserved at
                                                        // signature_width only when the signature has data.
                                                        // With no signature, or with null data, the space is
                                                        // hidden and the right padding drops to
                                                        // activity_margin_1dp. The page-level frame in
                                                        // createPageContainer handles drawing the signature
                                                        // itself.
                                                        Signature signature = poData.getSignature();
                                                        if (signature != null && signature.getSignatureData() != null) {
                                                            ivSignatureSpace.getLayoutParams().width = context.getResources().getDimensionPixelOffset(R.dimen.signature_width);
                                                        } else {
                                                            ivSignatureSpace.setVisibility(View.GONE);
                                                            llTplTerms.setPadding(llTplTerms.getPaddingLeft(), llTplTerms.getPaddingTop(), context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_1dp), llTplTerms.getPaddingBottom());
                                                        }
                                                    }
                                                    // View type 5. Its height is measured after the
                                                    // padding and space changes above, so the tighter
                                                    // layout is reflected in the height a page plan
                                                    // sees.
                                                    return new ViewInfo(termsRoot, 5, measureHeight(termsRoot, measureWidth));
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
        // Reached only when a lookup returned null. If ErrorHelper.fail returns, the caller
        // receives null.
        ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Builds the totals block as view type 4: grand total; optional subtotal, discount, tax and
     * shipping rows; notes; and optionally the signature. It shares the item table's column
     * skeleton. The index, tax and discount columns are toggled with the same helpers, and the
     * notes and totals column are then anchored to the divider that fits the visible columns.
     */
    public final ViewInfo createTotalView(Context context, PurchaseOrder poData, int measureWidth, Template template, boolean showDiscountColumns, boolean showTaxColumns, AmountFormatter amountFormatter) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_tpl_po_total, null, false);
        // i tracks each looked-up ID for the error message. leftDivider, leftTopView,
        // rightDivider, rightTopView, viewAmountColumn, viewAmountColumnDivider, viewPriceColumn,
        // viewQtyColumn and viewQtyColumnDivider are presence-only checks.
        int i = R.id.dividerDiscountTotal;
        View dividerDiscountTotal = ViewFinder.find(inflate, R.id.dividerDiscountTotal);
        if (dividerDiscountTotal != null) {
            i = R.id.dividerShippingTotal;
            View dividerShippingTotal = ViewFinder.find(inflate, R.id.dividerShippingTotal);
            if (dividerShippingTotal != null) {
                i = R.id.dividerTaxTotal;
                View dividerTaxTotal = ViewFinder.find(inflate, R.id.dividerTaxTotal);
                if (dividerTaxTotal != null) {
                    i = R.id.ivTplSignature;
                    ImageView signatureImage = (ImageView) ViewFinder.find(inflate, R.id.ivTplSignature);
                    if (signatureImage != null) {
                        i = R.id.leftDivider;
                        if (ViewFinder.find(inflate, R.id.leftDivider) != null) {
                            i = R.id.leftTopView;
                            if (ViewFinder.find(inflate, R.id.leftTopView) != null) {
                                i = R.id.llTplDiscountTotal;
                                LinearLayout discountTotalLayout = (LinearLayout) ViewFinder.find(inflate, R.id.llTplDiscountTotal);
                                if (discountTotalLayout != null) {
                                    i = R.id.llTplShippingTotal;
                                    LinearLayout shippingTotalLayout = (LinearLayout) ViewFinder.find(inflate, R.id.llTplShippingTotal);
                                    if (shippingTotalLayout != null) {
                                        i = R.id.llTplSubtotal;
                                        LinearLayout subtotalLayout = (LinearLayout) ViewFinder.find(inflate, R.id.llTplSubtotal);
                                        if (subtotalLayout != null) {
                                            i = R.id.llTplTaxTotal;
                                            LinearLayout taxTotalLayout = (LinearLayout) ViewFinder.find(inflate, R.id.llTplTaxTotal);
                                            if (taxTotalLayout != null) {
                                                i = R.id.llTplTotal;
                                                LinearLayout totalLayout = (LinearLayout) ViewFinder.find(inflate, R.id.llTplTotal);
                                                if (totalLayout != null) {
                                                    i = R.id.llTplTotalStat;
                                                    LinearLayout totalStatLayout = (LinearLayout) ViewFinder.find(inflate, R.id.llTplTotalStat);
                                                    if (totalStatLayout != null) {
                                                        i = R.id.rightDivider;
                                                        if (ViewFinder.find(inflate, R.id.rightDivider) != null) {
                                                            i = R.id.rightTopView;
                                                            if (ViewFinder.find(inflate, R.id.rightTopView) != null) {
                                                                i = R.id.tvTplDiscountText;
                                                                TextView discountLabel = (TextView) ViewFinder.find(inflate, R.id.tvTplDiscountText);
                                                                if (discountLabel != null) {
                                                                    i = R.id.tvTplDiscountTotal;
                                                                    TextView discountTotal = (TextView) ViewFinder.find(inflate, R.id.tvTplDiscountTotal);
                                                                    if (discountTotal != null) {
                                                                        i = R.id.tvTplNote;
                                                                        TextView noteText = (TextView) ViewFinder.find(inflate, R.id.tvTplNote);
                                                                        if (noteText != null) {
                                                                            i = R.id.tvTplNoteText;
                                                                            TextView noteLabel = (TextView) ViewFinder.find(inflate, R.id.tvTplNoteText);
                                                                            if (noteLabel != null) {
                                                                                i = R.id.tvTplShipping;
                                                                                TextView shippingText = (TextView) ViewFinder.find(inflate, R.id.tvTplShipping);
                                                                                if (shippingText != null) {
                                                                                    i = R.id.tvTplShippingText;
                                                                                    TextView shippingLabel = (TextView) ViewFinder.find(inflate, R.id.tvTplShippingText);
                                                                                    if (shippingLabel != null) {
                                                                                        i = R.id.tvTplSubtotal;
                                                                                        TextView subtotalText = (TextView) ViewFinder.find(inflate, R.id.tvTplSubtotal);
                                                                                        if (subtotalText != null) {
                                                                                            i = R.id.tvTplSubtotalText;
                                                                                            TextView subtotalLabel = (TextView) ViewFinder.find(inflate, R.id.tvTplSubtotalText);
                                                                                            if (subtotalLabel != null) {
                                                                                                i = R.id.tvTplTaxText;
                                                                                                TextView taxLabel = (TextView) ViewFinder.find(inflate, R.id.tvTplTaxText);
                                                                                                if (taxLabel != null) {
                                                                                                    i = R.id.tvTplTaxTotal;
                                                                                                    TextView taxTotal = (TextView) ViewFinder.find(inflate, R.id.tvTplTaxTotal);
                                                                                                    if (taxTotal != null) {
                                                                                                        i = R.id.tvTplTotal;
                                                                                                        TextView totalAmountText = (TextView) ViewFinder.find(inflate, R.id.tvTplTotal);
                                                                                                        if (totalAmountText != null) {
                                                                                                            i = R.id.tvTplTotalText;
                                                                                                            TextView totalText = (TextView) ViewFinder.find(inflate, R.id.tvTplTotalText);
                                                                                                            if (totalText != null) {
                                                                                                                i = R.id.viewAmountColumn;
                                                                                                                if (ViewFinder.find(inflate, R.id.viewAmountColumn) != null) {
                                                                                                                    i = R.id.viewAmountColumnDivider;
                                                                                                                    if (ViewFinder.find(inflate, R.id.viewAmountColumnDivider) != null) {
                                                                                                                        i = R.id.viewDescription;
                                                                                                                        TextView descriptionColumn = (TextView) ViewFinder.find(inflate, R.id.viewDescription);
                                                                                                                        if (descriptionColumn != null) {
                                                                                                                            i = R.id.viewDiscountColumn;
                                                                                                                            View discountColumn = ViewFinder.find(inflate, R.id.viewDiscountColumn);
                                                                                                                            if (discountColumn != null) {
                                                                                                                                i = R.id.viewDiscountColumnDivider;
                                                                                                                                View discountColumnDivider = ViewFinder.find(inflate, R.id.viewDiscountColumnDivider);
                                                                                                                                if (discountColumnDivider != null) {
                                                                                                                                    i = R.id.viewIndex;
                                                                                                                                    TextView indexColumn = (TextView) ViewFinder.find(inflate, R.id.viewIndex);
                                                                                                                                    if (indexColumn != null) {
                                                                                                                                        i = R.id.viewIndexColumnDivider;
                                                                                                                                        View indexColumnDivider = ViewFinder.find(inflate, R.id.viewIndexColumnDivider);
                                                                                                                                        if (indexColumnDivider != null) {
                                                                                                                                            i = R.id.viewPriceColumn;
                                                                                                                                            if (ViewFinder.find(inflate, R.id.viewPriceColumn) != null) {
                                                                                                                                                i = R.id.viewPriceColumnDivider;
                                                                                                                                                View priceColumnDivider = ViewFinder.find(inflate, R.id.viewPriceColumnDivider);
                                                                                                                                                if (priceColumnDivider != null) {
                                                                                                                                                    i = R.id.viewQtyColumn;
                                                                                                                                                    if (ViewFinder.find(inflate, R.id.viewQtyColumn) != null) {
                                                                                                                                                        i = R.id.viewQtyColumnDivider;
                                                                                                                                                        if (ViewFinder.find(inflate, R.id.viewQtyColumnDivider) != null) {
                                                                                                                                                            i = R.id.viewTaxColumn;
                                                                                                                                                            View taxColumn = ViewFinder.find(inflate, R.id.viewTaxColumn);
                                                                                                                                                            if (taxColumn != null) {
                                                                                                                                                                i = R.id.viewTaxColumnDivider;
                                                                                                                                                                View taxColumnDivider = ViewFinder.find(inflate, R.id.viewTaxColumnDivider);
                                                                                                                                                                if (taxColumnDivider != null) {
                                                                                                                                                                    ConstraintLayout totalRoot = (ConstraintLayout) inflate;
                                                                                                                                                                    // needTotalStat is false only when tax, discount and
                                                                                                                                                                    // shipping are all zero or negative. It affects only
                                                                                                                                                                    // the subtotal row. The discount, tax and shipping
                                                                                                                                                                    // rows each follow their own amount below.
                                                                                                                                                                    boolean needTotalStat = true;
                                                                                                                                                                    if (poData.getTotalTaxAmount().compareTo(BigDecimal.ZERO) <= 0 && poData.getTotalDiscountAmount().compareTo(BigDecimal.ZERO) <= 0 && poData.getTotalShippingAmount().compareTo(BigDecimal.ZERO) <= 0) {
                                                                                                                                                                        needTotalStat = false;
                                                                                                                                                                    }
                                                                                                                                                                    // Every amount goes through AmountFormatter.format
                                                                                                                                                                    // with the business currency info. The total is
                                                                                                                                                                    // always filled and its row always stays visible,
                                                                                                                                                                    // whatever the other rows do.
                                                                                                                                                                    totalAmountText.setText(AmountFormatter.format(amountFormatter, poData.getTotalAmount(), poData.getBusinessInfo().getCurrencyInfo()));
                                                                                                                                                                    // Non-stroke templates give the total row a filled
                                                                                                                                                                    // background in the field colour. Stroke templates
                                                                                                                                                                    // keep the total row's background from the layout.
                                                                                                                                                                    if (!template.getFieldBgIsStroke()) {
                                                                                                                                                                        int fieldBgColor = ColorParser.parseColor(template.getFieldBgColor());
                                                                                                                                                                        totalLayout.setBackground(DrawableFactory.create(this.drawableFactory, fieldBgColor, false));
                                                                                                                                                                    }
                                                                                                                                                                    int fieldTextColor = ColorParser.parseColor(template.getFieldTextColor());
                                                                                                                                                                    totalAmountText.setTextColor(fieldTextColor);
                                                                                                                                                                    totalText.setTextColor(fieldTextColor);
                                                                                                                                                                    int pageTextColor = ColorParser.parseColor(template.getPageTextColor());
                                                                                                                                                                    noteText.setTextColor(pageTextColor);
                                                                                                                                                                    noteLabel.setTextColor(pageTextColor);
                                                                                                                                                                    taxLabel.setTextColor(pageTextColor);
                                                                                                                                                                    taxTotal.setTextColor(pageTextColor);
                                                                                                                                                                    shippingText.setTextColor(pageTextColor);
                                                                                                                                                                    shippingLabel.setTextColor(pageTextColor);
                                                                                                                                                                    subtotalText.setTextColor(pageTextColor);
                                                                                                                                                                    subtotalLabel.setTextColor(pageTextColor);
                                                                                                                                                                    // Notes are joined with newline separators. An empty
                                                                                                                                                                    // result hides both the note text and its heading
                                                                                                                                                                    // through setTextOrHide, so the block loses its note
                                                                                                                                                                    // area entirely.
                                                                                                                                                                    setTextOrHide(noteText, CollectionUtilsKt.joinToString(poData.getNoteList(), "\n", null, null, new TextJoinTransform(4), 30), noteLabel);
                                                                                                                                                                    BigDecimal subTotal = poData.getSubTotalAmount();
                                                                                                                                                                    // The subtotal row shows only when the subtotal is
                                                                                                                                                                    // positive, differs from the total under
                                                                                                                                                                    // BigDecimal.equals (which also compares scale, so
                                                                                                                                                                    // 10.0 and 10.00 count as different), and
                                                                                                                                                                    // needTotalStat holds. Example: subtotal 100 with
                                                                                                                                                                    // tax 5 and total 105 shows it. Subtotal 100 with
                                                                                                                                                                    // nothing added and total 100 hides it.
                                                                                                                                                                    if (subTotal.compareTo(BigDecimal.ZERO) > 0 && !subTotal.equals(poData.getTotalAmount()) && needTotalStat) {
                                                                                                                                                                        subtotalLayout.setVisibility(View.VISIBLE);
                                                                                                                                                                        subtotalText.setText(AmountFormatter.format(amountFormatter, subTotal, poData.getBusinessInfo().getCurrencyInfo()));
                                                                                                                                                                    } else {
                                                                                                                                                                        subtotalLayout.setVisibility(View.GONE);
                                                                                                                                                                    }
                                                                                                                                                                    BigDecimal discount = poData.getTotalDiscountAmount();
                                                                                                                                                                    // A positive discount shows its row and divider. For
                                                                                                                                                                    // DiscountType.PERCENTAGE the label gets a second
                                                                                                                                                                    // line holding the value formatted by
                                                                                                                                                                    // AmountFormatter.formatValue inside parentheses.
                                                                                                                                                                    // Other discount types show only the plain discount
                                                                                                                                                                    // label. A zero or negative discount hides the row
                                                                                                                                                                    // and divider.
                                                                                                                                                                    if (discount.compareTo(BigDecimal.ZERO) > 0) {
                                                                                                                                                                        discountTotalLayout.setVisibility(View.VISIBLE);
                                                                                                                                                                        dividerDiscountTotal.setVisibility(View.VISIBLE);
                                                                                                                                                                        discountTotal.setText(AmountFormatter.format(amountFormatter, discount, poData.getBusinessInfo().getCurrencyInfo()));
                                                                                                                                                                        String discountTextFormatted;
                                                                                                                                                                        if (poData.getDiscount().getDiscountType() == DiscountType.PERCENTAGE) {
                                                                                                                                                                            discountTextFormatted = context.getString(R.string.text_tpl_discount) + "\n(" + AmountFormatter.formatValue(poData.getDiscount().getDiscountValue()) + ")";
                                                                                                                                                                        } else {
                                                                                                                                                                            discountTextFormatted = context.getString(R.string.text_tpl_discount);
                                                                                                                                                                        }
                                                                                                                                                                        discountLabel.setText(discountTextFormatted);
                                                                                                                                                                    } else {
                                                                                                                                                                        discountTotalLayout.setVisibility(View.GONE);
                                                                                                                                                                        dividerDiscountTotal.setVisibility(View.GONE);
                                                                                                                                                                    }
                                                                                                                                                                    BigDecimal tax = poData.getTotalTaxAmount();
                                                                                                                                                                    // A positive tax shows its row with line spacing
                                                                                                                                                                    // reset to normal (extra 0, multiplier 1). The label
                                                                                                                                                                    // is the tax string, a newline, and then the entries
                                                                                                                                                                    // of getTaxList joined by newlines inside
                                                                                                                                                                    // parentheses, so each tax name gets its own line.
                                                                                                                                                                    if (tax.compareTo(BigDecimal.ZERO) > 0) {
                                                                                                                                                                        taxTotalLayout.setVisibility(View.VISIBLE);
                                                                                                                                                                        dividerTaxTotal.setVisibility(View.VISIBLE);
                                                                                                                                                                        taxTotal.setLineSpacing(0.0f, 1.0f);
                                                                                                                                                                        taxLabel.setLineSpacing(0.0f, 1.0f);
                                                                                                                                                                        taxTotal.setText(AmountFormatter.format(amountFormatter, tax, poData.getBusinessInfo().getCurrencyInfo()));
                                                                                                                                                                        String taxNames = CollectionUtilsKt.joinToString(poData.getTaxList(), "\n", null, null, new TextJoinTransform(5), 30);
                                                                                                                                                                        taxLabel.setText(context.getString(R.string.text_tax) + "\n(" + taxNames + ")");
                                                                                                                                                                    } else {
                                                                                                                                                                        taxTotalLayout.setVisibility(View.GONE);
                                                                                                                                                                        dividerTaxTotal.setVisibility(View.GONE);
                                                                                                                                                                    }
                                                                                                                                                                    BigDecimal shipping = poData.getTotalShippingAmount();
                                                                                                                                                                    // The shipping row follows the shipping amount
                                                                                                                                                                    // alone, while its divider also needs the subtotal
                                                                                                                                                                    // row to be visible; 0 is VISIBLE and 8 is GONE.
                                                                                                                                                                    // This line therefore has to run after the subtotal
                                                                                                                                                                    // visibility is decided above.
                                                                                                                                                                    boolean showShipping = shipping.compareTo(BigDecimal.ZERO) > 0;
                                                                                                                                                                    shippingTotalLayout.setVisibility(showShipping ? 0 : 8);
                                                                                                                                                                    dividerShippingTotal.setVisibility((showShipping && subtotalLayout.getVisibility() == 0) ? 0 : 8);
                                                                                                                                                                    if (showShipping) {
                                                                                                                                                                        shippingText.setText(AmountFormatter.format(amountFormatter, shipping, poData.getBusinessInfo().getCurrencyInfo()));
                                                                                                                                                                    }
                                                                                                                                                                    // With the index column shown, the description
                                                                                                                                                                    // column's start is re-anchored to the index
                                                                                                                                                                    // divider, and all ten total texts shrink to
                                                                                                                                                                    // text_size_tpl_3_8_dp in pixels. That is the same
                                                                                                                                                                    // size the column headings switch to, so the whole
                                                                                                                                                                    // table shrinks together.
                                                                                                                                                                    if (applyIndexVisibility(indexColumn, indexColumnDivider)) {
                                                                                                                                                                        ViewGroup.LayoutParams layoutParamsTmp = descriptionColumn.getLayoutParams();
                                                                                                                                                                        ((ConstraintLayout.LayoutParams) layoutParamsTmp).startToStart = indexColumnDivider.getId();
                                                                                                                                                                        float textSize = context.getResources().getDimension(R.dimen.text_size_tpl_3_8_dp);
                                                                                                                                                                        subtotalText.setTextSize(0, textSize);
                                                                                                                                                                        subtotalLabel.setTextSize(0, textSize);
                                                                                                                                                                        taxTotal.setTextSize(0, textSize);
                                                                                                                                                                        taxLabel.setTextSize(0, textSize);
                                                                                                                                                                        discountTotal.setTextSize(0, textSize);
                                                                                                                                                                        discountLabel.setTextSize(0, textSize);
                                                                                                                                                                        shippingText.setTextSize(0, textSize);
                                                                                                                                                                        shippingLabel.setTextSize(0, textSize);
                                                                                                                                                                        totalText.setTextSize(0, textSize);
                                                                                                                                                                        totalAmountText.setTextSize(0, textSize);
                                                                                                                                                                    }
                                                                                                                                                                    // notes and totals are anchored to the first visible column divider after the price
                                                                                                                                                                    switch (applyTaxDiscountVisibility(discountColumn, discountColumnDivider, taxColumn, taxColumnDivider, descriptionColumn, showDiscountColumns, showTaxColumns).ordinal()) {
                                                                                                                                                                        case 0: {
                                                                                                                                                                            ViewGroup.LayoutParams noteParams = noteLabel.getLayoutParams();
                                                                                                                                                                            ((ConstraintLayout.LayoutParams) noteParams).topToBottom = discountColumnDivider.getId();
                                                                                                                                                                            ViewGroup.LayoutParams noteTextParams = noteText.getLayoutParams();
                                                                                                                                                                            ((ConstraintLayout.LayoutParams) noteTextParams).topToBottom = discountColumnDivider.getId();
                                                                                                                                                                            ViewGroup.LayoutParams layoutParamsTotalStatTmp = totalStatLayout.getLayoutParams();
                                                                                                                                                                            ((ConstraintLayout.LayoutParams) layoutParamsTotalStatTmp).startToStart = discountColumnDivider.getId();
                                                                                                                                                                            break;
                                                                                                                                                                        }
                                                                                                                                                                        case 1: {
                                                                                                                                                                            ViewGroup.LayoutParams noteParams2 = noteLabel.getLayoutParams();
                                                                                                                                                                            ((ConstraintLayout.LayoutParams) noteParams2).topToBottom = taxColumnDivider.getId();
                                                                                                                                                                            ViewGroup.LayoutParams noteTextParams2 = noteText.getLayoutParams();
                                                                                                                                                                            ((ConstraintLayout.LayoutParams) noteTextParams2).topToBottom = taxColumnDivider.getId();
                                                                                                                                                                            ViewGroup.LayoutParams layoutParamsTotalStatTmp2 = totalStatLayout.getLayoutParams();
                                                                                                                                                                            ((ConstraintLayout.LayoutParams) layoutParamsTotalStatTmp2).startToStart = taxColumnDivider.getId();
                                                                                                                                                                            break;
                                                                                                                                                                        }
                                                                                                                                                                        case 2: {
                                                                                                                                                                            ViewGroup.LayoutParams noteParams3 = noteLabel.getLayoutParams();
                                                                                                                                                                            ((ConstraintLayout.LayoutParams) noteParams3).topToBottom = discountColumnDivider.getId();
                                                                                                                                                                            ViewGroup.LayoutParams noteTextParams3 = noteText.getLayoutParams();
                                                                                                                                                                            ((ConstraintLayout.LayoutParams) noteTextParams3).topToBottom = discountColumnDivider.getId();
                                                                                                                                                                            ViewGroup.LayoutParams layoutParamsTotalStatTmp3 = totalStatLayout.getLayoutParams();
                                                                                                                                                                            ((ConstraintLayout.LayoutParams) layoutParamsTotalStatTmp3).startToStart = discountColumnDivider.getId();
                                                                                                                                                                            break;
                                                                                                                                                                        }
                                                                                                                                                                        case 3: {
                                                                                                                                                                            ViewGroup.LayoutParams noteParams4 = noteLabel.getLayoutParams();
                                                                                                                                                                            ((ConstraintLayout.LayoutParams) noteParams4).topToBottom = priceColumnDivider.getId();
                                                                                                                                                                            ViewGroup.LayoutParams noteTextParams4 = noteText.getLayoutParams();
                                                                                                                                                                            ((ConstraintLayout.LayoutParams) noteTextParams4).topToBottom = priceColumnDivider.getId();
                                                                                                                                                                            ViewGroup.LayoutParams layoutParamsTotalStatTmp4 = totalStatLayout.getLayoutParams();
                                                                                                                                                                            ((ConstraintLayout.LayoutParams) layoutParamsTotalStatTmp4).startToStart = priceColumnDivider.getId();
                                                                                                                                                                            break;
                                                                                                                                                                        }
                                                                                                                                                                        default:
                                                                                                                                                                            BranchErrors.noMatch();
                                                                                                                                                                            return null;
                                                                                                                                                                    }
                                                                                                                                                                    // The discount, shipping and tax row dividers use
                                                                                                                                                                    // the item divider colour, the same one that paints
                                                                                                                                                                    // the item rows' dividers.
                                                                                                                                                                    int dividerColor = ColorParser.parseColor(template.getItemDividerColor());
                                                                                                                                                                    dividerDiscountTotal.setBackgroundColor(dividerColor);
                                                                                                                                                                    dividerShippingTotal.setBackgroundColor(dividerColor);
                                                                                                                                                                    dividerTaxTotal.setBackgroundColor(dividerColor);
                                                                                                                                                                    // The five amount texts go through applyRtlPadding,
                                                                                                                                                                    // which acts only for language code "ar".
                                                                                                                                                                    applyRtlPadding(subtotalText, poData);
                                                                                                                                                                    applyRtlPadding(taxTotal, poData);
                                                                                                                                                                    applyRtlPadding(discountTotal, poData);
                                                                                                                                                                    applyRtlPadding(shippingText, poData);
                                                                                                                                                                    applyRtlPadding(totalAmountText, poData);
                                                                                                                                                                    // signatureVisibility starts as VISIBLE (0) and
                                                                                                                                                                    // becomes GONE (8) unless all three hold: the
                                                                                                                                                                    // preference puts the signature under the total, the
                                                                                                                                                                    // order is not a sample, and a signature exists. The
                                                                                                                                                                    // bitmap is decoded and optionally emboldened at
                                                                                                                                                                    // 3.0, as the page frame does, so both placements
                                                                                                                                                                    // draw the same way.
                                                                                                                                                                    int signatureVisibility = 0;
                                                                                                                                                                    Signature signature;
                                                                                                                                                                    if (this.signatureBelowTotal && !poData.isSampleOrder() && (signature = poData.getSignature()) != null) {
                                                                                                                                                                        Bitmap b;
                                                                                                                                                                        if (signature.getMakeAutoBold()) {
                                                                                                                                                                            Bitmap decoded = BitmapUtils.decodeSignature(signature.getSignatureData());
                                                                                                                                                                            b = decoded != null ? BitmapUtils.embolden(decoded, 3.0f) : null;
                                                                                                                                                                        } else {
                                                                                                                                                                            b = BitmapUtils.decodeSignature(signature.getSignatureData());
                                                                                                                                                                        }
                                                                                                                                                                        signatureImage.setImageBitmap(b);
                                                                                                                                                                    } else {
                                                                                                                                                                        signatureVisibility = 8;
                                                                                                                                                                    }
                                                                                                                                                                    signatureImage.setVisibility(signatureVisibility);
                                                                                                                                                                    applyRtlDirection(totalRoot, poData);
                                                                                                                                                                    // View type 4. The height is measured after every
                                                                                                                                                                    // row, anchor and signature change, so a page plan
                                                                                                                                                                    // sees the final size of the block.
                                                                                                                                                                    return new ViewInfo(totalRoot, 4, measureHeight(totalRoot, measureWidth));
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
        // Reached only after a failed lookup. If ErrorHelper.fail returns, the caller receives
        // null.
        ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Measures at exactly measureWidth with no height limit (EXACTLY and UNSPECIFIED specs) and
     * returns the measured height. Every ViewInfo height in this class comes from here, so it
     * reflects all the visibility and layout-parameter changes made before the call. Example: a
     * section whose only optional lines are all GONE reports just its fixed parts.
     */
    public final int measureHeight(View view, int measureWidth) {
        view.measure(View.MeasureSpec.makeMeasureSpec(measureWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    /**
     * A value starting with "#" is parsed as a colour and set as the view's background. The image
     * is left alone and nothing is mirrored. Any other value is loaded as a drawable by
     * drawableFactory.load and, for language code "ar", flipped horizontally with scaleX -1. An
     * empty string is not treated as a colour here, so callers test for emptiness first.
     */
    public final void applyImageOrColor(Context context, String value, ImageView target, PurchaseOrder poData) {
        if (value.startsWith("#")) {
            target.setBackgroundColor(ColorParser.parseColor(value));
            return;
        }
        target.setImageDrawable(this.drawableFactory.load(context, value));
        if ("ar".equalsIgnoreCase(poData.getBusinessInfo().getLanguageInfo().getLanguageCode())) {
            target.setScaleX(-1.0f);
        }
    }

    /**
     * Resets all logo views to GONE and logoMargin to VISIBLE, then shows at most one logo. A
     * sample order gets the sample logo container. A real order gets its business logo in the
     * square view, or in the circle view when the template's logo shape is 1. When a real order
     * has no logo bytes, or only the default logo, logoMargin is also hidden.
     */
    public final void bindLogo(PurchaseOrder poData, Template template, ShapeableImageView headerLogoCircle, ShapeableImageView headerLogoSquare, FrameLayout logoContainer, ImageView sampleLogoView, TextView sampleLogoText, View logoMargin) {
        headerLogoCircle.setVisibility(View.GONE);
        headerLogoSquare.setVisibility(View.GONE);
        logoContainer.setVisibility(View.GONE);
        logoMargin.setVisibility(View.VISIBLE);
        // Sample orders always show the sample container. Its text colour and background are
        // applied only when the template supplies a LogoInfo with those values.
        if (poData.isSampleOrder()) {
            logoContainer.setVisibility(View.VISIBLE);
            LogoInfo logoInfo = template.getHeaderLogoInfo();
            if (logoInfo != null) {
                String sampleLogoTextColor = logoInfo.getSampleLogoTextColor();
                if (sampleLogoTextColor != null) {
                    sampleLogoText.setTextColor(ColorParser.parseColor(sampleLogoTextColor));
                }
                String sampleLogoBackgroundColor = logoInfo.getSampleLogoBackgroundColor();
                if (sampleLogoBackgroundColor != null) {
                    // The sample background is drawn only when both a colour and a shape are
                    // given. Shape 1 becomes GradientDrawable.OVAL (1); any other number becomes
                    // RECTANGLE (0) with 5-pixel corners. Both use a 50 by 50 intrinsic size.
                    // Without both values, the sample image keeps its layout drawable.
                    Number logoShape = logoInfo.getLogoShape();
                    if (logoShape != null) {
                        int shapeType = logoShape.intValue() == 1 ? 1 : 0;
                        int sampleLogoBackgroundColorInt = ColorParser.parseColor(sampleLogoBackgroundColor);
                        GradientDrawable sampleLogoBackgroundDrawable = new GradientDrawable();
                        sampleLogoBackgroundDrawable.setShape(shapeType);
                        sampleLogoBackgroundDrawable.setSize(50, 50);
                        sampleLogoBackgroundDrawable.setColor(sampleLogoBackgroundColorInt);
                        if (shapeType == 0) {
                            sampleLogoBackgroundDrawable.setCornerRadius(5.0f);
                        }
                        sampleLogoView.setImageDrawable(sampleLogoBackgroundDrawable);
                    }
                }
            }
        } else {
            ShapeableImageView ivTplBusinessLogo = headerLogoSquare;
            LogoInfo headerLogoInfo = template.getHeaderLogoInfo();
            // The circle view is used only when LogoInfo exists and its shape is exactly 1. A
            // missing info object, a missing shape or any other number keeps the square view.
            if (!(headerLogoInfo == null || headerLogoInfo.getLogoShape() == null || headerLogoInfo.getLogoShape().intValue() != 1)) {
                ivTplBusinessLogo = headerLogoCircle;
            }
            byte[] businessLogo = poData.getBusinessInfo().getBusinessLogo();
            if (businessLogo != null) {
                // Only a non-default logo is decoded and shown. For a default logo, and for one
                // with no bytes, both logo views stay GONE and logoMargin is hidden as well.
                if (!poData.getBusinessInfo().isDefaultLogo()) {
                    ivTplBusinessLogo.setVisibility(View.VISIBLE);
                    ivTplBusinessLogo.setImageBitmap(BitmapFactory.decodeByteArray(businessLogo, 0, businessLogo.length));
                } else {
                    logoMargin.setVisibility(View.GONE);
                }
            } else {
                logoMargin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides the index column and its divider together, based on the showItemIndex
     * preference, and returns that preference. createItemFieldsView and createTotalView use the
     * returned value to switch to the smaller text size. createTotalView also uses it to re-anchor
     * its description column to the index divider.
     */
    public final boolean applyIndexVisibility(TextView indexColumn, View indexColumnDivider) {
        if (this.showItemIndex) {
            indexColumn.setVisibility(View.VISIBLE);
            indexColumnDivider.setVisibility(View.VISIBLE);
            return true;
        }
        indexColumn.setVisibility(View.GONE);
        indexColumnDivider.setVisibility(View.GONE);
        return false;
    }
}
