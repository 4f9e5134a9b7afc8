/*
 * Shows one business's terms and conditions in a list that alternates with an empty-state panel,
 * and limits creating entries for non-premium users through a stored counter. onCreate builds the
 * screen with the list, footer and empty panel hidden, resolves the business id, attaches the
 * adapter and button listeners, then observes the terms list, the load state and the shared action
 * result. updateEmptyState writes the item count to "free_terms_created", and addTermsConditions
 * reads it before opening the add dialog. Unlike the tax screens, the dialog gets only the new
 * entry and a callback, not a second view model.
 */
package com.galvenix.purchaseorderapp.ui.po.terms;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ActivityTermsConditionsBinding;
import unnamed.BaseActivity;
import unnamed.EncryptedSettings;
import unnamed.EventHandler;
import unnamed.FilterDialogBinding;
import unnamed.LiveData;
import unnamed.MultiFactory;
import unnamed.PreferencesEditor;
import unnamed.Reflection;
import unnamed.TaxListAdapter;
import unnamed.TermsConditionsActivityProvider;
import unnamed.TermsConditionsClickListener;
import unnamed.TermsConditionsCallback;
import unnamed.TermsConditionsSaveCallback;
import unnamed.TermsViewModel;

public final class TermsConditionsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ActivityTermsConditionsBinding binding;
    public long businessId;

    public TaxListAdapter adapter;

    /**
     * Holder for the TermsViewModel, built from its Kotlin class and three providers that each get
     * this activity and a selector number; onCreate reads it through getValue() and casts it.
     */
    public final MultiFactory termsViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(TermsViewModel.class),
            new TermsConditionsActivityProvider(this, 1), new TermsConditionsActivityProvider(this, 0),
            new TermsConditionsActivityProvider(this, 2));

    /**
     * Reads adapter and binding, so it must not run before onCreate has assigned both.
     */
    public final void updateEmptyState() {
        // 1. Store the current list size as the number of created terms (non-premium only)
        int currentCount = adapter.items.size();
        // The count is written even when it is zero. Going from 1 item to 0 stores 0, and
        // addTermsConditions' check 0 < 1 then passes again. Premium users skip the write.
        EncryptedSettings settings = getPreferencesViewModel().settings;
        if (!settings.isPremium()) {
            PreferencesEditor editor = (PreferencesEditor) settings.prefs.edit();
            editor.putInt("free_terms_created", currentCount);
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
        binding = ActivityTermsConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // 1. Set toolbar with enabled back/up button and title
        setupToolbar((MaterialToolbar) binding.toolbarLayout.root, getString(R.string.text_terms_conditions), true);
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
        binding.addButton.setOnClickListener(new TermsConditionsClickListener(this, 0));

        // Both buttons share one listener class, and the second constructor argument (0 for add, 1
        // for save) tells them apart.
        binding.saveButton.setOnClickListener(new TermsConditionsClickListener(this, 1));

        // 6. Observers
        LiveData terms = ((TermsViewModel) termsViewModel.getValue()).loadTerms(businessId);
        // All three observers are tied to this activity and wrapped in an EventHandler with the
        // same tag 10.
        terms.observe(this, new EventHandler(10, new TermsConditionsCallback(this, 2)));

        LiveData loadState = ((TermsViewModel) termsViewModel.getValue()).loadState;
        loadState.observe(this, new EventHandler(10, new TermsConditionsCallback(this, 0)));

        // This stream comes from the shared view model rather than TermsViewModel.
        LiveData actionResult = getSharedViewModel().actionResult;
        actionResult.observe(this, new EventHandler(10, new TermsConditionsCallback(this, 1)));
    }

    /**
     * Premium always passes the gate; otherwise the stored count must be below 1. A stored 0 opens
     * the dialog, while a stored 1 only calls setLoading(false).
     */
    public final void addTermsConditions() {
        // Non-premium users may add terms only while none have been created yet
        EncryptedSettings settings = getPreferencesViewModel().settings;
        if (settings.isPremium() || settings.prefs.getInt("free_terms_created", 0) < 1) {
            // The same TermsConditions object is passed to the dialog builder and to
            // TermsConditionsSaveCallback, so both work on one instance for this businessId.
            TermsConditions tax = new TermsConditions(0L, businessId, false, null, 0L, 0L, 61, null);

            Dialog dialog = (AlertDialog) new FilterDialogBinding(this, true, tax,
                    new TermsConditionsSaveCallback(this, tax, 0)).dialog;
            // If the builder produced no dialog, nothing is shown, but the method still returns
            // without calling setLoading.
            if (dialog != null) {
                dialog.show();
            }
            return;
        }
        // Reached only when the quota blocks the add.
        getSharedViewModel().setLoading(false);
    }
}
