/*
 * Builds the currency picker's view and builder in the constructor but shows nothing itself. The
 * dialog field is set only when the caller runs dialogBuilder.create(), through the overridden
 * create. The adapter's pick callback reads that field to dismiss the picker before delivering the
 * choice. Typing in the search box filters the adapter on every change.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

/**
 * The order's currency picker: a searchable list of currencies with the order's one selected.
 * The currency tapped goes to callback and the dialog closes. The caller shows it with
 * dialogBuilder.create().show().
 */
public final class FilterBottomSheetDialog {
    public final Context context;
    public final CurrencyListSource adapter;
    public final MaterialAlertDialogBuilder dialogBuilder;
    public AlertDialog dialog;

    public FilterBottomSheetDialog(Context context, CurrencyInfo current, List currencies, Object callback) {
        this.context = context;
        // The lambda runs on a tap, after create has filled dialog; the null check covers a pick
        // made before that.
        this.adapter = new CurrencyListSource(currencies, current, (kotlin.jvm.functions.Function1<Object, Object>) picked -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            // The picker is dismissed first and the choice delivered second, so callback runs with
            // the picker already closing.
            ObserverAdapter.deliver(callback, picked);
            return kotlin.Unit.INSTANCE;
        });
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_currency_picker, null, false);
        EditText search = view.findViewById(R.id.etSearchCurrency);
        RecyclerView list = view.findViewById(R.id.recyclerViewCurrencies);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // A selectedIndex above 0 scrolls the current currency into view. Index 0 is already at
        // the top, and anything not above 0 leaves the list where it starts.
        if (adapter.selectedIndex > 0) {
            list.scrollToPosition(adapter.selectedIndex);
        }
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text to the adapter's filter, not just the
                // characters that changed.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // An anonymous subclass, so the AlertDialog made by create is captured for the pick
        // callback to dismiss.
        this.dialogBuilder = new MaterialAlertDialogBuilder(context) {
            @Override
            public AlertDialog create() {
                dialog = super.create();
                return dialog;
            }
        };
        // Cancel has no listener; it only closes the dialog, and nothing reaches callback.
        dialogBuilder.setTitle(R.string.text_currency).setView(view).setNegativeButton(R.string.text_cancel, null);
    }
}
