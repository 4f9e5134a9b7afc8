/*
 * Routes each dialog button to one action, chosen by the kind fixed at construction. The actions
 * read and reset state held on the shared ImportItemCsvDialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * Buttons of the CSV import dialog, by kind: 0 chooses a file (the dialog's callback opens the
 * picker); 1 imports the chosen file with the column mapping (an item name column must be
 * mapped) and closes the dialog; 2 removes the chosen file and its columns; 3 cancels.
 */
public final class CsvDialogClickListener implements View.OnClickListener {
    public final ImportItemCsvDialog dialog;
    public final int kind;

    public CsvDialogClickListener(ImportItemCsvDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ImportItemCsvDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                dialog.callback.invoke();
                break;
            case 1:
                // With no file chosen, the import button does nothing and shows no message.
                if (dialog.csvUri == null) {
                    return;
                }
                if (!dialog.columnMapping.containsKey("itemName")) {
                    Toast.makeText(dialog.getContext(), R.string.text_csv_map_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Progress is shown and the import button disabled before the presenter runs; the
                // dialog is dismissed right after that call returns.
                dialog.binding.progressBar.show();
                dialog.setImportEnabled(false);
                // The mapping is copied into a new LinkedHashMap, keeping its key order. Clearing
                // the dialog's map later therefore leaves what the presenter received unchanged.
                dialog.presenter.invoke(dialog.csvUri, new java.util.LinkedHashMap(dialog.columnMapping));
                dialog.dismiss();
                break;
            case 2:
                dialog.csvUri = null;
                dialog.csvColumns.clear();
                dialog.columnMapping.clear();
                // The false argument sets the text without filtering, so no suggestion list pops
                // up while the inputs are cleared.
                dialog.binding.firstColumnInput.setText("", false);
                dialog.binding.secondColumnInput.setText("", false);
                dialog.binding.thirdColumnInput.setText("", false);
                dialog.showState(false, false);
                break;
            // Kind 3 and any unlisted kind close the dialog.
            default:
                dialog.dismiss();
        }
    }
}
