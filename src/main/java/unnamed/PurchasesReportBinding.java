package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * Binding of layout/dialog_import_item_csv.xml, the CSV item import dialog (ImportItemCsvDialog):
 * the "choose a file" area and format hint, the chosen file's card (name, size, remove button),
 * the column mapping (a CSV column for the item's name, price and description), the progress bar
 * and the buttons.
 */
public final class PurchasesReportBinding {
    public final LinearLayout root;
    public final MaterialButton cancelButton;
    public final MaterialButton importButton;
    public final MaterialCardView selectedFileCard;
    /** The CSV column chosen for the item name. */
    public final MaterialAutoCompleteTextView firstColumnInput;
    /** The CSV column chosen for the item price. */
    public final MaterialAutoCompleteTextView secondColumnInput;
    /** The CSV column chosen for the item description. */
    public final MaterialAutoCompleteTextView thirdColumnInput;
    public final ImageView removeFileView;
    public final LinearLayout chooseFileLayout;
    public final LinearLayout mappingLayout;
    public final ContentLoadingProgressBar progressBar;
    public final TextView descriptionColumnLabel;
    public final TextView nameColumnLabel;
    public final TextView priceColumnLabel;
    public final TextView columnsEmptyText;
    public final TextView formatText;
    public final TextView fileNameView;
    public final TextView fileSizeView;

    public PurchasesReportBinding(LinearLayout root, MaterialButton btnCancel, MaterialButton btnImportItems,
            MaterialCardView cardSelectedCsvFile, MaterialAutoCompleteTextView etCsvItemDescription,
            MaterialAutoCompleteTextView etCsvItemName, MaterialAutoCompleteTextView etCsvItemPrice,
            ImageView ivRemoveCsvFile, LinearLayout llChooseCsv, LinearLayout llItemCsvMapping,
            ContentLoadingProgressBar pBar, TextView tvAppItemDescriptionColumn, TextView tvAppItemNameColumn,
            TextView tvAppItemPriceColumn, TextView tvCsvColumnsEmpty, TextView tvCsvFormatText,
            TextView tvItemCsvFileName, TextView tvItemCsvFileSize) {
        this.root = root;
        this.cancelButton = btnCancel;
        this.importButton = btnImportItems;
        this.selectedFileCard = cardSelectedCsvFile;
        this.firstColumnInput = etCsvItemName;
        this.secondColumnInput = etCsvItemPrice;
        this.thirdColumnInput = etCsvItemDescription;
        this.removeFileView = ivRemoveCsvFile;
        this.chooseFileLayout = llChooseCsv;
        this.mappingLayout = llItemCsvMapping;
        this.progressBar = pBar;
        this.descriptionColumnLabel = tvAppItemDescriptionColumn;
        this.nameColumnLabel = tvAppItemNameColumn;
        this.priceColumnLabel = tvAppItemPriceColumn;
        this.columnsEmptyText = tvCsvColumnsEmpty;
        this.formatText = tvCsvFormatText;
        this.fileNameView = tvItemCsvFileName;
        this.fileSizeView = tvItemCsvFileSize;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
