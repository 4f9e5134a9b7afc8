/*
 * Routes a value into either the business editor or the CSV item import dialog, chosen by kind.
 * target is cast to the class each kind expects, so a target of the wrong class fails with a
 * ClassCastException when the callback runs. Kinds that are not handled return Unit and do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Callbacks of dialogs and menus; kind picks one. On the business editor, 0 is its save menu
 * item and 2 the business mode picked in the mode dialog. 15 takes the columns read from the
 * CSV file chosen in the item import dialog: the three column fields offer them, or the dialog
 * says the file has none.
 */
public final class DialogCallback implements ActionFunction {
    public final int kind;
    public final Object target;

    /**
     * Used for the business editor kinds, 0 and 2.
     */
    public DialogCallback(CreateBusinessActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    public DialogCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                ((CreateBusinessActivity) target).saveBusiness();
                // TRUE marks the menu item as handled.
                return Boolean.TRUE;
            case 2: {
                CreateBusinessActivity activity = (CreateBusinessActivity) target;
                DataFormat mode = (DataFormat) value;
                // Only a format pattern exactly equal to "AGENCY" selects agency mode; any other
                // pattern, including a differently cased one, means normal.
                activity.business.setBusinessMode(
                        "AGENCY".equals(mode.getFormatPattern()) ? BusinessMode.AGENCY : BusinessMode.NORMAL);
                ((TextView) activity.binding.tvBusinessModeDesc).setText(mode.getDescription());
                return Unit.INSTANCE;
            }
            case 15:
                showColumns((ImportItemCsvDialog) target, value);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    private static void showColumns(ImportItemCsvDialog dialog, Object value) {
        PurchasesReportBinding binding = dialog.binding;
        ((ContentLoadingProgressBar) binding.progressBar).hide();
        // The progress bar is hidden first, whatever came back. The list is cleared on every call,
        // so a second file's columns replace the first file's instead of adding to them.
        dialog.csvColumns.clear();
        if (value instanceof List) {
            for (Object column : (List) value) {
                // Null and blank entries are dropped and the rest are trimmed: ["Name", " ", null,
                // " Qty "] gives Name and Qty. A value that is not a List leaves no columns.
                if (column != null && !column.toString().trim().isEmpty()) {
                    dialog.csvColumns.add(column.toString().trim());
                }
            }
        }
        boolean none = dialog.csvColumns.isEmpty();
        if (!none) {
            // Each field gets an adapter over this copy, so later changes to csvColumns do not
            // alter the offered lists.
            ArrayList<String> columns = new ArrayList<>(dialog.csvColumns);
            for (Object field : new Object[]{binding.firstColumnInput, binding.secondColumnInput, binding.thirdColumnInput}) {
                MaterialAutoCompleteTextView input = (MaterialAutoCompleteTextView) field;
                input.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, columns));
                // Clears any previous pick without filtering, so no dropdown opens.
                input.setText("", false);
            }
            // Old column choices go with the old list. When no column was found, the fields and
            // the mapping are left as they were.
            dialog.columnMapping.clear();
        }
        // The second argument is true exactly when no usable column was found.
        dialog.showState(true, none);
    }
}
