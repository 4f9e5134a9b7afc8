/*
 * Lists businesses under a toolbar, with a card for adding a new one, a pro tag and a save menu.
 * The constructor sets up a BusinessManager view model and registers two result launchers, each
 * paired with its own BusinessResultCallback index. onCreate checks six views in order, builds the
 * binding and attaches a BusinessListAdapter. It then observes three sources through
 * BusinessCallback instances: the view model's liveEvent, the subscription view model's state and
 * the LiveData from loadAllBusinesses. Finally it calls updateProBadge, which needs the binding,
 * so that call comes last.
 */
package com.galvenix.purchaseorderapp.ui.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.AboutBinding;
import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.BusinessCallback;
import unnamed.BusinessListAdapter;
import unnamed.BusinessManager;
import unnamed.BusinessOwnerLambda;
import unnamed.BusinessResultCallback;
import unnamed.ClassReflection;
import unnamed.ClickHandler2;
import androidx.lifecycle.LiveData;
import unnamed.MultiFactory;
import unnamed.ObserverAdapter;
import unnamed.ResultContract;
import unnamed.ToolbarBinding;
import unnamed.ViewFinder;

public final class BusinessesActivity extends BaseActivity {
   public AboutBinding binding;
   public BusinessListAdapter businessAdapter;
   public final MultiFactory viewModel;
   public final ActivityLauncher logoPickerLauncher;
   public final ActivityLauncher imagePickerLauncher;

   public BusinessesActivity() {
      this.viewModel = new MultiFactory(ClassReflection.getOrCreateKotlinClass(BusinessManager.class), new BusinessOwnerLambda(this, 1), new BusinessOwnerLambda(this, 0), new BusinessOwnerLambda(this, 2));
      ResultContract logoContract = new ResultContract(1);
      BusinessResultCallback logoCallback = new BusinessResultCallback(this, 0);
      this.logoPickerLauncher = this.registerResultLauncher(logoCallback, logoContract);
      ResultContract imageContract = new ResultContract(1);
      BusinessResultCallback imageCallback = new BusinessResultCallback(this, 1);
      this.imagePickerLauncher = this.registerResultLauncher(imageCallback, imageContract);
   }

   /**
    * Casts the MultiFactory's value to BusinessManager; onCreate goes through it for both
    * liveEvent and loadAllBusinesses.
    */
   public final BusinessManager getViewModel() {
      return (BusinessManager) this.viewModel.getValue();
   }

   /**
    * Reads binding, so it only works after onCreate has built it. Visibility 8 is View.GONE and 0
    * is View.VISIBLE: a pro user gets the tag hidden, and anyone else sees it.
    */
   public final void updateProBadge() {
      boolean isPro = this.getBillingManager().entitlements.isProUser();
      byte visibility;
      if (isPro) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      ((ImageView) this.binding.thirdView).setVisibility(visibility);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_businesses, null, false);
      // missingId tracks the view being looked up. For example, if the card and toolbar exist but
      // ivBusinessLogo does not, the failure path reports R.id.ivBusinessLogo.
      int missingId = R.id.cardNewBusiness;
      MaterialCardView cardNewBusiness = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.cardNewBusiness);
      if (cardNewBusiness != null) {
         missingId = R.id.includeToolbar;
         View toolbarView = ViewFinder.findChildViewById(root, R.id.includeToolbar);
         if (toolbarView != null) {
            MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
            ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
            missingId = R.id.ivBusinessLogo;
            // The logo image and the name text are only checked for presence. They are not kept in
            // the binding, so nothing on this screen sets them.
            if ((ShapeableImageView) ViewFinder.findChildViewById(root, R.id.ivBusinessLogo) != null) {
               missingId = R.id.ivProTag;
               ImageView ivProTag = (ImageView) ViewFinder.findChildViewById(root, R.id.ivProTag);
               if (ivProTag != null) {
                  missingId = R.id.recyclerView;
                  RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.recyclerView);
                  if (recyclerView != null) {
                     missingId = R.id.tvBusinessName;
                     if ((MaterialTextView) ViewFinder.findChildViewById(root, R.id.tvBusinessName) != null) {
                        LinearLayout layout = (LinearLayout) root;
                        // Here firstView is the new-business card, secondView the toolbar binding
                        // and thirdView the pro tag, which is the order updateProBadge and the
                        // casts below rely on.
                        this.binding = new AboutBinding(layout, cardNewBusiness, toolbarBinding, ivProTag, recyclerView, 4);
                        this.setContentView(layout);
                        this.setupToolbar((MaterialToolbar) ((ToolbarBinding) this.binding.secondView).root,
                              this.getString(R.string.text_businesses), true);
                        this.businessAdapter = new BusinessListAdapter(this);
                        ((RecyclerView) this.binding.recyclerView).setAdapter(this.businessAdapter);
                        ((MaterialCardView) this.binding.firstView).setOnClickListener(new ClickHandler2(1, this));
                        // Each of the three observers uses this activity as lifecycle owner, and
                        // the one variable data is reused for each source in turn.
                        LiveData data = this.getViewModel().liveEvent;
                        BusinessCallback callback = new BusinessCallback(this, 1);
                        data.observe(this, new ObserverAdapter(3, callback));
                        data = this.getSubscriptionViewModel().state;
                        callback = new BusinessCallback(this, 2);
                        data.observe(this, new ObserverAdapter(3, callback));
                        data = this.getViewModel().loadAllBusinesses();
                        callback = new BusinessCallback(this, 3);
                        data.observe(this, new ObserverAdapter(3, callback));
                        this.setupMenu(R.menu.menu_save, new BusinessCallback(this, 0));
                        // Sets the tag from the pro status as it stands when the screen is
                        // created.
                        this.updateProBadge();
                        return;
                     }
                  }
               }
            }
         }
      }

      // A required view is missing from the inflated layout
      BindingErrors.throwMissingView("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }
}
