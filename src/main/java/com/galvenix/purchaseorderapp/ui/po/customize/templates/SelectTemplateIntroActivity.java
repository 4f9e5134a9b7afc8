/*
 * Onboarding screen where the user picks a first template. onCreate binds the views and registers
 * billingListener with the application's InAppBillingManager. It then compares the files bundled
 * in assets/templates/data with the files cached under the cache directory's templates folder.
 * When the cache falls short it shows the progress bar and downloads templates through
 * TemplateRepository; otherwise it runs the ready callback at once. continueToTemplate acts only
 * on free templates: template ID 1 ends onboarding directly, and any other ID runs a background
 * task through BusinessManager and observes its result. Ending onboarding, which back press also
 * triggers, stores the on_board_displayed flag and emits an Intent for MainActivity through the
 * repository's redirect event.
 */
package com.galvenix.purchaseorderapp.ui.po.customize.templates;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.PurchaseOrderMakerApp;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.ActionInvoker;
import unnamed.AmountFormatter;
import unnamed.BackgroundTaskCoroutine;
import unnamed.BaseActivity;
import unnamed.PurchaseDispatcher;
import unnamed.BindingErrors;
import unnamed.BusinessManager;
import unnamed.ClassReferences;
import unnamed.CoroutineLauncher;
import unnamed.FunctionObserver;
import unnamed.InAppBillingManager;
import unnamed.IntroAdapter;
import unnamed.LauncherCallback;
import unnamed.MultiFactory;
import unnamed.ObservableValue;
import unnamed.OnBackCallback;
import unnamed.OrderShareHelper;
import unnamed.PreferencesEditor;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.ScopeProvider;
import unnamed.TemplateIntroCallback2;
import unnamed.TemplateIntroProvider;
import unnamed.TemplateLoader;
import unnamed.TemplatePageBuilder;
import unnamed.TemplateRepository;
import unnamed.TemplateSelectListener;
import unnamed.ToolbarBinding;
import unnamed.ViewFinder;

public final class SelectTemplateIntroActivity extends BaseActivity implements TemplateSelectListener {
    public static final int VM_INITIAL_VALUE = 0;
    /**
     * Built from the inflated views in onCreate; later code reads ivPro, progressBar and
     * includeToolbar from it.
     */
    public MultiFactory binding;
    public IntroAdapter introAdapter;
    public PurchaseOrderMakerApp app;
    public final MultiFactory introViewModel;
    public final MultiFactory businessViewModel;
    public Template selectedTemplate;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler mainHandler;
    /**
     * Added to the billing manager's listener list in onCreate.
     */
    public final PurchaseDispatcher billingListener;
    public final OnBackCallback onBackPressedCallback;
    public final ResultLauncher resultLauncher;

    /**
     * Creates view-model holders for TemplateRepository and BusinessManager, along with the
     * billing listener, back callback and result launcher, all during construction.
     */
    public SelectTemplateIntroActivity() {
        TemplateIntroProvider introFactoryProducer = new TemplateIntroProvider(this, 3);
        introViewModel = new MultiFactory(ClassReferences.kotlinClassOf(TemplateRepository.class),
                new TemplateIntroProvider(this, 4), introFactoryProducer, new TemplateIntroProvider(this, 5));
        TemplateIntroProvider businessFactoryProducer = new TemplateIntroProvider(this, 6);
        businessViewModel = new MultiFactory(ClassReferences.kotlinClassOf(BusinessManager.class),
                new TemplateIntroProvider(this, 7), businessFactoryProducer, new TemplateIntroProvider(this, 8));
        selectedTemplate = new Template();
        mainHandler = new Handler(Looper.getMainLooper());
        billingListener = new PurchaseDispatcher(2, this);
        onBackPressedCallback = new OnBackCallback(this, 0);
        ResultContract contract = new ResultContract(1);
        resultLauncher = registerForResult(new LauncherCallback(29, this), contract);
    }

    /**
     * Method Function: Complete onBoarding and Redirect to MainActivity
     * @return void
     */
    public final void completeOnboarding() {
        // apply() writes the preference in the background, so the redirect below does not wait for
        // the write to finish.
        PreferencesEditor editor = (PreferencesEditor) getAppPreferences().store.sharedPreferences.edit();
        editor.putBoolean("on_board_displayed", true);
        editor.apply();
        TemplateRepository repository = (TemplateRepository) introViewModel.getValue();
        // requireNonNull throws NullPointerException when the repository has no context, and in
        // that case no redirect is emitted.
        repository.redirectEvent.setValue(new Intent(Objects.requireNonNull(repository.context), MainActivity.class));
    }

    /**
     * Method Function: Continues To The Templates
     * @return void
     */
    public final void continueToTemplate() {
        // A template that is not free only turns the shared progress indicator off; onboarding is
        // not completed.
        if (getAppPreferences().isFree(selectedTemplate)) {
            // Template ID 1 needs no background task and finishes onboarding directly.
            if (selectedTemplate.getTemplateId() != 1) {
                TemplateIntroCallback2 doFetchData = new TemplateIntroCallback2(this, 1);
                BusinessManager manager = (BusinessManager) businessViewModel.getValue();
                Template template = selectedTemplate;
                // Each call creates a fresh ObservableValue and passes it to the task;
                // ActionInvoker, holding this activity and doFetchData, is the action of the
                // observer registered on it.
                ObservableValue result = new ObservableValue();
                // The task is launched on the scope that ScopeProvider returns for the
                // BusinessManager view model, not on an activity scope.
                CoroutineLauncher.launch(ScopeProvider.getViewModelScope(manager), null, null,
                        new BackgroundTaskCoroutine(manager, template, result, null, 2), 3);
                ActionInvoker onResult = new ActionInvoker(4, this, doFetchData);
                result.observe(this, new FunctionObserver(3, onResult));
                return;
            }
            completeOnboarding();
            return;
        }
        getSharedViewModel().setShowProgress(false);
    }

    /**
     * Method Function: Shows the pro badge for templates that are not free
     * @return void
     */
    public final void updateProgressVisibility() {
        // Free templates hide the pro badge; every other template shows it.
        if (getAppPreferences().isFree(selectedTemplate)) {
            ((ImageView) binding.ivPro).setVisibility(View.GONE);
            return;
        }
        ((ImageView) binding.ivPro).setVisibility(View.VISIBLE);
    }

    /**
     * Method Function: Handles On Template Selected
     * @return void
     */
    @Override
    public final void onTemplateSelected(Template selectedTemplate) {
        // Stores the selection that continueToTemplate and updateProgressVisibility read.
        this.selectedTemplate = selectedTemplate;
    }

    /**
     * Method Function: Handles On Back Pressed
     * @return void
     */
    @Override
    public final void onBackPressed() {
        // Onboarding is completed after the default back handling, so leaving with back still sets
        // the flag and emits the redirect.
        super.onBackPressed();
        completeOnboarding();
    }

    /**
     * Method Function: Overrides the onCreate method
     * @return void
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_select_template_intro, null, false);
        // missingId always names the view being looked up, so the error at the end reports the
        // first view that is absent.
        int missingId = R.id.btnContinue;
        if ((CardView) ViewFinder.findChildViewById(view, R.id.btnContinue) != null) {
            missingId = R.id.btnSelectTemplate;
            RelativeLayout btnSelectTemplate = (RelativeLayout) ViewFinder.findChildViewById(view,
                    R.id.btnSelectTemplate);
            if (btnSelectTemplate != null) {
                missingId = R.id.includeToolbar;
                View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
                if (toolbarView != null) {
                    MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                    ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                    missingId = R.id.ivPro;
                    ImageView ivPro = (ImageView) ViewFinder.findChildViewById(view, R.id.ivPro);
                    if (ivPro != null) {
                        missingId = R.id.progressBar;
                        CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewFinder
                                .findChildViewById(view, R.id.progressBar);
                        if (progressBar != null) {
                            missingId = R.id.tvSelect;
                            if ((TextView) ViewFinder.findChildViewById(view, R.id.tvSelect) != null) {
                                missingId = R.id.viewPagerTemplates;
                                ViewPager2 viewPagerTemplates = (ViewPager2) ViewFinder.findChildViewById(view,
                                        R.id.viewPagerTemplates);
                                if (viewPagerTemplates != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    // The binding has to exist before setupToolbar, because the
                                    // toolbar is read through binding.includeToolbar; the final
                                    // false is passed on to setupToolbar.
                                    binding = new MultiFactory(root, btnSelectTemplate, toolbarBinding, ivPro,
                                            progressBar, viewPagerTemplates);
                                    setContentView(root);
                                    setupToolbar((MaterialToolbar) ((ToolbarBinding) binding.includeToolbar).toolbar,
                                            getString(R.string.text_select_template), false);
                                    Application application = getApplication();
                                    // The cast requires the application object to be a
                                    // PurchaseOrderMakerApp; any other class throws
                                    // ClassCastException.
                                    app = (PurchaseOrderMakerApp) application;
                                    InAppBillingManager billingManager = app.getInAppBillingManager();
                                    ((ArrayList) billingManager.listeners).add(billingListener);
                                    TemplateIntroCallback2 onTemplatesReady = new TemplateIntroCallback2(this, 0);
                                    int totalCount;
                                    try {
                                        // list returns the entry names in the asset folder; a null
                                        // result or any exception counts as zero bundled
                                        // templates.
                                        String[] assetFiles = getAssets().list("templates/data");
                                        if (assetFiles != null) {
                                            totalCount = assetFiles.length;
                                        } else {
                                            totalCount = 0;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        totalCount = 0;
                                    }
                                    // listFiles returns null for a non-directory or on an I/O
                                    // error, and that case also counts as zero cached files.
                                    File directoryPath = new File(new File(getCacheDir(), "templates").getAbsolutePath());
                                    File[] cachedFiles;
                                    int downloadedFileCount;
                                    // With 12 bundled and 9 cached files a download runs, while 12
                                    // or more cached files skip it; with nothing bundled, 0 cached
                                    // files trigger a download and 1 or more do not.
                                    if (directoryPath.exists() && directoryPath.isDirectory()
                                            && (cachedFiles = directoryPath.listFiles()) != null) {
                                        downloadedFileCount = cachedFiles.length;
                                    } else {
                                        downloadedFileCount = 0;
                                    }
                                    // Download when the cache holds fewer templates than the bundled assets,
                                    // or when nothing is bundled and the cache is empty
                                    if (totalCount > 0 ? downloadedFileCount < totalCount : downloadedFileCount == 0) {
                                        ((CircularProgressIndicator) binding.progressBar).setVisibility(View.VISIBLE);
                                        // The HTML helper and a separate AmountFormatter holder
                                        // are created only on the download path and are handed to
                                        // the loader.
                                        OrderShareHelper purchaseOrderHTML =
                                                new OrderShareHelper(new TemplatePageBuilder(this), this);
                                        TemplateIntroProvider amountFactoryProducer = new TemplateIntroProvider(this, 0);
                                        MultiFactory amountProvider = new MultiFactory(
                                                ClassReferences.kotlinClassOf(AmountFormatter.class),
                                                new TemplateIntroProvider(this, 1), amountFactoryProducer,
                                                new TemplateIntroProvider(this, 2));
                                        ObservableValue templates =
                                                ((TemplateRepository) introViewModel.getValue()).downloadTemplates();
                                        // The loader receives the same onTemplatesReady callback
                                        // that the no-download branch invokes.
                                        TemplateLoader loadDataListener = new TemplateLoader(this, purchaseOrderHTML,
                                                amountProvider, onTemplatesReady);
                                        templates.observe(this, new FunctionObserver(3, loadDataListener));
                                    } else {
                                        // The cache already covers the templates, so the ready
                                        // callback runs right away and the progress bar stays as
                                        // it is.
                                        onTemplatesReady.invoke();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when a required view is missing; getResourceName gives the full resource name
        // of missingId.
        BindingErrors.throwError("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
