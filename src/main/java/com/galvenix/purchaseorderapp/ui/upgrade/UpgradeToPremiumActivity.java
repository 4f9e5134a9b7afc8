/*
 * Shows a premium upgrade screen with three plan cards (monthly, yearly, lifetime) priced from
 * billing product details, a looping feature carousel with a display-only tab indicator, and six
 * clickable views wired to UpgradeClickListener. onCreate binds the views by hand and registers
 * purchasesListener with the app's InAppBillingManager. It also adds the billing client as a
 * lifecycle observer, fills in prices, derives the yearly per-month and savings texts, and
 * preselects the yearly card. selectPlan resets every card to unselected styling and then lets
 * highlightPlanCard style the chosen one. refreshProStatus acts only when both load flags are set,
 * and hands its result to a ProStatusUpdater on the UI thread. onDestroy removes the listener and
 * the observer that onCreate registered.
 */
package com.galvenix.purchaseorderapp.ui.upgrade;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.galvenix.purchaseorderapp.PurchaseOrderMakerApp;
import com.galvenix.purchaseorderapp.data.models.others.ProItem;
import com.galvenix.purchaseorderapp.ui.custom.AutoScrollViewPager;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ActivityUpgradeToPremiumBinding;
import unnamed.AppCacheFiles;
import unnamed.ArrayUtils;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.BindingErrors;
import unnamed.CollectionUtilsKt;
import unnamed.InAppBillingManager;
import unnamed.PageLoopListener;
import unnamed.ProItemAdapter;
import unnamed.ProStatusUpdater;
import unnamed.PurchaseDispatcher;
import unnamed.StatusBarConfig;
import unnamed.UpgradeClickListener;
import unnamed.ViewFinder;

public final class UpgradeToPremiumActivity extends BaseActivity {
    /**
     * Set in onCreate from getApplication(). It stays null when onCreate returns early because a
     * view is missing, so both the billing setup and onDestroy's cleanup check it before use.
     */
    public PurchaseOrderMakerApp app;

    /**
     * Acts only when both productsLoaded and purchasesLoaded are true and the activity is not
     * finishing. It clears both flags and purchasePending first, so a second call does nothing
     * until both flags are set again.
     */
    public static final void refreshProStatus(UpgradeToPremiumActivity activity) {
        if (activity.productsLoaded && activity.purchasesLoaded && !activity.isFinishing()) {
            boolean hasPurchase = false;
            activity.purchasePending = false;
            activity.productsLoaded = false;
            activity.purchasesLoaded = false;

            // An empty purchases list skips the scan, and ProStatusUpdater then receives false.
            ArrayList arrayList = activity.purchases;
            if (!arrayList.isEmpty()) {
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    // The first purchase whose b() returns 1 decides the result, so the loop stops
                    // there.
                    if (((Purchase) iterator.next()).b() == 1) {
                        hasPurchase = true;
                        break;
                    }
                }
            }
            // runOnUiThread runs the updater at once when called on the UI thread and posts it
            // otherwise. The updater therefore runs on the UI thread whichever thread calls this,
            // and it is skipped once the activity is finishing or destroyed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.runOnUiThread(new ProStatusUpdater(hasPurchase, activity));
            }
        }
    }

    /**
     * Adds selected styling on top of the reset that selectPlan performs, so selectPlan must run
     * first or other cards keep their old look. The card is marked selected, stroked in the
     * upgrade color and given a white background. Its own texts are then darkened and its price is
     * copied into the continue-button label.
     */
    public final void highlightPlanCard(MaterialCardView card) {
        int textBlack = getResources().getColor(R.color.colorOnBackground, getTheme());
        int textWhite = getResources().getColor(R.color.white, getTheme());
        int colorUpgradeButton = getResources().getColor(R.color.color_upgrade_button, getTheme());

        card.setSelected(true);
        card.setStrokeColor(colorUpgradeButton);
        card.setCardBackgroundColor(textWhite);

        int id = card.getId();
        if (id == R.id.cardMonthly) {

            binding.tvTitleMonthly.setTextColor(textBlack);
            binding.tvPriceMonthly.setTextColor(textBlack);
            binding.tvPriceMonthlySubText.setTextColor(textBlack);
            // The label is built from whatever tvPriceMonthly currently shows: with "4.99" there,
            // it becomes "4.99/" followed by text_month_text. This is why onCreate sets prices
            // before the first selectPlan call.
            binding.tvContinuePrice.setText(binding.tvPriceMonthly.getText().toString() + "/" + getString(R.string.text_month_text));
        } else if (id == R.id.cardYearly) {

            // The yearly card differs from the others: its background is replaced with the upgrade
            // color after the white set above, the discount text turns white, and the inner
            // llYearly gets the white tint instead.
            binding.tvYearlyDiscount.setTextColor(getResources().getColor(R.color.white, getTheme()));
            binding.cardYearly.setCardBackgroundColor(colorUpgradeButton);
            binding.tvTitleYearly.setTextColor(textBlack);
            binding.tvPriceYearly.setTextColor(textBlack);
            binding.tvPriceYearlySubText.setTextColor(textBlack);
            binding.llYearly.setBackgroundTintList(ColorStateList.valueOf(textWhite));
            binding.tvContinuePrice.setText(binding.tvPriceYearly.getText().toString() + "/" + getString(R.string.text_year_text));
        } else if (id == R.id.cardLifeTime) {

            binding.tvTitleLifetime.setTextColor(textBlack);
            binding.tvPriceLifetime.setTextColor(textBlack);
            binding.tvPriceLifeTimeSubText.setTextColor(textBlack);
            // Lowercasing with Locale.ROOT keeps the result independent of the device locale's
            // casing rules.
            binding.tvContinuePrice.setText(binding.tvPriceLifetime.getText().toString() + "/" + getString(R.string.text_billed_once).toLowerCase(Locale.ROOT));
        }
    }

    /**
     * Restores the unselected look on all three cards, then highlights the card whose view id
     * matches. An id matching none of the three leaves every card unselected and does not change
     * the continue-price label.
     */
    public final void selectPlan(int id) {
        int colorSecondaryContainer = getResources().getColor(R.color.colorSecondaryContainer, getTheme());
        int colorTextSecondary = getResources().getColor(R.color.darkgray, getTheme());

        // Unselected, the yearly card has a transparent stroke and a colorTernaryContainer
        // background, while the monthly and lifetime cards use colorSecondaryContainer for both
        // stroke and background.
        binding.cardYearly.setStrokeColor(Color.TRANSPARENT);
        binding.llYearly.setBackgroundTintList(ColorStateList.valueOf(colorSecondaryContainer));
        binding.cardMonthly.setStrokeColor(colorSecondaryContainer);
        binding.cardMonthly.setCardBackgroundColor(colorSecondaryContainer);
        binding.cardLifeTime.setStrokeColor(colorSecondaryContainer);
        binding.cardLifeTime.setCardBackgroundColor(colorSecondaryContainer);

        binding.tvTitleMonthly.setTextColor(colorTextSecondary);
        binding.tvPriceMonthly.setTextColor(colorTextSecondary);
        binding.tvPriceMonthlySubText.setTextColor(colorTextSecondary);
        binding.tvTitleYearly.setTextColor(colorTextSecondary);
        binding.tvPriceYearly.setTextColor(colorTextSecondary);
        binding.tvPriceYearlySubText.setTextColor(colorTextSecondary);
        binding.tvTitleLifetime.setTextColor(colorTextSecondary);
        binding.tvPriceLifetime.setTextColor(colorTextSecondary);
        binding.tvPriceLifeTimeSubText.setTextColor(colorTextSecondary);

        binding.cardYearly.setSelected(false);
        binding.cardMonthly.setSelected(false);
        binding.cardLifeTime.setSelected(false);
        binding.cardYearly.setCardBackgroundColor(getResources().getColor(R.color.colorTernaryContainer, getTheme()));
        binding.tvYearlyDiscount.setTextColor(colorTextSecondary);

        if (id == R.id.cardMonthly) {
            highlightPlanCard(binding.cardMonthly);
        } else if (id == R.id.cardYearly) {
            highlightPlanCard(binding.cardYearly);
        } else if (id == R.id.cardLifeTime) {
            highlightPlanCard(binding.cardLifeTime);
        }
    }

    public static final int DEFAULT_CODE = 0;

    public ActivityUpgradeToPremiumBinding binding;
    /**
     * Cleared by refreshProStatus along with both load flags.
     */
    public boolean purchasePending;
    /**
     * productsLoaded and purchasesLoaded together gate refreshProStatus; it does nothing unless
     * both are true.
     */
    public boolean productsLoaded;
    public boolean purchasesLoaded;
    /**
     * Maps product id to ProductDetails, merged from the in-app and subscription maps.
     * Subscriptions are merged second, so a subscription entry replaces an in-app entry that has
     * the same id.
     */
    public final HashMap productDetails = new HashMap();
    /**
     * Scanned by refreshProStatus to decide whether a matching purchase exists.
     */
    public final ArrayList purchases = new ArrayList();
    /**
     * Returned by getStatusBarConfig.
     */
    public final StatusBarConfig screenOptions = new StatusBarConfig(116);
    /**
     * Kept in a field so the exact instance added to the listener list in onCreate can be removed
     * in onDestroy.
     */
    public final PurchaseDispatcher purchasesListener = new PurchaseDispatcher(3, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so this view is itself the root that is later cast to
        // FrameLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_upgrade_to_premium, null, false);
        ActivityUpgradeToPremiumBinding inflate = null;
        int missingId;
        // Looks up every required child view; stops at the first one that is missing
        bindViews: {
            missingId = R.id.btnContinuePro;
            MaterialCardView btnContinuePro = (MaterialCardView) ViewFinder.findChildViewById(view, missingId);
            if (btnContinuePro == null) break bindViews;
            missingId = R.id.btnRestore;
            MaterialButton btnRestore = (MaterialButton) ViewFinder.findChildViewById(view, missingId);
            if (btnRestore == null) break bindViews;
            missingId = R.id.cardLifeTime;
            MaterialCardView cardLifeTime = (MaterialCardView) ViewFinder.findChildViewById(view, missingId);
            if (cardLifeTime == null) break bindViews;
            missingId = R.id.cardMonthly;
            MaterialCardView cardMonthly = (MaterialCardView) ViewFinder.findChildViewById(view, missingId);
            if (cardMonthly == null) break bindViews;
            missingId = R.id.cardYearly;
            MaterialCardView cardYearly = (MaterialCardView) ViewFinder.findChildViewById(view, missingId);
            if (cardYearly == null) break bindViews;
            missingId = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (ivArrow == null) break bindViews;
            missingId = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (ivClose == null) break bindViews;
            missingId = R.id.llYearly;
            LinearLayout llYearly = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (llYearly == null) break bindViews;
            missingId = R.id.tabIndicator;
            TabLayout tabIndicator = (TabLayout) ViewFinder.findChildViewById(view, missingId);
            if (tabIndicator == null) break bindViews;
            missingId = R.id.tvContinuePrice;
            TextView tvContinuePrice = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (tvContinuePrice == null) break bindViews;
            missingId = R.id.tvPriceLifeTimeSubText;
            MaterialTextView tvPriceLifeTimeSubText = (MaterialTextView) ViewFinder.findChildViewById(view, missingId);
            if (tvPriceLifeTimeSubText == null) break bindViews;
            missingId = R.id.tvPriceLifetime;
            MaterialTextView tvPriceLifetime = (MaterialTextView) ViewFinder.findChildViewById(view, missingId);
            if (tvPriceLifetime == null) break bindViews;
            missingId = R.id.tvPriceMonthly;
            MaterialTextView tvPriceMonthly = (MaterialTextView) ViewFinder.findChildViewById(view, missingId);
            if (tvPriceMonthly == null) break bindViews;
            missingId = R.id.tvPriceMonthlySubText;
            MaterialTextView tvPriceMonthlySubText = (MaterialTextView) ViewFinder.findChildViewById(view, missingId);
            if (tvPriceMonthlySubText == null) break bindViews;
            missingId = R.id.tvPriceYearly;
            MaterialTextView tvPriceYearly = (MaterialTextView) ViewFinder.findChildViewById(view, missingId);
            if (tvPriceYearly == null) break bindViews;
            missingId = R.id.tvPriceYearlySubText;
            MaterialTextView tvPriceYearlySubText = (MaterialTextView) ViewFinder.findChildViewById(view, missingId);
            if (tvPriceYearlySubText == null) break bindViews;
            missingId = R.id.tvSubTerms;
            MaterialTextView tvSubTerms = (MaterialTextView) ViewFinder.findChildViewById(view, missingId);
            if (tvSubTerms == null) break bindViews;
            missingId = R.id.tvTitleLifetime;
            MaterialTextView tvTitleLifetime = (MaterialTextView) ViewFinder.findChildViewById(view, missingId);
            if (tvTitleLifetime == null) break bindViews;
            missingId = R.id.tvTitleMonthly;
            MaterialTextView tvTitleMonthly = (MaterialTextView) ViewFinder.findChildViewById(view, missingId);
            if (tvTitleMonthly == null) break bindViews;
            missingId = R.id.tvTitleYearly;
            MaterialTextView tvTitleYearly = (MaterialTextView) ViewFinder.findChildViewById(view, missingId);
            if (tvTitleYearly == null) break bindViews;
            missingId = R.id.tvYearlyDiscount;
            MaterialTextView tvYearlyDiscount = (MaterialTextView) ViewFinder.findChildViewById(view, missingId);
            if (tvYearlyDiscount == null) break bindViews;
            missingId = R.id.tvYearlyPerMonth;
            MaterialTextView tvYearlyPerMonth = (MaterialTextView) ViewFinder.findChildViewById(view, missingId);
            if (tvYearlyPerMonth == null) break bindViews;
            missingId = R.id.viewPager;
            AutoScrollViewPager viewPager = (AutoScrollViewPager) ViewFinder.findChildViewById(view, missingId);
            if (viewPager == null) break bindViews;
            // Assumes the layout's root element is a FrameLayout; any other root type throws
            // ClassCastException here.
            FrameLayout root = (FrameLayout) view;
            inflate = new ActivityUpgradeToPremiumBinding(root, btnContinuePro, btnRestore, cardLifeTime, cardMonthly,
                    cardYearly, ivArrow, ivClose, llYearly, tabIndicator, tvContinuePrice, tvPriceLifeTimeSubText,
                    tvPriceLifetime, tvPriceMonthly, tvPriceMonthlySubText, tvPriceYearly, tvPriceYearlySubText,
                    tvSubTerms, tvTitleLifetime, tvTitleMonthly, tvTitleYearly, tvYearlyDiscount, tvYearlyPerMonth,
                    viewPager);
        }
        // When any view is missing, no content view is set, app stays null and nothing is
        // registered. onDestroy then skips its cleanup.
        if (inflate == null) {
            BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        this.binding = inflate;
        setContentView(view);
        Application application = getApplication();
        this.app = (PurchaseOrderMakerApp) application;
        // Lets the terms text scroll inside its own bounds instead of growing the layout.
        binding.tvSubTerms.setMovementMethod(new ScrollingMovementMethod());
        binding.tvSubTerms.setLineSpacing(1.0f, 1.0f);
        binding.tvPriceMonthlySubText.setLineSpacing(1.0f, 1.0f);
        binding.tvPriceYearlySubText.setLineSpacing(1.0f, 1.0f);
        binding.tvPriceLifeTimeSubText.setLineSpacing(1.0f, 1.0f);
        // In right-to-left layouts the arrow is mirrored horizontally so it points the way the
        // layout reads.
        if (AppCacheFiles.isRtl(this)) {
            binding.ivArrow.setScaleX(-1.0f);
        }

        // The integer passed to each UpgradeClickListener is paired with one view, and it is the
        // only thing telling the six listeners apart.
        this.binding.cardYearly.setOnClickListener(new UpgradeClickListener(0, this));
        this.binding.cardMonthly.setOnClickListener(new UpgradeClickListener(1, this));
        this.binding.cardLifeTime.setOnClickListener(new UpgradeClickListener(2, this));
        this.binding.ivClose.setOnClickListener(new UpgradeClickListener(3, this));
        this.binding.btnContinuePro.setOnClickListener(new UpgradeClickListener(4, this));
        this.binding.btnRestore.setOnClickListener(new UpgradeClickListener(5, this));
        PurchaseOrderMakerApp application2 = this.app;
        if (application2 != null) {
            BillingManager billingClient = application2.getBillingClient();
            InAppBillingManager inAppBillingManager = application2.getInAppBillingManager();
            PurchaseDispatcher listener = this.purchasesListener;
            ((ArrayList) inAppBillingManager.listeners).add(listener);
            HashMap inAppProducts = billingClient.inAppProducts;
            HashMap subscriptionProducts = billingClient.subscriptionProducts;
            // The size checks only skip putAll for an empty map; merging an empty map would change
            // nothing anyway.
            if (inAppProducts.size() > 0) {
                this.productDetails.putAll(inAppProducts);
            }

            if (subscriptionProducts.size() > 0) {
                this.productDetails.putAll(subscriptionProducts);
            }

            // The billing client observes this activity's lifecycle until onDestroy removes it.
            this.lifecycleRegistry.addObserver(billingClient);

            // Zero micros means no price was found. The per-month text, the savings text and the
            // continue-button styling all test for that zero.
            long monthlyPriceMicros = 0L;
            long yearlyPriceMicros = 0L;
            String currency = "";

            // HashMap iteration order is unspecified, but each branch writes only its own views
            // and values, so the order does not change the outcome.
            Iterator keyIterator = this.productDetails.keySet().iterator();

            while (keyIterator.hasNext()) {
                String productId = (String) keyIterator.next();

                // Product ids are compared case-insensitively. An id matching none of the three
                // names is ignored.
                if ("po_maker_app_sub_1_month".equalsIgnoreCase(productId)) {
                    this.binding.tvPriceMonthly.setText(billingClient.getPrice(productId));
                    monthlyPriceMicros = billingClient.getPriceMicros(productId);
                } else {
                    if ("po_maker_app_sub_12_months".equalsIgnoreCase(productId)) {
                        binding.tvPriceYearly.setText(billingClient.getPrice(productId));
                        // The currency symbol is taken from the first character of the first pricing phase's price
                        ProductDetails yearlyDetails = (ProductDetails) subscriptionProducts.get(productId);
                        // Any missing link (no details, no offers, empty formatted price) leaves
                        // currency empty, so the per-month text then shows the number without a
                        // symbol.
                        if (yearlyDetails != null) {
                            List offers = yearlyDetails.getSubscriptionOfferDetails();
                            if (offers != null && !offers.isEmpty()) {
                                // Only the first offer's first pricing phase is consulted.
                                String formattedPrice = ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                currency = formattedPrice.length() > 0 ? String.valueOf(formattedPrice.charAt(0)) : "";
                            } else {
                                currency = "";
                            }
                        } else {
                            currency = "";
                        }
                        yearlyPriceMicros = billingClient.getPriceMicros(productId);
                    } else {
                        if ("po_maker_app_purchase".equalsIgnoreCase(productId)) {
                            TextView lifetimePriceView = binding.tvPriceLifetime;
                            // The lifetime product is looked up only in the in-app map. Missing
                            // details, a missing one-time offer or a null price all show an empty
                            // string.
                            ProductDetails lifetimeDetails = (ProductDetails) inAppProducts.get(productId);
                            ProductDetails.OneTimePurchaseOfferDetails offer;
                            String price;
                            if (lifetimeDetails == null || (offer = lifetimeDetails.getOneTimePurchaseOfferDetails()) == null
                                    || (price = offer.getFormattedPrice()) == null) {
                                price = "";
                            }
                            lifetimePriceView.setText(price);
                        }
                    }
                }
            }

            // Example: 47,990,000 micros gives 47.99 / 12 = 3.999…, which formats as "4.00" in the
            // default locale. With currency "$" this yields "$4.00/" plus text_month_text. It is
            // empty when no yearly price was found.
            this.binding.tvYearlyPerMonth.setText(yearlyPriceMicros > 0L ? currency + String.format(Locale.getDefault(), "%.2f", yearlyPriceMicros / 1000000.0f / 12.0f) + "/" + getString(R.string.text_month_text) : "");
            // Example: monthly 4,990,000 and yearly 47,990,000 give 59.88 per year against 47.99.
            // The difference is 11.89, and 11.89 / 59.88 × 100 ≈ 19.86, which the int cast
            // truncates to 19, so the text is "SAVE 19%". It is empty unless both prices are
            // positive.
            this.binding.tvYearlyDiscount.setText(yearlyPriceMicros > 0 && monthlyPriceMicros > 0 ? "SAVE " + (int) ((Math.abs((monthlyPriceMicros / 1000000.0f) * 12 - yearlyPriceMicros / 1000000.0f) / ((monthlyPriceMicros / 1000000.0f) * 12)) * 100) + "%" : "");
            // Runs after the prices are written, so highlightPlanCard copies the real yearly price
            // into the continue label.
            this.selectPlan(binding.cardYearly.getId());
            // A positive yearly price starts the arrow animation and shows the continue button in
            // the full upgrade color. Otherwise the button is drawn gray at half opacity.
            if (yearlyPriceMicros > 0L) {
                AnimatedVectorDrawableCompat arrowAnimation = AnimatedVectorDrawableCompat.create(this, R.drawable.animated_arrow);
                this.binding.ivArrow.setImageDrawable(arrowAnimation);
                arrowAnimation.start();

                this.binding.btnContinuePro.setCardBackgroundColor(getResources().getColor(R.color.color_upgrade_button, getTheme()));
                this.binding.btnContinuePro.setAlpha(1.0F);
            } else {
                this.binding.btnContinuePro.setCardBackgroundColor(Color.GRAY);
                this.binding.btnContinuePro.setAlpha(0.5F);
            }
        }

        // Eleven carousel pages: the first has an empty title and true as its third argument, and
        // the ten feature pages each pair a string resource with a drawable.
        List items = ArrayUtils.asList(new ProItem[]{new ProItem("", R.drawable.page1, true),
                new ProItem(Objects.requireNonNull(getString(R.string.text_professional_templates)), R.drawable.page2, false, 4, null),
                new ProItem(Objects.requireNonNull(getString(R.string.text_unlimited_po)), R.drawable.page11, false, 4, null),
                new ProItem(Objects.requireNonNull(getString(R.string.text_unlimited_vendors)), R.drawable.page3, false, 4, null),
                new ProItem(Objects.requireNonNull(getString(R.string.text_unlimited_items)), R.drawable.page4, false, 4, null),
                new ProItem(Objects.requireNonNull(getString(R.string.text_unlimited_businesses)), R.drawable.page6, false, 4, null),
                new ProItem(Objects.requireNonNull(getString(R.string.text_unlimited_taxes)), R.drawable.page5, false, 4, null),
                new ProItem(Objects.requireNonNull(getString(R.string.text_unlimited_signatures)), R.drawable.page9, false, 4, null),
                new ProItem(Objects.requireNonNull(getString(R.string.text_unlimited_terms_condition)), R.drawable.page7, false, 4, null),
                new ProItem(Objects.requireNonNull(getString(R.string.text_unlimited_notes)), R.drawable.page8, false, 4, null),
                new ProItem(Objects.requireNonNull(getString(R.string.text_purchase_report)), R.drawable.page10, false, 4, null)});

        // The adapter receives a mutable list built from the fixed-size list returned by asList.
        final ProItemAdapter adapters = new ProItemAdapter(this, CollectionUtilsKt.toMutableList(items));
        this.binding.viewPager.setAdapter(adapters);
        // Starts at position 1 rather than 0. Together with the page count of items plus two given
        // to PageLoopListener, this leaves a page on each side for wrapping.
        this.binding.viewPager.setCurrentItem(1, false);
        // Two extra pages let the pager wrap around endlessly
        int infinitePageCount = items.size() + 2;
        ViewPager viewPager = this.binding.viewPager;
        PageLoopListener pageLoopListener = new PageLoopListener(infinitePageCount, this);
        viewPager.addOnPageChangeListener(pageLoopListener);
        int itemCount = items.size();

        // Adds one tab per real item (eleven). Only the first tab is added as selected, because
        // the count is still zero only on the first pass.
        for (int index = 0; index < itemCount; ++index) {
            TabLayout tabIndicator = this.binding.tabIndicator;
            tabIndicator.addTab(tabIndicator.newTab(), tabIndicator.getTabCount() == 0);
        }

        // Disabling every touchable view in the indicator stops taps on the dots, so pages change
        // only through the pager itself.
        Iterator<View> touchables = this.binding.tabIndicator.getTouchables().iterator();

        while (touchables.hasNext()) {
            View touchable = touchables.next();
            touchable.setEnabled(false);
        }
    }

    /**
     * Undoes onCreate's registrations. The null check covers the early return after a missing
     * view, when nothing was registered.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        PurchaseOrderMakerApp application = this.app;
        if (application != null) {
            InAppBillingManager inAppBillingManager = application.getInAppBillingManager();
            PurchaseDispatcher listener = this.purchasesListener;
            ((ArrayList) inAppBillingManager.listeners).remove(listener);
            lifecycleRegistry.removeObserver(application.getBillingClient());
        }
    }

    @Override
    public final StatusBarConfig getStatusBarConfig() {
        return screenOptions;
    }
}
