/*
 * Builds the screen where a recipient is entered or changed. onCreate inflates the layout by hand,
 * checks that every required view exists and wraps the fields in a RecipientBinding. It then reads
 * a Recipient and a business id from the launching intent, which decide isEditMode, the toolbar
 * title and whether the business list is observed. Last, it copies the held recipient's values
 * into the text inputs. Construction builds the two view model delegates and an empty Recipient,
 * and onCreate replaces that Recipient.
 */
package com.galvenix.purchaseorderapp.ui.recipient;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.BusinessManager;
import unnamed.IntentExtras;
import unnamed.LiveData;
import unnamed.MultiFactory;
import unnamed.ObserverAdapter;
import unnamed.RecipientActionCallback;
import unnamed.RecipientActivityFunction;
import unnamed.RecipientBinding;
import unnamed.RecipientViewModel;
import unnamed.Reflection;
import unnamed.StringsUtil;
import unnamed.ToolbarBinding;
import unnamed.ViewFinder;

public final class CreateOrEditRecipientActivity extends BaseActivity {
   public static final int ZERO_VALUE = 0;
   public RecipientBinding binding;
   /**
    * True only when the intent carried a recipient whose id is non-zero; false when the extra is
    * absent.
    */
   public boolean isEditMode;
   /**
    * Each delegate gets three RecipientActivityFunction callbacks that differ only by the index
    * passed with this activity; getValue() on it yields the view model.
    */
   public final MultiFactory recipientViewModel$delegate;
   public final MultiFactory businessViewModel$delegate;
   /**
    * Set in the constructor so the field is non-null even before onCreate replaces it.
    */
   public Recipient recipient;

   public CreateOrEditRecipientActivity() {
      RecipientActivityFunction factoryProducer = new RecipientActivityFunction(this, 0);
      this.recipientViewModel$delegate = new MultiFactory(Reflection.getOrCreateKotlinClass(RecipientViewModel.class), new RecipientActivityFunction(this, 1), factoryProducer, new RecipientActivityFunction(this, 2));

      RecipientActivityFunction businessFactoryProducer = new RecipientActivityFunction(this, 3);
      this.businessViewModel$delegate = new MultiFactory(Reflection.getOrCreateKotlinClass(BusinessManager.class), new RecipientActivityFunction(this, 4), businessFactoryProducer, new RecipientActivityFunction(this, 5));

      this.recipient = new Recipient();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      // Inflated with no parent and without attaching, because the root itself is handed to
      // setContentView further down.
      View view = layoutInflater.inflate(R.layout.activity_create_receipient, null, false);
      // missingId is moved forward before each lookup, so when a lookup returns null it still
      // names that first missing view, and the throw at the end reports it.
      int missingId = R.id.etEmail;
      TextInputEditText emailField = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etEmail);
      if (emailField != null) {
         missingId = R.id.etPhoneNumber;
         TextInputEditText phoneField = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etPhoneNumber);
         if (phoneField != null) {
            missingId = R.id.etRecipientName;
            TextInputEditText nameField = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etRecipientName);
            if (nameField != null) {
               missingId = R.id.etShipppingAddressL1;
               TextInputEditText addressL1Field = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etShipppingAddressL1);
               if (addressL1Field != null) {
                  missingId = R.id.etShipppingAddressL2;
                  TextInputEditText addressL2Field = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etShipppingAddressL2);
                  if (addressL2Field != null) {
                     missingId = R.id.etVendorDetail;
                     // The vendor detail field and the nested scroll view are only checked for
                     // presence; neither is passed into the binding.
                     if ((TextInputEditText) ViewFinder.findChildViewById(view, R.id.etVendorDetail) != null) {
                        missingId = R.id.includeToolbar;
                        View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
                        if (toolbarView != null) {
                           MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                           ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                           missingId = R.id.nestedScrollView;
                           if ((NestedScrollView) ViewFinder.findChildViewById(view, R.id.nestedScrollView) != null) {
                              // The layout root must be a LinearLayout, or this cast throws
                              // ClassCastException.
                              LinearLayout root = (LinearLayout) view;
                              this.binding = new RecipientBinding(root, emailField, phoneField, nameField, addressL1Field, addressL2Field, toolbarBinding);
                              this.setContentView(root);
                              // Starts with the new-recipient title; it is set again below when a
                              // recipient extra is present.
                              this.setupToolbar((MaterialToolbar) ((ToolbarBinding) this.binding.toolbar).root, this.getString(R.string.text_new_recipient), true);
                              this.setupMenu(R.menu.menu_save, new RecipientActionCallback(this, 0));
                              // 0L is the value when the extra is absent, and is later read as no
                              // business given.
                              long businessId = this.getIntent().getLongExtra("business_id", 0L);
                              Intent intent = this.getIntent();
                              Recipient parcelableExtra = (Recipient) IntentExtras.getParcelable(intent, "recipient", Recipient.class);
                              if (parcelableExtra != null) {
                                 boolean editMode;
                                 // Edit mode depends only on the id, so a recipient with id 0
                                 // counts as new even when its fields are filled.
                                 if (parcelableExtra.getRecipientId() != 0L) {
                                    editMode = true;
                                 } else {
                                    editMode = false;
                                 }

                                 this.isEditMode = editMode;
                                 String title;
                                 // The title follows the name, not the id: a recipient with id 0
                                 // and a name shows the edit title while isEditMode stays false,
                                 // and one with id 5 and an empty name shows the new title with
                                 // isEditMode true.
                                 if (StringsUtil.isEmpty(parcelableExtra.getRecipientName())) {
                                    title = this.getString(R.string.text_new_recipient);
                                 } else {
                                    title = this.getString(R.string.text_edit_recipient);
                                 }

                                 this.setupToolbar((MaterialToolbar) ((ToolbarBinding) this.binding.toolbar).root, title, true);
                              } else {
                                 this.isEditMode = false;
                                 parcelableExtra = new Recipient();
                              }

                              // Both branches leave parcelableExtra non-null, so recipient is
                              // never null from here on.
                              this.recipient = parcelableExtra;
                              // With no business id, all businesses are observed through callback
                              // index 2 and the recipient's own business id is left as it arrived.
                              if (businessId == 0L) {
                                 LiveData businesses = ((BusinessManager) this.businessViewModel$delegate.getValue()).loadAllBusinesses();
                                 RecipientActionCallback businessesCallback = new RecipientActionCallback(this, 2);
                                 businesses.observe(this, new ObserverAdapter(8, businessesCallback));
                              } else {
                                 // parcelableExtra is the same object just stored in
                                 // this.recipient, so this sets the business on the held
                                 // recipient.
                                 parcelableExtra.setRecipientBusinessId(businessId);
                              }

                              ((TextInputEditText) this.binding.nameField).setText(this.recipient.getRecipientName());
                              ((TextInputEditText) this.binding.emailField).setText(this.recipient.getRecipientEmail());
                              ((TextInputEditText) this.binding.phoneField).setText(this.recipient.getRecipientPhone());
                              ((TextInputEditText) this.binding.addressL1Field).setText(this.recipient.getRecipientAddressL1());
                              ((TextInputEditText) this.binding.addressL2Field).setText(this.recipient.getRecipientAddressL2());
                              // Returning here skips the missing-view throw that follows the
                              // nested checks.
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required view is missing from the layout.
      BindingErrors.throwMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }
}
