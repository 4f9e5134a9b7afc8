package com.galvenix.purchaseorderapp.ui.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import unnamed.ActionFunction;
import unnamed.AppDatabase;
import unnamed.BaseActivity;
import unnamed.IntentExtras;

/**
 * Picks the bill-to client of an order: the clients of the business (extra "business_id"), the
 * order's current one (extra "client") marked; a tap returns the client under "client". A new
 * client can be added from here and is listed when its editor returns.
 */
public final class SelectClientActivity extends BaseActivity {
    public static final int UNSET_VALUE = 0;
    public long businessId;
    public Client selectedClient;
    /** The shown clients: those of {@link #allClients} whose name holds the search text. */
    public final List<Client> clients = new ArrayList<>();
    public final List<Client> allClients = new ArrayList<>();
    private String query = "";
    private RecyclerView recyclerView;
    private TextView emptyView;
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> loadClients());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_client);
        setupToolbar((MaterialToolbar) findViewById(R.id.includeToolbar), getString(R.string.text_select_client), true);
        businessId = getIntent().getLongExtra("business_id", getAppPreferences().getSelectedBusinessId());
        selectedClient = (Client) IntentExtras.getParcelable(getIntent(), "client", Client.class);
        emptyView = findViewById(R.id.tvEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ClientRows());
        findViewById(R.id.btnAddClient).setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateOrEditClientActivity.class);
            intent.putExtra("business_id", businessId);
            resultLauncher.launch(intent);
        });
        // The toolbar's search narrows the list by name, as on the recipient picker.
        registerPermissions(null, null, (ActionFunction) text -> {
            query = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
            showClients();
            return Unit.INSTANCE;
        });
        loadClients();
    }

    private void showClients() {
        clients.clear();
        for (Client client : allClients) {
            if (client.getClientName().toLowerCase(Locale.ROOT).contains(query)) {
                clients.add(client);
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        updateEmptyState();
    }

    /** Reads the business's clients off the main thread and shows them. */
    public final void loadClients() {
        final AppDatabase database = AppDatabase.getInstance(this);
        new Thread(() -> {
            final List<Client> loaded = database.clientDao().getClientsByBusiness(businessId);
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                allClients.clear();
                allClients.addAll(loaded);
                showClients();
            });
        }).start();
    }

    /** Shows the empty text when there is no client to pick. */
    public final void updateEmptyState() {
        boolean empty = clients.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void pick(Client client) {
        Intent result = new Intent();
        result.putExtra("client", client);
        setResult(RESULT_OK, result);
        finish();
    }

    /** One row per client (name and contact), the current one ticked; the pencil edits it. */
    private final class ClientRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_picker_row, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Client client = clients.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.tvTitle)).setText(client.getClientName());
            StringBuilder details = new StringBuilder();
            for (String part : new String[]{client.getClientEmail(), client.getClientPhone(), client.getClientAddressL1()}) {
                if (part != null && !part.trim().isEmpty()) {
                    details.append(details.length() > 0 ? "\n" : "").append(part.trim());
                }
            }
            TextView detailsView = row.findViewById(R.id.tvDetails);
            detailsView.setText(details);
            detailsView.setVisibility(details.length() > 0 ? View.VISIBLE : View.GONE);
            boolean chosen = selectedClient != null && selectedClient.getClientId() == client.getClientId();
            row.findViewById(R.id.ivChosen).setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
            row.setOnClickListener(v -> pick(client));
            row.findViewById(R.id.btnEdit).setOnClickListener(v -> {
                Intent intent = new Intent(SelectClientActivity.this, CreateOrEditClientActivity.class);
                intent.putExtra("client", client);
                intent.putExtra("business_id", businessId);
                resultLauncher.launch(intent);
            });
        }

        @Override
        public int getItemCount() {
            return clients.size();
        }
    }
}
