/*
 * Converts the app's encrypted settings to and from the backup's type-tagged form. read walks
 * every stored setting and emits a [type, text] pair for each. savePrefs parses the pairs back by
 * type into one editor and applies it once at the end, so a restore lands all settings together.
 * Both directions skip the licence keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's settings as a backup holds them (its "prefs" section): each setting as name -> [type,
 * value], so the types survive the JSON round trip. The licence state is neither saved nor put
 * back (only a purchase sets it), and a restore never lowers the free-use counters
 * ("free_..._created"): restoring an older backup gives back the data, not the free quota.
 */
public final class BackupSettings {
    /**
     * Matched by exact name, in both read and savePrefs.
     */
    private static final Set<String> LICENCE_KEYS = new HashSet<>(Arrays.asList(
            "purchased", "subscription", "subscription_canceled", "purchase_verified_time", "purchase_retry_count"));

    public final Context context;

    public BackupSettings(Context context) {
        // The application context is kept, so holding this object does not hold on to a screen.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return EncryptedSettings.getInstance(context).prefs;
    }

    private static boolean isFreeCounter(String name) {
        return name.startsWith("free_") && name.endsWith("_created");
    }

    /** The settings to back up. */
    public Map<String, List<String>> read() {
        Map<String, List<String>> out = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            Object value = entry.getValue();
            // String sets are left out because the [type, value] pair has no form for them, and a
            // null value has no text to store.
            if (LICENCE_KEYS.contains(entry.getKey()) || value == null || value instanceof Set) {
                continue;
            }
            // Anything that is not boolean, int, long or float is tagged "string", which covers
            // plain String values too.
            String type = value instanceof Boolean ? "boolean"
                    : value instanceof Integer ? "int"
                    : value instanceof Long ? "long"
                    : value instanceof Float ? "float"
                    : "string";
            // Values become text with toString: true becomes "true" and 5L becomes "5"; the tag is
            // what lets savePrefs read "5" back as a long rather than an int.
            out.put(entry.getKey(), Arrays.asList(type, value.toString()));
        }
        return out;
    }

    /** Puts back the settings of a backup (one entry of its "prefs" section). */
    public void savePrefs(Map<String, ?> saved) {
        SharedPreferences current = prefs();
        SharedPreferences.Editor editor = current.edit();
        for (Map.Entry<String, ?> entry : saved.entrySet()) {
            String name = entry.getKey();
            // Entries not in [type, value] list form are skipped, not treated as errors.
            if (LICENCE_KEYS.contains(name) || !(entry.getValue() instanceof List)) {
                continue;
            }
            List<?> pair = (List<?>) entry.getValue();
            // A pair without a value, or with a null value, is skipped, so the current setting
            // stays as it is.
            if (pair.size() < 2 || pair.get(1) == null) {
                continue;
            }
            String type = String.valueOf(pair.get(0));
            String value = pair.get(1).toString();
            switch (type) {
                case "boolean":
                    editor.putBoolean(name, Boolean.parseBoolean(value));
                    break;
                case "int":
                    // parseInt throws on text that is not a whole number; that leaves the loop
                    // before apply(), so none of the backup's settings get written.
                    int number = Integer.parseInt(value);
                    // Free counters keep the larger of the backup's value and the current one.
                    // Example: backup 2 and device 5 gives 5; backup 7 and device 5 gives 7.
                    editor.putInt(name, isFreeCounter(name) ? Math.max(number, current.getInt(name, 0)) : number);
                    break;
                case "long":
                    editor.putLong(name, Long.parseLong(value));
                    break;
                case "float":
                    editor.putFloat(name, Float.parseFloat(value));
                    break;
                // An unknown type tag falls back to storing the text as a string.
                default:
                    editor.putString(name, value);
            }
        }
        editor.apply();
    }
}
