/*
 * Builds the About screen by inflating its layout and checking that the toolbar, policy, terms and
 * version views all exist before it uses any of them. If one is missing, the error names the first
 * absent view. Once the views are bound, it sets the toolbar title, fills the version label from
 * the app view model's version info, and gives the policy and terms labels each an
 * AboutLinkClickListener, told apart by index 0 and 1. It then observes the business view model's
 * intentLauncher value and passes each change to an AboutDataHandler.
 */
package com.galvenix.purchaseorderapp.ui.support;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import unnamed.AboutDataHandler;
import unnamed.AboutLinkClickListener;
import unnamed.ActivityStoreOwner;
import unnamed.AppCacheFiles;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.BusinessViewModel;
import unnamed.ObservableValue;
import unnamed.MultiFactory;
import unnamed.ObserverCallback;
import unnamed.Reflection;
import unnamed.ToolbarBinding;
import unnamed.ViewBindingHolder;
import unnamed.ViewFinder;

public final class AboutActivity extends BaseActivity {
    public static final int Companion;
    /**
     * Assigned once in onCreate, after every required view is found; its first to fourth slots
     * hold the toolbar binding and the policy, terms and version views, in the order passed to its
     * constructor.
     */
    public ViewBindingHolder binding;
    /**
     * View model holder built from the BusinessViewModel class and three ActivityStoreOwner
     * variants of this activity; onCreate reads the view model through getValue().
     */
    public final MultiFactory viewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessViewModel.class),
            new ActivityStoreOwner(this, 1), new ActivityStoreOwner(this, 0), new ActivityStoreOwner(this, 2));

    static {
        Companion = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // missingId is moved forward just before each lookup, so the report at the end names the
        // view that failed; for example, a missing tvTerms leaves it at R.id.tvTerms.
        int missingId = R.id.includeToolbar;
        View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
        if (toolbarView != null) {
            MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
            ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
            missingId = R.id.tvPolicy;
            MaterialTextView policy = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.tvPolicy);
            if (policy != null) {
                missingId = R.id.tvTerms;
                MaterialTextView terms = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.tvTerms);
                if (terms != null) {
                    missingId = R.id.tvVersion;
                    MaterialTextView version = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.tvVersion);
                    if (version != null) {
                        LinearLayout layout = (LinearLayout) view;
                        this.binding = new ViewBindingHolder(layout, toolbarBinding, policy, terms, version, 3);
                        // The content view is set only after all four lookups succeed, so the
                        // screen is never shown with a view unbound.
                        setContentView(layout);

                        String title = getString(R.string.text_about_us);
                        // binding.first holds the ToolbarBinding created above, so its toolbar
                        // field is the included MaterialToolbar, cast back here.
                        setupToolbar((MaterialToolbar) ((ToolbarBinding) binding.first).toolbar, title, true);

                        ((MaterialTextView) binding.fourth).setText(
                                AppCacheFiles.buildVersionText(this, getAppViewModel().versionInfo.getValue()));

                        ((MaterialTextView) binding.second).setOnClickListener(new AboutLinkClickListener(this, 0));

                        ((MaterialTextView) binding.third).setOnClickListener(new AboutLinkClickListener(this, 1));

                        // The selected view model's intentLauncher is observed with this activity
                        // as owner, and each value goes through ObserverCallback to the
                        // AboutDataHandler.
                        ObservableValue selectedBusiness = ((BusinessViewModel) viewModel.getValue()).intentLauncher;
                        AboutDataHandler handler = new AboutDataHandler(0, this);
                        selectedBusiness.observe(this, new ObserverCallback(0, handler));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the stored id into its full
        // resource name for the message.
        BindingErrors.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
