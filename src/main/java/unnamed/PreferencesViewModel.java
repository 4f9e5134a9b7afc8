/*
 * Exposes app settings to the UI by reading and writing keyed values in the preferences store of
 * one shared encrypted settings instance, and applies free-tier limits based on the subscription
 * flag. The limit checks and the free-usage counter setters call isSubscribed first: subscribers
 * pass every check and their counters are not written, while non-subscribers are held to fixed
 * quotas. Option types are stored as their string keys and turned back into values through each
 * type's fromKey.
 */
package unnamed;

import android.app.Application;

import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.data.models.commons.ItemTaxDiscountMode;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

public class PreferencesViewModel extends BaseViewModel {

    /**
     * Obtained once from the Companion getInstance call with the application; preferences below
     * holds this same reference.
     */
    public final EncryptedSettings settings;
    /**
     * The prefs store of settings, captured at construction; the methods here read settings.prefs
     * directly instead of this field.
     */
    public final PreferencesStore preferenceStore;
    public final EncryptedSettings preferences;

    public PreferencesViewModel(Application application) {
        super(application);
        this.settings = EncryptedSettings.Companion.getInstance(application);
        this.preferenceStore = this.settings.prefs;
        this.preferences = this.settings;
    }

    public final boolean canCreateOrder() {
        EncryptedSettings encryptedSettings = this.settings;
        if (encryptedSettings.isSubscribed()) {
            return true;
        }
        // A count of 0 is used when none is stored, so a non-subscriber with 0, 1 or 2 recorded
        // orders may create another and one with 3 may not.
        return encryptedSettings.prefs.getInt("free_orders_created", 0) < 3;
    }

    /**
     * Only premium templates are gated; a non-premium template is allowed whether or not the user
     * is subscribed.
     */
    public final boolean canUseTemplate(Template template) {
        if (template.isPremium()) {
            return this.settings.isSubscribed();
        }
        return true;
    }

    public final String getLanguageCode() {
        String string = this.settings.prefs.getString("app_language_code", "");
        // Replaces a null read so callers never receive null.
        return string == null ? "" : string;
    }

    public final int getOrderListType() {
        // Falls back to 0 when no list type has been saved.
        return this.settings.prefs.getInt("order_list_type", 0);
    }

    public final PurchaseOrderSortOption getPurchaseOrderSortOption() {
        PurchaseOrderSortOption.Companion companion = PurchaseOrderSortOption.Companion;
        PreferencesStore preferencesStore = this.settings.prefs;
        PurchaseOrderSortOption purchaseOrderSortOption = PurchaseOrderSortOption.ORDER_DATE_DESC;
        // ORDER_DATE_DESC's key is both the store default and the replacement for a null read, so
        // fromKey always gets a non-null key.
        String string = preferencesStore.getString("purchase_order_sort_option", purchaseOrderSortOption.getKey());
        if (string == null) {
            string = purchaseOrderSortOption.getKey();
        }
        return companion.fromKey(string);
    }

    public final ImageShareMode getImageShareMode() {
        ImageShareMode.Companion companion = ImageShareMode.Companion;
        PreferencesStore preferencesStore = this.settings.prefs;
        ImageShareMode imageShareMode = ImageShareMode.OFF;
        // Reads the key that setImageShareMode writes, with OFF's key used both as the default and
        // in place of null.
        String string = preferencesStore.getString("share_as_image_option", imageShareMode.getKey());
        if (string == null) {
            string = imageShareMode.getKey();
        }
        return companion.fromKey(string);
    }

    public final boolean canExportOrder(PurchaseOrder order) {
        EncryptedSettings encryptedSettings = this.settings;
        if (encryptedSettings.isSubscribed()) {
            return true;
        }
        // The limit comes from the order's own export count, not a stored setting: an order
        // exported once may be exported again, one exported twice may not.
        return order.getExportCount() < 2;
    }

    public final void setFreeClientsCreated(int i6) {
        EncryptedSettings encryptedSettings = this.settings;
        // Subscribers skip the write, so the stored counter keeps the last value written while
        // unsubscribed.
        if (encryptedSettings.isSubscribed()) {
            return;
        }
        // Each setter opens its own editor for one put; the argument replaces the counter rather
        // than adding to it, so callers pass the new total.
        PreferencesEditor edit = (PreferencesEditor) encryptedSettings.prefs.edit();
        edit.putInt("free_clients_created", i6);
        edit.apply();
    }

    public final void setFreeItemsCreated(int i6) {
        EncryptedSettings encryptedSettings = this.settings;
        // Same subscriber skip as setFreeClientsCreated, for the items counter.
        if (encryptedSettings.isSubscribed()) {
            return;
        }
        PreferencesEditor edit = (PreferencesEditor) encryptedSettings.prefs.edit();
        edit.putInt("free_items_created", i6);
        edit.apply();
    }

    public final void setFreeRecipientsCreated(int i6) {
        EncryptedSettings encryptedSettings = this.settings;
        // Same subscriber skip, for the recipients counter.
        if (encryptedSettings.isSubscribed()) {
            return;
        }
        PreferencesEditor edit = (PreferencesEditor) encryptedSettings.prefs.edit();
        edit.putInt("free_recipients_created", i6);
        edit.apply();
    }

    public final void setFreeVendorsCreated(int i6) {
        EncryptedSettings encryptedSettings = this.settings;
        // Same subscriber skip, for the vendors counter.
        if (encryptedSettings.isSubscribed()) {
            return;
        }
        PreferencesEditor edit = (PreferencesEditor) encryptedSettings.prefs.edit();
        edit.putInt("free_vendors_created", i6);
        edit.apply();
    }

    public final void setItemTaxDiscountMode(ItemTaxDiscountMode itemTaxDiscountMode) {
        String key = itemTaxDiscountMode.getKey();
        EncryptedSettings encryptedSettings = this.settings;
        // Unlike the counter setters, this write happens whatever the subscription state.
        PreferencesEditor edit = (PreferencesEditor) encryptedSettings.prefs.edit();
        edit.putString("item_tax_discount_mode", key);
        edit.apply();
    }

    public final void setImageShareMode(ImageShareMode imageShareMode) {
        String key = imageShareMode.getKey();
        EncryptedSettings encryptedSettings = this.settings;
        PreferencesEditor edit = (PreferencesEditor) encryptedSettings.prefs.edit();
        // Same key that getImageShareMode reads, so the next read returns this mode.
        edit.putString("share_as_image_option", key);
        edit.apply();
    }
}
