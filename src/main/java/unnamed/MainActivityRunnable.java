/*
 * Each kind is one step run later for the home screen. The three-argument constructor is for kind
 * 0 only and carries the saved state and whether the onboarding sent the user here. showHome first
 * checks that the activity is still alive and sends a user who has not been onboarded away.
 * Otherwise it sets up the toolbar, the connection listener, the tabs, the add button, the
 * navigation observer and the cart state in that order. It ends with the remote config fetch,
 * whose callback may count the launch. Every tab is registered on one ViewClickHandler whose
 * selection goes to MainActivityAction kind 0.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvenix.purchaseorderapp.PurchaseOrderMakerApp;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.onboard.OnBoardActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The home screen's deferred steps; kind picks the step. 0 runs once the splash is done: on a
 * fresh install it sends the user to the onboarding, otherwise it sets up the home (toolbar, the
 * four tabs with their pages, the add button, the connection listener and the update check,
 * after which the launch counts towards the rating prompt).
 * 1 disarms the double-back exit, 2 stops the first-order hint's bounce (the hint stays).
 */
public final class MainActivityRunnable implements Runnable {
    /** Tags of the tab pages in the fragment manager. */
    public static final String TAG_PURCHASES = "tab_purchases";
    public static final String TAG_VENDORS = "tab_vendors";
    public static final String TAG_ITEMS = "tab_items";
    public static final String TAG_MORE = "tab_more";

    public final int kind;
    public final MainActivity activity;
    public final Bundle savedInstanceState;
    public final boolean fromOnboard;

    /**
     * For kinds 1 and 2. Used with kind 0, it would count as a fresh launch that did not come from
     * the onboarding.
     */
    public MainActivityRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.savedInstanceState = null;
        this.fromOnboard = false;
    }

    /**
     * For kind 0. savedInstanceState decides whether the launch counts towards the rating prompt,
     * and fromOnboard skips the onboarding check.
     */
    public MainActivityRunnable(MainActivity activity, Bundle savedInstanceState, boolean fromOnboard) {
        this.kind = 0;
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
        this.fromOnboard = fromOnboard;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                showHome();
                return;
            case 1:
                activity.exitPending = false;
                return;
            // Any kind other than 0 and 1 lands here, not only 2. A missing hint view is skipped.
            default:
                View hint = activity.findViewById(R.id.flFloatingHint);
                if (hint != null) {
                    hint.clearAnimation();
                }
                return;
        }
    }

    private void showHome() {
        MainActivity a = activity;
        // The step runs after onCreate, when the activity may already be closing; in that case
        // nothing is set up.
        if (a.isFinishing() || a.isDestroyed()) {
            return;
        }
        // A fresh install has not seen the onboarding yet: it goes there first, and the
        // onboarding comes back here through the first template with from_onboard_screen.
        boolean onboarded = a.getAppPreferences().store.sharedPreferences.getBoolean("on_board_displayed", false);
        // The flag defaults to false, so a missing preference counts as not onboarded. fromOnboard
        // skips the check, so returning from the onboarding does not send the user straight back
        // to it.
        if (!fromOnboard && !onboarded) {
            a.startActivity(new Intent(a, OnBoardActivity.class));
            // finish takes the home off the back stack, so pressing back in the onboarding does
            // not land on this screen.
            a.finish();
            return;
        }
        a.findViewById(R.id.splashLayout).setVisibility(View.GONE);
        MaterialToolbar toolbar = a.findViewById(R.id.includeToolbar);
        a.setupToolbar(toolbar, a.getString(R.string.text_tab_purchases), false);

        a.purchaseOrderApp = (PurchaseOrderMakerApp) a.getApplication();
        a.purchaseOrderApp.getNetworkMonitor().listeners.add(a.connectivityListener);

        ViewClickHandler tabs = new ViewClickHandler(a, new MainActivityAction(a, 0));
        a.tabSelection = tabs;
        // The pages are told of changes while their view exists (a tab's page is added when first shown).
        a.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new TabPageListeners(a), false);
        // The purchases and items pages are built directly and always exist. The vendors and more
        // pages come from page and may be null.
        addTab(tabs, R.id.tabPurchases, new OrdersFragment(), R.string.text_tab_purchases, TAG_PURCHASES);
        addTab(tabs, R.id.tabVendors, page("unnamed.VendorListFragment"), R.string.text_tab_vendors, TAG_VENDORS);
        addTab(tabs, R.id.tabItems, new ItemSelectionFragment(), R.string.text_tab_items, TAG_ITEMS);
        addTab(tabs, R.id.tabMore, page("unnamed.BusinessDetailsFragment"), R.string.text_tab_more, TAG_MORE);
        // Starting on purchases matches the toolbar title set above.
        tabs.selectView(a.findViewById(R.id.tabPurchases));

        a.findViewById(R.id.btnNew).setOnClickListener(v -> a.onAddButtonClicked());
        // Screens the home opens through the splash view model come back with a result that
        // refreshes the tabs.
        a.getSplashViewModel().navigation.observe(a, intent -> {
            if (intent != null) {
                // Cleared before launching, so the same intent is not launched again when the
                // observer is given the current value once more.
                a.getSplashViewModel().navigation.setValue(null);
                a.permissionLauncher.launch(intent);
            }
        });
        a.observeCartState();
        // After the update check, a launch (not a screen rebuilt, e.g. on rotation) counts
        // towards the rating prompt (RateAppPrompt).
        a.fetchRemoteConfig(savedInstanceState != null ? FinishCallback.NONE
                : new RateAppPrompt(a, 3, a.getString(R.string.text_rate_title), a.getString(R.string.text_rate_message)));
    }

    /**
     * Looks up the tab view before checking the page. A null page skips registration, so that tab
     * gets no page and tabs never handles its view.
     */
    private void addTab(ViewClickHandler tabs, int viewId, Fragment page, int titleRes, String tag) {
        View tab = activity.findViewById(viewId);
        if (page == null) {
            return;
        }
        tabs.registerView(tab, page, activity.getString(titleRes), tag);
    }

    /**
     * The page of a tab whose class is named: made through the fragment factory, so a page that
     * is not part of this build leaves its tab without a page instead of stopping the home.
     */
    private Fragment page(String className) {
        try {
            return activity.getSupportFragmentManager().getFragmentFactory()
                    .instantiate(activity.getClassLoader(), className);
        } catch (RuntimeException e) {
            // Fragment.InstantiationException, thrown when the class is missing or cannot be
            // built, is a RuntimeException and is caught here. The warning keeps the cause for the
            // log.
            Log.w("MainActivity", "Tab page not available: " + className, e);
            return null;
        }
    }
}
