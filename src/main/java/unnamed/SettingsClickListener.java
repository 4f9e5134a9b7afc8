/*
 * One click listener for the settings screen, whose behaviour depends on kind. Some kinds open a
 * single-choice, list or number picker dialog, preselected from the current settings, with a
 * callback that carries the activity. Others open another screen through the navigator, and kind 4
 * observes settings updates. Any kind outside 0 through 16 toggles the switch in the activity's
 * binding. The callbacks are chosen by numeric codes (SettingsOptionCallback 2 to 7, ActionInvoker
 * 5 and 6, DispatchFunction 11), and those codes must stay in step with what these classes expect.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseorderapp.data.models.commons.ItemTaxDiscountMode;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption;
import com.galvenix.purchaseorderapp.ui.business.BusinessesActivity;
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;
import com.galvenix.purchaseorderapp.ui.client.ClientActivity;
import com.galvenix.purchaseorderapp.ui.po.note.NoteActivity;
import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesActivity;
import com.galvenix.purchaseorderapp.ui.po.tax.TaxActivity;
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsActivity;
import com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    /**
     * Values 0 through 16 select a case in onClick, and every other value falls to the default
     * switch toggle.
     */
    public final int kind;

    public SettingsClickListener(final SettingsActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final int k = this.kind;
        final SettingsActivity activity = this.activity;
        switch (k) {
            case 0: {
                final PurchaseOrderSortOption.Companion companion = PurchaseOrderSortOption.Companion;
                // The dialog lists the second part of each pair. The full pairs iterable also goes
                // to ActionInvoker, so a chosen option can be related back to its pair.
                final Iterable pairs = companion.getDataPairs(this.activity);
                DataFormat data = companion.getSelectedData(this.activity,
                        this.activity.getAppSettings().getSortOption());
                final int capacity = CollectionUtils.collectionSizeOrDefault(pairs, 10);
                List options = new ArrayList(capacity);
                for (Pair2 pair : (Iterable<Pair2>) pairs) {
                    options.add((DataFormat) pair.second);
                }
                SingleChoiceDialog dialog = new SingleChoiceDialog(this.activity, options, data,
                        R.string.text_order_sorting, false,
                        new ActionInvoker(6, this.activity, pairs));
                dialog.show();
                break;
            }
            case 1: {
                final List languageOptions = activity.deliveryDaysPairs;
                // The click is ignored unless both the activity's deliveryDaysPairs list and its
                // selectedDeliveryDays are already set.
                if (languageOptions != null) {
                    final Pair2 selectedDeliveryDays = this.activity.selectedDeliveryDays;
                    if (selectedDeliveryDays != null) {
                        ListPickerDialog listPickerDialog = new ListPickerDialog(this.activity, languageOptions,
                                selectedDeliveryDays,
                                new SettingsOptionCallback(this.activity, 3));
                        listPickerDialog.show();
                    }
                }
                break;
            }
            case 2: {
                this.activity.getNavigator().open(BusinessesActivity.class);
                break;
            }
            case 3: {
                // Copying into a new ArrayList lets the placeholder be inserted at index 0 without
                // changing the list returned by getLanguages. matchLanguage runs before that
                // insertion, so it sees only the real languages.
                List choices = new ArrayList<DataFormat>(this.activity.getSettingsViewModel().getLanguages());
                this.activity.getSettingsViewModel();
                LanguageInfo languageInfo = SettingsViewModel.matchLanguage(choices);
                String txtSameAsAppLang = this.activity.getString(R.string.text_same_as_app_lang);
                Objects.requireNonNull(txtSameAsAppLang);
                // An entry with an empty code and the "same as app language" label is preselected
                // by default. It is replaced by the business's own language only when the
                // user_preferred_language preference is true.
                DataFormat systemSelected = new DataFormat("", txtSameAsAppLang, null, 4, null);
                choices.add(0, systemSelected);
                if (this.activity.getAppSettings().storage.preferences.getBoolean("user_preferred_language", false)) {
                    LanguageInfo info = this.activity.business.getLanguageInfo();
                    systemSelected = new DataFormat(info.getLanguageCode(), info.getLanguageName(), null, 4, null);
                }
                SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(this.activity, choices, systemSelected,
                        R.string.text_po_language, false,
                        new DispatchFunction(this.activity, languageInfo, choices, 11));
                singleChoiceDialog.show();
                break;
            }
            case 4: {
                // Observes the update stream with the activity as owner. Kind 4 opens no dialog
                // itself; SettingsOptionCallback code 5 handles each update.
                ObservableResult settingsUpdates = this.activity.getSettingsViewModel().getSettingsUpdates();
                settingsUpdates.observe(this.activity,
                        new ObserverAdapter(5, new SettingsOptionCallback(this.activity, 5)));
                break;
            }
            case 5:
                // Does nothing until the activity's dateFormats list is loaded. The preselected
                // format is built from the business settings.
                if (this.activity.dateFormats != null) {
                    this.activity.getSettingsViewModel();
                    DataFormat currentDateFormat = SettingsViewModel.buildDateFormat(this.activity.business);
                    SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(this.activity,
                            this.activity.dateFormats, currentDateFormat, R.string.text_date_format,
                            false, new SettingsOptionCallback(this.activity, 4));
                    singleChoiceDialog.show();
                    break;
                }
                break;
            case 6: {
                // Follows the same steps as kind 5, for the number and currency format, and uses
                // callback code 7.
                if (this.activity.numberFormats != null) {
                    this.activity.getSettingsViewModel();
                    DataFormat txtNumberCurrencyFormats = SettingsViewModel.buildCurrencyFormat(this.activity.business);
                    SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(this.activity,
                            this.activity.numberFormats, txtNumberCurrencyFormats, R.string.text_number_format,
                            false, new SettingsOptionCallback(this.activity, 7));
                    singleChoiceDialog.show();
                }
                break;
            }
            case 7: {
                // The business's current number of decimal digits is the starting value of the
                // picker. The chosen value goes back through callback code 6.
                final int selectedDecimalValue = this.activity.business.getCurrencyInfo().getDecimalDigits();
                final PickerDialog decimalPlacesPickerDialog =
                        new PickerDialog(this.activity, selectedDecimalValue,
                                new SettingsOptionCallback(this.activity, 6));
                decimalPlacesPickerDialog.show();
                break;
            }
            case 8: {
                // The "system" entry at index 0 stays selected unless both the stored language
                // code and the stored language name are non-blank. For example, code "fr" with an
                // empty name still selects "system". A null name read from preferences counts as
                // "".
                final List languageList = new ArrayList<DataFormat>(this.activity.getSettingsViewModel().getLanguages());
                String systemLabel = this.activity.getString(R.string.text_system);
                Objects.requireNonNull(systemLabel);
                DataFormat selectedLng = new DataFormat("", systemLabel, null, 4, null);
                languageList.add(0, selectedLng);
                if (!StringsUtil.isBlank(this.activity.getAppSettings().getLanguageCode())) {
                    String storedLanguageName = this.activity.getAppSettings().storage.preferences
                            .getString("app_language_name", "");
                    if (storedLanguageName == null) {
                        storedLanguageName = "";
                    }
                    if (!StringsUtil.isBlank(storedLanguageName)) {
                        String languageCode = this.activity.getAppSettings().getLanguageCode();
                        String languageName = this.activity.getAppSettings().storage.preferences
                                .getString("app_language_name", "");
                        String name = languageName == null ? "" : languageName;
                        selectedLng = new DataFormat(languageCode, name, null, 4, null);
                    }
                }
                new SingleChoiceDialog(this.activity, languageList, selectedLng, R.string.text_applanguage,
                        false, new ActionInvoker(5, languageList, this.activity)).show();
                break;
            }
            case 9: {
                // The order of these three options fixes the indices used below: 0 for PERCENTAGE,
                // 1 for AMOUNT and 2 for BOTH.
                DataFormat[] modeOptions = new DataFormat[]{
                        new DataFormat("PERCENTAGE", activity.getString(R.string.text_percentage_only),
                                null, 4, null),
                        new DataFormat("AMOUNT", activity.getString(R.string.text_amount_only),
                                null, 4, null),
                        new DataFormat("BOTH", activity.getString(R.string.text_percentage_and_amount),
                                null, 4, null)
                };
                final List discountModes = ArrayUtils.listOf(modeOptions);
                // A missing preference, or a null result, falls back to PERCENTAGE's key before
                // fromKey maps the key to the enum.
                final String storedMode = this.activity.getAppSettings().storage.preferences
                        .getString("item_tax_discount_mode", ItemTaxDiscountMode.PERCENTAGE.getKey());
                ItemTaxDiscountMode itemTaxDiscountMode =
                        ItemTaxDiscountMode.Companion.fromKey(
                                storedMode == null ? ItemTaxDiscountMode.PERCENTAGE.getKey() : storedMode);
                DataFormat selectedMode;
                switch (itemTaxDiscountMode) {
                    case AMOUNT:
                        selectedMode = (DataFormat) discountModes.get(1);
                        break;

                    case BOTH:
                        selectedMode = (DataFormat) discountModes.get(2);
                        break;

                    case PERCENTAGE:
                        selectedMode = (DataFormat) discountModes.get(0);
                        break;

                    default:
                        // Reached only by a mode other than the three handled above. The helper is
                        // called and onClick returns without showing a dialog.
                        AppHelpers.throwNoWhenBranch();
                        return;
                }

                new SingleChoiceDialog(this.activity, discountModes, selectedMode,
                        R.string.text_item_tax_discount_display,
                        false, new SettingsOptionCallback(activity, 2)).show();
                break;
            }
            case 10: {
                // Kinds 10 through 16, like kind 2, only open another screen through the
                // navigator.
                this.activity.getNavigator().open(RecipientActivity.class);
                break;
            }
            case 11: {
                this.activity.getNavigator().open(ClientActivity.class);
                break;
            }
            case 12: {
                this.activity.getNavigator().open(TaxActivity.class);
                break;
            }
            case 13: {
                this.activity.getNavigator().open(TermsConditionsActivity.class);
                break;
            }
            case 14: {
                this.activity.getNavigator().open(NoteActivity.class);
                break;
            }
            case 15: {
                this.activity.getNavigator().open(SignaturesActivity.class);
                break;
            }
            case 16: {
                this.activity.getNavigator().open(CreateBusinessActivity.class);
                break;
            }
            default: {
                // A null binding means the activity's binding was never initialized. KotlinChecks
                // reports it by name, and throw null makes sure a NullPointerException follows if
                // that helper returns.
                SettingsBinding binding = this.activity.binding;
                if (binding != null) {
                    binding.toggleSwitch.toggle();
                } else {
                    KotlinChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            }
        }
    }
}
