/*
 * Holds views for two unrelated layouts. The first is the purchases-by-time report, found by bind
 * from an inflated tree. The second is the onboarding screen, whose views the 12-argument
 * constructor takes ready-made. inflate creates the report tree and passes it to bind, which
 * checks that extra containers exist, wraps the included export bar and toolbar in their own
 * bindings, and calls the 11-argument constructor. The report fields are final and set only there;
 * the onboarding fields are plain and filled in after the report constructor has run with nulls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of {@code activity_purchases_by_time} (PurchasesByTimeActivity). The period dropdown
 * is also reached as {@code dateRangeDropdown} / {@code dateField} and the date label as
 * {@code dateRangeText}, the names the date-range listeners use.
 */
public final class ActivityPurchasesByTimeBinding {
    public final RelativeLayout root;
    public final ViewBindingHolder includeCardShareSales;
    public final ToolbarBinding includeToolbar;
    public final LineChart lineChart;
    public final RecyclerView recyclerView;
    public final MaterialAutoCompleteTextView tvCurrencyCode;
    public final MaterialTextView tvDates;
    public final MaterialAutoCompleteTextView tvReportDays;
    public final MaterialTextView tvTotalCompletion;
    public final MaterialTextView tvTotalPurchaseOrders;
    public final MaterialTextView tvTotalPurchases;
    public final MaterialAutoCompleteTextView dateRangeDropdown;
    public final MaterialAutoCompleteTextView dateField;
    public final MaterialTextView dateRangeText;

    /**
     * Alias fields are set from the same parameters as their originals, so in an onboarding
     * binding they are null too.
     */
    public ActivityPurchasesByTimeBinding(RelativeLayout root, ViewBindingHolder includeCardShareSales,
            ToolbarBinding includeToolbar, LineChart lineChart, RecyclerView recyclerView,
            MaterialAutoCompleteTextView tvCurrencyCode, MaterialTextView tvDates, MaterialAutoCompleteTextView tvReportDays,
            MaterialTextView tvTotalCompletion, MaterialTextView tvTotalPurchaseOrders, MaterialTextView tvTotalPurchases) {
        this.root = root;
        this.includeCardShareSales = includeCardShareSales;
        this.includeToolbar = includeToolbar;
        this.lineChart = lineChart;
        this.recyclerView = recyclerView;
        this.tvCurrencyCode = tvCurrencyCode;
        this.tvDates = tvDates;
        this.tvReportDays = tvReportDays;
        this.tvTotalCompletion = tvTotalCompletion;
        this.tvTotalPurchaseOrders = tvTotalPurchaseOrders;
        this.tvTotalPurchases = tvTotalPurchases;
        this.dateRangeDropdown = tvReportDays;
        this.dateField = tvReportDays;
        this.dateRangeText = tvDates;
    }

    // Merged binding: the onboarding screen (OnBoardActivity) is bound with the 12-view constructor
    // below, which leaves the report views null; the report constructor leaves these null.
    public android.widget.FrameLayout onboardRoot;
    public com.google.android.material.card.MaterialCardView btnContinue;
    public android.widget.ImageView ivArrow;
    public android.widget.ImageView ivIntroOne;
    public android.widget.LinearLayout llIndicator;
    public MaterialTextView tvIntroText;
    public MaterialTextView tvNext;
    public android.widget.ViewAnimator viewAnimator;
    public android.widget.ImageView viewIndicatorFirst;
    public android.widget.ImageView viewIndicatorFourth;
    public android.widget.ImageView viewIndicatorSecond;
    public android.widget.ImageView viewIndicatorThird;

    /**
     * Takes the onboarding views already found; nothing here looks them up or checks them for
     * null.
     */
    public ActivityPurchasesByTimeBinding(android.widget.FrameLayout root,
            com.google.android.material.card.MaterialCardView btnContinue, android.widget.ImageView ivArrow,
            android.widget.ImageView ivIntroOne, android.widget.LinearLayout llIndicator, MaterialTextView tvIntroText,
            MaterialTextView tvNext, android.widget.ViewAnimator viewAnimator, android.widget.ImageView viewIndicatorFirst,
            android.widget.ImageView viewIndicatorFourth, android.widget.ImageView viewIndicatorSecond,
            android.widget.ImageView viewIndicatorThird) {
        // Delegating is needed because every final report field must be assigned on each
        // constructor path. This leaves those fields, and getRoot(), null for onboarding, so
        // onboarding code must read onboardRoot.
        this(null, null, null, null, null, null, null, null, null, null, null);
        this.onboardRoot = root;
        this.btnContinue = btnContinue;
        this.ivArrow = ivArrow;
        this.ivIntroOne = ivIntroOne;
        this.llIndicator = llIndicator;
        this.tvIntroText = tvIntroText;
        this.tvNext = tvNext;
        this.viewAnimator = viewAnimator;
        this.viewIndicatorFirst = viewIndicatorFirst;
        this.viewIndicatorFourth = viewIndicatorFourth;
        this.viewIndicatorSecond = viewIndicatorSecond;
        this.viewIndicatorThird = viewIndicatorThird;
    }

    /**
     * Returns the report root only; for an onboarding binding this is null.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityPurchasesByTimeBinding inflate(LayoutInflater inflater) {
        // The tree is inflated without a parent, so the root has no parent layout params until it
        // is set as content.
        return bind(inflater.inflate(R.layout.activity_purchases_by_time, null, false));
    }

    /** Finds every view of the layout; a missing one throws naming its resource id. */
    public static ActivityPurchasesByTimeBinding bind(View root) {
        // These four lookups keep no result. They only make bind fail if the layout lacks one of
        // these containers, even though no field holds them.
        SettingsBinding.req(root, R.id.cardDateSelection);
        SettingsBinding.req(root, R.id.cardSalesTrending);
        SettingsBinding.req(root, R.id.tilCurrencySelection);
        SettingsBinding.req(root, R.id.viewGuideline);
        // Arguments follow the constructor's parameter order. req's return type is inferred from
        // each parameter, so a view of the wrong class at an id surfaces here as a
        // ClassCastException.
        return new ActivityPurchasesByTimeBinding((RelativeLayout) root,
                ViewBindingHolder.bind(SettingsBinding.req(root, R.id.includeCardShareSales)),
                new ToolbarBinding(28, (MaterialToolbar) SettingsBinding.req(root, R.id.includeToolbar)),
                SettingsBinding.req(root, R.id.lineChart), SettingsBinding.req(root, R.id.recyclerView),
                SettingsBinding.req(root, R.id.tvCurrencyCode), SettingsBinding.req(root, R.id.tvDates),
                SettingsBinding.req(root, R.id.tvReportDays), SettingsBinding.req(root, R.id.tvTotalCompletion),
                SettingsBinding.req(root, R.id.tvTotalPurchaseOrders), SettingsBinding.req(root, R.id.tvTotalPurchases));
    }
}
