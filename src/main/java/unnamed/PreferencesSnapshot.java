/*
 * Pairs a SharedPreferences instance with a set of keys. The getClass call rejects a null prefs
 * with an exception, while keys is stored unchecked.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferencesSnapshot {
    public final SharedPreferences prefs;
    public final Set keys;

    public PreferencesSnapshot(SharedPreferences prefs, Set keys) {
        prefs.getClass();
        this.prefs = prefs;
        this.keys = keys;
    }
}
