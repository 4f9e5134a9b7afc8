/*
 * Keeps the two labels in static fields shared by every caller. They start as fixed English texts,
 * and init replaces both from resources. Code that reads them before any init gets the English
 * defaults, and a later init overwrites them for everyone.
 */
package unnamed;

import android.content.Context;

import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * The labels of the order filter's choice lists: the entry that means "any" (appended to the
 * vendor list) and the text shown for a vendor without a name. They follow the app language once
 * a screen with the filter has called {@link #init}.
 */
public final class FilterLabels {
    private static String allLabel = "All";
    private static String emptyLabel = "-";

    private FilterLabels() {
    }

    /** Takes the labels from the app's strings. */
    public static void init(Context context) {
        // Both labels are replaced together, and nothing restores the defaults.
        allLabel = context.getString(R.string.text_all);
        emptyLabel = context.getString(R.string.text_no_vendor_name);
    }

    public static String getAllLabel() {
        return allLabel;
    }

    public static String getEmptyLabel() {
        return emptyLabel;
    }
}
