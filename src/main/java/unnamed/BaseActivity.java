/*
 * Gives every screen one place for shared setup and for reaching app-wide services. Lifecycle
 * order matters: the loading dialog exists only from onCreate, the system-bar style is applied in
 * onPostCreate after the subclass's onCreate has run, and onDestroy hides the dialog before the
 * screen goes. Menus are added through MenuProviders tied to this screen, so they are removed with
 * it, and menu handlers arrive as Object and are dispatched by their runtime type. Settings and
 * licence helpers are made lazily once per screen; view models come from this screen's
 * ViewModelStore, and the billing objects come from the application.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.galvenix.purchaseorderapp.PurchaseOrderMakerApp;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.functions.Function1;

/**
 * Base of the app's screens: toolbar and menu setup, the search action, launchers for results,
 * the delayed loading dialog, the rating prompt, and the app-wide helpers every screen reaches
 * (settings, licence checks, the shared upgrade prompt, the billing side of the application).
 * Several members carry more than one name because the screens call them so.
 */
public abstract class BaseActivity extends ActionHandler implements ViewModelHost, BaseComponentActivity {
    /** This screen's lifecycle (observers added here follow the screen). */
    public final Lifecycle lifecycleRegistry = getLifecycle();
    /** Adds back-press callbacks tied to this screen. */
    public final BackPressHelper backPressHelper = new BackPressHelper(this);
    /** The loading dialog shown by showProgress/showLoading after a short delay; made in onCreate. */
    public LoadingDialog loadingDialog;
    /** The toolbar given to setupToolbar, if any. */
    public MaterialToolbar toolbar;

    /**
     * Made on first use by getAppPreferences, then reused for the rest of the screen's life.
     */
    private AppPreferences appPreferences;
    private PremiumManager premiumManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Show and hide calls made before this point find the field null and do nothing.
        this.loadingDialog = new LoadingDialog(this);
    }

    /** How this screen draws the system bars; null keeps the theme's. Applied in onPostCreate. */
    public StatusBarConfig getStatusBarConfig() {
        return null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Read after super.onPostCreate, so a subclass's config may rely on views set up in its
        // onCreate.
        StatusBarConfig statusBarConfig = getStatusBarConfig();
        if (statusBarConfig != null) {
            statusBarConfig.apply(this);
        }
    }

    @Override
    public void onDestroy() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            // Hiding here stops a shown dialog, or its pending delayed show, from outliving the
            // screen.
            dialog.hideLoading();
        }
        super.onDestroy();
    }

    // ---- toolbar and menus ----

    /**
     * Makes toolbar this screen's action bar with the given title; with showBack the up arrow is
     * shown and acts as the back key.
     */
    public final void setupToolbar(MaterialToolbar toolbar, String title, boolean showBack) {
        this.toolbar = toolbar;
        // setSupportActionBar comes first so that getSupportActionBar below returns the bar backed
        // by this toolbar.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
        // The title is also set on the toolbar directly, so it shows even when no action bar is
        // returned.
        toolbar.setTitle(title);
        if (showBack) {
            // The listener is only set with showBack; without it, the toolbar's navigation click
            // is left as it was.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through onBackPressed, so back callbacks registered with this screen
                    // also handle the up tap.
                    onBackPressed();
                }
            });
        }
    }

    /** Shows title on this screen's toolbar. */
    public final void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
        // toolbar stays null until setupToolbar runs; until then only the action bar title
        // changes.
        if (this.toolbar != null) {
            this.toolbar.setTitle(title);
        }
    }

    /**
     * Adds the menu menuRes to the toolbar; a tap on one of its items goes to onItemSelected (a
     * Function1 given the MenuItem, or a menu-item click listener).
     */
    public final void setupMenu(final int menuRes, final Object onItemSelected) {
        // Passing this screen as lifecycle owner removes the provider when the screen is
        // destroyed.
        addMenuProvider(new MenuProvider() {
            private Menu inflated;
            private final List<MenuItem> ownItems = new ArrayList<>();

            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                // Items already in the menu, added by other providers, are noted first so that
                // only the items this inflate adds count as this provider's own.
                List<MenuItem> before = new ArrayList<>();
                for (int i = 0; i < menu.size(); i++) {
                    before.add(menu.getItem(i));
                }
                menuInflater.inflate(menuRes, menu);
                this.inflated = menu;
                // Cleared on every call because onCreateMenu runs again whenever the menu is
                // rebuilt, and the old MenuItem objects no longer apply.
                this.ownItems.clear();
                for (int i = 0; i < menu.size(); i++) {
                    // Example: the menu held 2 items and inflate adds 3, so only those 3 new items
                    // are recorded as own.
                    if (!before.contains(menu.getItem(i))) {
                        this.ownItems.add(menu.getItem(i));
                    }
                }
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // Before the menu has been created no item can be this provider's, so the tap is
                // left for others.
                if (this.inflated == null) {
                    return false;
                }
                for (MenuItem own : this.ownItems) {
                    // A tap on a submenu entry counts when its parent is one of the own items, so
                    // submenu entries reach the same handler.
                    if (own.getItemId() == menuItem.getItemId() || (own.hasSubMenu()
                            && own.getSubMenu().findItem(menuItem.getItemId()) != null)) {
                        // The handler gets the tapped item itself, which may be a submenu entry
                        // rather than the own item that matched.
                        return dispatchMenuItem(onItemSelected, menuItem);
                    }
                }
                // Returning false lets other menu providers and the screen's own menu handling see
                // the tap.
                return false;
            }
        }, this);
    }

    /** Same as {@link #setupMenu(int, Object)}, for a Kotlin lambda or a Function1. */
    public final void setupMenu(int menuRes, Function1<Object, ?> onItemSelected) {
        setupMenu(menuRes, (Object) onItemSelected);
    }

    public final void setMenu(int menuRes, Object onItemSelected) {
        setupMenu(menuRes, onItemSelected);
    }

    public final void setToolbarMenuItem(int menuRes, Object onItemSelected) {
        setupMenu(menuRes, onItemSelected);
    }

    /** Adds the menu menuRes; a tap on one of its items hands the item's id (an Int) to onItemId. */
    public final void addMenu(int menuRes, final Function1<? super Integer, ?> onItemId) {
        setupMenu(menuRes, (Object) new Function1<Object, Object>() {
            @Override
            public Object invoke(Object item) {
                return onItemId.invoke(((MenuItem) item).getItemId());
            }
        });
    }

    public final void addMenuItem(int menuRes, Object onItemSelected) {
        setupMenu(menuRes, onItemSelected);
    }

    /** Hands the tapped item to handler; false only when the handler says it did not handle it. */
    @SuppressWarnings("unchecked")
    static boolean dispatchMenuItem(Object handler, MenuItem item) {
        // Checked in this order, so a handler that implements both listener types is called as the
        // Toolbar one.
        if (handler instanceof Toolbar.OnMenuItemClickListener) {
            return ((Toolbar.OnMenuItemClickListener) handler).onMenuItemClick(item);
        }
        if (handler instanceof MenuItem.OnMenuItemClickListener) {
            return ((MenuItem.OnMenuItemClickListener) handler).onMenuItemClick(item);
        }
        if (handler instanceof Function1) {
            Object handled = ((Function1<Object, Object>) handler).invoke(item);
            // Any result other than Boolean.FALSE counts as handled: a Kotlin lambda returning
            // Unit, or one returning null, yields true here.
            return !Boolean.FALSE.equals(handled);
        }
        // An unknown handler type, null included, leaves the tap unhandled.
        return false;
    }

    /**
     * Adds the search action (menu_search) to the toolbar: onExpand runs when the search field
     * opens, onCollapse when it closes, and onQuery gets the text on every change.
     */
    public final void registerPermissions(final Object onExpand, final Object onCollapse, final Object onQuery) {
        addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.menu_search, menu);
                MenuItem searchItem = menu.findItem(R.id.action_search);
                // Without the search item in the inflated menu there is nothing to hook, so no
                // callbacks are set.
                if (searchItem == null) {
                    return;
                }
                searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        ObserverAdapter.deliver(onExpand, null);
                        // Returning true lets the search field expand; on collapse it likewise
                        // lets the field close.
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        ObserverAdapter.deliver(onCollapse, null);
                        return true;
                    }
                });
                View actionView = searchItem.getActionView();
                // The query listener is only attached when the action view is an AppCompat
                // SearchView; any other view gets the expand and collapse callbacks only.
                if (actionView instanceof SearchView) {
                    SearchView searchView = (SearchView) actionView;
                    // The field may take the whole toolbar.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            // Submit sends the same text as typing does, so onQuery cannot tell
                            // the two apart.
                            ObserverAdapter.deliver(onQuery, query);
                            // true marks the submit as handled, so the SearchView takes no default
                            // action of its own.
                            return true;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            ObserverAdapter.deliver(onQuery, newText);
                            return true;
                        }
                    });
                }
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // Only the search item's tap is claimed here; all other taps pass on to the
                // remaining providers.
                return menuItem.getItemId() == R.id.action_search;
            }
        }, this);
    }

    /** Same as {@link #registerPermissions(Object, Object, Object)}. */
    public final void requestAccess(Object onExpand, Object onCollapse, Object onQuery) {
        registerPermissions(onExpand, onCollapse, onQuery);
    }

    // ---- launchers for results ----

    /**
     * Registers a launcher: launch(input) starts what contract makes of input, and callback gets
     * the parsed result. Call before the screen is started (onCreate or a field initializer).
     */
    @SuppressWarnings("unchecked")
    public final ResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        // The raw contract and callback are combined without type checks, so callback must accept
        // the output type that contract produces.
        ActivityResultLauncher<Object> launcher = registerForActivityResult(contract, callback);
        return new ResultLauncher(launcher);
    }

    public final ResultLauncher registerLauncher(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForResult(callback, contract);
    }

    public final ResultLauncher registerResultLauncher(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForResult(callback, contract);
    }

    // ---- loading dialog ----

    /** Shows the loading dialog with message (empty keeps its text) unless the work ends first. */
    public final void showLoadingMessage(String message) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            // null is treated like an empty message.
            dialog.showLoading(message == null ? "" : message);
        }
    }

    /** Hides the loading dialog, or cancels its pending show. */
    public final void hideProgress() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.hideLoading();
        }
    }

    public final void hideLoading() {
        hideProgress();
    }

    public final void dismissLoading() {
        hideProgress();
    }

    /** Shows the loading dialog; with bit 0 of mask set the message is left out. */
    public static void showProgress$default(BaseActivity activity, String message, int mask) {
        // Example: mask 1 with "Saving" shows the dialog without that text, while mask 0 shows
        // "Saving"; other bits of mask are ignored.
        activity.showLoadingMessage((mask & 1) != 0 ? "" : message);
    }

    public static void showProgress(BaseActivity activity, String message, int mask) {
        showProgress$default(activity, message, mask);
    }

    public static void showOverlay(BaseActivity activity, String message, int mask) {
        showProgress$default(activity, message, mask);
    }

    public static void showLoading(BaseActivity activity, String message, int mask) {
        showProgress$default(activity, message, mask);
    }

    public static void showLoadingDialog(BaseActivity activity, String message, int mask) {
        showProgress$default(activity, message, mask);
    }

    // ---- rating prompt ----

    /**
     * Asks the user for stars ({@link RatingDialogFragment}: the store page or the feedback mail),
     * with message (or the default text when bit 0 of mask is set or message is empty), unless
     * the user has already rated.
     */
    public static void showRatingPrompt(final BaseActivity activity, String message, int mask) {
        // Nothing is shown on a finishing or destroyed screen.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final EncryptedSettings settings = EncryptedSettings.getInstance(activity);
        // show_rate_dialog_again defaults to true, so the prompt keeps appearing until that
        // setting is stored as false.
        if (!settings.prefs.getBoolean("show_rate_dialog_again", true)) {
            return;
        }
        // Example: mask 0 with "Enjoying it?" uses that text, while mask 1, a null message or ""
        // uses the default rating message.
        String text = ((mask & 1) != 0 || message == null || message.isEmpty())
                ? activity.getString(R.string.text_rate_message) : message;
        RatingDialogFragment.showRatingDialog(activity.getSupportFragmentManager(), activity.getString(R.string.text_rate_title),
                text, activity.getString(R.string.text_thank_feedback), activity.getString(R.string.text_thank_feedback_msg),
                activity.getString(R.string.text_thank_feedback_hint));
    }

    /** Opens this app's store page (store app, else the web page). */
    public final void openStorePage() {
        String packageName = getPackageName();
        try {
            // The market scheme opens the store app when one is installed; with no app to handle
            // it, startActivity throws and the web page is tried instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
                // No browser either: nothing to open.
            }
        }
    }

    // ---- app-wide helpers ----

    /** The app's settings (one object per screen over the same settings file). */
    public final AppPreferences getAppPreferences() {
        // Created on the first call and then shared by all three of its getter names.
        if (this.appPreferences == null) {
            this.appPreferences = new AppPreferences(this);
        }
        return this.appPreferences;
    }

    public final AppPreferences getAppModule() {
        return getAppPreferences();
    }

    public final AppPreferences getAppSettings() {
        return getAppPreferences();
    }

    /** The settings view model (limits of the free version, share and sort settings). */
    public PreferencesViewModel getPreferencesViewModel() {
        // Each call builds a new provider, but the store returns the same view model for this
        // screen, so repeated calls share state; the method is not final, so a screen may return a
        // subclass such as the backup settings view model.
        return new ViewModelProvider(this).get(PreferencesViewModel.class);
    }

    /** The licence checks (premium state, export limit, image share mode). */
    public final PremiumManager getPremiumManager() {
        // Made once per screen, so each screen holds its own PremiumManager.
        if (this.premiumManager == null) {
            this.premiumManager = new PremiumManager(this);
        }
        return this.premiumManager;
    }

    public final PremiumManager getAppState() {
        return getPremiumManager();
    }

    public final PremiumManager getBillingManager() {
        return getPremiumManager();
    }

    /** The shared upgrade prompt: posts the upgrade screen's Intent for this screen to start. */
    public final UpgradeViewModel getSharedViewModel() {
        // Scoped to this screen's store: one upgrade view model per screen, not one for the whole
        // app.
        return new ViewModelProvider(this).get(UpgradeViewModel.class);
    }

    public final UpgradeViewModel getPremiumViewModel() {
        return getSharedViewModel();
    }

    public final UpgradeViewModel getSubscriptionViewModel() {
        return getSharedViewModel();
    }

    public final UpgradeViewModel getBillingViewModel() {
        return getSharedViewModel();
    }

    public final UpgradeViewModel getPaywallController() {
        return getSharedViewModel();
    }

    /** The app-level view model (version info). */
    public final AppViewModel getAppViewModel() {
        return new ViewModelProvider(this).get(AppViewModel.class);
    }

    /** The application's billing client (products, purchases, free-order limit). */
    public final BillingManager getBillingClient() {
        // The billing objects come from the application, not from this screen, so the cast
        // requires the app's own Application class.
        return ((PurchaseOrderMakerApp) getApplication()).getBillingClient();
    }

    /** The application's in-app billing manager (paywall). */
    public final InAppBillingManager getInAppBillingManager() {
        return ((PurchaseOrderMakerApp) getApplication()).getInAppBillingManager();
    }

    /** Starts screens of the app for the current business. */
    public final BaseActivity getNavigator() {
        return this;
    }

    /** Starts the screen cls, passing the selected business as "business_id" when there is one. */
    public final void open(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // 0 means no business is selected, and then the started screen gets no business_id extra.
        long businessId = EncryptedSettings.getInstance(this).prefs.getLong("selected_business_id", 0L);
        if (businessId != 0L) {
            intent.putExtra("business_id", businessId);
        }
        startActivity(intent);
    }

    /** The view-model producers of this screen: default factory, store, default extras. */
    public final ViewModelProvider.Factory getPrimary() {
        // These are the same factory, store and extras the ViewModelProvider calls above use, for
        // code that builds view models itself.
        return getDefaultViewModelProviderFactory();
    }

    public final ViewModelStore getSecondary() {
        return getViewModelStore();
    }

    public final CreationExtras getTertiary() {
        return getDefaultViewModelCreationExtras();
    }
}
