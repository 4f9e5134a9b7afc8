/*
 * Binds the report overview layout: toolbar, loading bar, demo-mode card, period and currency
 * pickers, summary totals, and the trending, vendor and item cards with their charts and buttons.
 * bind just calls the private constructor, which looks up every view by id. After the lookups the
 * constructor copies three views into alias fields. This lets shared date-range and currency
 * listeners work with this screen under their own names.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of {@code activity_report} (PurchasesReportActivity, the report overview). The
 * period dropdown is also {@code dateRangeDropdown} / {@code dateField}, the period label
 * {@code dateRangeText} and the currency dropdown {@code autoCompleteView}: the names the
 * listeners use.
 */
public final class ActivityReportBinding {
    public final LinearLayout root;
    public final ToolbarBinding includeToolbar;
    public final LinearProgressIndicator progressBar;
    public final MaterialCardView cardDemoMode;
    public final MaterialButton btnUpgrade;
    public final MaterialAutoCompleteTextView tvReportDays;
    public final MaterialAutoCompleteTextView tvCurrencyCode;
    public final MaterialTextView tvDates;
    public final MaterialCardView cardSummary;
    public final MaterialTextView tvTotalPurchases;
    public final MaterialTextView tvTotalOrders;
    public final MaterialTextView tvCompletionRate;
    public final MaterialTextView tvCompletedAmount;
    public final MaterialTextView tvPendingAmount;
    public final MaterialTextView tvCancelledAmount;
    public final MaterialTextView tvOfflineMessage;
    public final MaterialCardView cardPurchasesTrending;
    public final MaterialButton btnViewTrending;
    public final LineChart lineChart;
    public final MaterialCardView cardTopVendors;
    public final MaterialButton btnViewVendors;
    public final PieChart pieChart;
    public final RecyclerView recyclerViewVendors;
    public final MaterialCardView cardPurchasesByItems;
    public final MaterialButton btnViewItems;
    public final MaterialTextView tvTopItems;
    public final MaterialAutoCompleteTextView dateRangeDropdown;
    public final MaterialAutoCompleteTextView dateField;
    public final MaterialTextView dateRangeText;
    public final MaterialAutoCompleteTextView autoCompleteView;

    private ActivityReportBinding(View root) {
        // The cast throws ClassCastException if the layout root is not a LinearLayout, before any
        // child is looked up.
        this.root = (LinearLayout) root;
        // The include's id resolves to the MaterialToolbar itself, which is wrapped in a
        // ToolbarBinding instead of being stored bare.
        this.includeToolbar = new ToolbarBinding(28, (MaterialToolbar) SettingsBinding.req(root, R.id.includeToolbar));
        this.progressBar = SettingsBinding.req(root, R.id.progressBar);
        this.cardDemoMode = SettingsBinding.req(root, R.id.cardDemoMode);
        this.btnUpgrade = SettingsBinding.req(root, R.id.btnUpgrade);
        this.tvReportDays = SettingsBinding.req(root, R.id.tvReportDays);
        this.tvCurrencyCode = SettingsBinding.req(root, R.id.tvCurrencyCode);
        this.tvDates = SettingsBinding.req(root, R.id.tvDates);
        this.cardSummary = SettingsBinding.req(root, R.id.cardSummary);
        this.tvTotalPurchases = SettingsBinding.req(root, R.id.tvTotalPurchases);
        this.tvTotalOrders = SettingsBinding.req(root, R.id.tvTotalOrders);
        this.tvCompletionRate = SettingsBinding.req(root, R.id.tvCompletionRate);
        this.tvCompletedAmount = SettingsBinding.req(root, R.id.tvCompletedAmount);
        this.tvPendingAmount = SettingsBinding.req(root, R.id.tvPendingAmount);
        this.tvCancelledAmount = SettingsBinding.req(root, R.id.tvCancelledAmount);
        this.tvOfflineMessage = SettingsBinding.req(root, R.id.tvOfflineMessage);
        this.cardPurchasesTrending = SettingsBinding.req(root, R.id.cardPurchasesTrending);
        this.btnViewTrending = SettingsBinding.req(root, R.id.btnViewTrending);
        this.lineChart = SettingsBinding.req(root, R.id.lineChart);
        this.cardTopVendors = SettingsBinding.req(root, R.id.cardTopVendors);
        this.btnViewVendors = SettingsBinding.req(root, R.id.btnViewVendors);
        this.pieChart = SettingsBinding.req(root, R.id.pieChart);
        this.recyclerViewVendors = SettingsBinding.req(root, R.id.recyclerViewVendors);
        this.cardPurchasesByItems = SettingsBinding.req(root, R.id.cardPurchasesByItems);
        this.btnViewItems = SettingsBinding.req(root, R.id.btnViewItems);
        this.tvTopItems = SettingsBinding.req(root, R.id.tvTopItems);
        // The aliases must come after the fields they copy, because reading a blank final before
        // it is assigned does not compile. After this step, dateRangeDropdown, dateField and
        // tvReportDays are one view, and dateRangeText is tvDates.
        this.dateRangeDropdown = tvReportDays;
        this.dateField = tvReportDays;
        this.dateRangeText = tvDates;
        // autoCompleteView is the currency dropdown, not the period one; code that needs the
        // period must use one of the other aliases.
        this.autoCompleteView = tvCurrencyCode;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the root gets its layout params when it is set as the content
        // view.
        return bind(inflater.inflate(R.layout.activity_report, null, false));
    }

    /** Finds every view of the layout; a missing one throws naming its resource id. */
    public static ActivityReportBinding bind(View root) {
        return new ActivityReportBinding(root);
    }
}
