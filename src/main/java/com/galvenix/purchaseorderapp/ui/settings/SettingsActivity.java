/*
 * Runs the settings screen of a purchase-order app. onCreate inflates the layout, looks up every
 * required child view and stops with an error naming the first one that is missing, then builds a
 * SettingsBinding from them. It then precomputes delivery-day options and sample date and number
 * formats into fields, fills switches and labels from shared preferences, attaches click and
 * toggle listeners, and observes two view-model streams. The label helpers read the binding and
 * the business field, so they depend on onCreate having assigned binding first; business starts as
 * a placeholder built in the constructor.
 */
package com.galvenix.purchaseorderapp.ui.settings;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.data.models.commons.ItemTaxDiscountMode;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityLauncher;
import unnamed.AppPreferences;
import unnamed.ArrayUtils;
import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.CollectionUtilsKt;
import unnamed.DateFormatter;
import unnamed.DivChangeBusinessBinding;
import unnamed.EmptyCollection;
import unnamed.ExceptionUtils;
import unnamed.FormatPatterns;
import unnamed.GenericBinding;
import unnamed.LazyViewModel;
import unnamed.ListUtils;
import unnamed.ObservableData;
import unnamed.ObserverAdapter;
import unnamed.PreferencesStore;
import unnamed.PurchaseOrderHelper;
import unnamed.ResultContract;
import unnamed.SettingsBinding;
import unnamed.SettingsClickListener;
import unnamed.SettingsOptionCallback;
import unnamed.SettingsToggleListener;
import unnamed.SettingsViewModel;
import unnamed.ShareAsImageSwitch;
import unnamed.TypeRefs;
import unnamed.Pair2;
import unnamed.ViewFinder;
import unnamed.ViewModelSupplier;

public final class SettingsActivity extends BaseActivity {
    public static final int STABLE;
    public static final int requestCode = 0;
    /**
     * Null until onCreate finishes its view lookups; every update and bind method dereferences it,
     * so calling them earlier throws a NullPointerException.
     */
    public SettingsBinding binding;
    public boolean pendingRefresh;
    /**
     * Set by updateDeliveryTermsLabel to the business's default delivery days paired with the text
     * that was shown for them.
     */
    public Pair2 selectedDeliveryDays;
    /**
     * Built once in onCreate from the delivery-terms map with its -2 key removed, in the map's
     * iteration order.
     */
    public List deliveryDaysPairs;
    /**
     * Six DataFormat entries, one per leading pattern of FormatPatterns.DATE_FORMATS, each holding
     * a sample date rendered with that pattern.
     */
    public ArrayList dateFormats;
    /**
     * Looked up by updateDeliveryTermsLabel; while it is still null, before onCreate assigns it,
     * that method does nothing.
     */
    public LinkedHashMap deliveryDaysOptions;
    /**
     * Six DataFormat entries pairing each leading number pattern with the sample amount 1000000
     * formatted by it.
     */
    public ArrayList numberFormats;
    /**
     * Resolved through getValue in getViewModel; settingsViewModelDelegate works the same way for
     * SettingsViewModel.
     */
    public final LazyViewModel viewModelDelegate;
    public final LazyViewModel settingsViewModelDelegate;
    /**
     * Starts as a placeholder so the label helpers always have a non-null Business to read.
     */
    public Business business;
    /**
     * Registered in the constructor; results are handed to a SettingsOptionCallback built with the
     * selector 11.
     */
    public final ActivityLauncher activityLauncher;

    static {
        STABLE = 0;
    }

    /**
     * Builds both view-model delegates, each from three ViewModelSupplier instances told apart by
     * their integer, creates the placeholder business and registers the result launcher, all
     * before onCreate runs.
     */
    public SettingsActivity() {
        ViewModelSupplier viewModelFactory = new ViewModelSupplier(this, 0);
        viewModelDelegate = new LazyViewModel(TypeRefs.classOf(BusinessViewModel.class), new ViewModelSupplier(this, 1),
                viewModelFactory, new ViewModelSupplier(this, 2));
        ViewModelSupplier settingsViewModelFactory = new ViewModelSupplier(this, 3);
        settingsViewModelDelegate = new LazyViewModel(TypeRefs.classOf(SettingsViewModel.class),
                new ViewModelSupplier(this, 4), settingsViewModelFactory, new ViewModelSupplier(this, 5));
        // Id 0 with nearly every field null or false or zero.
        business = new Business(0L, null, null, null, null, null, null, null, null, null, null, false, 0, null, false,
                0L, 0L, null, null, null, 1048575, null);
        ResultContract contract = new ResultContract(1);
        activityLauncher = registerForResult(new SettingsOptionCallback(this, 11), contract);
    }

    /**
     * Static helper that refreshes the app-language row from preferences: the code comes from
     * getAppLanguageCode and the name from the app_language_name key, defaulting to an empty
     * string.
     */
    public static void refreshAppLanguageLabel(SettingsActivity activity) {
        String code = activity.getAppPreferences().getAppLanguageCode();
        String name = activity.getAppPreferences().storage.prefs.getString("app_language_name", "");
        // A null name becomes an empty string because setLanguageLabel calls length() on it.
        activity.setLanguageLabel(code, name != null ? name : "");
    }

    public final BusinessViewModel getViewModel() {
        return (BusinessViewModel) viewModelDelegate.getValue();
    }

    public final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) settingsViewModelDelegate.getValue();
    }

    /**
     * Copies eight boolean preferences into their switches, then the image-share and item
     * tax/discount labels, and finally starts observing the current business. Three keys default
     * to true when unset (archive_notice, import_contacts_from_phone, import_items_from_csv) and
     * the others to false. In onCreate this runs before any listener is attached, so these
     * setChecked calls reach no toggle listener.
     */
    public final void bindPreferences() {
        binding.switchAutoSavePOChanges
                .setChecked(getAppPreferences().storage.prefs.getBoolean("auto_save_po_changes", false));
        binding.switchShowLogoWatermark
                .setChecked(getAppPreferences().storage.prefs.getBoolean("business_logo_watermark", false));
        binding.switchPlaceSignatureBelowTotal
                .setChecked(getAppPreferences().storage.prefs.getBoolean("signature_below_the_total", false));
        binding.switchItemLineNumber
                .setChecked(getAppPreferences().storage.prefs.getBoolean("item_index_in_po", false));
        binding.switchArchiveNotice
                .setChecked(getAppPreferences().storage.prefs.getBoolean("archive_notice", true));
        binding.switchContactImportOption
                .setChecked(getAppPreferences().storage.prefs.getBoolean("import_contacts_from_phone", true));
        binding.switchCsvItemImportOption
                .setChecked(getAppPreferences().storage.prefs.getBoolean("import_items_from_csv", true));
        binding.switchIncludeAttachmentInPdf
                .setChecked(getAppPreferences().storage.prefs.getBoolean("include_attachments_in_pdf", false));
        updateImageShareUi(getAppPreferences().getImageShareMode());
        AppPreferences preferences = getAppPreferences();
        ItemTaxDiscountMode.Companion companion = ItemTaxDiscountMode.Companion;
        PreferencesStore prefs = preferences.storage.prefs;
        ItemTaxDiscountMode defaultMode = ItemTaxDiscountMode.PERCENTAGE;
        // PERCENTAGE supplies the default key both when the preference is absent and, on the next
        // line, when getString returns null, so fromKey always gets a non-null key.
        String key = prefs.getString("item_tax_discount_mode", defaultMode.getKey());
        ItemTaxDiscountMode mode = companion.fromKey(key == null ? defaultMode.getKey() : key);
        binding.tvItemTaxDiscDisplay.setText(mode.getStatusText(this));
        // Observed with this activity as the lifecycle owner; updates reach a
        // SettingsOptionCallback built with the selector 1.
        ObservableData businessData = getSettingsViewModel().getCurrentBusiness();
        SettingsOptionCallback callback = new SettingsOptionCallback(this, 1);
        businessData.observe(this, new ObserverAdapter(5, callback));
    }

    /**
     * Falls back to the system text when either part is empty; for example ("en", "") shows
     * R.string.text_system, and only a non-empty code with a non-empty name shows the name.
     */
    public final void setLanguageLabel(String code, String name) {
        if (code.length() == 0 || name.length() == 0) {
            binding.tvAppLanguage.setText(getString(R.string.text_system));
            return;
        }
        binding.tvAppLanguage.setText(name);
    }

    /**
     * Blank currency code or symbol is turned into null so listOfNotNull drops it, and the rest
     * are joined with a single space. For example code "USD" with symbol "$" gives "USD $", an
     * empty code with "€" gives "€", and both empty give an empty label.
     */
    public final void updateCurrencyLabel() {
        String currencyCode = business.getCurrencyInfo().getCurrencyCode();
        String code = currencyCode.length() <= 0 ? null : currencyCode;
        String currencySymbol = business.getCurrencyInfo().getCurrencySymbol();
        String label = CollectionUtilsKt.joinToString(
                ArrayUtils.listOfNotNull(new String[]{code, currencySymbol.length() <= 0 ? null : currencySymbol}),
                " ", null, null, null, 62);
        binding.tvCurrency.setText(label);
    }

    /**
     * Looks up the business's default delivery days in deliveryDaysOptions and shows the matching
     * label. When the number has no entry, the text is built as the number, a space and the
     * localized days word, so 45 becomes "45 " followed by R.string.text_days. Either way the
     * shown pair is stored in selectedDeliveryDays.
     */
    public final void updateDeliveryTermsLabel() {
        LinkedHashMap options = this.deliveryDaysOptions;
        if (options != null) {
            String label = (String) options.get(business.getDefaultDeliveryDays());
            Business current = business;
            if (label == null) {
                Integer days = current.getDefaultDeliveryDays();
                String text = business.getDefaultDeliveryDays() + " " + getString(R.string.text_days);
                selectedDeliveryDays = new Pair2(days, text);
                binding.tvDeliveryTerms.setText(text);
                return;
            }
            selectedDeliveryDays = new Pair2(current.getDefaultDeliveryDays(), label);
            binding.tvDeliveryTerms.setText(label);
        }
    }

    /**
     * The switch is checked for every mode other than OFF, and the description's visibility is
     * read back from that switch, so the description is visible exactly when the mode is not OFF.
     * Its text is set in both cases, even while hidden.
     */
    public final void updateImageShareUi(ImageShareMode mode) {
        ShareAsImageSwitch shareSwitch = binding.switchShareAsImageOption;
        shareSwitch.setChecked(mode != ImageShareMode.OFF);
        View description = binding.tvImageShareDesc;
        description.setVisibility(!binding.switchShareAsImageOption.isChecked() ? View.GONE : View.VISIBLE);
        binding.tvImageShareDesc.setText(mode.getStatusText(this));
    }

    /**
     * Shows the business's language name only when user_preferred_language is true (default
     * false); otherwise shows the same-as-app-language text.
     */
    public final void updatePoLanguageLabel() {
        boolean userPreferred = getAppPreferences().storage.prefs.getBoolean("user_preferred_language", false);
        if (userPreferred) {
            binding.tvPOLanguage.setText(business.getLanguageInfo().getLanguageName());
            return;
        }
        binding.tvPOLanguage.setText(getString(R.string.text_same_as_app_lang));
    }

    /**
     * The labeled block finds each required view in turn and records its id in missingId before
     * each lookup, so a break reaches the error at the end with the id that failed. The normal
     * path returns from inside the block, so the error line runs only after a break.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching; setContentView attaches it later.
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        int missingId;
        bindViews:
        {
            missingId = R.id.cardAppLanguage;
            LinearLayout cardAppLanguage = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (cardAppLanguage == null) break bindViews;
            missingId = R.id.cardBusinessInfo;
            MaterialCardView cardBusinessInfo = (MaterialCardView) ViewFinder.findChildViewById(root, missingId);
            if (cardBusinessInfo == null) break bindViews;
            missingId = R.id.cardChangeBusiness;
            TextView cardChangeBusiness = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (cardChangeBusiness == null) break bindViews;
            missingId = R.id.cardClient;
            TextView cardClient = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (cardClient == null) break bindViews;
            missingId = R.id.cardCurrency;
            LinearLayout cardCurrency = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (cardCurrency == null) break bindViews;
            missingId = R.id.cardDateFormat;
            LinearLayout cardDateFormat = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (cardDateFormat == null) break bindViews;
            missingId = R.id.cardDeliveryTerms;
            LinearLayout cardDeliveryTerms = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (cardDeliveryTerms == null) break bindViews;
            missingId = R.id.cardItemTaxDiscDisplay;
            LinearLayout cardItemTaxDiscDisplay = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (cardItemTaxDiscDisplay == null) break bindViews;
            missingId = R.id.cardManageBusiness;
            // Checked for presence only; this view is not passed to the binding.
            if ((LinearLayout) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.cardNumberFormat;
            LinearLayout cardNumberFormat = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (cardNumberFormat == null) break bindViews;
            missingId = R.id.cardPOLanguage;
            LinearLayout cardPOLanguage = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (cardPOLanguage == null) break bindViews;
            missingId = R.id.cardPOListStyle;
            LinearLayout cardPOListStyle = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (cardPOListStyle == null) break bindViews;
            missingId = R.id.cardPOSorting;
            LinearLayout cardPOSorting = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (cardPOSorting == null) break bindViews;
            missingId = R.id.cardPaymentMethod;
            TextView cardPaymentMethod = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (cardPaymentMethod == null) break bindViews;
            missingId = R.id.cardRecipient;
            TextView cardRecipient = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (cardRecipient == null) break bindViews;
            missingId = R.id.cardShowImageShare;
            LinearLayout cardShowImageShare = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
            if (cardShowImageShare == null) break bindViews;
            missingId = R.id.cardSignature;
            TextView cardSignature = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (cardSignature == null) break bindViews;
            missingId = R.id.cardTax;
            TextView cardTax = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (cardTax == null) break bindViews;
            missingId = R.id.cardTermsConditions;
            TextView cardTermsConditions = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (cardTermsConditions == null) break bindViews;
            missingId = R.id.includeDivChangeBusiness;
            View includeDivChangeBusinessView = ViewFinder.findChildViewById(root, missingId);
            if (includeDivChangeBusinessView == null) break bindViews;
            // The included change-business layout is wrapped in its own binding.
            DivChangeBusinessBinding includeDivChangeBusiness = new DivChangeBusinessBinding(includeDivChangeBusinessView);
            missingId = R.id.includeToolbar;
            View includeToolbarView = ViewFinder.findChildViewById(root, missingId);
            if (includeToolbarView == null) break bindViews;
            // The include's root view is cast directly to MaterialToolbar, so that include must
            // have a toolbar as its root.
            MaterialToolbar toolbar = (MaterialToolbar) includeToolbarView;
            GenericBinding includeToolbar = new GenericBinding(28, toolbar);
            missingId = R.id.ivBusinessLogo;
            ShapeableImageView ivBusinessLogo = (ShapeableImageView) ViewFinder.findChildViewById(root, missingId);
            if (ivBusinessLogo == null) break bindViews;
            missingId = R.id.switchArchiveNotice;
            MaterialSwitch switchArchiveNotice = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (switchArchiveNotice == null) break bindViews;
            missingId = R.id.switchAutoSavePOChanges;
            MaterialSwitch switchAutoSavePOChanges = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (switchAutoSavePOChanges == null) break bindViews;
            missingId = R.id.switchCompletedStampOnPO;
            MaterialSwitch switchCompletedStampOnPO = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (switchCompletedStampOnPO == null) break bindViews;
            missingId = R.id.switchContactImportOption;
            MaterialSwitch switchContactImportOption = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (switchContactImportOption == null) break bindViews;
            missingId = R.id.switchCsvItemImportOption;
            MaterialSwitch switchCsvItemImportOption = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (switchCsvItemImportOption == null) break bindViews;
            missingId = R.id.switchIncludeAttachmentInPdf;
            MaterialSwitch switchIncludeAttachmentInPdf = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (switchIncludeAttachmentInPdf == null) break bindViews;
            missingId = R.id.switchItemLineNumber;
            MaterialSwitch switchItemLineNumber = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (switchItemLineNumber == null) break bindViews;
            missingId = R.id.switchPlaceSignatureBelowTotal;
            MaterialSwitch switchPlaceSignatureBelowTotal = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (switchPlaceSignatureBelowTotal == null) break bindViews;
            missingId = R.id.switchShareAsImageOption;
            MaterialSwitch switchShareAsImageOption = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (switchShareAsImageOption == null) break bindViews;
            missingId = R.id.switchShowLogoWatermark;
            MaterialSwitch switchShowLogoWatermark = (MaterialSwitch) ViewFinder.findChildViewById(root, missingId);
            if (switchShowLogoWatermark == null) break bindViews;
            missingId = R.id.tvAppLanguage;
            TextView tvAppLanguage = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (tvAppLanguage == null) break bindViews;
            missingId = R.id.tvBusiness;
            TextView tvBusiness = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (tvBusiness == null) break bindViews;
            missingId = R.id.tvBusinessName;
            TextView tvBusinessName = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (tvBusinessName == null) break bindViews;
            missingId = R.id.tvCurrency;
            TextView tvCurrency = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (tvCurrency == null) break bindViews;
            missingId = R.id.tvDateFormat;
            TextView tvDateFormat = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (tvDateFormat == null) break bindViews;
            missingId = R.id.tvDeliveryTerms;
            TextView tvDeliveryTerms = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (tvDeliveryTerms == null) break bindViews;
            missingId = R.id.tvImageShareDesc;
            TextView tvImageShareDesc = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (tvImageShareDesc == null) break bindViews;
            missingId = R.id.tvItemTaxDiscDisplay;
            TextView tvItemTaxDiscDisplay = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (tvItemTaxDiscDisplay == null) break bindViews;
            missingId = R.id.tvNumberFormat;
            TextView tvNumberFormat = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (tvNumberFormat == null) break bindViews;
            missingId = R.id.tvPOLanguage;
            TextView tvPOLanguage = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (tvPOLanguage == null) break bindViews;
            missingId = R.id.tvPOSorting;
            TextView tvPOSorting = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (tvPOSorting == null) break bindViews;

            // The layout's root must be a LinearLayout or this cast throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) root;
            binding = new SettingsBinding(rootLayout, cardAppLanguage, cardBusinessInfo, cardChangeBusiness,
                    cardClient, cardCurrency, cardDateFormat, cardDeliveryTerms, cardItemTaxDiscDisplay,
                    cardNumberFormat, cardPOLanguage, cardPOListStyle, cardPOSorting, cardPaymentMethod,
                    cardRecipient, cardShowImageShare, cardSignature, cardTax, cardTermsConditions,
                    includeDivChangeBusiness, includeToolbar, ivBusinessLogo, switchArchiveNotice,
                    switchAutoSavePOChanges, switchCompletedStampOnPO, switchContactImportOption,
                    switchCsvItemImportOption, switchIncludeAttachmentInPdf, switchItemLineNumber,
                    switchPlaceSignatureBelowTotal, switchShareAsImageOption, switchShowLogoWatermark,
                    tvAppLanguage, tvBusiness, tvBusinessName, tvCurrency, tvDateFormat, tvDeliveryTerms,
                    tvImageShareDesc, tvItemTaxDiscDisplay, tvNumberFormat, tvPOLanguage, tvPOSorting);
            setContentView(rootLayout);
            // Runs after setContentView and uses the toolbar from the include binding, titled with
            // the settings action string.
            setupToolbar((MaterialToolbar) binding.includeToolbar.content, getString(R.string.action_settings), true);
            // The client card is hidden, although a click listener is still attached to it further
            // down.
            binding.cardClient.setVisibility(View.GONE);

            Application application = getApplication();
            LinkedHashMap daysMap = PurchaseOrderHelper.getDeliveryTermsDays(application);
            // Removes the -2 key from the map fetched for the pair list before the entries are
            // converted.
            daysMap.remove(Integer.valueOf(-2));
            List pairs;
            // Turns the remaining entries into Pair2(days, label) in iteration order. An empty map
            // yields EmptyCollection.INSTANCE, a single entry yields a one-element listOf, and two
            // or more fill an ArrayList sized to the map; for keys 7 and 30 the list is [(7,
            // label), (30, label)].
            if (daysMap.size() != 0) {
                Iterator iterator = daysMap.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (!iterator.hasNext()) {
                        pairs = ListUtils.listOf(new Pair2(entry.getKey(), entry.getValue()));
                    } else {
                        ArrayList pairList = new ArrayList<>(daysMap.size());
                        pairList.add(new Pair2(entry.getKey(), entry.getValue()));
                        do {
                            Map.Entry next = (Map.Entry) iterator.next();
                            pairList.add(new Pair2(next.getKey(), next.getValue()));
                        } while (iterator.hasNext());
                        pairs = pairList;
                    }
                } else {
                    pairs = EmptyCollection.INSTANCE;
                }
            } else {
                pairs = EmptyCollection.INSTANCE;
            }
            deliveryDaysPairs = pairs;
            Application app = getApplication();
            // Fetched through a separate call; from here on updateDeliveryTermsLabel can act
            // instead of returning early.
            deliveryDaysOptions = PurchaseOrderHelper.getDeliveryTermsDays(app);

            // The returned view model is discarded; the call only runs the delegate's getValue.
            getViewModel();
            String[] datePatterns = FormatPatterns.DATE_FORMATS;
            ArrayList dateList = new ArrayList<>();
            // Samples are rendered for December 31 of the current year
            Calendar calendar = Calendar.getInstance();
            // This Calendar.set overload leaves the millisecond field as it was. Day 31 and month
            // 12 differ, so day-first and month-first patterns produce distinct samples.
            calendar.set(calendar.get(Calendar.YEAR), Calendar.DECEMBER, 31, 0, 0, 0);
            // Only the first six patterns are read, so DATE_FORMATS must hold at least six entries
            // or this throws ArrayIndexOutOfBoundsException.
            for (int index = 0; index < 6; index++) {
                String pattern = datePatterns[index];
                dateList.add(new DataFormat(pattern, DateFormatter.format(pattern, calendar.getTimeInMillis()),
                        null, 4, null));
            }
            dateFormats = dateList;

            getViewModel();
            String[] numberPatterns = FormatPatterns.NUMBER_FORMATS;
            ArrayList numberList = new ArrayList<>();
            // One million is formatted with each of the first six number patterns;
            // formatAmountDown also receives the pattern's index.
            BigDecimal sample = new BigDecimal("1000000");
            for (int index = 0; index < 6; index++) {
                String pattern = numberPatterns[index];
                String formatted = PurchaseOrderHelper.formatAmountDown(index, pattern, sample);
                numberList.add(new DataFormat(pattern, formatted, null, 4, null));
            }
            numberFormats = numberList;

            // Runs once the binding exists and before the listeners below are attached.
            bindPreferences();
            // Each click listener holds this activity and an integer selector; within this method
            // every click selector is distinct, and so is every toggle selector.
            binding.cardBusinessInfo.setOnClickListener(new SettingsClickListener(this, 16));
            binding.cardChangeBusiness.setOnClickListener(new SettingsClickListener(this, 2));
            binding.cardRecipient.setOnClickListener(new SettingsClickListener(this, 10));
            binding.cardClient.setOnClickListener(new SettingsClickListener(this, 11));
            binding.cardTax.setOnClickListener(new SettingsClickListener(this, 12));
            binding.cardTermsConditions.setOnClickListener(new SettingsClickListener(this, 13));
            binding.cardPaymentMethod.setOnClickListener(new SettingsClickListener(this, 14));
            binding.cardSignature.setOnClickListener(new SettingsClickListener(this, 15));
            binding.switchAutoSavePOChanges.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));
            binding.switchShowLogoWatermark.setOnCheckedChangeListener(new SettingsToggleListener(this, 3));
            binding.switchPlaceSignatureBelowTotal.setOnCheckedChangeListener(new SettingsToggleListener(this, 4));
            binding.switchItemLineNumber.setOnCheckedChangeListener(new SettingsToggleListener(this, 5));
            binding.switchArchiveNotice.setOnCheckedChangeListener(new SettingsToggleListener(this, 6));
            binding.switchContactImportOption.setOnCheckedChangeListener(new SettingsToggleListener(this, 7));
            binding.switchCsvItemImportOption.setOnCheckedChangeListener(new SettingsToggleListener(this, 8));
            binding.cardShowImageShare.setOnClickListener(new SettingsClickListener(this, 17));
            // Attached after bindPreferences has already set this switch from the stored
            // image-share mode.
            binding.switchShareAsImageOption.setOnCheckedChangeListener(new SettingsToggleListener(this, 9));
            binding.switchIncludeAttachmentInPdf.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
            binding.cardPOSorting.setOnClickListener(new SettingsClickListener(this, 0));
            binding.cardDeliveryTerms.setOnClickListener(new SettingsClickListener(this, 1));
            binding.cardPOLanguage.setOnClickListener(new SettingsClickListener(this, 3));
            binding.cardCurrency.setOnClickListener(new SettingsClickListener(this, 4));
            binding.cardDateFormat.setOnClickListener(new SettingsClickListener(this, 5));
            binding.cardNumberFormat.setOnClickListener(new SettingsClickListener(this, 6));
            binding.switchCompletedStampOnPO.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
            binding.cardPOListStyle.setOnClickListener(new SettingsClickListener(this, 7));
            binding.cardAppLanguage.setOnClickListener(new SettingsClickListener(this, 8));
            binding.cardItemTaxDiscDisplay.setOnClickListener(new SettingsClickListener(this, 9));
            // Observes the settings view model's state with this activity as the lifecycle owner;
            // updates go to a SettingsOptionCallback with the selector 0.
            ObservableData settingsState = getSettingsViewModel().state;
            SettingsOptionCallback callback = new SettingsOptionCallback(this, 0);
            settingsState.observe(this, new ObserverAdapter(5, callback));
            return;
        }
        // Reached only by a break from the block above; the message carries the resource name of
        // the view id that was not found.
        ExceptionUtils.nullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
