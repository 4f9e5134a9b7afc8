/*
 * Shows one business's terms and conditions for picking, starting from a preselected list passed
 * in "terms_conditions_list", and limits creating entries for non-premium users. onCreate hides
 * the list, footer and empty panel, resolves the business id, and keeps the incoming selection in
 * selectedTerms. It then wires the add button, the save button and a save menu, and observes the
 * terms list, the load state and the shared action result. updateEmptyState and addTermsConditions
 * use the same "free_terms_created" key as TermsConditionsActivity, so both screens count against
 * one quota.
 */
package com.galvenix.purchaseorderapp.ui.po.terms;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.IntentCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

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
import unnamed.TermsConditionsSelectClickListener;
import unnamed.TermsConditionsSelectHandler;
import unnamed.TermsConditionsUpdateCallback;
import unnamed.TermsSelectClickListener;
import unnamed.TermsSelectSource;
import unnamed.TermsViewModel;

public final class TermsConditionsSelectActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ActivityTermsConditionsBinding binding;
    public long businessId;

    public TaxListAdapter adapter;


    /**
     * Starts as an empty list so the field is never null, even before onCreate replaces it with
     * the intent's list.
     */
    public ArrayList<TermsConditions> selectedTerms = new ArrayList<>();

    /**
     * Holder for the TermsViewModel, built from its Kotlin class and three TermsSelectSource
     * providers with selectors 1, 0 and 2.
     */
    public final MultiFactory termsViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(TermsViewModel.class),
            new TermsSelectSource(this, 1), new TermsSelectSource(this, 0),
            new TermsSelectSource(this, 2));

    /**
     * Reads adapter and binding, so it must not run before onCreate has assigned both.
     */
    public final void updateEmptyState() {
        // 1. Store the current list size as the number of created terms (non-premium only)
        int currentCount = adapter.items.size();
        // The count is written even when it is zero. Going from 1 item to 0 stores 0, which
        // reopens the free add. Premium users skip the write.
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

        // IntentCompat returns null when the extra is absent, and the next line replaces that with
        // an empty list.
        ArrayList<TermsConditions> terms = IntentCompat.getParcelableArrayListExtra(getIntent(), "terms_conditions_list", TermsConditions.class);
        selectedTerms = terms != null ? terms : new ArrayList<>();

        // 4. RecyclerView setup
        adapter = new TaxListAdapter(this);
        // The adapter is created before the observers subscribe, since updateEmptyState reads
        // adapter.items.
        binding.recyclerView.setAdapter(adapter);

        // 5. Click listeners
        binding.addButton.setOnClickListener(new TermsSelectClickListener(this, 0));

        // The save button uses its own listener class taking only the activity, while the add
        // button uses TermsSelectClickListener with selector 0.
        binding.saveButton.setOnClickListener(new TermsConditionsSelectClickListener(this));

        // The save menu uses TermsConditionsSelectHandler with selector 2. The observers below use
        // the same class with selectors 3, 0 and 1.
        setMenu(R.menu.menu_save, new TermsConditionsSelectHandler(this, 2));

        // 6. Observers
        LiveData termsList = ((TermsViewModel) termsViewModel.getValue()).loadTerms(businessId);
        // All three observers are tied to this activity and wrapped in an EventHandler with the
        // same tag 11.
        termsList.observe(this, new EventHandler(11, new TermsConditionsSelectHandler(this, 3)));

        LiveData loadState = ((TermsViewModel) termsViewModel.getValue()).loadState;
        loadState.observe(this, new EventHandler(11, new TermsConditionsSelectHandler(this, 0)));

        // This stream comes from the shared view model rather than TermsViewModel.
        LiveData actionResult = getSharedViewModel().actionResult;
        actionResult.observe(this, new EventHandler(11, new TermsConditionsSelectHandler(this, 1)));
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
            // TermsConditionsUpdateCallback, so both work on one instance for this businessId.
            TermsConditions tax = new TermsConditions(0L, businessId, false, null, 0L, 0L, 61, null);

            Dialog dialog = (AlertDialog) new FilterDialogBinding(this, true, tax,
                    new TermsConditionsUpdateCallback(this, tax, 0)).dialog;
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
