/*
 * Shows one business's taxes in a list that alternates with an empty-state panel, and limits
 * creating taxes for non-premium users through a stored counter. onCreate builds the screen with
 * the list, footer and empty panel all hidden, resolves the business id, attaches the adapter and
 * the two button listeners, then observes the tax list, the load state and the shared action
 * result. updateEmptyState writes the adapter's item count to "free_taxes_created" and toggles
 * visibility. addTax reads that counter to decide whether the add dialog may open, so the quota
 * follows the last count written.
 */
package com.galvenix.purchaseorderapp.ui.po.tax;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ActivityTaxBinding;
import unnamed.AmountFormatter;
import unnamed.BaseActivity;
import unnamed.EncryptedSettings;
import unnamed.EventHandler;
import unnamed.LiveData;
import unnamed.MultiFactory;
import unnamed.PreferencesEditor;
import unnamed.Reflection;
import unnamed.TaxActivityClickListener;
import unnamed.TaxActivityObserver;
import unnamed.TaxActivityProvider;
import unnamed.TaxListAdapter;
import unnamed.TaxSelectionHandler;
import unnamed.TaxViewModel;

public final class TaxActivity extends BaseActivity {

    public ActivityTaxBinding binding;
    public long businessId;

    public TaxListAdapter adapter;

    /**
     * Holder for the TaxViewModel, built from its Kotlin class and three providers that each get
     * this activity and a selector number; onCreate reads it through getValue() and casts the
     * result.
     */
    public final MultiFactory taxViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(TaxViewModel.class),
            new TaxActivityProvider(this, 1), new TaxActivityProvider(this, 0), new TaxActivityProvider(this, 2));


    // Second view model, handed to the add-tax dialog
    public final MultiFactory taxEditViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(AmountFormatter.class),
            new TaxActivityProvider(this, 4), new TaxActivityProvider(this, 3), new TaxActivityProvider(this, 5));

    /**
     * Reads adapter and binding, so it must not run before onCreate has assigned both.
     */
    public final void updateEmptyState() {
        // 1. Store the current list size as the number of created taxes (non-premium only)
        int currentCount = adapter.items.size();
        // The count is written even when it is zero. Going from 1 item to 0 stores 0, and addTax's
        // check 0 < 1 then passes again. Premium users skip the write, so their stored value stays
        // at whatever it last was.
        EncryptedSettings settings = getPreferencesViewModel().settings;
        if (!settings.isPremium()) {
            PreferencesEditor editor = (PreferencesEditor) settings.prefs.edit();
            editor.putInt("free_taxes_created", currentCount);
            editor.apply();
        }

        // 2. Update UI visibility based on current list
        if (adapter.items.size() > 0) {
            binding.recyclerView.setVisibility(VISIBLE);
            binding.footerView.setVisibility(VISIBLE);
            ((LinearLayout) binding.emptyState.root).setVisibility(GONE);
        } else {
            binding.recyclerView.setVisibility(GONE);
            binding.footerView.setVisibility(GONE);
            ((LinearLayout) binding.emptyState.root).setVisibility(VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned first because every later step and each observer callback
        // dereferences its views.
        binding = ActivityTaxBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // 1. Set toolbar with enabled back/up button and title
        setupToolbar((MaterialToolbar) binding.toolbarLayout.root, getString(R.string.text_tax), true);
        // 2. UI defaults
        ((LinearLayout) binding.emptyState.root).setVisibility(GONE);
        binding.recyclerView.setVisibility(GONE);
        binding.footerView.setVisibility(GONE);

        // 3. Empty state wiring
        ((MaterialTextView) binding.emptyState.emptyHint).setVisibility(GONE);
        ((ImageView) binding.emptyState.emptyIcon).setImageResource(R.drawable.ic_empty_list);
        ((MaterialTextView) binding.emptyState.emptyText).setText(R.string.text_empty_taxes);

        // Set business id from intent, fallback to 1
        businessId = getIntent().getLongExtra("business_id", 0L);
        // getLongExtra returns the 0L default when the extra is absent, so a missing id and an
        // explicit 0 both end up as business 1.
        if (businessId == 0L) businessId = 1L;

        // 4. RecyclerView setup
        adapter = new TaxListAdapter(this);
        // The adapter is created before the observers subscribe, since updateEmptyState reads
        // adapter.items.
        binding.recyclerView.setAdapter(adapter);

        // 5. Click listeners
        binding.addButton.setOnClickListener(new TaxActivityClickListener(this, 0));

        // Both buttons share one listener class, and the second constructor argument (0 for add, 1
        // for save) tells them apart.
        binding.saveButton.setOnClickListener(new TaxActivityClickListener(this, 1));

        // 6. Observers
        LiveData taxes = ((TaxViewModel) taxViewModel.getValue()).loadTaxes(businessId);
        // The tax list comes from loadTaxes for the resolved businessId. All three observers are
        // tied to this activity and wrapped in an EventHandler with the same tag 8.
        taxes.observe(this, new EventHandler(8, new TaxActivityObserver(this, 2)));

        LiveData loadState = ((TaxViewModel) taxViewModel.getValue()).loadState;
        loadState.observe(this, new EventHandler(8, new TaxActivityObserver(this, 0)));

        // This stream comes from the shared view model rather than TaxViewModel.
        LiveData actionResult = getSharedViewModel().actionResult;
        actionResult.observe(this, new EventHandler(8, new TaxActivityObserver(this, 1)));
    }


    /**
     * Premium always passes the gate; otherwise the stored count must be below 1. A stored 0 opens
     * the dialog, while a stored 1 only calls setLoading(false).
     */
    public final void addTax() {
        // Non-premium users may add a tax only while none has been created yet
        EncryptedSettings settings = getPreferencesViewModel().settings;
        if (settings.isPremium() || settings.prefs.getInt("free_taxes_created", 0) < 1) {
            // The same Tax object is passed to the dialog builder and to TaxSelectionHandler, so
            // both work on one instance tied to this businessId.
            Tax tax = new Tax(0L, businessId, false, null, null, null, null, 0L, 0L, 509, null);

            Dialog dialog = (AlertDialog) new MultiFactory(this, true, tax, (AmountFormatter) taxEditViewModel.getValue(),
                    new TaxSelectionHandler(this, tax, 0)).dialog;
            // If the builder produced no dialog, nothing is shown, but the method still returns
            // without calling setLoading.
            if (dialog != null) {
                dialog.show();
            }
            return;
        }
        // Reached only when the quota blocks the add, so no dialog appears.
        getSharedViewModel().setLoading(false);
    }
}
