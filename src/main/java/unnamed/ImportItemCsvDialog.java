/*
 * A modal dialog for importing items from a CSV file. The constructor inflates the layout, looks
 * up every required view and fails with the resource name of the first one that is missing.
 * onCreate sets the content, turns off cancelling, starts in the no-file state and attaches
 * indexed click and item-click listeners. Each listener receives the dialog itself. showState
 * switches the visible sections between choosing a file and mapping its columns, and
 * setImportEnabled gates the import button. The column list, the mapping and the URI are kept on
 * the dialog, where the listeners can reach them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ImportItemCsvDialog extends Dialog {
    /**
     * Stored for use outside the constructor; this class never calls it itself.
     */
    public final ImportCallback callback;
    /**
     * Assigned only on the constructor path where every required view was found.
     */
    public final PurchasesReportBinding binding;
    /**
     * Created empty in the constructor.
     */
    public final ArrayList csvColumns;
    /**
     * A LinkedHashMap, so iteration follows insertion order.
     */
    public LinkedHashMap columnMapping;
    public Uri csvUri;
    /**
     * Stored for use outside the constructor; this class never calls it itself.
     */
    public final ImportHandler presenter;

    public final void setImportEnabled(boolean enabled) {
        PurchasesReportBinding b = this.binding;

        MaterialButton btnImportItems = (MaterialButton) b.importButton;
        // A disabled button is dimmed to 35% opacity as well as blocked, so the state is visible.
        btnImportItems.setAlpha(enabled ? 1.0F : 0.35F);
        btnImportItems.setEnabled(enabled);
    }

    public final void showState(boolean fileSelected, boolean imageError) {
        // true = CSV file is selected and the column mapping is shown
        // false = no file selected

        PurchasesReportBinding b = this.binding;
        if (fileSelected) {
            LinearLayout about = (LinearLayout) b.chooseFileLayout;
            TextView about2 = (TextView) b.columnsEmptyText;
            about.setVisibility(View.GONE);
            ((TextView) b.formatText).setVisibility(View.GONE);
            ((MaterialCardView) b.selectedFileCard).setVisibility(View.VISIBLE);
            ((LinearLayout) b.mappingLayout).setVisibility(View.VISIBLE);

            // With the second flag set, the mapping stays visible, but importing is blocked and
            // the empty-columns message is shown.
            if (imageError) {
                this.setImportEnabled(false);
                about2.setVisibility(View.VISIBLE);
            } else {
                this.setImportEnabled(true);
                about2.setVisibility(View.GONE);
            }
        } else {
            ((LinearLayout) b.chooseFileLayout).setVisibility(View.VISIBLE);
            ((TextView) b.formatText).setVisibility(View.VISIBLE);
            ((MaterialCardView) b.selectedFileCard).setVisibility(View.GONE);
            ((LinearLayout) b.mappingLayout).setVisibility(View.GONE);
            ((TextView) b.columnsEmptyText).setVisibility(View.GONE);
            // With no file there is nothing to import, so the button is disabled.
            this.setImportEnabled(false);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PurchasesReportBinding b = this.binding;
        LinearLayout root = (LinearLayout) b.root;
        setContentView(root);
        // Back presses and outside touches do not dismiss the dialog.
        setCancelable(false);
        // Starts with no file and importing disabled. The listeners below each get the dialog and
        // an index 0 to 3, which tells apart the choose-file, import, remove-file and cancel
        // views.
        this.showState(false, false);
        ((LinearLayout) b.chooseFileLayout).setOnClickListener(new CsvDialogClickListener(this, 0));
        ((MaterialButton) b.importButton).setOnClickListener(new CsvDialogClickListener(this, 1));
        b.removeFileView.setOnClickListener(new CsvDialogClickListener(this, 2));
        ((MaterialButton) b.cancelButton).setOnClickListener(new CsvDialogClickListener(this, 3));
        // The three column pickers share one item-click listener class, and indices 0 to 2
        // identify which picker fired.
        b.firstColumnInput.setOnItemClickListener(new ProductItemClickListener(this, 0));
        ((MaterialAutoCompleteTextView) b.secondColumnInput).setOnItemClickListener(new ProductItemClickListener(this, 1));
        b.thirdColumnInput.setOnItemClickListener(new ProductItemClickListener(this, 2));
    }

    public ImportItemCsvDialog(Context context, ImportCallback callback, ImportHandler presenter) {
        super(context, R.style.MaterialAlertDialogTheme);
        this.callback = callback;
        this.presenter = presenter;

        // Inflated without a parent; onCreate later sets this root as the content view, and the
        // binding casts it to LinearLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_import_item_csv, null, false);
        // Holds the ID currently being looked up, so the failure message can name the view that
        // was not found.
        int missingId;
        // stops at the first required view that the layout lacks
        bind:
        {
            missingId = R.id.btnCancel;
            MaterialButton btnCancel = (MaterialButton) ViewLookup.findById(root, R.id.btnCancel);
            if (btnCancel == null) break bind;
            missingId = R.id.btnImportItems;
            MaterialButton btnImportItems = (MaterialButton) ViewLookup.findById(root, R.id.btnImportItems);
            if (btnImportItems == null) break bind;
            missingId = R.id.cardSelectedCsvFile;
            MaterialCardView cardSelectedCsvFile = (MaterialCardView) ViewLookup.findById(root, R.id.cardSelectedCsvFile);
            if (cardSelectedCsvFile == null) break bind;
            missingId = R.id.etCsvItemDescription;
            MaterialAutoCompleteTextView etCsvItemDescription = (MaterialAutoCompleteTextView) ViewLookup.findById(root, R.id.etCsvItemDescription);
            if (etCsvItemDescription == null) break bind;
            missingId = R.id.etCsvItemName;
            MaterialAutoCompleteTextView etCsvItemName = (MaterialAutoCompleteTextView) ViewLookup.findById(root, R.id.etCsvItemName);
            if (etCsvItemName == null) break bind;
            missingId = R.id.etCsvItemPrice;
            MaterialAutoCompleteTextView etCsvItemPrice = (MaterialAutoCompleteTextView) ViewLookup.findById(root, R.id.etCsvItemPrice);
            if (etCsvItemPrice == null) break bind;
            // The file icon, and the scroll view further down, are checked for presence only and
            // are not kept in the binding.
            missingId = R.id.ivCsvFile;
            if ((ImageView) ViewLookup.findById(root, R.id.ivCsvFile) == null) break bind;
            missingId = R.id.ivRemoveCsvFile;
            ImageView ivRemoveCsvFile = (ImageView) ViewLookup.findById(root, R.id.ivRemoveCsvFile);
            if (ivRemoveCsvFile == null) break bind;
            missingId = R.id.llChooseCsv;
            LinearLayout llChooseCsv = (LinearLayout) ViewLookup.findById(root, R.id.llChooseCsv);
            if (llChooseCsv == null) break bind;
            missingId = R.id.llItemCsvMapping;
            LinearLayout llItemCsvMapping = (LinearLayout) ViewLookup.findById(root, R.id.llItemCsvMapping);
            if (llItemCsvMapping == null) break bind;
            missingId = R.id.pBar;
            ContentLoadingProgressBar pBar = (ContentLoadingProgressBar) ViewLookup.findById(root, R.id.pBar);
            if (pBar == null) break bind;
            missingId = R.id.scrollView;
            if ((ScrollView) ViewLookup.findById(root, R.id.scrollView) == null) break bind;
            missingId = R.id.tvAppItemDescriptionColumn;
            TextView tvAppItemDescriptionColumn = (TextView) ViewLookup.findById(root, R.id.tvAppItemDescriptionColumn);
            if (tvAppItemDescriptionColumn == null) break bind;
            missingId = R.id.tvAppItemNameColumn;
            TextView tvAppItemNameColumn = (TextView) ViewLookup.findById(root, R.id.tvAppItemNameColumn);
            if (tvAppItemNameColumn == null) break bind;
            missingId = R.id.tvAppItemPriceColumnm;
            TextView tvAppItemPriceColumn = (TextView) ViewLookup.findById(root, R.id.tvAppItemPriceColumnm);
            if (tvAppItemPriceColumn == null) break bind;
            missingId = R.id.tvCsvColumnsEmpty;
            TextView tvCsvColumnsEmpty = (TextView) ViewLookup.findById(root, R.id.tvCsvColumnsEmpty);
            if (tvCsvColumnsEmpty == null) break bind;
            missingId = R.id.tvCsvFormatText;
            TextView tvCsvFormatText = (TextView) ViewLookup.findById(root, R.id.tvCsvFormatText);
            if (tvCsvFormatText == null) break bind;
            missingId = R.id.tvItemCsvFileName;
            TextView tvItemCsvFileName = (TextView) ViewLookup.findById(root, R.id.tvItemCsvFileName);
            if (tvItemCsvFileName == null) break bind;
            missingId = R.id.tvItemCsvFileSize;
            TextView tvItemCsvFileSize = (TextView) ViewLookup.findById(root, R.id.tvItemCsvFileSize);
            if (tvItemCsvFileSize == null) break bind;

            // Built only after every lookup has succeeded.
            this.binding = new PurchasesReportBinding((LinearLayout) root, btnCancel, btnImportItems,
                    cardSelectedCsvFile, etCsvItemDescription, etCsvItemName, etCsvItemPrice, ivRemoveCsvFile,
                    llChooseCsv, llItemCsvMapping, pBar, tvAppItemDescriptionColumn, tvAppItemNameColumn,
                    tvAppItemPriceColumn, tvCsvColumnsEmpty, tvCsvFormatText, tvItemCsvFileName, tvItemCsvFileSize);
            // The collections are created only on the success path; the return skips the failure
            // code below.
            this.csvColumns = new ArrayList();
            this.columnMapping = new LinkedHashMap();
            return;
        }
        // Reached only through a break, and reports the resource name of the first view that was
        // not found.
        Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        // Makes the constructor end abruptly here even if Errors.fail returns, which Java requires
        // because the final fields are unassigned on this path.
        throw null;
    }
}
