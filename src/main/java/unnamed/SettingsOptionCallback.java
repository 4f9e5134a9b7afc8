/*
 * Each kind gets its own callback object, made by the settings screen or by this class itself:
 * kind 5 builds the currency dialog and gives it a new kind 10 callback that holds the currency
 * list, so the index picked there can be mapped back. Most picks change the activity's business
 * and save it through the view model, and the saved copy later comes back as kind 0 to redraw the
 * labels. Display-only picks go straight to preferences instead. As an ActivityResultCallback it
 * passes the result to invoke.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.data.models.commons.ItemTaxDiscountMode;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings screen's callbacks, one class told apart by kind:
 * 0 the business saved from this screen arrived, 1 the current business arrived (both refresh
 * the business-dependent labels), 2 an item tax/discount display was picked (index), 3 a delivery
 * term was picked (a Pair2 of days and label), 4 a date format was picked (index), 5 the currency
 * list arrived (shows the currency dialog), 6 decimal places were picked, 7 a number format was
 * picked (index), 8 a share-as-image mode was picked (index), 9 the business with a new order
 * language was saved, 10 a currency was picked (index into {@code payload}, the listed currencies),
 * 11 a screen opened for a result from Settings returned (the business is loaded again).
 */
public final class SettingsOptionCallback implements ActionFunction, androidx.activity.result.ActivityResultCallback<Object> {
    public final SettingsActivity activity;
    public final int kind;
    /**
     * Read only by kind 10, as the list of CurrencyInfo that the picked index is taken from.
     */
    public final Object payload;

    public SettingsOptionCallback(SettingsActivity activity, int kind) {
        this(activity, kind, null);
    }

    public SettingsOptionCallback(SettingsActivity activity, int kind, Object payload) {
        this.activity = activity;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object value) {
        SettingsActivity activity = this.activity;
        switch (kind) {
            case 0:
            case 1:
                // A value that is not a Business, null included, is ignored.
                if (value instanceof Business) {
                    activity.business = (Business) value;
                    refreshBusinessViews(activity);
                    // Only a save made from this screen marks the result OK; a plain load (kind 1)
                    // does not.
                    if (kind == 0) {
                        activity.setResult(Activity.RESULT_OK);
                    }
                }
                break;
            case 2: {
                int index = ((Number) value).intValue();
                // Index 1 gives AMOUNT, 2 gives BOTH, and any other index gives PERCENTAGE.
                ItemTaxDiscountMode mode = index == 1 ? ItemTaxDiscountMode.AMOUNT
                        : index == 2 ? ItemTaxDiscountMode.BOTH : ItemTaxDiscountMode.PERCENTAGE;
                activity.getAppPreferences().setItemTaxDiscountMode(mode);
                activity.binding.tvItemTaxDiscDisplay.setText(mode.getStatusText(activity));
                activity.setResult(Activity.RESULT_OK);
                break;
            }
            case 3: {
                Pair2 picked = (Pair2) value;
                // Only the pair's first value is read here, and it must be a Number.
                activity.business.setDefaultDeliveryDays(((Number) picked.first).intValue());
                save(activity);
                break;
            }
            case 4: {
                int index = ((Number) value).intValue();
                CurrencyInfo currencyInfo = activity.business.getCurrencyInfo();
                // The index is stored and also used to look up the pattern, so it must lie within
                // DATE_FORMATS; the business's CurrencyInfo is changed in place before the save.
                currencyInfo.setDateFormat(index);
                currencyInfo.setDateFormatPattern(FormatPatterns.DATE_FORMATS[index]);
                save(activity);
                break;
            }
            case 5: {
                List currencies = (List) value;
                // Nothing is shown for a null or empty list, or when the activity is finishing or
                // destroyed, so that no dialog opens on an activity that is going away.
                if (currencies == null || currencies.isEmpty() || activity.isFinishing() || activity.isDestroyed()) {
                    break;
                }
                List options = new ArrayList(currencies.size());
                DataFormat selected = null;
                String currentCode = activity.business.getCurrencyInfo().getCurrencyCode();
                for (Object item : currencies) {
                    CurrencyInfo currency = (CurrencyInfo) item;
                    // The key is the currency code and the label is code, symbol and country; e.g.
                    // code USD, symbol $ and country United States give "USD $ - United States".
                    // The description is empty.
                    DataFormat option = new DataFormat(currency.getCurrencyCode(),
                            currency.getCurrencyCode() + " " + currency.getCurrencySymbol() + " - "
                                    + currency.getCurrencyCountry(), "");
                    options.add(option);
                    // Matching on the code marks the current currency as checked; if none matches,
                    // selected stays null.
                    if (currency.getCurrencyCode().equals(currentCode)) {
                        selected = option;
                    }
                }
                // Options are built in the list's order, so the index that kind 10 receives points
                // at the same CurrencyInfo in payload.
                new SingleChoiceDialog(activity, options, selected, R.string.settings_currency, true,
                        new SettingsOptionCallback(activity, 10, currencies)).show();
                break;
            }
            case 6: {
                int decimals = ((Number) value).intValue();
                CurrencyInfo info = activity.business.getCurrencyInfo();
                // A new CurrencyInfo copies every other field and replaces only the decimal count,
                // whereas kinds 4 and 7 change the existing object in place.
                activity.business.setCurrencyInfo(new CurrencyInfo(info.getCurrencyCountry(), info.getCountryCode(),
                        info.getCurrencyCode(), info.getCurrencySymbol(), info.getCurrencyFormat(), info.getDateFormat(),
                        decimals, info.getDateFormatPattern(), info.getCurrencyFormatPattern()));
                save(activity);
                break;
            }
            case 7: {
                int index = ((Number) value).intValue();
                CurrencyInfo currencyInfo = activity.business.getCurrencyInfo();
                currencyInfo.setCurrencyFormat(index);
                // The index must lie within NUMBER_FORMATS, because it picks the pattern stored
                // beside it.
                currencyInfo.setCurrencyFormatPattern(FormatPatterns.NUMBER_FORMATS[index]);
                save(activity);
                break;
            }
            case 8: {
                // Share-as-image mode picked: 0 one image per page, 1 all pages in one image.
                ImageShareMode mode = ((Number) value).intValue() == 1 ? ImageShareMode.COMBINED : ImageShareMode.SEPARATE;
                activity.getPreferencesViewModel().setImageShareMode(mode);
                activity.updateImageShareUi(mode);
                // A preference-only pick does not save the business, but it still marks the result
                // OK.
                activity.setResult(Activity.RESULT_OK);
                break;
            }
            case 10: {
                int index = ((Number) value).intValue();
                CurrencyInfo picked = (CurrencyInfo) ((List) payload).get(index);
                // The picked currency is merged into the current info through
                // copyCountryCodeAndSymbol, and the rest of the business is kept as it is.
                activity.business.setCurrencyInfo(activity.business.getCurrencyInfo().copyCountryCodeAndSymbol(picked));
                save(activity);
                break;
            }
            case 11:
                // The returned result's content is not read; the business is loaded again instead.
                activity.getSettingsViewModel().reloadBusiness();
                break;
            default:
                // Kind 9 and any other unlisted kind land here, and the language label is redrawn
                // even when value is not a Business.
                if (value instanceof Business) {
                    activity.business = (Business) value;
                }
                activity.updatePoLanguageLabel();
                activity.setResult(Activity.RESULT_OK);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result object is passed to invoke unchanged, so the same kind-based logic serves as
        // an activity result callback.
        invoke(result);
    }

    /** Saves the business; the saved copy comes back through the view model's state (kind 0). */
    private static void save(SettingsActivity activity) {
        activity.getSettingsViewModel().updateBusiness(activity.business);
    }

    /** Fills every label that depends on the business, and the sort and app language labels. */
    public static void refreshBusinessViews(SettingsActivity activity) {
        Business business = activity.business;
        SettingsBinding binding = activity.binding;
        // An empty business name shows a placeholder string instead.
        binding.tvBusinessName.setText(business.getBusinessName().isEmpty()
                ? activity.getString(R.string.settings_business_name_placeholder) : business.getBusinessName());
        List<String> contact = new ArrayList<>();
        if (!business.getBusinessEmail().isEmpty()) contact.add(business.getBusinessEmail());
        if (!business.getBusinessPhone().isEmpty()) contact.add(business.getBusinessPhone());
        // Email and phone are joined with " | " in that order, e.g. "email | phone" when both are
        // set; if neither is set, the edit prompt is shown.
        binding.tvBusiness.setText(contact.isEmpty() ? activity.getString(R.string.settings_edit_business_info)
                : TextUtils.join(" | ", contact));
        byte[] logo = business.getBusinessLogo();
        if (logo != null && logo.length > 0) {
            // decodeByteArray returns null for bytes it cannot decode, which leaves the view with
            // no image.
            binding.ivBusinessLogo.setImageBitmap(BitmapFactory.decodeByteArray(logo, 0, logo.length));
        } else {
            binding.ivBusinessLogo.setImageResource(R.drawable.ic_business_logo_placeholder);
        }
        // Showing the loaded value must not save the business again.
        binding.switchCompletedStampOnPO.setOnCheckedChangeListener(null);
        binding.switchCompletedStampOnPO.setChecked(business.getCompletedStampOnPO());
        // A new kind 1 listener is attached after every refresh, in place of the one removed
        // above.
        binding.switchCompletedStampOnPO.setOnCheckedChangeListener(new SettingsToggleListener(activity, 1));
        activity.updateCurrencyLabel();
        activity.updateDeliveryTermsLabel();
        activity.updatePoLanguageLabel();
        SettingsActivity.refreshAppLanguageLabel(activity);
        // The sort label comes from app preferences, not from the business.
        binding.tvPOSorting.setText(activity.getAppPreferences().getSortOption().getLabel(activity));
        binding.tvDateFormat.setText(SettingsViewModel.buildDateFormat(business).getFormatDisplay());
        // The number format label is the sample 1000000 formatted with the business's currency
        // info and rounded down.
        binding.tvNumberFormat.setText(PurchaseOrderHelper.formatCurrency(new BigDecimal("1000000"),
                business.getCurrencyInfo(), RoundingMode.DOWN));
    }
}
