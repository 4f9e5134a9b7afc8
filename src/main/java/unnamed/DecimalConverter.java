/*
 * One class with two roles chosen by constructor. The tag constructor sets kind 0 and logs under
 * that tag; the kind constructor fixes the tag and serves as a SelectionListener whose callback
 * does nothing. Both parse methods forward to ListConverter.parseDecimal.
 */
package unnamed;

import android.util.Log;

import java.math.BigDecimal;

/**
 * Merged: reads the amounts the database stores as text back as BigDecimal (empty or unreadable
 * text is zero); an instance made with a tag (logger) writes messages to the log; one made with a
 * kind is the tab listener of a screen whose tab selection needs no extra action (the archive's
 * single tab, kind 14).
 */
public final class DecimalConverter implements SelectionListener {
    /**
     * Shared logging instance; its kind is 0.
     */
    public static final DecimalConverter logger = new DecimalConverter("FirebaseCrashlytics");

    public final String tag;
    public final int kind;

    public DecimalConverter(String tag) {
        this.tag = tag;
        this.kind = 0;
    }

    public DecimalConverter(int kind) {
        // Instances made this way all log under this fixed tag.
        this.tag = "DecimalConverter";
        this.kind = kind;
    }

    /** The tab was selected: the tab controller already shows its page, nothing more happens. */
    @Override
    public void onSelected(int viewId, String stateValue) {
    }

    public static BigDecimal parseDecimal(String text) {
        return ListConverter.parseDecimal(text);
    }

    public static BigDecimal toBigDecimal(String text) {
        return ListConverter.parseDecimal(text);
    }

    public final void info(String message) {
        Log.i(this.tag, message);
    }

    public final void warn(String message, Throwable error) {
        Log.w(this.tag, message, error);
    }
}
