/*
 * Holds the views of two unrelated layouts in one type. Which group is usable depends on the
 * constructor that built the instance, and every field of the other group is then null. All fields
 * are final, so an instance never changes screens. Some views are reachable under several field
 * names that are assigned from one argument, so reading any of those names gives the same object.
 * Code must know which screen built the instance before dereferencing a screen-specific field.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A binding merged for two screens (each constructor fills its screen's views, the others stay
 * null): the template customiser (activity_customize: the four panel buttons, the toolbar, the
 * colour / custom action / header / page background / template lists, the template page card
 * (also cardView), the two lists, tabs and pagers) and the dashboard (activity_dashboard: the
 * toolbar, the count and total texts, the currency dropdown tvCurrencyCode and the period
 * dropdown tvDashboardDays, also named periodDropdown, dropdownInput and dateRangeInput).
 */
public final class CustomizeBinding {
    /**
     * root is the one view set by both constructors, and getRoot returns it.
     */
    public final LinearLayout root;
    /**
     * toolbar, includeToolbar and appBar are all assigned from the single toolbar argument in both
     * constructors, so they always refer to the same ToolbarBinding.
     */
    public final ToolbarBinding toolbar;
    public final ToolbarBinding includeToolbar;
    public final ToolbarBinding appBar;

    // customiser
    public final LinearLayout btnColors;
    public final LinearLayout btnHeaders;
    public final LinearLayout btnShades;
    public final LinearLayout btnTemplates;
    public final LinearLayout llColorList;
    public final LinearLayout llCustomAction;
    public final LinearLayout llHeaderList;
    public final LinearLayout llPageBgList;
    public final MaterialCardView llTemplatePage;
    /**
     * cardView is assigned from llTemplatePage in both constructors, so the two are either both
     * null or the same card.
     */
    public final MaterialCardView cardView;
    public final LinearLayout llTemplatesList;
    public final RecyclerView recyclerViewHeaderList;
    public final RecyclerView recyclerViewPageList;
    public final TabLayout tabLayoutColors;
    public final TabLayout tabLayoutTemplates;
    public final ViewPager2 viewPagerColors;
    public final ViewPager2 viewPagerTemplates;

    // dashboard
    public final MaterialTextView tvAllOrdersCount;
    public final MaterialTextView tvCancelledOrderCount;
    public final MaterialTextView tvCompletedOrderCount;
    public final MaterialAutoCompleteTextView tvCurrencyCode;
    public final MaterialAutoCompleteTextView tvDashboardDays;
    /**
     * periodDropdown, dropdownInput and dateRangeInput all receive tvDashboardDays, so text or
     * items set through one name show through all four.
     */
    public final MaterialAutoCompleteTextView periodDropdown;
    public final MaterialAutoCompleteTextView dropdownInput;
    public final MaterialAutoCompleteTextView dateRangeInput;
    public final MaterialTextView tvDelayedPOCount;
    public final MaterialTextView tvInProgressOrderCount;
    public final MaterialTextView tvPendingOrderCount;
    public final MaterialTextView tvTotalCancelled;
    public final MaterialTextView tvTotalCompleted;
    public final MaterialTextView tvTotalInProgress;
    public final MaterialTextView tvTotalItems;
    public final MaterialTextView tvTotalOrdered;
    public final MaterialTextView tvTotalPOAmount;
    public final MaterialTextView tvTotalPending;
    public final MaterialTextView tvTotalVendor;

    /** The template customiser. */
    public CustomizeBinding(LinearLayout root, LinearLayout btnColors, LinearLayout btnHeaders, LinearLayout btnShades,
                            LinearLayout btnTemplates, ToolbarBinding toolbar, LinearLayout llColorList,
                            LinearLayout llCustomAction, LinearLayout llHeaderList, LinearLayout llPageBgList,
                            MaterialCardView llTemplatePage, LinearLayout llTemplatesList,
                            RecyclerView recyclerViewHeaderList, RecyclerView recyclerViewPageList,
                            TabLayout tabLayoutColors, TabLayout tabLayoutTemplates,
                            ViewPager2 viewPagerColors, ViewPager2 viewPagerTemplates) {
        // Several neighbouring parameters share a type (four LinearLayout buttons, RecyclerView,
        // TabLayout and ViewPager2 pairs). A call with two of them swapped still compiles and
        // binds the wrong view, so the argument order must match the parameter list.
        this.root = root;
        this.toolbar = toolbar;
        // This is the same object as toolbar; see the aliasing on the field.
        this.includeToolbar = toolbar;
        this.appBar = toolbar;
        this.btnColors = btnColors;
        this.btnHeaders = btnHeaders;
        this.btnShades = btnShades;
        this.btnTemplates = btnTemplates;
        this.llColorList = llColorList;
        this.llCustomAction = llCustomAction;
        this.llHeaderList = llHeaderList;
        this.llPageBgList = llPageBgList;
        this.llTemplatePage = llTemplatePage;
        // cardView is another name for the template page card.
        this.cardView = llTemplatePage;
        this.llTemplatesList = llTemplatesList;
        this.recyclerViewHeaderList = recyclerViewHeaderList;
        this.recyclerViewPageList = recyclerViewPageList;
        this.tabLayoutColors = tabLayoutColors;
        this.tabLayoutTemplates = tabLayoutTemplates;
        this.viewPagerColors = viewPagerColors;
        this.viewPagerTemplates = viewPagerTemplates;
        // Final fields must be assigned in every constructor, so the dashboard views are set to
        // null explicitly to mark them absent.
        this.tvAllOrdersCount = null;
        this.tvCancelledOrderCount = null;
        this.tvCompletedOrderCount = null;
        this.tvCurrencyCode = null;
        this.tvDashboardDays = null;
        this.periodDropdown = null;
        this.dropdownInput = null;
        this.dateRangeInput = null;
        this.tvDelayedPOCount = null;
        this.tvInProgressOrderCount = null;
        this.tvPendingOrderCount = null;
        this.tvTotalCancelled = null;
        this.tvTotalCompleted = null;
        this.tvTotalInProgress = null;
        this.tvTotalItems = null;
        this.tvTotalOrdered = null;
        this.tvTotalPOAmount = null;
        this.tvTotalPending = null;
        this.tvTotalVendor = null;
    }

    /** The dashboard. */
    public CustomizeBinding(LinearLayout root, ToolbarBinding toolbar, MaterialTextView tvAllOrdersCount,
                            MaterialTextView tvCancelledOrderCount, MaterialTextView tvCompletedOrderCount,
                            MaterialAutoCompleteTextView tvCurrencyCode, MaterialAutoCompleteTextView tvDashboardDays,
                            MaterialTextView tvDelayedPOCount, MaterialTextView tvInProgressOrderCount,
                            MaterialTextView tvPendingOrderCount, MaterialTextView tvTotalCancelled,
                            MaterialTextView tvTotalCompleted, MaterialTextView tvTotalInProgress,
                            MaterialTextView tvTotalItems, MaterialTextView tvTotalOrdered,
                            MaterialTextView tvTotalPOAmount, MaterialTextView tvTotalPending,
                            MaterialTextView tvTotalVendor) {
        // The fifteen MaterialTextView parameters are interchangeable to the compiler. Their
        // order, for example tvTotalPOAmount before tvTotalPending, decides which text view each
        // figure lands in.
        this.root = root;
        this.toolbar = toolbar;
        this.includeToolbar = toolbar;
        this.appBar = toolbar;
        // The customiser views are set to null here because the final fields must each be assigned
        // once per constructor.
        this.btnColors = null;
        this.btnHeaders = null;
        this.btnShades = null;
        this.btnTemplates = null;
        this.llColorList = null;
        this.llCustomAction = null;
        this.llHeaderList = null;
        this.llPageBgList = null;
        this.llTemplatePage = null;
        this.cardView = null;
        this.llTemplatesList = null;
        this.recyclerViewHeaderList = null;
        this.recyclerViewPageList = null;
        this.tabLayoutColors = null;
        this.tabLayoutTemplates = null;
        this.viewPagerColors = null;
        this.viewPagerTemplates = null;
        this.tvAllOrdersCount = tvAllOrdersCount;
        this.tvCancelledOrderCount = tvCancelledOrderCount;
        this.tvCompletedOrderCount = tvCompletedOrderCount;
        this.tvCurrencyCode = tvCurrencyCode;
        this.tvDashboardDays = tvDashboardDays;
        // The period dropdown becomes reachable under four names here.
        this.periodDropdown = tvDashboardDays;
        this.dropdownInput = tvDashboardDays;
        this.dateRangeInput = tvDashboardDays;
        this.tvDelayedPOCount = tvDelayedPOCount;
        this.tvInProgressOrderCount = tvInProgressOrderCount;
        this.tvPendingOrderCount = tvPendingOrderCount;
        this.tvTotalCancelled = tvTotalCancelled;
        this.tvTotalCompleted = tvTotalCompleted;
        this.tvTotalInProgress = tvTotalInProgress;
        this.tvTotalItems = tvTotalItems;
        this.tvTotalOrdered = tvTotalOrdered;
        this.tvTotalPOAmount = tvTotalPOAmount;
        this.tvTotalPending = tvTotalPending;
        this.tvTotalVendor = tvTotalVendor;
    }

    /**
     * getRoot returns the LinearLayout root of whichever layout built the instance.
     */
    public final LinearLayout getRoot() {
        return this.root;
    }
}
