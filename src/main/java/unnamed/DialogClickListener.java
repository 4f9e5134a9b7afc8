/*
 * Reads the fields of the tax or shipping dialog when its save button is pressed and passes the
 * result to onSave. The views are looked up by id on the shown dialog each time, and which button
 * was pressed is ignored. Kind 3 edits the tax held in dialog.source in place; every other kind is
 * treated as shipping.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

/**
 * Save button of the dialogs built by {@link MultiFactory}. Kind 3 (tax): copies the typed name and
 * rate into the dialog's tax and hands the tax to onSave; a blank name saves nothing. Kind 5
 * (shipping): hands the typed amount (a BigDecimal) to onSave. onSave is a Kotlin function
 * (Callback and ActionFunction are ones).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MultiFactory dialog;
    public final Object onSave;
    public final int kind;

    public DialogClickListener(MultiFactory dialog, Object onSave, int kind) {
        this.dialog = dialog;
        this.onSave = onSave;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(DialogInterface dialogInterface, int which) {
        Dialog shown = (Dialog) dialogInterface;
        if (kind == 3) {
            EditText nameField = shown.findViewById(R.id.etTaxName);
            EditText rateField = shown.findViewById(R.id.etTaxRate);
            // A null text counts as empty, so the blank-name check also covers it, and nothing is
            // changed before that check.
            String name = nameField.getText() == null ? "" : nameField.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(shown.getContext(), R.string.text_enter_tax_name, Toast.LENGTH_SHORT).show();
                return;
            }
            BigDecimal rate = AmountFormatter.toDecimal(rateField.getText() == null ? "" : rateField.getText().toString());
            // stripTrailingZeros with toPlainString turns 5.50 into "5.5" and 10 into "10", where
            // toString would print "1E+1". A tax named GST at 5.50 therefore shows as "GST (5.5%)"
            // and "GST 5.5%".
            String ratePlain = rate.stripTrailingZeros().toPlainString();
            // The same Tax object that built the dialog is changed and handed on.
            Tax tax = (Tax) dialog.source;
            tax.setTaxName(name);
            tax.setTaxRate(rate);
            tax.setTaxDisplayName(name + " (" + ratePlain + "%)");
            tax.setTaxDisplayNameForTemplate(name + " " + ratePlain + "%");
            // The edit time is set on every save, even when nothing changed.
            tax.setUpdatedOn(System.currentTimeMillis());
            ((Function1<Object, Object>) onSave).invoke(tax);
            return;
        }
        EditText amountField = shown.findViewById(R.id.etShipping);
        // Kind 5 and any other kind besides 3 reach this path. The amount is read with the
        // dialog's formatter against the currency held in dialog.source.
        BigDecimal amount = FocusChangeHandler.readAmount((AmountFormatter) dialog.provider,
                amountField.getText() == null ? "" : amountField.getText().toString(), (CurrencyInfo) dialog.source);
        ((Function1<Object, Object>) onSave).invoke(amount);
    }
}
