/*
 * Wraps the single EncryptedSettings instance and a BusinessPrefs for the screens, and reads and
 * writes the settings' sharedPreferences directly. Enum-like settings are stored as key strings
 * and turned back through each type's fromKey, with a fixed default when the key is absent. Writes
 * go through apply, so later reads see them at once while the disk write happens in the
 * background. Premium status gates the free-use counters and template access, and currentBusiness
 * picks the working business from whatever a loader produced.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.data.models.commons.ItemTaxDiscountMode;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

/**
 * The app's settings as the screens read them ({@code BaseActivity.getAppPreferences()}).
 * {@code storage}, {@code store} and {@code settings} are the same preferences file under the names
 * the callers use; the getters read the keys listed in JOBS.md with their defaults.
 */
public final class AppPreferences {
    public final EncryptedSettings storage;
    public final EncryptedSettings store;
    public final EncryptedSettings settings;
    public final BusinessPrefs businessPrefs;

    public AppPreferences(Context context) {
        EncryptedSettings encryptedSettings = EncryptedSettings.Companion.getInstance(context.getApplicationContext());
        // All three fields point at one object, so a change made through one name is seen through
        // the others.
        this.storage = encryptedSettings;
        this.store = encryptedSettings;
        this.settings = encryptedSettings;
        this.businessPrefs = new BusinessPrefs(context.getApplicationContext());
    }

    private SharedPreferences prefs() {
        return settings.sharedPreferences;
    }

    public boolean isPremium() {
        return settings.isSubscribed();
    }

    /** A template is usable when it is not a premium one or the user is premium. */
    public boolean isFree(Template template) {
        return !template.isPremium() || isPremium();
    }

    public ImageShareMode getImageShareMode() {
        String key = prefs().getString("share_as_image_option", ImageShareMode.OFF.getKey());
        // The null check means fromKey always receives a key, falling back to the key of OFF.
        return ImageShareMode.Companion.fromKey(key == null ? ImageShareMode.OFF.getKey() : key);
    }

    public void setImageShareMode(ImageShareMode mode) {
        putString("share_as_image_option", mode.getKey());
    }

    public ItemTaxDiscountMode getItemTaxDiscountMode() {
        String key = prefs().getString("item_tax_discount_mode", ItemTaxDiscountMode.PERCENTAGE.getKey());
        return ItemTaxDiscountMode.Companion.fromKey(key == null ? ItemTaxDiscountMode.PERCENTAGE.getKey() : key);
    }

    public void setItemTaxDiscountMode(ItemTaxDiscountMode mode) {
        putString("item_tax_discount_mode", mode.getKey());
    }

    public PurchaseOrderSortOption getSortOption() {
        String key = prefs().getString("purchase_order_sort_option", PurchaseOrderSortOption.ORDER_DATE_DESC.getKey());
        return PurchaseOrderSortOption.Companion.fromKey(
                key == null ? PurchaseOrderSortOption.ORDER_DATE_DESC.getKey() : key);
    }

    public void setSortOption(PurchaseOrderSortOption option) {
        putString("purchase_order_sort_option", option.getKey());
    }

    /** The app language code, "" when the app follows the system language. */
    public String getAppLanguageCode() {
        String code = prefs().getString("app_language_code", "");
        return code == null ? "" : code;
    }

    /**
     * Alias of getAppLanguageCode, with the same "" for the system language.
     */
    public String getLanguageCode() {
        return getAppLanguageCode();
    }

    public String getAppLanguageName() {
        String name = prefs().getString("app_language_name", "");
        return name == null ? "" : name;
    }

    public void setAppLanguage(String code, String name) {
        // Code and name are written in one edit, so they are stored together.
        prefs().edit().putString("app_language_code", code).putString("app_language_name", name).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Gives raw access to any key; the caller supplies the default used when the key is
        // absent.
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Free-use counters: kept only for users who are not premium. */
    public void setFreeVendorsCreated(int count) {
        setFreeCount("free_vendors_created", count);
    }

    public void setFreeItemsCreated(int count) {
        setFreeCount("free_items_created", count);
    }

    public void setFreeRecipientsCreated(int count) {
        setFreeCount("free_recipients_created", count);
    }

    public void setFreeClientsCreated(int count) {
        setFreeCount("free_clients_created", count);
    }

    private void setFreeCount(String key, int count) {
        // For premium users the write is skipped, and the stored counter keeps its last value.
        if (!isPremium()) {
            prefs().edit().putInt(key, count).apply();
        }
    }

    /** The id of the business the user works in ("selected_business_id", 0 when none was chosen). */
    public long getSelectedBusinessId() {
        // 0 also means "none chosen", so currentBusiness then matches only a business whose id is
        // 0.
        return prefs().getLong("selected_business_id", 0L);
    }

    /**
     * The current business out of a loaded value: the value itself when it is a Business, else from a
     * list of businesses the selected one (the first when none matches); null when there is none.
     */
    public com.galvenix.purchaseorderapp.data.models.businessdata.Business currentBusiness(Object value) {
        if (value instanceof com.galvenix.purchaseorderapp.data.models.businessdata.Business) {
            return (com.galvenix.purchaseorderapp.data.models.businessdata.Business) value;
        }
        // Anything that is neither a Business nor a non-empty List, including null, gives null.
        if (!(value instanceof java.util.List) || ((java.util.List) value).isEmpty()) {
            return null;
        }
        java.util.List list = (java.util.List) value;
        long selectedId = getSelectedBusinessId();
        // Example: with businesses of ids 3 and 7 and a selected id of 7, the second is returned;
        // with 0 stored there is no match, so the first (id 3) is returned. Elements that are not
        // a Business are skipped in the search.
        for (Object item : list) {
            if (item instanceof com.galvenix.purchaseorderapp.data.models.businessdata.Business
                    && ((com.galvenix.purchaseorderapp.data.models.businessdata.Business) item).getBusinessId() == selectedId) {
                return (com.galvenix.purchaseorderapp.data.models.businessdata.Business) item;
            }
        }
        return (com.galvenix.purchaseorderapp.data.models.businessdata.Business) list.get(0);
    }
}
