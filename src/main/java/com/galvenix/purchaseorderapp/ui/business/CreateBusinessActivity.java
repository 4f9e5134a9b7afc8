/*
 * Shows a form for a business's name, email, phone, two billing address lines, website, tax name,
 * tax ID and logo, saved through the toolbar's save menu. The constructor prepares three
 * view-model holders, an empty Business and three result launchers that share
 * LogoPickResultHandler with different indexes. onCreate checks fourteen views in order and builds
 * the ColorStops binding. It also hides the business-mode card and its description and makes a tap
 * on the logo open a LogoSourceDialog. If the intent carries a "business" extra, that object
 * becomes business and one coroutine loads from it; otherwise a different coroutine loads a
 * business. Either way, a BusinessUpdateHandler observes the result. showBusiness copies business
 * into the form.
 */
package com.galvenix.purchaseorderapp.ui.business;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ActivityLauncher;
import unnamed.BackupStatusViewModel;
import unnamed.BaseActivity;
import unnamed.BitmapUtils;
import unnamed.BindingErrors;
import unnamed.BusinessFormSaver;
import unnamed.BusinessLogoViewModel;
import unnamed.BusinessManager;
import unnamed.BusinessSettingsCoroutine;
import unnamed.BusinessUpdateHandler;
import unnamed.ClassReflection;
import unnamed.ColorStops;
import unnamed.CoroutineLauncher;
import unnamed.CreateBusinessLambda;
import unnamed.DialogCallback;
import unnamed.IntentExtras;
import unnamed.LiveValue;
import unnamed.LogoCallbackHolder;
import unnamed.LogoPickResultHandler;
import unnamed.LogoSourceDialog;
import unnamed.MultiFactory;
import unnamed.ObserverAdapter;
import unnamed.ProducerSuspendLambda;
import unnamed.ResultContract;
import unnamed.ToolbarBinding;
import unnamed.ViewFinder;
import unnamed.ViewModelScopeKt;

public final class CreateBusinessActivity extends BaseActivity {
   public static final int defaultFlag = 0;
   public ColorStops binding;
   public Uri logoUri;
   /**
    * The logo chosen on this screen. setLogoBitmap assigns it even when given null, which clears
    * it.
    */
   public Bitmap logoBitmap;
   /**
    * Each view-model holder gets three CreateBusinessLambda instances; their indexes run from 0 to
    * 8, three per holder.
    */
   public final MultiFactory viewModel;
   public final MultiFactory logoViewModel;
   public final MultiFactory settingsViewModel;
   /**
    * Set to an empty Business in the constructor, and replaced in onCreate only by a non-null
    * "business" extra, so showBusiness has an object to read from the start.
    */
   public Business business;
   public final ActivityLauncher logoPickerLauncher;
   public final ActivityLauncher cameraLauncher;
   public final ActivityLauncher permissionLauncher;

   public CreateBusinessActivity() {
      this.viewModel = new MultiFactory(ClassReflection.getOrCreateKotlinClass(BusinessManager.class), new CreateBusinessLambda(this, 1), new CreateBusinessLambda(this, 0), new CreateBusinessLambda(this, 2));
      this.logoViewModel = new MultiFactory(ClassReflection.getOrCreateKotlinClass(BusinessLogoViewModel.class), new CreateBusinessLambda(this, 4), new CreateBusinessLambda(this, 3), new CreateBusinessLambda(this, 5));
      this.settingsViewModel = new MultiFactory(ClassReflection.getOrCreateKotlinClass(BackupStatusViewModel.class), new CreateBusinessLambda(this, 7), new CreateBusinessLambda(this, 6), new CreateBusinessLambda(this, 8));
      this.business = new Business(0L, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, 0L, 0L, null, null, null, 1048575, null);
      // The three launchers are built alike, each from its own ResultContract(1) and a
      // LogoPickResultHandler with index 0, 1 or 2, so each launcher's result reaches its own
      // handler.
      ResultContract logoContract = new ResultContract(1);
      LogoPickResultHandler logoCallback = new LogoPickResultHandler(this, 0);
      this.logoPickerLauncher = this.registerResultLauncher(logoCallback, logoContract);
      ResultContract cameraContract = new ResultContract(1);
      LogoPickResultHandler cameraCallback = new LogoPickResultHandler(this, 1);
      this.cameraLauncher = this.registerResultLauncher(cameraCallback, cameraContract);
      ResultContract permContract = new ResultContract(1);
      LogoPickResultHandler permCallback = new LogoPickResultHandler(this, 2);
      this.permissionLauncher = this.registerResultLauncher(permCallback, permContract);
   }

   /**
    * Casts the MultiFactory's value to BusinessManager; both load paths in onCreate use it.
    */
   public final BusinessManager getViewModel() {
      return (BusinessManager) this.viewModel.getValue();
   }

   /**
    * Needs binding, so it only works after onCreate. A null bitmap clears logoBitmap but leaves
    * the image view as it was; a later showBusiness then falls back to the stored logo.
    */
   public final void setLogoBitmap(Bitmap bitmap) {
      this.logoBitmap = bitmap;
      if (bitmap != null) {
         ((ShapeableImageView) this.binding.ivBusinessLogo).setImageBitmap(bitmap);
      }

   }

   /**
    * Fills the form from business (after it was loaded): its fields and its stored logo. The
    * stored logo is only shown; logoBitmap stays the logo chosen on this screen.
    */
   public final void showBusiness() {
      // Reads business once, so the form reflects whichever object is held at the time of the
      // call.
      Business shown = this.business;
      this.binding.etBusinessName.setText(shown.getBusinessName());
      this.binding.etEmail.setText(shown.getBusinessEmail());
      this.binding.etPhoneNumber.setText(shown.getBusinessPhone());
      this.binding.etBillingAddressL1.setText(shown.getBusinessAddressL1());
      this.binding.etBillingAddressL2.setText(shown.getBusinessAddressL2());
      this.binding.etBusinessWebsite.setText(shown.getBusinessWebsite());
      this.binding.etBusinessTaxName.setText(shown.getBusinessTaxName());
      this.binding.etBusinessTaxId.setText(shown.getBusinessTaxId());
      // Decoded even when a picked logo will be shown instead.
      Bitmap storedLogo = BitmapUtils.decodeSignature(shown.getBusinessLogo());
      // With a logo picked on this screen and a stored logo both present, the picked one is shown;
      // with neither, the image view keeps what it showed before.
      if (this.logoBitmap != null) {
         this.binding.ivBusinessLogo.setImageBitmap(this.logoBitmap);
      } else if (storedLogo != null) {
         this.binding.ivBusinessLogo.setImageBitmap(storedLogo);
      }
   }

   /** Saves the form (the save menu item). */
   public final void saveBusiness() {
      // Each save builds a fresh BusinessFormSaver over this activity.
      new BusinessFormSaver(this).save();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_create_business, null, false);
      // missingId names the view being looked up at each step. For example, if everything up to
      // etEmail exists but etPhoneNumber does not, the failure path reports R.id.etPhoneNumber.
      int missingId = R.id.cardBusinessMode;
      MaterialCardView cardBusinessMode = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.cardBusinessMode);
      if (cardBusinessMode != null) {
         missingId = R.id.etBillingAddressL1;
         TextInputEditText etBillingAddressL1 = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.etBillingAddressL1);
         if (etBillingAddressL1 != null) {
            missingId = R.id.etBillingAddressL2;
            TextInputEditText etBillingAddressL2 = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.etBillingAddressL2);
            if (etBillingAddressL2 != null) {
               missingId = R.id.etBusinessName;
               TextInputEditText etBusinessName = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.etBusinessName);
               if (etBusinessName != null) {
                  missingId = R.id.etBusinessTaxId;
                  TextInputEditText etBusinessTaxId = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.etBusinessTaxId);
                  if (etBusinessTaxId != null) {
                     missingId = R.id.etBusinessTaxName;
                     TextInputEditText etBusinessTaxName = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.etBusinessTaxName);
                     if (etBusinessTaxName != null) {
                        missingId = R.id.etBusinessWebsite;
                        TextInputEditText etBusinessWebsite = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.etBusinessWebsite);
                        if (etBusinessWebsite != null) {
                           missingId = R.id.etEmail;
                           TextInputEditText etEmail = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.etEmail);
                           if (etEmail != null) {
                              missingId = R.id.etPhoneNumber;
                              TextInputEditText etPhoneNumber = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.etPhoneNumber);
                              if (etPhoneNumber != null) {
                                 missingId = R.id.includeToolbar;
                                 View toolbarView = ViewFinder.findChildViewById(root, R.id.includeToolbar);
                                 if (toolbarView != null) {
                                    MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                                    ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                                    missingId = R.id.ivBusinessLogo;
                                    ShapeableImageView ivBusinessLogo = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.ivBusinessLogo);
                                    if (ivBusinessLogo != null) {
                                       missingId = R.id.nestedScrollView;
                                       NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(root, R.id.nestedScrollView);
                                       if (nestedScrollView != null) {
                                          missingId = R.id.tvBusinessModeDesc;
                                          TextView tvBusinessModeDesc = (TextView) ViewFinder.findChildViewById(root, R.id.tvBusinessModeDesc);
                                          if (tvBusinessModeDesc != null) {
                                             missingId = R.id.tvSectionAdvanceBusinessOpt;
                                             TextView tvSectionAdvanceBusinessOpt = (TextView) ViewFinder.findChildViewById(root, R.id.tvSectionAdvanceBusinessOpt);
                                             if (tvSectionAdvanceBusinessOpt != null) {
                                                LinearLayout layout = (LinearLayout) root;
                                                // The binding keeps every view checked above,
                                                // including the toolbar binding and the scroll view
                                                // that the following lines reach through it.
                                                this.binding = new ColorStops(layout, cardBusinessMode, etBillingAddressL1,
                                                      etBillingAddressL2, etBusinessName, etBusinessTaxId, etBusinessTaxName,
                                                      etBusinessWebsite, etEmail, etPhoneNumber, toolbarBinding, ivBusinessLogo,
                                                      nestedScrollView, tvBusinessModeDesc, tvSectionAdvanceBusinessOpt);
                                                this.setContentView(layout);
                                                this.setupToolbar((MaterialToolbar) ((ToolbarBinding) this.binding.toolbarBinding).root,
                                                      this.getString(R.string.text_business_info), true);
                                                // The save menu item goes through DialogCallback
                                                // with index 0.
                                                this.setupMenu(R.menu.menu_save, new DialogCallback(this, 0));
                                                ((NestedScrollView) this.binding.nestedScrollView).setNestedScrollingEnabled(false);
                                                ((ShapeableImageView) this.binding.ivBusinessLogo).setOnClickListener(v -> new LogoSourceDialog(this).show());
                                                // One LogoCallbackHolder is handed to whichever
                                                // BusinessUpdateHandler the load path below creates.
                                                LogoCallbackHolder logoCallback = new LogoCallbackHolder(this, 0);
                                                Intent intent = this.getIntent();
                                                // Whether this extra is present decides which of the
                                                // two load paths runs.
                                                Business passedBusiness = (Business) IntentExtras.getParcelableExtra(intent, "business", Business.class);
                                                this.getIntent().getBooleanExtra("from_settings", false);
                                                ((MaterialCardView) this.binding.cardBusinessMode).setVisibility(View.GONE);
                                                ((TextView) this.binding.tvBusinessModeDesc).setVisibility(View.GONE);
                                                // With no business passed, business still holds the
                                                // empty instance from the constructor. A
                                                // ProducerSuspendLambda fills businessData, and
                                                // handler index 2 receives the result.
                                                if (passedBusiness == null) {
                                                   BusinessManager viewModel = this.getViewModel();
                                                   LiveValue businessData = new LiveValue();
                                                   // The load runs in the view model's scope, and the
                                                   // activity observes businessData with itself as
                                                   // owner.
                                                   CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                                                         new ProducerSuspendLambda(businessData, viewModel, null, 3), 3);
                                                   BusinessUpdateHandler businessDataHandler = new BusinessUpdateHandler(this, logoCallback, 2);
                                                   businessData.observe(this, new ObserverAdapter(5, businessDataHandler));
                                                   return;
                                                }

                                                // business is stored before the launch, so
                                                // settingsBusiness is the passed object. The
                                                // BusinessSettingsCoroutine gets both the view model
                                                // and that object, and handler index 0 receives what
                                                // it publishes.
                                                this.business = passedBusiness;
                                                BusinessManager viewModel = this.getViewModel();
                                                Business settingsBusiness = this.business;
                                                LiveValue loadedBusiness = new LiveValue();
                                                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                                                      new BusinessSettingsCoroutine(0, viewModel, null, loadedBusiness, settingsBusiness), 3);
                                                BusinessUpdateHandler observedBusiness = new BusinessUpdateHandler(this, logoCallback, 0);
                                                loadedBusiness.observe(this, new ObserverAdapter(5, observedBusiness));
                                                return;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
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
