package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galvenix.purchaseorderapp.PurchaseOrderMakerApp;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;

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
                int marker0 = UpgradeToPremiumActivity.INIT_MARKER;
                activity.selectPlan(view.getId());
                return;
            case 1:
                int marker1 = UpgradeToPremiumActivity.INIT_MARKER;
                activity.selectPlan(view.getId());
                return;
            case 2:
                int marker2 = UpgradeToPremiumActivity.INIT_MARKER;
                activity.selectPlan(view.getId());
                return;
            case 3:
                int marker3 = UpgradeToPremiumActivity.INIT_MARKER;
                activity.finish();
                return;
            case 4:
                UpgradeBinding binding = activity.binding;
                HashMap productsById = activity.productsById;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ProductInfo product = null;
                if (binding.yearlyOption.isSelected()) {
                    product = (ProductInfo) productsById.get("po_maker_app_sub_12_months");
                } else {
                    UpgradeBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    if (binding2.monthlyOption.isSelected()) {
                        product = (ProductInfo) productsById.get("po_maker_app_sub_1_month");
                    } else {
                        UpgradeBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        if (binding3.lifetimeOption.isSelected()) {
                            product = (ProductInfo) productsById.get("po_maker_app_purchase");
                        }
                    }
                }
                if (product != null) {
                    PurchaseOrderMakerApp app = activity.app;
                    if (app == null) {
                        return;
                    }
                    BillingManager billingManager = app.billingManager();
                    if (billingManager != null) {
                        AbstractCollection collection = null;
                        if (Checks.areEqual(product.productType, "inapp")) {
                            ColorPalletsBinding paramsBuilder = new ColorPalletsBinding(10, false);
                            paramsBuilder.item = product;
                            if (product.purchaseOffer() != null) {
                                product.purchaseOffer().getClass();
                                String token = product.purchaseOffer().token;
                                if (token != null) {
                                    paramsBuilder.token = token;
                                }
                            }
                            if (((ProductInfo) paramsBuilder.item) == null) {
                                BindingErrors.reject("ProductDetails is required for constructing ProductDetailsParams.");
                                return;
                            }
                            if (((ProductInfo) paramsBuilder.item).subscriptionOffers != null && ((String) paramsBuilder.token) == null) {
                                BindingErrors.reject("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                                return;
                            }
                            collection = SingletonLists.of(new ProductParams(paramsBuilder));
                        } else {
                            ArrayList offers = product.subscriptionOffers;
                            if (offers != null && !offers.isEmpty()) {
                                String offerToken = ((SubscriptionOffer) offers.get(0)).offerToken;
                                offerToken.getClass();
                                ColorPalletsBinding subscriptionBuilder = new ColorPalletsBinding(10, false);
                                subscriptionBuilder.item = product;
                                if (product.purchaseOffer() != null) {
                                    product.purchaseOffer().getClass();
                                    String token = product.purchaseOffer().token;
                                    if (token != null) {
                                        subscriptionBuilder.token = token;
                                    }
                                }
                                if (TextUtils.isEmpty(offerToken)) {
                                    AppHelpers.reject("offerToken can not be empty");
                                    return;
                                }
                                subscriptionBuilder.token = offerToken;
                                if (((ProductInfo) subscriptionBuilder.item) == null) {
                                    BindingErrors.reject("ProductDetails is required for constructing ProductDetailsParams.");
                                    return;
                                }
                                collection = SingletonLists.of(new ProductParams(subscriptionBuilder));
                            }
                        }
                        if (collection != null && !collection.isEmpty()) {
                            ArrayList selected = new ArrayList(collection);
                            BillingConnection connection = billingManager.client;
                            boolean isEmpty = selected.isEmpty();
                            if (!isEmpty) {
                                selected.forEach(new ElementCheck(0));
                                Key2 flowParams = new Key2();
                                boolean hasPackageName = !isEmpty && !((ProductParams) selected.get(0)).details.json.optString("packageName").isEmpty();
                                flowParams.hasPackageName = hasPackageName;
                                flowParams.updateParams = new MiscHelper(16);
                                flowParams.extras = new ArrayList();
                                boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                                boolean noExternalId = TextUtils.isEmpty(null);
                                if (!hasOldPurchase || noExternalId) {
                                    flowParams.productParams = FrozenList.copyOf(selected);
                                    BillingOutcome result = connection.launchFlow(activity, flowParams);
                                    result.getClass();
                                    if (result.responseCode == 0) {
                                        billingManager.purchaseInProgress = true;
                                        return;
                                    }
                                    Log.e("PurchaseOrderMaker", "Billing failed: + " + result.debugMessage);
                                    return;
                                }
                                AppHelpers.reject("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                return;
                            }
                            AppHelpers.reject("Details of the products must be provided.");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                activity.restoring = true;
                activity.premiumActive = false;
                activity.lifetimeOwned = false;
                activity.purchasedProducts.clear();
                PurchaseOrderMakerApp app2 = activity.app;
                if (app2 == null) {
                    return;
                }
                BillingManager billingManager2 = app2.billingManager();
                if (billingManager2 != null) {
                    billingManager2.refreshPurchases();
                    return;
                }
                return;
        }
    }
}
