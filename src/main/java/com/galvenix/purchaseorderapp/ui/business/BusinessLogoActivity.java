/*
 * Shows a list of business logos under a toolbar titled from text_select_logo, with a save menu
 * and a progress bar. onCreate inflates the layout and checks for the toolbar, the progress bar
 * and the RecyclerView in that order. It then builds the binding, sets up the toolbar and menu,
 * and creates the adapter with the user's pro status from the billing manager. A coroutine in the
 * view model's scope fills a LiveValue, which the activity observes with itself as owner and
 * passes to a LogoActionListener. A missing view ends onCreate with a BindingErrors message naming
 * it.
 */
package com.galvenix.purchaseorderapp.ui.business;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.BusinessLogo;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.BusinessLogoViewModel;
import unnamed.ClassReflection;
import unnamed.CoroutineLauncher;
import unnamed.FilterDialogBinding;
import unnamed.LiveValue;
import unnamed.LoadLogosCoroutine;
import unnamed.LogoActionListener;
import unnamed.LogoAdapter;
import unnamed.MultiFactory;
import unnamed.ObserverAdapter;
import unnamed.OwnerLambda;
import unnamed.ToolbarBinding;
import unnamed.ViewFinder;
import unnamed.ViewModelScopeKt;

public final class BusinessLogoActivity extends BaseActivity {
   public FilterDialogBinding binding;
   public LogoAdapter logoAdapter;
   public BusinessLogo selectedLogo;
   /**
    * Holds the BusinessLogoViewModel. It is built from three OwnerLambda instances told apart by
    * index, and onCreate reads the instance through getValue().
    */
   public final MultiFactory viewModel = new MultiFactory(ClassReflection.getOrCreateKotlinClass(BusinessLogoViewModel.class), new OwnerLambda(this, 1), new OwnerLambda(this, 0), new OwnerLambda(this, 2));

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_business_logo, null, false);
      // missingId always names the view about to be looked up, so a null lookup is reported by
      // that view's resource name.
      int missingId = R.id.includeToolbar;
      View toolbarView = ViewFinder.findChildViewById(root, R.id.includeToolbar);
      if (toolbarView != null) {
         MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
         ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
         missingId = R.id.progressBar;
         CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewFinder.findChildViewById(root, R.id.progressBar);
         if (progressBar != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.recyclerView);
            if (recyclerView != null) {
               LinearLayout layout = (LinearLayout) root;
               this.binding = new FilterDialogBinding(layout, toolbarBinding, progressBar, recyclerView, 4);
               this.setContentView(layout);
               this.setupToolbar((MaterialToolbar) ((ToolbarBinding) this.binding.toolbarBinding).root,
                     this.getString(R.string.text_select_logo), true);
               // The same LogoActionListener class serves the save menu with index 0 and the
               // loaded-logo observer with index 1.
               this.setupMenu(R.menu.menu_save, new LogoActionListener(this, 0));
               boolean isPro = this.getBillingManager().entitlements.isProUser();
               this.logoAdapter = new LogoAdapter(this, isPro);
               ((RecyclerView) this.binding.recyclerView).setAdapter(this.logoAdapter);
               BusinessLogoViewModel logoViewModel = (BusinessLogoViewModel) this.viewModel.getValue();
               // This one value object is given to the coroutine and then observed below, so
               // whatever the coroutine publishes reaches the observer.
               LiveValue logos = new LiveValue();
               // Loads the logos in the view model's scope and publishes them to the observed value
               CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(logoViewModel), null, null,
                     new LoadLogosCoroutine(logos, logoViewModel, null), 3);
               LogoActionListener logoActionListener = new LogoActionListener(this, 1);
               logos.observe(this, new ObserverAdapter(2, logoActionListener));
               return;
            }
         }
      }

      // A required view is missing from the inflated layout
      BindingErrors.throwMissingView("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }
}
