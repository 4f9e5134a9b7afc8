/*
 * Holds typed references to every view of the More tab, each found once by id so callers never
 * look them up again. inflate creates the layout and hands its root to bind. bind looks up each
 * required id in a fixed order and casts the found views by position into the constructor. The
 * alias fields point at the very same view objects as their tv/iv counterparts, so a change made
 * through either name shows on one widget.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of layout/fragment_more.xml, the home screen's More tab (BusinessDetailsFragment): the
 * current business card, the premium cards (join / manage subscription) and the cards that lead
 * to the app's other screens. titleText, nameText and logoImage are the business card's title,
 * name and logo under the names MainScreenEventHandler uses.
 */
public final class FragmentMoreBinding {
    /**
     * bind casts whatever root it is given to NestedScrollView, so the root element of
     * fragment_more must be one.
     */
    public final NestedScrollView root;
    public final MaterialButton btnUpgradePro;
    public final TextView cardAboutUs;
    public final TextView cardArchived;
    public final LinearLayout cardBackupRestore;
    public final TextView cardDashboard;
    public final MaterialCardView cardJoinPro;
    public final LinearLayout cardManageBusiness;
    public final MaterialCardView cardManageSubs;
    public final TextView cardPurchasesReport;
    public final TextView cardRateUs;
    public final TextView cardSettings;
    public final TextView cardShareApp;
    public final TextView cardSupport;
    public final ShapeableImageView ivBusinessLogo;
    public final ImageView ivSubCancelledHelp;
    public final ImageView ivSubPro;
    public final TextView tvBusiness;
    public final TextView tvBusinessName;
    public final TextView tvPremiumUserText;
    public final TextView tvProTitle;
    public final TextView tvSubsCancelledText;

    /** The business card's title ("Businesses" / "New business"): tvBusiness. */
    public final TextView titleText;
    /** The current business's name: tvBusinessName. */
    public final TextView nameText;
    /** The current business's logo: ivBusinessLogo. */
    public final ShapeableImageView logoImage;

    public FragmentMoreBinding(NestedScrollView root,
            MaterialButton btnUpgradePro,
            TextView cardAboutUs,
            TextView cardArchived,
            LinearLayout cardBackupRestore,
            TextView cardDashboard,
            MaterialCardView cardJoinPro,
            LinearLayout cardManageBusiness,
            MaterialCardView cardManageSubs,
            TextView cardPurchasesReport,
            TextView cardRateUs,
            TextView cardSettings,
            TextView cardShareApp,
            TextView cardSupport,
            ShapeableImageView ivBusinessLogo,
            ImageView ivSubCancelledHelp,
            ImageView ivSubPro,
            TextView tvBusiness,
            TextView tvBusinessName,
            TextView tvPremiumUserText,
            TextView tvProTitle,
            TextView tvSubsCancelledText) {
        this.root = root;
        this.btnUpgradePro = btnUpgradePro;
        this.cardAboutUs = cardAboutUs;
        this.cardArchived = cardArchived;
        this.cardBackupRestore = cardBackupRestore;
        this.cardDashboard = cardDashboard;
        this.cardJoinPro = cardJoinPro;
        this.cardManageBusiness = cardManageBusiness;
        this.cardManageSubs = cardManageSubs;
        this.cardPurchasesReport = cardPurchasesReport;
        this.cardRateUs = cardRateUs;
        this.cardSettings = cardSettings;
        this.cardShareApp = cardShareApp;
        this.cardSupport = cardSupport;
        this.ivBusinessLogo = ivBusinessLogo;
        this.ivSubCancelledHelp = ivSubCancelledHelp;
        this.ivSubPro = ivSubPro;
        this.tvBusiness = tvBusiness;
        this.tvBusinessName = tvBusinessName;
        this.tvPremiumUserText = tvPremiumUserText;
        this.tvProTitle = tvProTitle;
        this.tvSubsCancelledText = tvSubsCancelledText;
        // The aliases are assigned from the same arguments as the fields above, never from
        // separate views, so each pair always names one widget.
        this.titleText = tvBusiness;
        this.nameText = tvBusinessName;
        this.logoImage = ivBusinessLogo;
    }

    public NestedScrollView getRoot() {
        return root;
    }

    public static FragmentMoreBinding inflate(LayoutInflater inflater) {
        // Without a parent nothing is attached, and the root's layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This always inflates with attachToParent false and adds the view afterwards. inflate
        // with true would return the parent rather than the layout's own root, and bind needs that
        // own root for its NestedScrollView cast.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view of the tab; a missing one is reported by its id name. */
    public static FragmentMoreBinding bind(View root) {
        // The position of each id is the position of its view in the constructor call below: index
        // 0 is btnUpgradePro, 13 is ivBusinessLogo and 20 is tvSubsCancelledText. To add a view,
        // insert its id and its cast at the same index.
        int[] ids = {
                R.id.btnUpgradePro, R.id.cardAboutUs, R.id.cardArchived, R.id.cardBackupRestore, R.id.cardDashboard,
                R.id.cardJoinPro, R.id.cardManageBusiness, R.id.cardManageSubs, R.id.cardPurchasesReport, R.id.cardRateUs,
                R.id.cardSettings, R.id.cardShareApp, R.id.cardSupport, R.id.ivBusinessLogo, R.id.ivSubCancelledHelp,
                R.id.ivSubPro, R.id.tvBusiness, R.id.tvBusinessName, R.id.tvPremiumUserText, R.id.tvProTitle,
                R.id.tvSubsCancelledText
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches root's subtree for the id; the first id that is not found ends the loop.
            views[i] = ViewFinder.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // When fail returns instead of throwing, the caller gets null, so a partly filled
                // binding is never built.
                BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
                return null;
            }
        }
        // Each cast relies on the view's class in the layout. A view of another class under one of
        // these ids fails here with ClassCastException.
        return new FragmentMoreBinding((NestedScrollView) root,
                (MaterialButton) views[0], (TextView) views[1], (TextView) views[2], (LinearLayout) views[3],
                (TextView) views[4], (MaterialCardView) views[5], (LinearLayout) views[6], (MaterialCardView) views[7],
                (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11],
                (TextView) views[12], (ShapeableImageView) views[13], (ImageView) views[14], (ImageView) views[15],
                (TextView) views[16], (TextView) views[17], (TextView) views[18], (TextView) views[19],
                (TextView) views[20]);
    }
}
