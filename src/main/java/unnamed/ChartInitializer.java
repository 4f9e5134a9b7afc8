/*
 * Holds the report screen and a kind; initialize forwards to the screen's onReportLoaded.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.report.PurchasesReportActivity;

/**
 * Runs when the charts of the purchases report have been filled: the report screen stops showing
 * its loading indicator.
 */
public final class ChartInitializer {
    public final PurchasesReportActivity activity;
    public final int kind;

    public ChartInitializer(PurchasesReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * kind is never read, so every instance does the same, and each call to initialize calls
     * onReportLoaded again.
     */
    public final void initialize() {
        this.activity.onReportLoaded();
    }
}
