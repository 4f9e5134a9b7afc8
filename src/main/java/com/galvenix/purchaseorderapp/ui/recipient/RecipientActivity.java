/*
 * Lists the recipients of one business. onCreate inflates the shared recipient layout and hides
 * the list and empty-state areas. It then resolves the business id, observes the view model's
 * recipient events and the shared events, and attaches a ClientFilterSource adapter. Last, it
 * launches a fetch in the view model's scope that fills a fresh LiveData, which this activity
 * observes. updateEmptyState later switches between list and empty state by the adapter's item
 * count, and both need binding and adapter set first.
 */
package com.galvenix.purchaseorderapp.ui.recipient;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ActivityLauncher;
import unnamed.ActivityRecipientBinding;
import unnamed.BaseActivity;
import unnamed.ClientFilterSource;
import unnamed.CoroutineLauncher;
import unnamed.LiveData;
import unnamed.MultiFactory;
import unnamed.ObserverAdapter;
import unnamed.RecipientCallback;
import unnamed.RecipientClickListener;
import unnamed.RecipientFunction;
import unnamed.RecipientPermissionCallback;
import unnamed.RecipientViewModel;
import unnamed.Reflection;
import unnamed.ResultContract;
import unnamed.ResultHandler;
import unnamed.TimedFetchSuspendLambda;
import unnamed.ViewModelScopeKt;

public final class RecipientActivity extends BaseActivity {
   public static final int ZERO_VALUE = 0;
   public ActivityRecipientBinding binding;
   public ClientFilterSource adapter;
   public long businessId;
   public final MultiFactory recipientViewModel$delegate;
   /**
    * Registered in the constructor, so it exists before onCreate runs.
    */
   public final ActivityLauncher resultLauncher;

   public RecipientActivity() {
      RecipientFunction factoryProducer = new RecipientFunction(this, 0);
      this.recipientViewModel$delegate = new MultiFactory(Reflection.getOrCreateKotlinClass(RecipientViewModel.class), new RecipientFunction(this, 1), factoryProducer, new RecipientFunction(this, 2));

      ResultContract contract = new ResultContract(1);
      this.resultLauncher = this.registerForResult(new ResultHandler(23, this), contract);
   }

   /**
    * Each call goes through the delegate's getValue().
    */
   public final RecipientViewModel getRecipientViewModel() {
      return (RecipientViewModel) this.recipientViewModel$delegate.getValue();
   }

   /**
    * Reads adapter.items, so it must run only after onCreate has set adapter and binding. With 0
    * items the list and emptyView become GONE and the empty state VISIBLE; with 3 items this is
    * reversed.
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
      this.setupToolbar((MaterialToolbar) this.binding.toolbar.root, this.getString(R.string.text_recipient), true);
      ((LinearLayout) this.binding.emptyState.root).setVisibility(View.GONE);
      this.binding.recyclerView.setVisibility(View.GONE);
      this.binding.emptyView.setVisibility(View.GONE);
      ((MaterialTextView) this.binding.emptyState.title).setVisibility(View.GONE);
      ((ImageView) this.binding.emptyState.icon).setImageResource(R.drawable.ic_empty_list);
      ((MaterialTextView) this.binding.emptyState.message).setText(R.string.text_empty_taxes);
      // 0L is the value when the extra is absent.
      long extraBusinessId = this.getIntent().getLongExtra("business_id", 0L);
      long resolvedBusinessId;
      // Falls back to the first business when none was passed.
      if (extraBusinessId == 0L) {
         resolvedBusinessId = 1L;
      } else {
         resolvedBusinessId = extraBusinessId;
      }

      this.businessId = resolvedBusinessId;
      LiveData recipientEvents = this.getRecipientViewModel().recipientEvents;
      RecipientCallback recipientEventsCallback = new RecipientCallback(this, 1);
      recipientEvents.observe(this, new ObserverAdapter(28, recipientEventsCallback));
      LiveData sharedEvents = this.getSharedViewModel().events;
      RecipientCallback sharedEventsCallback = new RecipientCallback(this, 2);
      sharedEvents.observe(this, new ObserverAdapter(28, sharedEventsCallback));
      // The adapter is stored before the fetch starts, so updateEmptyState can read its items once
      // results arrive.
      ClientFilterSource listAdapter = this.adapter = new ClientFilterSource(this);
      this.binding.recyclerView.setAdapter(listAdapter);
      RecipientViewModel viewModel = this.getRecipientViewModel();
      long id = this.businessId;
      // A new LiveData is made on each onCreate, so a recreated activity starts its own fetch and
      // observes only that result.
      LiveData recipients = new LiveData();
      // The fetch gets the target LiveData, the view model and the resolved business id, and runs
      // in the view model's scope rather than the activity's.
      CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null, new TimedFetchSuspendLambda(recipients, viewModel, id, null, 0), 3);
      RecipientCallback recipientsCallback = new RecipientCallback(this, 3);
      recipients.observe(this, new ObserverAdapter(28, recipientsCallback));
      // Add and cancel share the RecipientClickListener type, told apart by index 0 and 1.
      this.binding.addButton.setOnClickListener(new RecipientClickListener(this, 0));
      this.binding.cancelButton.setOnClickListener(new RecipientClickListener(this, 1));
      RecipientCallback permissionResultCallback = new RecipientCallback(this, 0);
      // Permission handling is registered last, with two permission callbacks and
      // RecipientCallback index 0 for the result.
      this.registerPermissions(new RecipientPermissionCallback(this, 0), new RecipientPermissionCallback(this, 1), permissionResultCallback);
   }
}
