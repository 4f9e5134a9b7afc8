/*
 * Handles clicks on the premium upgrade screen, with the action code chosen at construction
 * deciding what a click does. Codes 0 to 2 select a plan by the clicked view's id, 3 closes the
 * screen, 4 starts a purchase for the selected card, and any other code restarts purchase loading.
 * The purchase path reads the activity's view binding and loaded product details, then hands a
 * single product to the billing client. The refresh path resets the activity's load state before
 * asking the billing manager to reload purchases.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.galvenix.purchaseorderapp.PurchaseOrderMakerApp;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class UpgradeClickListener implements View.OnClickListener {
    public final int action;
    public final UpgradeToPremiumActivity activity;

    public UpgradeClickListener(int action, UpgradeToPremiumActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        UpgradeToPremiumActivity activity = this.activity;
        switch (action) {
            case 0:
                // static reads below only force class initialization
                int marker0 = UpgradeToPremiumActivity.DEFAULT_CODE;
                // Cases 0 to 2 run the same steps; only the id of the clicked view tells the plans
                // apart.
                activity.selectPlan(view.getId());
                return;
            case 1:
                int marker1 = UpgradeToPremiumActivity.DEFAULT_CODE;
                activity.selectPlan(view.getId());
                return;
            case 2:
                int marker2 = UpgradeToPremiumActivity.DEFAULT_CODE;
                activity.selectPlan(view.getId());
                return;
            case 3:
                int marker3 = UpgradeToPremiumActivity.DEFAULT_CODE;
                activity.finish();
                return;
            case 4:
                ActivityUpgradeToPremiumBinding binding = activity.binding;
                HashMap productsById = activity.productDetails;
                // A null binding is reported through throwUninitialized; the throw null after it
                // makes sure the branch ends even if that call returned.
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ProductDetails product = null;
                // Cards are checked in the order yearly, monthly, lifetime, so the first selected
                // one wins; with none selected, or with its product id not yet in the details map,
                // product stays null and the click does nothing.
                if (binding.cardYearly.isSelected()) {
                    product = (ProductDetails) productsById.get("po_maker_app_sub_12_months");
                } else {
                    ActivityUpgradeToPremiumBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    if (binding2.cardMonthly.isSelected()) {
                        product = (ProductDetails) productsById.get("po_maker_app_sub_1_month");
                    } else {
                        ActivityUpgradeToPremiumBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        if (binding3.cardLifeTime.isSelected()) {
                            product = (ProductDetails) productsById.get("po_maker_app_purchase");
                        }
                    }
                }
                if (product != null) {
                    // A missing app reference or billing manager also ends the click silently.
                    PurchaseOrderMakerApp app = activity.app;
                    if (app == null) {
                        return;
                    }
                    BillingManager billingManager = app.billingManager();
                    if (billingManager != null) {
                        List collection = null;
                        // One-time products ("inapp") need only the product details; subscriptions
                        // also need an offer token.
                        if (Checks.areEqual(product.getProductType(), "inapp")) {
                            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            paramsBuilder.setProductDetails(product);
                            collection = Collections.singletonList(paramsBuilder.build());
                        } else {
                            List offers = product.getSubscriptionOfferDetails();
                            if (offers != null && !offers.isEmpty()) {
                                // Only the first subscription offer is used; a subscription with
                                // no offers leaves the list null, and nothing is launched.
                                String offerToken = ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getOfferToken();
                                offerToken.getClass();
                                BillingFlowParams.ProductDetailsParams.Builder subscriptionBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                                subscriptionBuilder.setProductDetails(product);
                                // An empty offer token goes to throwIllegalArgumentMessage, and
                                // the click ends without launching.
                                if (TextUtils.isEmpty(offerToken)) {
                                    AppHelpers.throwIllegalArgumentMessage("offerToken can not be empty");
                                    return;
                                }
                                subscriptionBuilder.setOfferToken(offerToken);
                                collection = Collections.singletonList(subscriptionBuilder.build());
                            }
                        }
                        if (collection != null && !collection.isEmpty()) {
                            ArrayList selected = new ArrayList(collection);
                            BillingClient connection = billingManager.client;
                            boolean isEmpty = selected.isEmpty();
                            if (!isEmpty) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(selected).build();
                                BillingResult result = connection.launchBillingFlow(activity, flowParams);
                                result.getClass();
                                // Response code 0 is the billing library's OK; the manager then
                                // records a purchase in progress, and any other code only logs the
                                // debug message.
                                if (result.getResponseCode() == 0) {
                                    billingManager.purchaseInProgress = true;
                                    return;
                                }
                                Log.e("PurchaseOrderMaker", "Billing failed: + " + result.getDebugMessage());
                                return;
                            }
                            AppHelpers.throwIllegalArgumentMessage("Details of the products must be provided.");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Marks a purchase as pending and clears both load flags and the cached purchases
                // before the refresh, so the activity holds no earlier purchase data while the
                // billing manager reloads.
                activity.purchasePending = true;
                activity.productsLoaded = false;
                activity.purchasesLoaded = false;
                activity.purchases.clear();
                PurchaseOrderMakerApp app2 = activity.app;
                if (app2 == null) {
                    return;
                }
                // Without an app or billing manager the state is still reset, but no refresh is
                // requested.
                BillingManager billingManager2 = app2.billingManager();
                if (billingManager2 != null) {
                    billingManager2.refreshPurchases();
                    return;
                }
                return;
        }
    }
}
