/*
 * Stores nullable Booleans in SharedPreferences by treating an absent key as null, so writing null
 * removes the key.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Boolean flags kept in shared preferences.
 */
public final class FlagStore {
    public final SharedPreferences preferences;

    public FlagStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putFlag(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putBoolean(key, value);
        }
        // apply writes to disk in the background, but getFlag sees the new value in memory at
        // once.
        editor.apply();
    }

    /** The stored flag, or null when none is stored under key. */
    public Boolean getFlag(String key) {
        // contains is checked first because getBoolean alone cannot tell a stored false from a
        // missing key. The false default is never returned for a missing key.
        return preferences.contains(key) ? preferences.getBoolean(key, false) : null;
    }
}
