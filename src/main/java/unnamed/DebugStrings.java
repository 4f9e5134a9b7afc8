/*
 * Static helpers: the database lookup forwards to AppDatabase.getInstance, and identityHexString
 * hashes by identity.
 */
package unnamed;

import android.content.Context;

/**
 * Small lookups the app's helpers share: the app database ({@link #getDatabase}) and the identity
 * hash of an object as hex, used in debug strings.
 */
public class DebugStrings {

    /** The app database (one per process). */
    public static AppDatabase getDatabase(Context context) {
        return AppDatabase.getInstance(context);
    }

    public static String identityHexString(Object value) {
        // identityHashCode ignores any overridden hashCode, so equal objects still get different
        // values; a hash of 255 gives "ff".
        return Integer.toHexString(System.identityHashCode(value));
    }
}
