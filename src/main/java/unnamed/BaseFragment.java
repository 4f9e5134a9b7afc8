/*
 * Gives every page the same toolbar wiring and shared accessors. applyDefaults adds a MenuProvider
 * to the host activity; it inflates the page's menu into the toolbar menu that all pages share and
 * remembers which items are the page's own. It also forwards search text and taps to the page's
 * hooks and hides those items while the page is hidden. onHiddenChanged asks the host to rebuild
 * the menu so that hiding takes effect. The helpers look up the host, its activity-scoped view
 * models and the settings on each call, so they need an attached page.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * Base of the app's fragments (home tabs, template pages): the toolbar menu of a tab with its
 * search field, the hooks the host screen calls on its pages, result launchers, and the shared
 * helpers.
 */
public abstract class BaseFragment extends Fragment {

    // ---- hooks the host screen and the menu call; a page overrides the ones it serves ----

    /** The host's main action (the add button of the home screen) while this page is shown. */
    public void onPrimaryAction() {
    }

    /** An item of this page's toolbar menu other than search was tapped. */
    public void onToolbarItemSelected(MenuItem item) {
    }

    /** The search text changed. */
    public void onSearchQueryChanged(String query) {
    }

    /** The page's menu was made; pages keep the items they update here. */
    public void onMenuCreated(Menu menu) {
    }

    /** Data shown by the page changed elsewhere (e.g. an order was saved): reload. */
    public void onDataChanged() {
    }

    public void refreshSelection() {
    }

    /** The premium state may have changed (back from the upgrade screen): pages showing it redraw. */
    public void onPurchaseStateChanged() {
    }

    /** The store was asked again for the owned purchases: pages showing the premium state redraw. */
    public void onBillingUpdated() {
    }

    public void clearSelection() {
    }

    public void refreshPage() {
    }

    public void onTemplateSelected(Template template) {
    }

    public void selectTemplate(Template template) {
    }

    /** Whether the page is attached and its view exists. */
    public boolean isFragmentActive() {
        // Both checks are needed: between onDestroyView and detaching, the page is still added but
        // has no view.
        return isAdded() && getView() != null;
    }

    /** The menu of a list tab set up by {@link #setUpMenu} (search and delete); 0 for none. */
    public int listMenuRes;

    /** The menu resource of this page's toolbar actions (search by default). */
    public int getMenuRes() {
        // setUpMenu sets listMenuRes, so a list tab gets the search-and-delete menu and every
        // other page gets the plain search menu.
        return listMenuRes != 0 ? listMenuRes : R.menu.menu_search;
    }

    // ---- toolbar menu ----

    /**
     * Adds the page's menu to the host's toolbar while the page's view is resumed and the page
     * is not hidden. mask is Kotlin's default-argument mask of the original call; the menu
     * always comes from {@link #getMenuRes()}.
     */
    public static void applyDefaults(final BaseFragment fragment, int mask) {
        // Needs an attached page with a created view: requireActivity here and
        // getViewLifecycleOwner below both throw otherwise.
        final FragmentActivity host = fragment.requireActivity();
        // The provider is tied to the view's lifecycle at RESUMED. Its items appear only while the
        // view is resumed, and the provider is removed when the view is destroyed, so a recreated
        // view registers afresh without stacking providers.
        host.addMenuProvider(new MenuProvider() {
            /** The items this page inflated into the host's toolbar menu, which all pages share. */
            private final List<MenuItem> own = new ArrayList<>();

            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                // Takes a snapshot of the items other providers already put into the shared menu.
                // After inflating, any item missing from this list belongs to this page.
                List<MenuItem> others = new ArrayList<>();
                for (int i = 0; i < menu.size(); i++) {
                    others.add(menu.getItem(i));
                }
                menuInflater.inflate(fragment.getMenuRes(), menu);
                // The menu is rebuilt on every invalidation, so the previous list is dropped
                // before it is refilled.
                own.clear();
                MenuItem searchItem = null;
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (!others.contains(item)) {
                        own.add(item);
                        if (item.getItemId() == R.id.action_search) {
                            searchItem = item;
                        }
                    }
                }
                // A search item whose action view is not a SearchView stays in the menu but gets
                // no listener.
                if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
                    SearchView searchView = (SearchView) searchItem.getActionView();
                    // Lets the expanded field take the whole toolbar width instead of the default
                    // cap.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            fragment.onSearchQueryChanged(query);
                            // Submitting and every keystroke go to the same hook. Returning true
                            // marks the event as handled, so the SearchView does nothing further
                            // with it.
                            return true;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            fragment.onSearchQueryChanged(newText);
                            return true;
                        }
                    });
                }
                // Runs after the listener is set and receives the whole shared menu, so a page can
                // look up its own items by id.
                fragment.onMenuCreated(menu);
            }

            @Override
            public void onPrepareMenu(Menu menu) {
                // A hidden tab keeps its view resumed: only the shown page's actions appear.
                for (MenuItem item : own) {
                    // Runs on each menu invalidation, such as the one onHiddenChanged requests.
                    // Hiding a tab drops its items and showing it brings them back.
                    item.setVisible(!fragment.isHidden());
                }
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // The providers of several pages share the menu and are offered each tap in turn.
                // Returning false passes the tap on to the provider of the page that owns the
                // item.
                if (fragment.isHidden() || !owns(menuItem.getItemId())) {
                    return false;
                }
                // Tapping the search item only expands its field; true still marks the tap as
                // consumed.
                if (menuItem.getItemId() != R.id.action_search) {
                    fragment.onToolbarItemSelected(menuItem);
                }
                return true;
            }

            private boolean owns(int id) {
                for (MenuItem item : own) {
                    if (item.getItemId() == id) {
                        return true;
                    }
                }
                return false;
            }
        }, fragment.getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /** The toolbar menu of a list tab (Vendors, Items): search, and delete, which starts its selection mode. */
    public static void setUpMenu(BaseFragment fragment, int mask) {
        // Set before the provider is added, because adding it can make the host build the menu at
        // once, and building the menu reads getMenuRes.
        fragment.listMenuRes = R.menu.menu_search_delete;
        applyDefaults(fragment, mask);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentActivity host = getActivity();
        if (host != null) {
            // Rebuilding the menu reruns every provider's onPrepareMenu, which shows or hides this
            // page's items.
            host.invalidateOptionsMenu();
        }
    }

    // ---- result launchers ----

    /** Registers a launcher for a result; call while the fragment is created. */
    @SuppressWarnings("unchecked")
    public final ResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        // Must run during initialization, onAttach or onCreate; a later call throws
        // IllegalStateException. The raw types accept any pairing of contract and callback.
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }

    // ---- shared helpers ----

    /** The app's settings and licence checks. */
    public final PremiumManager getSettings() {
        // Makes a new PremiumManager from the attached context on each call.
        return new PremiumManager(requireContext());
    }

    /** The settings view model of the host screen (limits of the free version). */
    public final PreferencesViewModel getPreferencesViewModel() {
        // Scoped to the host activity, so every page of the screen gets the same instance.
        // requireActivity throws when the page is detached.
        return new ViewModelProvider(requireActivity()).get(PreferencesViewModel.class);
    }

    /** The same settings view model, made when first asked for (getValue()). */
    public final kotlin.Lazy<PreferencesViewModel> preferencesViewModel = kotlin.LazyKt.lazy(this::getPreferencesViewModel);

    /** The host screen's shared upgrade prompt. */
    public final UpgradeViewModel getBusiness() {
        // Same activity scope: all pages share one UpgradeViewModel.
        return new ViewModelProvider(requireActivity()).get(UpgradeViewModel.class);
    }

    public final UpgradeViewModel getSharedViewModel() {
        return getBusiness();
    }

    /** The host screen. */
    public final ActionHandler getActionHandler() {
        // Throws ClassCastException if the host activity does not implement ActionHandler.
        return (ActionHandler) requireActivity();
    }

    public final ActionHandler requireActionHandler() {
        return (ActionHandler) requireActivity();
    }

    public final Context getLaunchContext() {
        return requireContext();
    }

    public final Context getHostContext() {
        return requireContext();
    }

    public final Context hostContext() {
        return requireContext();
    }

    public final LifecycleOwner lifecycleOwner() {
        // This is the view's lifecycle, not the fragment's, and getViewLifecycleOwner throws while
        // no view exists.
        return getViewLifecycleOwner();
    }
}
