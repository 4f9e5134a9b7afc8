/*
 * Reads licence and usage flags from one PreferencesStore opened on the given context. All the
 * premium-style getters return isPremium, so changing that one check changes them all; isPurchased
 * alone ignores the subscription flag. canCreatePurchaseOrder combines isPremium with the
 * free_orders_created counter, which this class reads but does not write.
 */
package unnamed;

import android.content.Context;

/**
 * The app's settings file with the licence state read from it: premium means a lifetime purchase
 * ("purchased") or a running subscription ("subscription"), both written by the billing side only.
 * prefs, preferences and sharedPreferences are the same {@link PreferencesStore}.
 */
public class BusinessPrefs {
    public final PreferencesStore prefs;
    public final PreferencesStore preferences;
    public final PreferencesStore sharedPreferences;

    public BusinessPrefs(Context context) {
        this.prefs = new PreferencesStore(context);
        // The three fields refer to the same store, so a write through any one of them is seen by
        // all three.
        this.preferences = this.prefs;
        this.sharedPreferences = this.prefs;
    }

    /** True for a lifetime purchase or an active subscription. */
    public final boolean isPremium() {
        // Missing keys read as false, so a fresh install is not premium.
        return this.prefs.getBoolean("purchased", false) || this.prefs.getBoolean("subscription", false);
    }

    public final boolean isSubscribed() {
        return isPremium();
    }

    public final boolean getIsSubscribed() {
        return isPremium();
    }

    public final boolean isProVersion() {
        return isPremium();
    }

    public final boolean isPremiumUser() {
        return isPremium();
    }

    public final boolean isActive() {
        return isPremium();
    }

    public final boolean isProUser() {
        return isPremium();
    }

    public final boolean isPro() {
        return isPremium();
    }

    public final boolean isEnabled() {
        return isPremium();
    }

    /** Whether the lifetime purchase was made ("purchased"). */
    public final boolean isPurchased() {
        return this.prefs.getBoolean("purchased", false);
    }

    /** Whether the user has saved a purchase order before. */
    public final boolean isFirstOrderCreated() {
        return this.prefs.getBoolean("first_order_created", false);
    }

    public final boolean hasCreatedPurchaseOrder() {
        return isFirstOrderCreated();
    }

    /** Free users may create three purchase orders; premium users any number. */
    public final boolean canCreatePurchaseOrder() {
        // Example: a counter of 2 allows another order and a counter of 3 does not. A missing
        // counter reads as 0.
        return isPremium() || this.prefs.getInt("free_orders_created", 0) < 3;
    }
}
