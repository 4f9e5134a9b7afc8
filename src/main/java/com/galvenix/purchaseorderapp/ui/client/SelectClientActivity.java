/*
 * Lets the user pick a client for an order. The clients are read on a background thread and handed
 * to SelectClientCallback kind 1, which fills the RecipientFilterSource. The editor opens through
 * the view model's navigation event and is launched for a result, and any result reloads the list.
 * The toolbar search goes through SelectClientCallback kind 0, while two ClientVisibilityToggle
 * instances switch the title and add button.
 */
package com.galvenix.purchaseorderapp.ui.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.AppDatabase;
import unnamed.BaseActivity;
import unnamed.CallbackObserver;
import unnamed.ClientViewModel;
import unnamed.ClientVisibilityToggle;
import unnamed.IntentExtras;
import unnamed.MultiFactory;
import unnamed.RecipientFilterSource;
import unnamed.Reflection;
import unnamed.SelectClientBinding;
import unnamed.SelectClientCallback;

/**
 * Picks the bill-to client of an order: the clients of the business (extra "business_id"), the
 * order's current one (extra "client") marked; a tap returns the client under "client". A new
 * client can be added from here, or a row's client edited, and the list is read again when the
 * editor returns. The list is a {@link RecipientFilterSource} filled by {@link SelectClientCallback}
 * (kind 1), searched by it (kind 0, MultiFilter 6); the editor's Intent goes out through it (kind 2).
 */
public final class SelectClientActivity extends BaseActivity {
    public static final int UNSET_VALUE = 0;
    public SelectClientBinding binding;
    public RecipientFilterSource adapter;
    public long businessId;
    public Client selectedClient;
    public final MultiFactory viewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(ClientViewModel.class),
            (Function0<Object>) this::getViewModelStore, (Function0<Object>) this::getDefaultViewModelProviderFactory,
            (Function0<Object>) this::getDefaultViewModelCreationExtras);
    /**
     * Registered as a field so it exists before the activity starts, which
     * registerForActivityResult requires. The result itself, even a cancel, is ignored; the list
     * is simply read again.
     */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> loadClients());

    /** The screen's client view model: openClientEditor posts the editor's Intent to its navigation event. */
    public final ClientViewModel getViewModel() {
        return (ClientViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectClientBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setupToolbar(binding.includeToolbar, getString(R.string.text_select_client), true);
        // The selected business is only the fallback for a caller that passes no business_id.
        businessId = getIntent().getLongExtra("business_id", getAppPreferences().getSelectedBusinessId());
        // Null when the caller passes no client.
        selectedClient = (Client) IntentExtras.getParcelable(getIntent(), "client", Client.class);
        adapter = new RecipientFilterSource(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The editor (new client from the button, or a row's client) is launched for a result.
        getViewModel().navigationEvent.observe(this, new CallbackObserver(1, new SelectClientCallback(this, 2)));
        // A second event source: the shared view model's events, handled by kind 3 of the same
        // callback.
        getSharedViewModel().events.observe(this, new CallbackObserver(1, new SelectClientCallback(this, 3)));
        // A null client asks the view model for the editor of a new client.
        binding.firstToggledView.setOnClickListener(v -> getViewModel().openClientEditor(null));
        // The toolbar's search narrows the list by name; while it is open the title and the add
        // button are hidden.
        registerPermissions(new ClientVisibilityToggle(this, 0), new ClientVisibilityToggle(this, 1),
                new SelectClientCallback(this, 0));
        loadClients();
    }

    /** Reads the business's clients off the main thread and shows them (SelectClientCallback 1). */
    public final void loadClients() {
        final AppDatabase database = AppDatabase.getInstance(this);
        final SelectClientCallback showClients = new SelectClientCallback(this, 1);
        new Thread(() -> {
            final List<Client> loaded = database.clientDao().getClientsByBusiness(businessId);
            runOnUiThread(() -> {
                // A read that finishes after the screen has closed is dropped.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                showClients.invoke(loaded);
            });
        }).start();
    }

    /** Shows the empty text when no client is listed (none saved, or none matches the search). */
    public final void updateEmptyState() {
        // Reads filtered, so a search with no match also shows the empty text, unlike
        // ClientActivity, which checks items.
        boolean empty = adapter.filtered.isEmpty();
        binding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
