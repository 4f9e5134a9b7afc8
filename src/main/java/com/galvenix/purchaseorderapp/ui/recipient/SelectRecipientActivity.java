/*
 * Shows the recipients of one business, using a RecipientFilterSource adapter and CallbackObserver
 * wrappers. It also keeps the Recipient passed in the intent as selectedRecipient. onCreate hides
 * the list and empty-state areas and resolves the business id. It observes recipient and shared
 * events, then launches a fetch in the view model's scope into a fresh LiveData it observes.
 * updateEmptyState switches between list and empty state once the adapter has items to count.
 */
package com.galvenix.purchaseorderapp.ui.recipient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ActivityLauncher;
import unnamed.ActivityRecipientBinding;
import unnamed.BaseActivity;
import unnamed.CallbackObserver;
import unnamed.CoroutineLauncher;
import unnamed.IntentExtras;
import unnamed.LiveData;
import unnamed.MultiFactory;
import unnamed.RecipientFilterSource;
import unnamed.RecipientViewModel;
import unnamed.Reflection;
import unnamed.ResultContract;
import unnamed.ResultHandler;
import unnamed.SelectRecipientCallback;
import unnamed.SelectRecipientClickListener;
import unnamed.SelectRecipientFunction;
import unnamed.SelectRecipientPermissionCallback;
import unnamed.TimedFetchSuspendLambda;
import unnamed.ViewModelScopeKt;

public final class SelectRecipientActivity extends BaseActivity {
   public static final int ZERO_VALUE = 0;
   public ActivityRecipientBinding binding;
   public RecipientFilterSource adapter;
   public long businessId;
   /**
    * Null when the intent has no recipient extra; onCreate stores it without a check.
    */
   public Recipient selectedRecipient;
   public final MultiFactory recipientViewModel$delegate;
   /**
    * Registered in the constructor, before onCreate runs.
    */
   public final ActivityLauncher resultLauncher;

   public SelectRecipientActivity() {
      SelectRecipientFunction factoryProducer = new SelectRecipientFunction(this, 0);
      this.recipientViewModel$delegate = new MultiFactory(Reflection.getOrCreateKotlinClass(RecipientViewModel.class), new SelectRecipientFunction(this, 1), factoryProducer, new SelectRecipientFunction(this, 2));

      ResultContract contract = new ResultContract(1);
      this.resultLauncher = this.registerForResult(new ResultHandler(27, this), contract);
   }

   /**
    * Needs adapter and binding from onCreate. With 0 items the list and emptyView are GONE and the
    * empty state is VISIBLE; with any positive count this is reversed.
    */
   public final void updateEmptyState() {
      int size = this.adapter.items.size();
      if (size > 0) {
         this.binding.recyclerView.setVisibility(View.VISIBLE);
         this.binding.emptyView.setVisibility(View.VISIBLE);
         ((LinearLayout) this.binding.emptyState.root).setVisibility(View.GONE);
      } else {
         this.binding.recyclerView.setVisibility(View.GONE);
         this.binding.emptyView.setVisibility(View.GONE);
         ((LinearLayout) this.binding.emptyState.root).setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityRecipientBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.root);
      this.setupToolbar((MaterialToolbar) this.binding.toolbar.root, this.getString(R.string.text_add_recipient), true);
      ((LinearLayout) this.binding.emptyState.root).setVisibility(View.GONE);
      this.binding.recyclerView.setVisibility(View.GONE);
      this.binding.emptyView.setVisibility(View.GONE);
      ((MaterialTextView) this.binding.emptyState.title).setVisibility(View.GONE);
      ((ImageView) this.binding.emptyState.icon).setImageResource(R.drawable.ic_empty_list);
      ((MaterialTextView) this.binding.emptyState.message).setText(R.string.text_empty_taxes);
      // Read straight into the field, where 0L means the extra was absent; the check below then
      // replaces it in place.
      this.businessId = this.getIntent().getLongExtra("business_id", 0L);
      Intent intent = this.getIntent();
      this.selectedRecipient = (Recipient) IntentExtras.getParcelable(intent, "recipient", Recipient.class);
      // Falls back to the first business when none was passed.
      if (this.businessId == 0L) {
         this.businessId = 1L;
      }

      // Recipient events and shared events go to SelectRecipientCallback indexes 2 and 3; the
      // CallbackObserver index is the same for every observer here.
      LiveData recipientEvents = ((RecipientViewModel) this.recipientViewModel$delegate.getValue()).recipientEvents;
      SelectRecipientCallback recipientEventsCallback = new SelectRecipientCallback(this, 2);
      recipientEvents.observe(this, new CallbackObserver(1, recipientEventsCallback));
      LiveData sharedEvents = this.getSharedViewModel().events;
      SelectRecipientCallback sharedEventsCallback = new SelectRecipientCallback(this, 3);
      sharedEvents.observe(this, new CallbackObserver(1, sharedEventsCallback));
      // The adapter is stored before the fetch so updateEmptyState can read its items.
      RecipientFilterSource listAdapter = this.adapter = new RecipientFilterSource(this);
      this.binding.recyclerView.setAdapter(listAdapter);
      // Obtained again through the delegate's getValue() instead of reusing an earlier reference.
      RecipientViewModel viewModel = (RecipientViewModel) this.recipientViewModel$delegate.getValue();
      long id = this.businessId;
      // A new LiveData on each onCreate, so each recreation starts its own fetch with the resolved
      // business id.
      LiveData recipients = new LiveData();
      // Runs in the view model's scope, with the LiveData as target and the business id chosen
      // above.
      CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null, new TimedFetchSuspendLambda(recipients, viewModel, id, null, 0), 3);
      SelectRecipientCallback recipientsCallback = new SelectRecipientCallback(this, 1);
      // The fetched recipients reach SelectRecipientCallback index 1.
      recipients.observe(this, new CallbackObserver(1, recipientsCallback));
      this.binding.addButton.setOnClickListener(new SelectRecipientClickListener(this, 0));
      this.binding.cancelButton.setOnClickListener(new SelectRecipientClickListener(this, 1));
      SelectRecipientCallback permissionResultCallback = new SelectRecipientCallback(this, 0);
      // Permission handling is set up last, with SelectRecipientCallback index 0 taking the
      // result.
      this.registerPermissions(new SelectRecipientPermissionCallback(this, 0), new SelectRecipientPermissionCallback(this, 1), permissionResultCallback);
   }
}
