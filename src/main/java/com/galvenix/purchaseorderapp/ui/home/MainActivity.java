/*
 * Main screen host. In onCreate it installs a splash screen, inflates the layout, checks each
 * required view, builds the binding, and keeps the splash on screen while a flag shared with a
 * result listener stays true. That listener is reached through an observer on the template load
 * state. A tap on the add button reads the selected tab, the stored premium flag and the
 * free-creation counters, then opens a creation screen, an import dialog or the paywall.
 * fetchRemoteConfig starts the update check only when a network is active; otherwise it calls its
 * finish callback at once. Delayed tasks on a main-thread handler serve the double-back exit and
 * the floating hint, and onDestroy removes both tasks, unregisters the connectivity listener and
 * dismisses any progress dialog.
 */
package com.galvenix.purchaseorderapp.ui.home;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galvenix.purchaseorderapp.PurchaseOrderMakerApp;
import com.galvenix.purchaseorderapp.data.datasources.PurchaseOrderLib;
import com.galvenix.purchaseorderapp.data.models.base.DataHolder;
import com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.vendors.CreateOrEditVendorActivity;
import androidx.core.splashscreen.SplashScreen;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AboutBinding;
import unnamed.ActionCallback;
import unnamed.AmountFormatter;
import unnamed.BackupDeleteCallback;
import unnamed.BackupStatusViewModel;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BindingErrors;
import unnamed.BusinessManager;
import unnamed.BusinessPrefs;
import unnamed.ConnectivityListener;
import unnamed.FinishCallback;
import unnamed.ImportDialog;
import unnamed.ImportItemCsvDialog;
import unnamed.ItemSaveViewModel;
import unnamed.LauncherResultCallback;
import unnamed.MainActivityAction;
import unnamed.MainActivityResultListener;
import unnamed.MainActivityRunnable;
import unnamed.NetworkMonitor;
import unnamed.ObserverAdapter;
import unnamed.OrderShareHelper;
import unnamed.RecipientBinding;
import unnamed.RemoteConfigCompleteListener;
import unnamed.RemoteConfigProvider;
import unnamed.ServiceAdapter;
import unnamed.SplashViewModel;
import unnamed.TemplatePageBuilder;
import unnamed.TemplateRepository;
import unnamed.VendorViewModel;
import unnamed.ViewClickHandler;
import unnamed.ViewFinder;
import unnamed.ViewModelProducer;
import unnamed.ViewPostAction;
import unnamed.ResultContract;
import unnamed.bn2;
import unnamed.Intrinsics;
import unnamed.dw;
import unnamed.e00;
import unnamed.ResultLauncher;
import unnamed.f80;
import unnamed.MultiFactory;
import unnamed.ToolbarBinding;
import unnamed.l01;
import unnamed.l44;
import unnamed.ObservableValue;
import unnamed.mq3;
import unnamed.Reflection;
import unnamed.qq0;
import unnamed.qz;
import unnamed.sz;
import unnamed.Pair;
import unnamed.tz;
import unnamed.uz;
import unnamed.vz;
import unnamed.xq0;
import unnamed.yz;
import unnamed.zl0;

/**
 * Main screen host: owns the root binding, the floating add button, the first-purchase-order hint,
 * the double-back exit and the remote config check that runs before the home content shows. The
 * binding field stays null until onCreate finishes inflating and checking every required view, so
 * each access re-checks it and throws through
 * Intrinsics.throwUninitializedPropertyAccessException("binding") rather than dereferencing null.
 */
public final class MainActivity extends BaseActivity {
    public static final int stabilityFlags = 0;
    public static final int NO_FLAGS = 0;
    public static final int INIT_MARKER = 0;
    public RecipientBinding binding;
    /**
     * Its selectedId decides what the add button does; while this is null, onAddButtonClicked
     * takes the purchase-order path.
     */
    public ViewClickHandler tabSelection;
    /**
     * Read in onDestroy to reach the app's network monitor; when it is null the connectivity
     * listener is left registered there.
     */
    public PurchaseOrderMakerApp purchaseOrderApp;
    /**
     * Holds the splash screen from onCreate so the keep-on-screen condition can be set after the
     * layout is built.
     */
    public SplashScreen toolbarHelper;
    /**
     * Set by the first back press; a back press while it is true leaves the activity and ends the
     * process.
     */
    public boolean exitPending;
    public TranslateAnimation slideAnimation;
    /**
     * Dismissed in onDestroy if set, so a dialog is not left attached to a destroyed window.
     */
    public ImportItemCsvDialog progressDialog;
    public final MultiFactory splashViewModel;
    public final MultiFactory settingsViewModel;
    public final MultiFactory dashboardViewModel;
    public final MultiFactory vendorViewModel;
    public final MultiFactory itemViewModel;
    public final MultiFactory purchaseViewModel;
    public final MultiFactory cartViewModel;
    /**
     * Iterated as BaseFragment in notifyChangeListeners, so every element must be a BaseFragment
     * or the loop throws ClassCastException.
     */
    public final ArrayList changeListeners;
    public final ArrayList callbacks;
    /**
     * Bound to the main looper, so the exit and hint tasks posted to it run on the UI thread.
     */
    public final Handler mainHandler;
    /**
     * fetchRemoteConfig sets its checkedOnline flag and onDestroy removes it from the network
     * monitor's listener list.
     */
    public final ConnectivityListener connectivityListener;
    public final MainActivityRunnable exitResetTask;
    public final MainActivityRunnable hintHideTask;
    public final ResultLauncher csvImportLauncher;
    public final ResultLauncher contactsImportLauncher;
    public final ResultLauncher permissionLauncher;

    /**
     * All view-model holders and result launchers are created here, in the field initialisers'
     * place, because activity result launchers must be registered before the activity reaches the
     * started state; registering them later, for example from a click, would fail at runtime. Each
     * MultiFactory gets its own set of ViewModelProducer indices, so reusing an index for two
     * holders would wire one holder to another's factory.
     */
    public MainActivity() {
        // Each holder is built from a model class and three producers; the one created on its own
        // line is passed in the middle slot. The fields use indices 3 to 23, and onCreate uses 0
        // to 2 for its formatter holder.
        ViewModelProducer splashFactory = new ViewModelProducer(this, 13);
        this.splashViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ViewModelProducer(this, 16), splashFactory, new ViewModelProducer(this, 17));
        ViewModelProducer settingsFactory = new ViewModelProducer(this, 18);
        this.settingsViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(VendorViewModel.class), new ViewModelProducer(this, 19), settingsFactory, new ViewModelProducer(this, 20));
        ViewModelProducer dashboardFactory = new ViewModelProducer(this, 21);
        this.dashboardViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(ItemSaveViewModel.class), new ViewModelProducer(this, 22), dashboardFactory, new ViewModelProducer(this, 23));
        ViewModelProducer vendorFactory = new ViewModelProducer(this, 3);
        this.vendorViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BackupStatusViewModel.class), new ViewModelProducer(this, 4), vendorFactory, new ViewModelProducer(this, 5));
        ViewModelProducer itemFactory = new ViewModelProducer(this, 6);
        this.itemViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(ItemSaveViewModel.class), new ViewModelProducer(this, 7), itemFactory, new ViewModelProducer(this, 8));
        ViewModelProducer purchaseFactory = new ViewModelProducer(this, 9);
        this.purchaseViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(TemplateRepository.class), new ViewModelProducer(this, 10), purchaseFactory, new ViewModelProducer(this, 11));
        ViewModelProducer cartFactory = new ViewModelProducer(this, 12);
        this.cartViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessManager.class), new ViewModelProducer(this, 14), cartFactory, new ViewModelProducer(this, 15));
        // Both lists start empty; notifyChangeListeners does nothing until fragments are added.
        this.changeListeners = new ArrayList<>();
        this.callbacks = new ArrayList<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.connectivityListener = new ConnectivityListener(1, this);
        // The two tasks differ only by the index passed with this activity; onDestroy cancels both
        // by identity, so these same instances must be the ones posted.
        this.exitResetTask = new MainActivityRunnable(this, 1);
        this.hintHideTask = new MainActivityRunnable(this, 2);
        // Each launcher gets its own contract instance and a callback tagged 0, 1 or 2, so each
        // result comes back to a different branch of LauncherResultCallback.
        ResultContract csvContract = new ResultContract(1);
        this.csvImportLauncher = this.registerForResult(new LauncherResultCallback(this, 0), csvContract);
        ResultContract contactsContract = new ResultContract(1);
        this.contactsImportLauncher = this.registerForResult(new LauncherResultCallback(this, 1), contactsContract);
        ResultContract permissionContract = new ResultContract(1);
        this.permissionLauncher = this.registerForResult(new LauncherResultCallback(this, 2), permissionContract);
    }

    /**
     * Without an active network, onFinished runs immediately and no fetch starts. With a network,
     * the method seeds defaults, starts a fetch, and observes configResult with this activity as
     * owner. The outcome reaches onFinished only through that observer's callback.
     */
    public final void fetchRemoteConfig(FinishCallback onFinished) {
        Object systemService = getApplicationContext().getSystemService("connectivity");
        // getClass() on the service forces a NullPointerException here if the lookup returned
        // null, before the cast; the same idiom guards the application, the toast string, the
        // context and the listener further down.
        systemService.getClass();
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
        // isConnected implies isConnectedOrConnecting, so this reduces to no network info or a
        // network that is neither connected nor connecting.
        if (activeNetworkInfo == null || !(activeNetworkInfo.isConnectedOrConnecting() || activeNetworkInfo.isConnected())) {
            onFinished.onFinished();
        } else {
            // This check counts as the one the connection listener would run on coming online.
            connectivityListener.checkedOnline = true;
            SplashViewModel splashModel = this.getSplashViewModel();
            ObservableValue configResult = new ObservableValue();
            Application application = splashModel.application;
            application.getClass();
            ServiceAdapter serviceAdapter = splashModel.serviceAdapter;
            RemoteConfigProvider remoteConfigProvider = (RemoteConfigProvider) serviceAdapter.getDelegate();
            qq0 directExecutor = qq0.INSTANCE;
            // Default values for the update check
            HashMap defaults = new HashMap<>();
            // These defaults apply until fetched values are active, so with no fetched config the
            // check sees version code 22 and forced updates turned on.
            defaults.put("app_new_version_code", 22L);
            defaults.put("force_update_enabled", Boolean.TRUE);
            xq0 remoteConfig = (xq0) remoteConfigProvider.remoteConfig;
            zl0 settings = new zl0(6);
            dw.e(remoteConfig.b, new qz(remoteConfig, settings));

            HashMap stringDefaults = new HashMap<>();
            // Defaults are turned into strings before becoming JSON: byte arrays are decoded with
            // the platform charset, and everything else goes through toString, so 22L becomes "22"
            // and Boolean.TRUE becomes "true". A null value would throw here.
            for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof byte[]) {
                    stringDefaults.put((String) entry.getKey(), new String((byte[]) value));
                } else {
                    stringDefaults.put((String) entry.getKey(), value.toString());
                }
            }

            // If the defaults cannot become JSON, the error is logged and the method still goes on
            // to start the fetch below.
            try {
                tz builder = uz.c();
                builder.b = new JSONObject(stringDefaults);
                uz defaultsContainer = builder.a();
                remoteConfig.e.d(defaultsContainer).j(directExecutor, new f80(22));
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                dw.l(null);
            }

            yz fetchHandler = remoteConfig.f;
            // The minimum interval comes from stored settings and falls back to 43200 seconds,
            // which is 12 hours, when none is stored.
            long minimumFetchInterval = ((e00) fetchHandler.g).a.getLong("minimum_fetch_interval_in_seconds", 43200L);
            // The handler's header map is copied, so adding the fetch-type header does not change
            // the map kept on the handler.
            HashMap headers = new HashMap<>((Map) fetchHandler.h);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            l44 fetchTask = ((sz) fetchHandler.e).b().e((Executor) fetchHandler.c, new vz(fetchHandler, minimumFetchInterval, headers)).j(directExecutor, new f80(23));
            // configResult is handed to the completion listener together with the application, and
            // it is the only value observed below, so the fetch outcome must reach onFinished
            // through it.
            RemoteConfigCompleteListener completeListener = new RemoteConfigCompleteListener(serviceAdapter, configResult, application);
            l01 mainExecutor = bn2.a;
            mq3 listenerWrapper = new mq3(mainExecutor, completeListener);
            fetchTask.b.f(listenerWrapper);
            fetchTask.p();
            // The callback is tagged 2 and wraps this activity with onFinished; the adapter tagged
            // 17 passes each observed value to it.
            BackupDeleteCallback callback = new BackupDeleteCallback(2, this, onFinished);
            configResult.observe(this, new ObserverAdapter(17, callback));
        }
    }

    /**
     * The update check's answer: when this install must be updated, a prompt that only leads to
     * the store stays up; otherwise onFinished runs.
     */
    public final void onUpdateCheckFinished(Boolean updateRequired, FinishCallback onFinished) {
        if (Boolean.TRUE.equals(updateRequired) && !isFinishing()) {
            androidx.appcompat.app.AlertDialog prompt = new MaterialAlertDialogBuilder(this)
                    .setTitle(com.galvenix.purchaseordermaker.pogenerator.R.string.text_update_title)
                    .setMessage(com.galvenix.purchaseordermaker.pogenerator.R.string.text_update_message)
                    .setCancelable(false)
                    .setPositiveButton(com.galvenix.purchaseordermaker.pogenerator.R.string.text_update_now, null)
                    .show();
            // Set on the shown button, so that a tap opens the store without dismissing the prompt.
            prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> openStorePage());
            return;
        }
        onFinished.onFinished();
    }

    /**
     * Resolves the splash model through its holder; the update check and every screen-opening path
     * go through here.
     */
    public final SplashViewModel getSplashViewModel() {
        return (SplashViewModel) this.splashViewModel.getValue();
    }

    /**
     * Shows or hides the add button, animated.
     */
    public final void setFabVisible(boolean visible) {
        RecipientBinding binding = this.binding;
        if (visible) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FloatingActionButton) binding.btnNew).show();
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FloatingActionButton) binding.btnNew).hide();
        }
    }

    /**
     * Only premium users get the observer; for others the action tagged 5 is never attached and
     * nothing is loaded.
     */
    public final void observeCartState() {
        if (this.getBillingClient().prefs.isPremium()) {
            ObservableValue cartState = ((BusinessManager) this.cartViewModel.getValue()).loadBusinesses();
            MainActivityAction action = new MainActivityAction(this, 5);
            cartState.observe(this, new ObserverAdapter(17, action));
        }
    }

    /**
     * Fragments are told in list order. A listener that adds or removes itself during
     * onDataChanged would change the list mid-loop and cause a ConcurrentModificationException.
     */
    public final void notifyChangeListeners() {
        for (BaseFragment fragment : (ArrayList<BaseFragment>) this.changeListeners) {
            fragment.onDataChanged();
        }
    }

    /**
     * The billing check decides between the purchase-order screen and the paywall; false is passed
     * to showPaywall on every paywall path in this activity.
     */
    public final void openPurchaseOrderOrPaywall() {
        if (this.getBillingClient().canCreatePurchaseOrder()) {
            this.getSplashViewModel().openActivity(CreatePurchaseOrderActivity.class);
        } else {
            this.getInAppBillingManager().showPaywall(false);
        }
    }

    /**
     * Resolves the selected tab, then branches. Example: on the vendors tab with no premium and
     * free_vendors_created at 2, 2 < 3 passes, and with the import preference unset the import
     * dialog opens. At 3 the paywall shows instead. No tab, or an unmatched tab, falls back to the
     * purchase-order path.
     */
    public final void onAddButtonClicked() {
        ViewClickHandler tabSelection = this.tabSelection;
        Integer selectedTab;
        if (tabSelection != null) {
            selectedTab = tabSelection.selectedId;
        } else {
            selectedTab = null;
        }

        if (selectedTab != null && selectedTab.intValue() == com.galvenix.purchaseordermaker.pogenerator.R.id.tabPurchases) {
            this.openPurchaseOrderOrPaywall();
        } else if (selectedTab != null && selectedTab.intValue() == com.galvenix.purchaseordermaker.pogenerator.R.id.tabVendors) {
            BusinessPrefs prefs = this.getBillingClient().prefs;
            // Premium skips the counter; otherwise an unset counter reads as 0, so new users get
            // three free vendors before the paywall.
            if (prefs.isPremium() || prefs.preferences.getInt("free_vendors_created", 0) < 3) {
                // The preference defaults to true, so the contacts import dialog shows until it is
                // stored as false; the dialog gets false as its type flag here and true on the
                // items path.
                if (this.getBillingClient().prefs.preferences.getBoolean("import_contacts_from_phone", true)) {
                    (new ImportDialog(this.getBillingClient(), this, false, new MainActivityAction(this, 3))).show();
                } else {
                    this.getSplashViewModel().openActivity(CreateOrEditVendorActivity.class);
                }
            } else {
                this.getInAppBillingManager().showPaywall(false);
            }
        } else if (selectedTab != null && selectedTab.intValue() == com.galvenix.purchaseordermaker.pogenerator.R.id.tabItems) {
            BusinessPrefs prefs = this.getBillingClient().prefs;
            // Same rule as vendors, with its own counter: below 3 free items, or premium, creation
            // is allowed.
            if (prefs.isPremium() || prefs.preferences.getInt("free_items_created", 0) < 3) {
                // Defaults to true like the contacts preference, so the CSV import dialog shows
                // until the setting is stored as false.
                if (this.getBillingClient().prefs.preferences.getBoolean("import_items_from_csv", true)) {
                    (new ImportDialog(this.getBillingClient(), this, true, new MainActivityAction(this, 4))).show();
                } else {
                    this.getSplashViewModel().openActivity(CreateOrEditItemActivity.class);
                }
            } else {
                this.getInAppBillingManager().showPaywall(false);
            }
        } else {
            // Also reached when tabSelection is null, so the button still works before a tab is
            // chosen.
            this.openPurchaseOrderOrPaywall();
        }
    }

    /**
     * Builds a text-and-visibility pair, then shows or hides the hint. Only the purchases tab can
     * show it, and only while no purchase order has been created; every other tab yields 0 with
     * false. The 0 is never used, because the text is set only on the showing branch.
     */
    public final void updateFloatingHint(int tabId) {
        Pair hint;
        if (tabId == com.galvenix.purchaseordermaker.pogenerator.R.id.tabPurchases) {
            Integer textRes = com.galvenix.purchaseordermaker.pogenerator.R.string.text_first_po;
            Boolean show = !this.getBillingClient().prefs.hasCreatedPurchaseOrder();
            hint = new Pair(textRes, show);
        } else {
            Integer textRes = 0;
            Boolean show = Boolean.FALSE;
            hint = new Pair(textRes, show);
        }

        // Unboxes the flag; the pair always holds a non-null Boolean from the branches above.
        boolean showHint = (Boolean) hint.second;
        RecipientBinding binding = this.binding;
        if (showHint) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding.tvFloatHint).setText(((Number) hint.first).intValue());

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FrameLayout) binding.flFloatingHint).setVisibility(View.VISIBLE);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Posting defers the action to the view's message queue, so it runs on the UI thread
            // after this method returns and the visibility change is applied.
            View hintView = (FrameLayout) binding.flFloatingHint;
            hintView.post(new ViewPostAction(16, hintView, this));
        } else {
            // this.binding is read again before each use, and each read must pass the null check.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FrameLayout) binding.flFloatingHint).setVisibility(View.GONE);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Animation cleanup runs only when one is attached: cancel stops it, reset returns it
            // to its start, and clearing detaches it, so a running slide cannot move the hidden
            // hint.
            if (((FrameLayout) binding.flFloatingHint).getAnimation() != null) {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Animation animation = ((FrameLayout) binding.flFloatingHint).getAnimation();
                if (animation != null) {
                    animation.cancel();
                }

                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                animation = ((FrameLayout) binding.flFloatingHint).getAnimation();
                if (animation != null) {
                    animation.reset();
                }

                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((FrameLayout) binding.flFloatingHint).clearAnimation();
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((FrameLayout) binding.flFloatingHint).setAnimation(null);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The first press only arms exit: it shows the toast and schedules exitResetTask 3000 ms
        // later. Each arming press posts another run, and onDestroy removes any that are still
        // pending.
        if (!exitPending) {
            exitPending = true;
            String string = getString(com.galvenix.purchaseordermaker.pogenerator.R.string.text_back_again_exit);
            string.getClass();

            Toast.makeText(MainActivity.this, string, Toast.LENGTH_SHORT).show();
            mainHandler.postDelayed(exitResetTask, 3000L);
        } else {
            // The activity's own back handling runs first; System.exit then ends the whole
            // process, and the throw after it is reached only if exit returns.
            super.onBackPressed();
            System.exit(0);
            BindingErrors.throwRuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The splash screen must be installed before super.onCreate, or the compat splash theme is
        // not applied.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        this.toolbarHelper = splashScreen;
        super.onCreate(bundle);
        // Inflated with no parent, so the root's own layout parameters are not applied until
        // setContentView attaches it.
        View view = getLayoutInflater()
                .inflate(com.galvenix.purchaseordermaker.pogenerator.R.layout.activity_main, null, false);
        // missingId always holds the id of the next view checked, so the single throw at the end
        // names whichever lookup failed. Example: if flFloatingHint is absent, missingId was just
        // set to it, and the message names that resource.
        int missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.btnNew;
        FloatingActionButton btnNew = (FloatingActionButton) ViewFinder.findChildViewById(view,
                com.galvenix.purchaseordermaker.pogenerator.R.id.btnNew);
        if (btnNew != null) {
            missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.content_frame;
            if ((FrameLayout) ViewFinder.findChildViewById(view, com.galvenix.purchaseordermaker.pogenerator.R.id.content_frame) != null) {
                missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.coordinatorLayout;
                if ((CoordinatorLayout) ViewFinder.findChildViewById(view, com.galvenix.purchaseordermaker.pogenerator.R.id.coordinatorLayout)
                        != null) {
                    missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.flFloatingHint;
                    FrameLayout flFloatingHint = (FrameLayout) ViewFinder.findChildViewById(view,
                            com.galvenix.purchaseordermaker.pogenerator.R.id.flFloatingHint);
                    if (flFloatingHint != null) {
                        missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.includeToolbar;
                        View includeToolbar = ViewFinder.findChildViewById(view, com.galvenix.purchaseordermaker.pogenerator.R.id.includeToolbar);
                        if (includeToolbar != null) {
                            MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
                            ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                            missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.nav_view;
                            View navView = ViewFinder.findChildViewById(view, com.galvenix.purchaseordermaker.pogenerator.R.id.nav_view);
                            if (navView != null) {
                                // Views inside the navigation card are checked against navView and
                                // reported from here with their own ids, instead of falling
                                // through to the final throw.
                                int missingNavId = com.galvenix.purchaseordermaker.pogenerator.R.id.tabItems;
                                TextView tabItems = (TextView) ViewFinder.findChildViewById(navView,
                                        com.galvenix.purchaseordermaker.pogenerator.R.id.tabItems);
                                if (tabItems == null) {
                                    BindingErrors.throwNullPointer("Missing required view with ID: "
                                            .concat(navView.getResources().getResourceName(missingNavId)));
                                    return;
                                }
                                MaterialCardView navCard = (MaterialCardView) navView;
                                missingNavId = com.galvenix.purchaseordermaker.pogenerator.R.id.tabMore;
                                TextView tabMore = (TextView) ViewFinder.findChildViewById(navView,
                                        com.galvenix.purchaseordermaker.pogenerator.R.id.tabMore);
                                if (tabMore == null) {
                                    BindingErrors.throwNullPointer("Missing required view with ID: "
                                            .concat(navView.getResources().getResourceName(missingNavId)));
                                    return;
                                }
                                missingNavId = com.galvenix.purchaseordermaker.pogenerator.R.id.tabPurchases;
                                TextView tabPurchases = (TextView) ViewFinder.findChildViewById(navView,
                                        com.galvenix.purchaseordermaker.pogenerator.R.id.tabPurchases);
                                if (tabPurchases == null) {
                                    BindingErrors.throwNullPointer("Missing required view with ID: "
                                            .concat(navView.getResources().getResourceName(missingNavId)));
                                    return;
                                }
                                missingNavId = com.galvenix.purchaseordermaker.pogenerator.R.id.tabVendors;
                                TextView tabVendors = (TextView) ViewFinder.findChildViewById(navView,
                                        com.galvenix.purchaseordermaker.pogenerator.R.id.tabVendors);
                                if (tabVendors == null) {
                                    BindingErrors.throwNullPointer("Missing required view with ID: "
                                            .concat(navView.getResources().getResourceName(missingNavId)));
                                    return;
                                }
                                // The four tabs are passed in the order items, more, purchases,
                                // vendors, with 25 after them; the binding's slots depend on this
                                // order.
                                AboutBinding navBinding = new AboutBinding(tabItems, tabMore, tabPurchases, tabVendors, 25);
                                missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.splashLayout;
                                FrameLayout splashLayout = (FrameLayout) ViewFinder.findChildViewById(view,
                                        com.galvenix.purchaseordermaker.pogenerator.R.id.splashLayout);
                                if (splashLayout != null) {
                                    missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.tvFloatHint;
                                    TextView tvFloatHint = (TextView) ViewFinder.findChildViewById(view,
                                            com.galvenix.purchaseordermaker.pogenerator.R.id.tvFloatHint);
                                    if (tvFloatHint != null) {
                                        // The layout root must be a FrameLayout; any other root
                                        // type throws ClassCastException here, after every child
                                        // was found.
                                        FrameLayout root = (FrameLayout) view;
                                        // The binding is assigned before setContentView and before
                                        // any observer is attached, so later callbacks find it
                                        // set.
                                        this.binding = new RecipientBinding(root, btnNew, flFloatingHint, toolbarBinding,
                                                navBinding, splashLayout, tvFloatHint);
                                        this.setContentView(root);

                                        // A missing extra reads as false, so launches from
                                        // anywhere but the onboarding screen pass false on.
                                        boolean fromOnboard = this.getIntent().getBooleanExtra("from_onboard_screen", false);

                                        // Holder data is loaded only while it is empty, so a
                                        // recreated activity keeps data that is already loaded.
                                        if (DataHolder.INSTANCE.isDataEmpty()) {
                                            PurchaseOrderLib lib = PurchaseOrderLib.INSTANCE;
                                            Context applicationContext = getApplicationContext();
                                            applicationContext.getClass();
                                            lib.initHolderData(applicationContext);
                                        }

                                        MainActivityRunnable pageBuilder = new MainActivityRunnable(this, bundle, fromOnboard);
                                        // A Ref lets the splash condition lambda and the result
                                        // listener share one mutable flag; the splash stays up
                                        // while element is true.
                                        Ref.BooleanRef keepSplash = new Ref.BooleanRef();
                                        keepSplash.element = true;
                                        SplashScreen splash = this.toolbarHelper;
                                        // toolbarHelper was set at the top of this method, so this
                                        // check passes unless the field is cleared in between.
                                        if (splash != null) {
                                            SplashScreen.KeepOnScreenCondition condition = () -> keepSplash.element;
                                            splash.setKeepOnScreenCondition(condition);
                                        }

                                        OrderShareHelper shareHelper = new OrderShareHelper(new TemplatePageBuilder(this), this);
                                        // The formatter holder is local and uses indices 0 to 2,
                                        // which no field holder uses.
                                        ViewModelProducer formatterFactory = new ViewModelProducer(this, 0);
                                        MultiFactory amountFormatterLazy = new MultiFactory(Reflection.getOrCreateKotlinClass(AmountFormatter.class),
                                                new ViewModelProducer(this, 1), formatterFactory, new ViewModelProducer(this, 2));
                                        MainActivityResultListener resultListener = new MainActivityResultListener(this,
                                                keepSplash, shareHelper, pageBuilder, amountFormatterLazy);
                                        // The load state of the template repository is what
                                        // advances startup; the result listener gets the splash
                                        // flag, the share helper, the page builder and the
                                        // formatter holder.
                                        ObservableValue loadState = ((TemplateRepository) this.purchaseViewModel.getValue()).getLoadState();
                                        BackupDeleteCallback callback = new BackupDeleteCallback(1, this, resultListener);
                                        loadState.observe(this, new ObserverAdapter(17, callback));
                                        // Returning here skips the final throw, which is meant
                                        // only for a failed lookup of a top-level view.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the top-level lookups returned null; missingId names that view.
        BindingErrors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Pending handler tasks are removed, so neither the exit task nor the hint task runs
        // against a destroyed activity.
        super.onDestroy();
        mainHandler.removeCallbacks(hintHideTask);
        mainHandler.removeCallbacks(exitResetTask);

        PurchaseOrderMakerApp purchaseOrderMakerApp = purchaseOrderApp;
        if (purchaseOrderMakerApp != null) {
            NetworkMonitor networkMonitor = purchaseOrderMakerApp.getNetworkMonitor();
            ConnectivityListener connectivityListener = this.connectivityListener;
            connectivityListener.getClass();

            ((ArrayList) networkMonitor.listeners).remove(connectivityListener);
        }

        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
