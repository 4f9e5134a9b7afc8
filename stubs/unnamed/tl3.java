package unnamed;

import android.util.Log;

/**
 * Stand-in for Play Billing's internal logger (minified tl3). Part of the Play Billing stand-in (Play Billing is not served here), under the minified names
 * that the billing-override step merged into ViewClickHandler uses. g logs a warning with its cause.
 */
public final class tl3 {
    private tl3() {
    }

    public static void g(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
