/*
 * One editor serves both new and existing clients: a parcelable "client" extra switches it to edit
 * mode, which prefills the fields and adds a delete action. Saving trims every field, requires a
 * name, copies the fields into the client and writes it on a background thread. It then passes the
 * business's client count to ActionLambda 11, which carries the client on through ActionDispatcher
 * 5. Deleting asks for confirmation, removes the client on a background thread and finishes with
 * RESULT_OK.
 */
package com.galvenix.purchaseorderapp.ui.client;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function1;
import unnamed.ActionDispatcher;
import unnamed.ActionLambda;
import unnamed.AppDatabase;
import unnamed.BaseActivity;
import unnamed.ClientDao;
import unnamed.IntentExtras;

/**
 * Creates or edits a bill-to client of the current business (extra "client" to edit one,
 * "business_id" for the business of a new one). Saving stores the client, updates the count of
 * clients a free user has made (ActionLambda 11) and returns the client (ActionDispatcher 5:
 * extras "vendor" and "new_vendor_created", the keys the callers read).
 */
public final class CreateOrEditClientActivity extends BaseActivity {
    public static final int UNSET_VALUE = 0;
    /** True when an existing client is edited. */
    public boolean isExisting;
    public Client client;
    public long businessId;
    private EditText name, email, phone, addressL1, addressL2, detail, taxName, taxId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_client);
        Client passed = (Client) IntentExtras.getParcelable(getIntent(), "client", Client.class);
        isExisting = passed != null;
        client = passed != null ? passed : new Client();
        // An explicit extra wins. Otherwise an edited client stays in its own business and a new
        // one goes to the selected business.
        businessId = getIntent().getLongExtra("business_id",
                isExisting ? client.getClientBusinessId() : getAppPreferences().getSelectedBusinessId());
        setupToolbar((MaterialToolbar) findViewById(R.id.includeToolbar),
                getString(isExisting ? R.string.text_edit_client : R.string.text_new_client), true);
        name = findViewById(R.id.etClientName);
        email = findViewById(R.id.etClientEmail);
        phone = findViewById(R.id.etClientPhone);
        addressL1 = findViewById(R.id.etClientAddressL1);
        addressL2 = findViewById(R.id.etClientAddressL2);
        detail = findViewById(R.id.etClientDetail);
        taxName = findViewById(R.id.etClientTaxName);
        taxId = findViewById(R.id.etClientTaxId);
        name.setText(client.getClientName());
        email.setText(client.getClientEmail());
        phone.setText(client.getClientPhone());
        addressL1.setText(client.getClientAddressL1());
        addressL2.setText(client.getClientAddressL2());
        detail.setText(client.getClientDetail());
        taxName.setText(client.getClientTaxName());
        taxId.setText(client.getClientTaxId());
        // Only the edit menu has a delete item. Returning false lets other menu items fall through
        // to their default handling.
        setupMenu(isExisting ? R.menu.menu_save_delete : R.menu.menu_save, (Function1<Object, Object>) item -> {
            int id = ((MenuItem) item).getItemId();
            if (id == R.id.action_save) {
                save();
                return true;
            }
            if (id == R.id.action_delete) {
                confirmDelete();
                return true;
            }
            return false;
        });
    }

    private static String text(EditText field) {
        // Null text counts as empty and surrounding spaces are dropped, so a name of only spaces
        // fails the check in save.
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    /** Checks the name, stores the client and returns it. */
    public final void save() {
        String clientName = text(name);
        // Nothing is written while the name is empty; the field shows the error and takes focus.
        if (clientName.isEmpty()) {
            name.setError(getString(R.string.text_enter_client_name));
            name.requestFocus();
            return;
        }
        client.setClientName(clientName);
        client.setClientEmail(text(email));
        client.setClientPhone(text(phone));
        client.setClientAddressL1(text(addressL1));
        client.setClientAddressL2(text(addressL2));
        client.setClientDetail(text(detail));
        client.setClientTaxName(text(taxName));
        client.setClientTaxId(text(taxId));
        // Set on every save, so an edited client moves to businessId if the Intent named another
        // business.
        client.setClientBusinessId(businessId);
        final ClientDao dao = AppDatabase.getInstance(this).clientDao();
        final Activity activity = this;
        new Thread(() -> {
            // The returned id is kept only for a new client (id 0). An existing client keeps its
            // id whatever insertBlocking returns.
            long id = dao.insertBlocking(client);
            if (client.getClientId() == 0) {
                client.setClientId(id);
            }
            // The count is read after the write, so it includes this client: e.g. 2 saved clients
            // plus this new one give 3.
            final int count = dao.getClientsByBusiness(businessId).size();
            runOnUiThread(() -> {
                // Skipped when the user has left the screen while the save ran; the client is
                // still stored.
                if (!activity.isFinishing()) {
                    new ActionLambda(11, this, new ActionDispatcher(5, client, this)).invoke(count);
                }
            });
        }).start();
    }

    private void confirmDelete() {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.text_delete_client)
                .setMessage(getString(R.string.text_delete_client_msg, client.getClientName()))
                .setPositiveButton(R.string.text_delete, (dialog, which) -> {
                    // The dao is fetched on the UI thread; only deleteBlocking runs in the
                    // background.
                    final ClientDao dao = AppDatabase.getInstance(this).clientDao();
                    new Thread(() -> {
                        dao.deleteBlocking(client);
                        runOnUiThread(() -> {
                            // A delete returns no data, only RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        });
                    }).start();
                })
                .setNegativeButton(R.string.text_cancel, null)
                .show();
    }
}
