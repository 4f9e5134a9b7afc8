/*
 * Lists the clients of one business in a ClientFilterSource, taking the business from the
 * launching Intent or, failing that, the selected business. The list is refilled from the database
 * on a background thread each time the screen resumes, and the toolbar search filters it in place.
 * Opening an editor, from the add button or from the view model's navigation event, always passes
 * the same business id along.
 */
package com.galvenix.purchaseorderapp.ui.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.ActionFunction;
import unnamed.ActivityClientBinding;
import unnamed.AppDatabase;
import unnamed.BaseActivity;
import unnamed.ClientFilterSource;
import unnamed.ClientViewModel;
import unnamed.MultiFactory;
import unnamed.MultiFilter;
import unnamed.ObserverAdapter;
import unnamed.Reflection;

/**
 * The bill-to clients of the current business (Settings "Clients", hidden in this version):
 * their list, a button to add one, and the editor opened for a client.
 */
public final class ClientActivity extends BaseActivity {
    public static final int UNSET_VALUE = 0;
    public ActivityClientBinding binding;
    public ClientFilterSource adapter;
    public long businessId;
    /**
     * The view model is created lazily on the first getViewModel call, from this activity's store
     * and default factory.
     */
    public final MultiFactory viewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(ClientViewModel.class),
            (Function0<Object>) this::getViewModelStore, (Function0<Object>) this::getDefaultViewModelProviderFactory,
            (Function0<Object>) this::getDefaultViewModelCreationExtras);

    public final ClientViewModel getViewModel() {
        return (ClientViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setupToolbar(binding.includeToolbar, getString(R.string.settings_clients), true);
        // The selected business from preferences is only the fallback when the caller passes no
        // business_id extra.
        businessId = getIntent().getLongExtra("business_id", getAppPreferences().getSelectedBusinessId());
        adapter = new ClientFilterSource(this);
        binding.recyclerView.setAdapter(adapter);
        binding.btnAddClient.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateOrEditClientActivity.class);
            intent.putExtra("business_id", businessId);
            startActivity(intent);
        });
        // Non-Intent values of the navigation event are ignored. The business id is added so the
        // editor saves into the listed business.
        getViewModel().navigationEvent.observe(this, new ObserverAdapter(5, (ActionFunction) value -> {
            if (value instanceof Intent) {
                startActivity(((Intent) value).putExtra("business_id", businessId));
            }
            return Unit.INSTANCE;
        }));
        // The toolbar's search narrows the list by name (MultiFilter 0), as on the recipient list.
        registerPermissions(null, null, (ActionFunction) query -> {
            // A null query is passed on as an empty string.
            new MultiFilter(adapter, 0).filter(query == null ? "" : query.toString());
            return Unit.INSTANCE;
        });
    }

    /** The list is read again whenever the screen comes back, so added or edited clients show. */
    @Override
    public void onResume() {
        super.onResume();
        AppDatabase database = AppDatabase.getInstance(this);
        // The read runs off the main thread, and only the adapter update is posted back to the UI
        // thread.
        new Thread(() -> {
            List<Client> clients = database.clientDao().getClientsByBusiness(businessId);
            runOnUiThread(() -> {
                // The read can outlive the screen, so a finishing or destroyed activity ignores
                // the result.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                adapter.all.clear();
                adapter.all.addAll(clients);
                // filtered is reset to a copy of the full list, so a search narrowing from before
                // the resume is not reapplied.
                adapter.filtered = new java.util.ArrayList<>(clients);
                adapter.refresh();
                updateEmptyState();
            });
        }).start();
    }

    public final void updateEmptyState() {
        // Checks adapter.items, the rows the adapter shows, and counts a null adapter as empty.
        boolean empty = adapter == null || adapter.items.isEmpty();
        binding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
