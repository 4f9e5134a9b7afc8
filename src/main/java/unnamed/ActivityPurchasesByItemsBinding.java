/*
 * Holds the views of two similar report screens in one type, so the same listeners can run on
 * either screen. Each public constructor fills its own screen's fields and passes null for the
 * other screen's. The private constructor then stores everything and copies the list and the
 * period dropdown into alias fields. Callers must check which of tvQuantityCount and
 * tvAllOrdersCount is non-null, and which export bar.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding shared by the purchases-by-items ({@code activity_purchases_by_items}) and
 * purchases-by-vendors screens: toolbar, export bar, period and currency dropdowns, totals and the
 * list. The period dropdown is also reached as {@code dateRangeDropdown}, {@code daysDropdown} and
 * {@code dateField}, the list as {@code itemsRecyclerView}: the names the listeners use. The
 * by-items screen has a quantity total, the by-vendors screen an order count; the other is null.
 */
public final class ActivityPurchasesByItemsBinding {
    public final RelativeLayout root;
    /** Export bar, by-items screen. */
    public final ViewBindingHolder includeCardShareSales;
    /** Export bar, by-vendors screen. */
    public final AboutBinding cardShareSales;
    public final ToolbarBinding includeToolbar;
    public final RecyclerView recyclerView;
    public final RecyclerView itemsRecyclerView;
    public final MaterialAutoCompleteTextView tvCurrencyCode;
    public final MaterialTextView tvQuantityCount;
    public final MaterialTextView tvAllOrdersCount;
    public final MaterialAutoCompleteTextView tvReportDays;
    public final MaterialAutoCompleteTextView dateRangeDropdown;
    public final MaterialAutoCompleteTextView daysDropdown;
    public final MaterialAutoCompleteTextView dateField;
    public final MaterialTextView tvTotalPurchases;

    /** The purchases-by-items screen. */
    public ActivityPurchasesByItemsBinding(RelativeLayout root, ViewBindingHolder includeCardShareSales,
            ToolbarBinding includeToolbar, RecyclerView recyclerViewItemSales, MaterialAutoCompleteTextView tvCurrencyCode,
            MaterialTextView tvQuantityCount, MaterialAutoCompleteTextView tvReportDays, MaterialTextView tvTotalPurchases) {
        // Argument order differs between the two screens: here the currency dropdown comes before
        // the quantity total, while the by-vendors constructor takes the order count before the
        // currency dropdown.
        this(root, includeCardShareSales, null, includeToolbar, recyclerViewItemSales, tvCurrencyCode, tvQuantityCount,
                null, tvReportDays, tvTotalPurchases);
    }

    /** The purchases-by-vendors screen. */
    public ActivityPurchasesByItemsBinding(RelativeLayout root, AboutBinding cardShareSales, ToolbarBinding includeToolbar,
            RecyclerView recyclerViewClientSales, MaterialTextView tvAllOrdersCount,
            MaterialAutoCompleteTextView tvCurrencyCode, MaterialAutoCompleteTextView tvReportDays,
            MaterialTextView tvTotalPurchases) {
        this(root, null, cardShareSales, includeToolbar, recyclerViewClientSales, tvCurrencyCode, null,
                tvAllOrdersCount, tvReportDays, tvTotalPurchases);
    }

    /**
     * Private, so every binding comes through one of the two screen constructors, and its alias
     * fields always match the list and dropdown it was given.
     */
    private ActivityPurchasesByItemsBinding(RelativeLayout root, ViewBindingHolder includeCardShareSales,
            AboutBinding cardShareSales, ToolbarBinding includeToolbar, RecyclerView list,
            MaterialAutoCompleteTextView tvCurrencyCode, MaterialTextView tvQuantityCount, MaterialTextView tvAllOrdersCount,
            MaterialAutoCompleteTextView tvReportDays, MaterialTextView tvTotalPurchases) {
        this.root = root;
        this.includeCardShareSales = includeCardShareSales;
        this.cardShareSales = cardShareSales;
        this.includeToolbar = includeToolbar;
        // Both list fields point at one RecyclerView, so an adapter set through either name is
        // seen through the other.
        this.recyclerView = list;
        this.itemsRecyclerView = list;
        this.tvCurrencyCode = tvCurrencyCode;
        this.tvQuantityCount = tvQuantityCount;
        this.tvAllOrdersCount = tvAllOrdersCount;
        this.tvReportDays = tvReportDays;
        // tvReportDays and its three aliases are one dropdown: a listener or text set through any
        // of the names applies to the same view.
        this.dateRangeDropdown = tvReportDays;
        this.daysDropdown = tvReportDays;
        this.dateField = tvReportDays;
        this.tvTotalPurchases = tvTotalPurchases;
    }

    public View getRoot() {
        return root;
    }
}
