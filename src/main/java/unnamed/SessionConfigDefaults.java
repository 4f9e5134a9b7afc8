/*
 * The empty preferences are created once, when the class loads, and every use shares that same
 * instance.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;

/** The session settings store's value when its file is corrupt: no settings (empty preferences). */
public final class SessionConfigDefaults {
    public static final Preferences FALLBACK = PreferencesFactory.createEmpty();

    private SessionConfigDefaults() {
    }
}
