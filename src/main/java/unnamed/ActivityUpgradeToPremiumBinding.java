/*
 * Holds typed references to every view of the premium upgrade screen. inflate creates the layout,
 * and bind looks up all 23 ids in one loop, keeping the found views in an array whose indices feed
 * the constructor's arguments in the same order. The first absent id ends the lookup with a report
 * and a null result. After construction the object does no work: it exposes the views as public
 * fields and the root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.purchaseorderapp.ui.custom.AutoScrollViewPager;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of the upgrade screen (layout activity_upgrade_to_premium): the feature carousel and its
 * page dots, the monthly, yearly and lifetime plan cards with their titles, prices and notes, the
 * continue button with the chosen price and arrow, restore, close and the subscription terms.
 */
public final class ActivityUpgradeToPremiumBinding {
    /**
     * The top view of the layout, cast from the inflated root; getRoot returns it.
     */
    public final FrameLayout rootView;
    public final MaterialCardView btnContinuePro;
    public final MaterialButton btnRestore;
    public final MaterialCardView cardLifeTime;
    public final MaterialCardView cardMonthly;
    public final MaterialCardView cardYearly;
    public final ImageView ivArrow;
    public final ImageView ivClose;
    public final LinearLayout llYearly;
    public final TabLayout tabIndicator;
    /**
     * Typed only as TextView, so any TextView in the layout satisfies its cast, unlike the
     * MaterialTextView fields.
     */
    public final TextView tvContinuePrice;
    public final MaterialTextView tvPriceLifeTimeSubText;
    public final MaterialTextView tvPriceLifetime;
    public final MaterialTextView tvPriceMonthly;
    public final MaterialTextView tvPriceMonthlySubText;
    public final MaterialTextView tvPriceYearly;
    public final MaterialTextView tvPriceYearlySubText;
    public final MaterialTextView tvSubTerms;
    public final MaterialTextView tvTitleLifetime;
    public final MaterialTextView tvTitleMonthly;
    public final MaterialTextView tvTitleYearly;
    public final MaterialTextView tvYearlyDiscount;
    public final MaterialTextView tvYearlyPerMonth;
    public final AutoScrollViewPager viewPager;

    /**
     * The constructor is public, so a binding can also be assembled from views obtained elsewhere.
     * No argument is checked for null here.
     */
    public ActivityUpgradeToPremiumBinding(FrameLayout rootView,
            MaterialCardView btnContinuePro,
            MaterialButton btnRestore,
            MaterialCardView cardLifeTime,
            MaterialCardView cardMonthly,
            MaterialCardView cardYearly,
            ImageView ivArrow,
            ImageView ivClose,
            LinearLayout llYearly,
            TabLayout tabIndicator,
            TextView tvContinuePrice,
            MaterialTextView tvPriceLifeTimeSubText,
            MaterialTextView tvPriceLifetime,
            MaterialTextView tvPriceMonthly,
            MaterialTextView tvPriceMonthlySubText,
            MaterialTextView tvPriceYearly,
            MaterialTextView tvPriceYearlySubText,
            MaterialTextView tvSubTerms,
            MaterialTextView tvTitleLifetime,
            MaterialTextView tvTitleMonthly,
            MaterialTextView tvTitleYearly,
            MaterialTextView tvYearlyDiscount,
            MaterialTextView tvYearlyPerMonth,
            AutoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.btnContinuePro = btnContinuePro;
        this.btnRestore = btnRestore;
        this.cardLifeTime = cardLifeTime;
        this.cardMonthly = cardMonthly;
        this.cardYearly = cardYearly;
        this.ivArrow = ivArrow;
        this.ivClose = ivClose;
        this.llYearly = llYearly;
        this.tabIndicator = tabIndicator;
        this.tvContinuePrice = tvContinuePrice;
        this.tvPriceLifeTimeSubText = tvPriceLifeTimeSubText;
        this.tvPriceLifetime = tvPriceLifetime;
        this.tvPriceMonthly = tvPriceMonthly;
        this.tvPriceMonthlySubText = tvPriceMonthlySubText;
        this.tvPriceYearly = tvPriceYearly;
        this.tvPriceYearlySubText = tvPriceYearlySubText;
        this.tvSubTerms = tvSubTerms;
        this.tvTitleLifetime = tvTitleLifetime;
        this.tvTitleMonthly = tvTitleMonthly;
        this.tvTitleYearly = tvTitleYearly;
        this.tvYearlyDiscount = tvYearlyDiscount;
        this.tvYearlyPerMonth = tvYearlyPerMonth;
        this.viewPager = viewPager;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root carries no container layout parameters and stays
     * unattached.
     */
    public static ActivityUpgradeToPremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpgradeToPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call. When attachToParent is set, addView adds
        // the root afterwards, once.
        View root = inflater.inflate(R.layout.activity_upgrade_to_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the screen; a missing one is reported with its id's name. */
    public static ActivityUpgradeToPremiumBinding bind(View root) {
        // Each id's position here is the index the constructor call below reads: btnContinuePro is
        // 0 and viewPager is 22. Adding or moving an id means changing the matching cast and
        // argument as well.
        int[] ids = {R.id.btnContinuePro, R.id.btnRestore, R.id.cardLifeTime, R.id.cardMonthly, R.id.cardYearly, R.id.ivArrow, R.id.ivClose, R.id.llYearly, R.id.tabIndicator, R.id.tvContinuePrice, R.id.tvPriceLifeTimeSubText, R.id.tvPriceLifetime, R.id.tvPriceMonthly, R.id.tvPriceMonthlySubText, R.id.tvPriceYearly, R.id.tvPriceYearlySubText, R.id.tvSubTerms, R.id.tvTitleLifetime, R.id.tvTitleMonthly, R.id.tvTitleYearly, R.id.tvYearlyDiscount, R.id.tvYearlyPerMonth, R.id.viewPager};
        // Has the same length as ids, so found[i] always holds the view for ids[i].
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewFinder.findChildViewById(root, ids[i]);
            // The loop stops at the first absent id, so only that one is reported even if more are
            // missing.
            if (found[i] == null) {
                BindingErrors.reportMissingView("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
                // A null result tells the caller no binding was made; the views already found are
                // dropped.
                return null;
            }
        }
        // Each cast must match the view's type in the layout. For example, a plain TextView at
        // index 10, where MaterialTextView is expected, throws ClassCastException here.
        return new ActivityUpgradeToPremiumBinding((FrameLayout) root,
                (MaterialCardView) found[0],
                (MaterialButton) found[1],
                (MaterialCardView) found[2],
                (MaterialCardView) found[3],
                (MaterialCardView) found[4],
                (ImageView) found[5],
                (ImageView) found[6],
                (LinearLayout) found[7],
                (TabLayout) found[8],
                (TextView) found[9],
                (MaterialTextView) found[10],
                (MaterialTextView) found[11],
                (MaterialTextView) found[12],
                (MaterialTextView) found[13],
                (MaterialTextView) found[14],
                (MaterialTextView) found[15],
                (MaterialTextView) found[16],
                (MaterialTextView) found[17],
                (MaterialTextView) found[18],
                (MaterialTextView) found[19],
                (MaterialTextView) found[20],
                (MaterialTextView) found[21],
                (AutoScrollViewPager) found[22]);
    }
}
