/*
 * Holds every view of the settings layout, each found once by bind after inflation. inflate
 * creates the layout without a parent and hands the root to bind. bind looks each id up with req,
 * which throws on the first missing view, so along this path the constructor receives only
 * non-null views. The two included layouts are wrapped in their own binding objects, and two views
 * also get a second field name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * View binding of {@code activity_settings} (SettingsActivity). {@code sortOptionLabel} is the
 * order-sorting label and {@code toggleSwitch} the share-as-image switch, the names some listeners
 * use for them.
 */
public final class SettingsBinding {
    public final LinearLayout root;
    public final LinearLayout cardAppLanguage;
    public final MaterialCardView cardBusinessInfo;
    public final TextView cardChangeBusiness;
    public final TextView cardClient;
    public final LinearLayout cardCurrency;
    public final LinearLayout cardDateFormat;
    public final LinearLayout cardDeliveryTerms;
    public final LinearLayout cardItemTaxDiscDisplay;
    public final LinearLayout cardNumberFormat;
    public final LinearLayout cardPOLanguage;
    public final LinearLayout cardPOListStyle;
    public final LinearLayout cardPOSorting;
    public final TextView cardPaymentMethod;
    public final TextView cardRecipient;
    public final LinearLayout cardShowImageShare;
    public final TextView cardSignature;
    public final TextView cardTax;
    public final TextView cardTermsConditions;
    /**
     * Wraps the view found under the includeDivChangeBusiness id.
     */
    public final DivChangeBusinessBinding includeDivChangeBusiness;
    /**
     * Wraps the view found under includeToolbar, cast to MaterialToolbar; a view of another type
     * there throws ClassCastException in bind.
     */
    public final GenericBinding includeToolbar;
    public final ShapeableImageView ivBusinessLogo;
    public final MaterialSwitch switchArchiveNotice;
    public final MaterialSwitch switchAutoSavePOChanges;
    public final MaterialSwitch switchCompletedStampOnPO;
    public final MaterialSwitch switchContactImportOption;
    public final MaterialSwitch switchCsvItemImportOption;
    public final MaterialSwitch switchIncludeAttachmentInPdf;
    public final MaterialSwitch switchItemLineNumber;
    public final MaterialSwitch switchPlaceSignatureBelowTotal;
    /**
     * Typed as ShareAsImageSwitch, narrower than the constructor's MaterialSwitch parameter.
     */
    public final ShareAsImageSwitch switchShareAsImageOption;
    public final MaterialSwitch switchShowLogoWatermark;
    public final TextView tvAppLanguage;
    public final TextView tvBusiness;
    public final TextView tvBusinessName;
    public final TextView tvCurrency;
    public final TextView tvDateFormat;
    public final TextView tvDeliveryTerms;
    public final TextView tvImageShareDesc;
    public final TextView tvItemTaxDiscDisplay;
    public final TextView tvNumberFormat;
    public final TextView tvPOLanguage;
    public final TextView tvPOSorting;
    /** Same view as {@link #tvPOSorting}. */
    public final TextView sortOptionLabel;
    /** Same view as {@link #switchShareAsImageOption}: the switch the share-as-image row toggles. */
    public final ShareAsImageSwitch toggleSwitch;

    /**
     * Takes the views in the exact order bind passes them; the share-as-image switch must in fact
     * be a ShareAsImageSwitch.
     */
    public SettingsBinding(LinearLayout root, LinearLayout cardAppLanguage, MaterialCardView cardBusinessInfo,
            TextView cardChangeBusiness, TextView cardClient, LinearLayout cardCurrency, LinearLayout cardDateFormat,
            LinearLayout cardDeliveryTerms, LinearLayout cardItemTaxDiscDisplay, LinearLayout cardNumberFormat,
            LinearLayout cardPOLanguage, LinearLayout cardPOListStyle, LinearLayout cardPOSorting,
            TextView cardPaymentMethod, TextView cardRecipient, LinearLayout cardShowImageShare,
            TextView cardSignature, TextView cardTax, TextView cardTermsConditions,
            DivChangeBusinessBinding includeDivChangeBusiness, GenericBinding includeToolbar,
            ShapeableImageView ivBusinessLogo, MaterialSwitch switchArchiveNotice,
            MaterialSwitch switchAutoSavePOChanges, MaterialSwitch switchCompletedStampOnPO,
            MaterialSwitch switchContactImportOption, MaterialSwitch switchCsvItemImportOption,
            MaterialSwitch switchIncludeAttachmentInPdf, MaterialSwitch switchItemLineNumber,
            MaterialSwitch switchPlaceSignatureBelowTotal, MaterialSwitch switchShareAsImageOption,
            MaterialSwitch switchShowLogoWatermark, TextView tvAppLanguage, TextView tvBusiness,
            TextView tvBusinessName, TextView tvCurrency, TextView tvDateFormat, TextView tvDeliveryTerms,
            TextView tvImageShareDesc, TextView tvItemTaxDiscDisplay, TextView tvNumberFormat,
            TextView tvPOLanguage, TextView tvPOSorting) {
        this.root = root;
        this.cardAppLanguage = cardAppLanguage;
        this.cardBusinessInfo = cardBusinessInfo;
        this.cardChangeBusiness = cardChangeBusiness;
        this.cardClient = cardClient;
        this.cardCurrency = cardCurrency;
        this.cardDateFormat = cardDateFormat;
        this.cardDeliveryTerms = cardDeliveryTerms;
        this.cardItemTaxDiscDisplay = cardItemTaxDiscDisplay;
        this.cardNumberFormat = cardNumberFormat;
        this.cardPOLanguage = cardPOLanguage;
        this.cardPOListStyle = cardPOListStyle;
        this.cardPOSorting = cardPOSorting;
        this.cardPaymentMethod = cardPaymentMethod;
        this.cardRecipient = cardRecipient;
        this.cardShowImageShare = cardShowImageShare;
        this.cardSignature = cardSignature;
        this.cardTax = cardTax;
        this.cardTermsConditions = cardTermsConditions;
        this.includeDivChangeBusiness = includeDivChangeBusiness;
        this.includeToolbar = includeToolbar;
        this.ivBusinessLogo = ivBusinessLogo;
        this.switchArchiveNotice = switchArchiveNotice;
        this.switchAutoSavePOChanges = switchAutoSavePOChanges;
        this.switchCompletedStampOnPO = switchCompletedStampOnPO;
        this.switchContactImportOption = switchContactImportOption;
        this.switchCsvItemImportOption = switchCsvItemImportOption;
        this.switchIncludeAttachmentInPdf = switchIncludeAttachmentInPdf;
        this.switchItemLineNumber = switchItemLineNumber;
        this.switchPlaceSignatureBelowTotal = switchPlaceSignatureBelowTotal;
        // The cast throws ClassCastException if the layout holds a plain MaterialSwitch under this
        // id.
        this.switchShareAsImageOption = (ShareAsImageSwitch) switchShareAsImageOption;
        this.switchShowLogoWatermark = switchShowLogoWatermark;
        this.tvAppLanguage = tvAppLanguage;
        this.tvBusiness = tvBusiness;
        this.tvBusinessName = tvBusinessName;
        this.tvCurrency = tvCurrency;
        this.tvDateFormat = tvDateFormat;
        this.tvDeliveryTerms = tvDeliveryTerms;
        this.tvImageShareDesc = tvImageShareDesc;
        this.tvItemTaxDiscDisplay = tvItemTaxDiscDisplay;
        this.tvNumberFormat = tvNumberFormat;
        this.tvPOLanguage = tvPOLanguage;
        this.tvPOSorting = tvPOSorting;
        // The alias points at the same object, so text set through either name shows in both.
        this.sortOptionLabel = tvPOSorting;
        // Reads the field that is already cast, so the alias gets the narrower type without a
        // second cast.
        this.toggleSwitch = this.switchShareAsImageOption;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false returns the root unattached; the caller decides
        // where it goes.
        return bind(inflater.inflate(R.layout.activity_settings, null, false));
    }

    /** Finds every view of the layout; a missing one throws naming its resource id. */
    public static SettingsBinding bind(View root) {
        // The root itself must be a LinearLayout. The arguments follow the constructor's parameter
        // order, and T of each req call is inferred from its parameter, so a view whose class does
        // not match fails with ClassCastException here. Two req calls of the same view type
        // swapped by mistake would still compile and bind the wrong views.
        return new SettingsBinding((LinearLayout) root, req(root, R.id.cardAppLanguage),
                req(root, R.id.cardBusinessInfo), req(root, R.id.cardChangeBusiness), req(root, R.id.cardClient),
                req(root, R.id.cardCurrency), req(root, R.id.cardDateFormat), req(root, R.id.cardDeliveryTerms),
                req(root, R.id.cardItemTaxDiscDisplay), req(root, R.id.cardNumberFormat),
                req(root, R.id.cardPOLanguage), req(root, R.id.cardPOListStyle), req(root, R.id.cardPOSorting),
                req(root, R.id.cardPaymentMethod), req(root, R.id.cardRecipient), req(root, R.id.cardShowImageShare),
                req(root, R.id.cardSignature), req(root, R.id.cardTax), req(root, R.id.cardTermsConditions),
                new DivChangeBusinessBinding(req(root, R.id.includeDivChangeBusiness)),
                new GenericBinding(28, (MaterialToolbar) req(root, R.id.includeToolbar)),
                req(root, R.id.ivBusinessLogo), req(root, R.id.switchArchiveNotice),
                req(root, R.id.switchAutoSavePOChanges), req(root, R.id.switchCompletedStampOnPO),
                req(root, R.id.switchContactImportOption), req(root, R.id.switchCsvItemImportOption),
                req(root, R.id.switchIncludeAttachmentInPdf), req(root, R.id.switchItemLineNumber),
                req(root, R.id.switchPlaceSignatureBelowTotal), req(root, R.id.switchShareAsImageOption),
                req(root, R.id.switchShowLogoWatermark), req(root, R.id.tvAppLanguage), req(root, R.id.tvBusiness),
                req(root, R.id.tvBusinessName), req(root, R.id.tvCurrency), req(root, R.id.tvDateFormat),
                req(root, R.id.tvDeliveryTerms), req(root, R.id.tvImageShareDesc),
                req(root, R.id.tvItemTaxDiscDisplay), req(root, R.id.tvNumberFormat), req(root, R.id.tvPOLanguage),
                req(root, R.id.tvPOSorting));
    }

    static <T extends View> T req(View root, int id) {
        // Searches the views under root for the id and returns null when none matches.
        T view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its full resource name for the message; it
            // is looked up only on this failure path.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
